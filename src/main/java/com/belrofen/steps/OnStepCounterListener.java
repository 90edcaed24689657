/*
 * Callback contract for step counting: one call for a changed step estimate, one for a reset.
 */
package com.belrofen.steps;

//步数监听器
interface OnStepCounterListener {
    void onChangeStepCounter(int currentSteps);//步数预估改变

    void onStepCounterClean();//清除步数统计
}
