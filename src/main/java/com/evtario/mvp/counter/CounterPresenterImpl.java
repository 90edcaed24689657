package com.evtario.mvp.counter;

import android.os.CountDownTimer;

/**
 * Shows the seconds left once a second and clears the counter at the end.
 */
public class CounterPresenterImpl implements CounterPresenter {
    private final CounterView counterView;

    public CounterPresenterImpl(CounterView counterView) {
        this.counterView = counterView;
    }

    @Override
    public void count(int seconds) {
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                counterView.setCounterProgress(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                counterView.clearCounter();
            }
        }.start();
    }
}
