/*
 * A fragment base that does all of its setup inside onCreateView: it inflates getContentViewID,
 * binds the views with ButterKnife, lets the subclass build its component in
 * setupFragmentComponent, and then runs init. When the view is torn down, the loading dialog is
 * closed and the views are unbound. The presenter's onDestory runs only when the fragment itself
 * is destroyed, so the presenter outlives a recreated view.
 */
package com.guanghe.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.guanghe.base.dagger.components.AppComponent;
import com.guanghe.base.dialog.ProgressDialogHelper;
import com.guanghe.base.utils.NaviUtil;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every list page: inflates the content view, binds it, lets the page build its component,
 * then calls init.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {
    @Inject
    protected P mPresenter;
    @Inject
    protected ProgressDialogHelper progressDialogHelper;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The component is set up before init, so the injected presenter and dialog helper are in
        // place when init uses them.
        setupFragmentComponent();
        init();
        return view;
    }

    public abstract int getContentViewID();

    public abstract void setupFragmentComponent();

    public abstract void init();

    public AppComponent getAppComponent() {
        return ((BaseApplication) requireActivity().getApplication()).getAppComponent();
    }

    public void startNaviGoogle(String lat, String lng) {
        NaviUtil.startNaviGoogle(requireContext(), lat, lng);
    }

    public void showDialog() {
        // getContext is null once the fragment is detached, and showing is skipped then.
        if (progressDialogHelper != null && getContext() != null) {
            progressDialogHelper.show(getContext());
        }
    }

    public void hideDialog() {
        if (progressDialogHelper != null) {
            progressDialogHelper.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        super.onDestroy();
    }
}
