/*
 * Base page for fragments. The presenter lives as long as the fragment, while the layout, the
 * bindings and the loading dialog live as long as its view. When a page comes back from the back
 * stack, onCreateView and onViewCreated run again, so all five hooks run again on the new view
 * while the presenter stays attached.
 */
package com.jalrolia.gamepower.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of every page. onCreate creates the presenter and attaches this page to it. onCreateView
 * inflates getLayoutId() into rootView and binds the ButterKnife fields; onViewCreated then runs
 * the hooks once per created view, in this order: initParams (read the arguments or the host's
 * intent), initView, initListener, initData (first load), reloadData.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements BaseView {

    protected P presenter;
    /** The inflated layout; null once the view is destroyed. */
    protected View rootView;

    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment, not once per view, so it survives view rebuilds; it is
        // detached only in onDestroy.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment machinery adds the returned view
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParams();
        initView();
        initListener();
        initData();
        // reloadData runs right after initData, so a page that loads in both makes two requests on
        // each new view.
        reloadData();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** May return null: the page has no presenter. */
    protected abstract P createPresenter();

    /** Reads the arguments (or the host activity's intent). */
    protected void initParams() {
    }

    /** Sets up the views. */
    protected void initView() {
    }

    /** Wires the listeners. */
    protected void initListener() {
    }

    /** Starts the first load. */
    protected void initData() {
    }

    /** Loads the page's list again from the start; also run once after initData. */
    protected void reloadData() {
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // While a view exists, chains end with the view's lifecycle; before onCreateView, or after
        // the view is gone, they end with the fragment's own.
        LifecycleOwner owner = getView() != null ? getViewLifecycleOwner() : this;
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }

    public void showLoading(boolean cancelable) {
        // Through this overload, a tap outside never closes the dialog.
        showLoading(cancelable, false);
    }

    /**
     * Shows the loading spinner (one at a time). cancelable: back closes it; cancelOnTouchOutside:
     * a tap outside closes it.
     */
    public void showLoading(boolean cancelable, boolean cancelOnTouchOutside) {
        // With no context the page is not attached, so the call is ignored.
        if (getContext() == null) return;
        if (loadingDialog == null) {
            // Builds the same spinner dialog that screens use.
            loadingDialog = BaseActivity.createLoadingDialog(getContext());
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        // Dropped along with the view, so the next view builds its own dialog.
        loadingDialog = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Cleared so that the old layout is not held after the view is gone.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detached here rather than in onDestroyView, to match the attach in onCreate.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
