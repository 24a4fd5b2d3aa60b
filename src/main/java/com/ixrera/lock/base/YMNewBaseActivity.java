/*
 * Replaces the plain content view with a data-binding one and keeps the generated binding for
 * subclasses.
 */
package com.ixrera.lock.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Activity基类
 */
public abstract class YMNewBaseActivity<P extends YMBasePresenter> extends YMBaseActivity<P> {

    public ViewDataBinding binding;

    @Override
    public void initLayout() {
        // binding stays null until this runs. Subclasses cast it to their own generated binding
        // type.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    public ViewDataBinding getBinding() {
        return this.binding;
    }

}
