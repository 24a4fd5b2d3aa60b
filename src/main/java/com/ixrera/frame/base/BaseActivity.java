/*
 * Sets up each screen in a fixed order. It inflates the subclass layout, styles the status bar
 * with ImmersionBar and binds views with ButterKnife. It then creates an optional presenter and
 * registers it as a lifecycle observer before handing off to initView. Subclasses supply the
 * layout, the presenter, the status-bar settings and the view setup, and onDestroy releases the
 * view bindings.
 */
package com.ixrera.frame.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import com.ixrera.frame.base.mvp.BasePresenter;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    public Unbinder unbinder;
    public P presenter;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public void initLayout() {
        super.setContentView(getLayoutId());
    }

    public abstract boolean isLightStatusBar();

    public abstract int getStatusBarColor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        ImmersionBar displayUtils = ImmersionBar.with(this);
        displayUtils.statusBarColorInt(getStatusBarColor());
        if (isLightStatusBar()) {
            displayUtils.autoStatusBarDarkModeEnable(true);
        }
        displayUtils.init();
        // Binding has to follow initLayout, since ButterKnife looks up views in the content view
        // that was just set.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The owner is set directly, so the presenter's clearSession already has an owner
            // while initView runs.
            presenter.setLifecycleOwner(this);
            getLifecycle().addObserver(presenter);
        }
        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

}
