/*
 * Callback interface with one method that receives a vertical scroll offset as an int.
 */
package com.handmark.pulltorefresh.library;

public interface OnPullDownListener {
	public void onPullDown(int scrollY);
}
