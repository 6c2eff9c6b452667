package com.valbelix.eichermechanic.ui.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the presenter's subscriptions. Written in Java so that Kotlin
 * callers may use both {@code view} and {@code getView()}, {@code disposables} and
 * {@code getDisposables()}.
 */
public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    private V view;

    /**
     * Cleared rather than disposed, so subscriptions can be added again after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        // Replaces any earlier view without clearing that view's subscriptions.
        this.view = view;
    }

    /**
     * Disposes the running subscriptions and forgets the view, so no callback reaches a
     * destroyed screen.
     */
    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    @Override
    public void onCreated() {
    }

    /**
     * Null before attachView and after detachView. Callers use view?.
     */
    public V getView() {
        return view;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }
}
