package com.health.patient.jdkaipule_setting;

/**
 * 开普勒配置
 */
public class KaiPuLeSettingsModel {
}
