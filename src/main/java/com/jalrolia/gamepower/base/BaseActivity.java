/*
 * Base screen that sets up the layout, the view binding and the presenter, then runs the setup
 * hooks; onDestroy tears these down again. It also owns one loading dialog per screen and a
 * StatusBar helper that subclasses call to change the bar. Rx chains bound with bindAutoDispose
 * end when the screen is destroyed.
 */
package com.jalrolia.gamepower.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of every screen. onCreate sets the layout of getLayoutId(), binds the ButterKnife fields
 * (X_ViewBinding, which extends BaseActivity_ViewBinding), creates the presenter and attaches
 * this screen to it, then runs the hooks once each, in this order:
 * initParams (read the intent), initView, initListener, initData (first load), initAfter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set to this in onCreate, before any hook runs.
     */
    protected Context context;
    protected P presenter;
    /**
     * Created in onCreate, but neither prepare nor apply runs here; subclasses call them.
     */
    protected StatusBar statusBar;
    /** The title text (R.id.tv_title) when the layout has one; bound by BaseActivity_ViewBinding. */
    @Nullable
    protected TextView mTitle;

    private Unbinder unbinder;
    /**
     * Built on the first showLoading call and reused; it is dismissed, but kept until the screen
     * is gone.
     */
    private Dialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        statusBar = new StatusBar(this);
        setContentView(getLayoutId());
        // Runs after setContentView, because ButterKnife looks the views up in the layout that was
        // just set.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // The presenter is attached before the hooks, so initData can already call it; a null
        // presenter is allowed.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initParams();
        initView();
        initListener();
        initData();
        initAfter();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** May return null: the screen has no presenter. */
    protected abstract P createPresenter();

    /** Reads the intent extras. */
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

    /** Runs last, after the first load has been started. */
    protected void initAfter() {
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions end at this screen's ON_DESTROY, whichever event they began in.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Shows the loading spinner (one at a time). cancelable: back closes it; cancelOnTouchOutside:
     * a tap outside closes it.
     */
    public void showLoading(boolean cancelable, boolean cancelOnTouchOutside) {
        // On a finishing screen the call is ignored and no dialog is shown.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this);
        }
        // Both flags are set on every call, so the last caller's choice wins even when the dialog
        // is already showing.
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

    /**
     * Package-private and static, so BaseFragment builds the same spinner dialog.
     */
    static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            // The window background is made transparent, so only the spinner shows; getWindow may
            // return null, hence the check.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so that it does not outlive the screen; then the presenter
        // lets go of this view and the bound fields are cleared.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Status bar of the screen: prepare() lets the content draw under the status bar, apply()
     * makes the bar transparent with dark icons.
     */
    public static class StatusBar {
        private final Activity activity;

        StatusBar(Activity activity) {
            this.activity = activity;
        }

        /**
         * Lets the content extend under the status bar, while LAYOUT_STABLE keeps the insets
         * steady when the bars change.
         */
        public void prepare() {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        public void apply() {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            // LIGHT_STATUS_BAR needs API 23; on older versions the bar is only made transparent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                // ORed into the current flags, so the layout flags that prepare() set stay in
                // place.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
