/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), which no registry serves:
 * the type of a located position. This app reads none of its members, and no locating happens
 * here.
 */
package com.baidu.location;

public class BDLocation {
}
