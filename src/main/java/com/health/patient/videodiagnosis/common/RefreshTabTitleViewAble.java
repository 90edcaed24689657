/*
 * Callback that restyles a tab title when its selection state changes.
 */
package com.health.patient.videodiagnosis.common;

public interface RefreshTabTitleViewAble {
    void refreshTitleViewSelectedStatus(int index,boolean isSelected);
}
