package com.valbelix.eichermechanic.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valbelix.eichermechanic.App;
import com.valbelix.eichermechanic.di.components.ApplicationComponent;

/**
 * Base screen: injects, inflates getLayoutResId(), attaches itself to the presenter and starts
 * it. Written in Java so that Kotlin subclasses may use both {@code applicationComponent} and
 * {@code getApplicationComponent()}.
 */
public abstract class BaseActivity<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends AppCompatActivity {

    protected P presenter;

    public abstract int getLayoutResId();

    public abstract P initPresenter();

    public abstract void injectDependencies();

    public ApplicationComponent getApplicationComponent() {
        return ((App) getApplication()).getApplicationComponent();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initPresenter, which returns an injected field that is unset until this
        // call.
        injectDependencies();
        setContentView(getLayoutResId());
        presenter = initPresenter();
        // Unchecked cast. The subclass itself must implement V, or a ClassCastException appears
        // when the presenter first uses it.
        presenter.attachView((V) this);
        // Called after setContentView, so initUI can reach the inflated views.
        presenter.onCreated();
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if onCreate failed before it was assigned.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
