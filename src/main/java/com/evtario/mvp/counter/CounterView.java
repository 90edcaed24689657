package com.evtario.mvp.counter;

/**
 * Screen that shows a countdown, e.g. before a code may be sent again.
 */
public interface CounterView {
    void setCounterProgress(String progress);

    void clearCounter();
}
