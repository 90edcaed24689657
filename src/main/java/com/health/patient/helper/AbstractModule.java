/*
 * Base for modules that hold a Context and a Presenter view for subclasses; each subclass supplies
 * the view and an Interactor, the two parts a Presenter is built from.
 */
package com.health.patient.helper;

import android.content.Context;

public abstract class AbstractModule<T> {

	private Context mContext;
	private Presenter.View<T> mView;

    public AbstractModule(Context context, Presenter.View<T> mView) {
        this.mContext = context;
        this.mView = mView;
    }

    protected Context context() {
        return mContext;
    }

    protected Presenter.View view() {
        return mView;
    }

    public abstract Presenter.View<T> provideView();

    public abstract Presenter.Interactor provideInteractor(Context context);
}
