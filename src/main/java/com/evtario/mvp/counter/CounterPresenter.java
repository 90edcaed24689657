package com.evtario.mvp.counter;

public interface CounterPresenter {
    /**
     * Counts down the given number of seconds.
     */
    void count(int seconds);
}
