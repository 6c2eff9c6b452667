/*
 * Order matters here. Dependencies arrive in onAttach, before onCreateView, so initPresenter can
 * return an injected field when onViewCreated runs. The presenter's onCreated therefore sees a
 * view whose layout already exists. The presenter is detached in onDestroy, not in onDestroyView.
 */
package com.valbelix.eichermechanic.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: injects in onAttach, inflates getLayoutResId() in onCreateView, and attaches
 * itself to the presenter and starts it once the view exists.
 */
public abstract class BaseFragment<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends Fragment {

    protected P presenter;

    public abstract int getLayoutResId();

    public abstract P initPresenter();

    public abstract void injectDependencies();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = initPresenter();
        presenter.attachView((V) this);
        presenter.onCreated();
    }

    @Override
    public void onDestroy() {
        // presenter stays null if the fragment is destroyed before onViewCreated has run, hence
        // the check.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
