/*
 * Base fragment that inflates its subclass's layout, binds views with ButterKnife and runs the
 * subclass's init; context comes from the host activity in onCreate.
 */
package com.ixrera.xiaoyu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected View rootView = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so later onCreateView calls on the same instance reuse it and skip
        // binding and init; init therefore runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(attachLayoutRes(), container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    protected abstract int attachLayoutRes();

    protected abstract void init();
}
