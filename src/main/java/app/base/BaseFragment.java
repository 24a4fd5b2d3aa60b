/*
 * Base for fragments that pair a layout with an optional lifecycle-aware presenter and ButterKnife
 * view binding, and that fit their title bar under the status bar. The presenter is created in
 * onCreate and registered as a lifecycle observer; the layout is inflated once and reused on later
 * onCreateView calls; onViewCreated binds views, finds the toolbar, applies status-bar spacing and
 * only then calls the subclass initViews().
 */
package app.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.xiaoyu.R;

public abstract class BaseFragment<P extends BasePresenter> extends SimpleImmersionFragment {
    public View rootView;
    /**
     * When set, setupStatusBar() hands this view to setTitleBar instead of giving the toolbar a
     * status-bar top margin.
     */
    public View actionBarView;
    public P presenter;
    public Toolbar toolbar;
    public Unbinder unbinder;

    public BaseFragment() {
        getClass().getSimpleName();
    }

    public abstract int getLayoutResId();

    public abstract P createPresenter();

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupStatusBar();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter() may return null, which skips all lifecycle wiring; the owner is set
        // before addObserver so it is in place when catch-up callbacks arrive.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.setLifecycleOwner(this);
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {//被回收的根布局 不为null，则不重新加载布局文件
            rootView = inflater.inflate(getLayoutResId(), container, false);
        } else {
            // A reused rootView may still sit in the previous container; Android refuses to add a
            // view that already has a parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs first so annotated fields are set before initViews() uses them; the toolbar
        // is found before setupStatusBar(), which needs it when actionBarView is null.
        unbinder = ButterKnife.bind(BaseFragment.this, view);
        toolbar = view.findViewById(R.id.toolbar);
        setupStatusBar();
        initViews(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void setupStatusBar() {
        if (actionBarView != null) {
            ImmersionBar.setTitleBar(this, actionBarView);
        } else {
            ImmersionBar.setTitleBarMarginTop(this, toolbar);
        }
    }

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * Configures the status bar for this fragment.
     */
    @Override public void initImmersionBar() {
        ImmersionBar displayUtils = ImmersionBar.with(this);
        displayUtils.keyboardEnable(true);
        displayUtils.init();
    }

    public void replaceFragment(int content, Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction action = fm.beginTransaction();
        // The tag is the simple class name upper-cased, so a HomeFragment instance is stored under
        // "HOMEFRAGMENT"; that string finds it again via findChildFragmentByTag.
        action.replace(content, fragment, fragment.getClass().getSimpleName().toUpperCase());
        // Unlike commit(), this does not throw once the host state is saved, but the change can be
        // lost on restore.
        action.commitAllowingStateLoss();
    }

    public Fragment findChildFragmentByTag(String tag) {
        if (getActivity() == null) {
            return null;
        }
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment;
    }

    public Fragment findFragmentByTag(String tag) {
        if (getActivity() == null) {
            return null;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm == null) {
            return null;
        }
        return fm.findFragmentByTag(tag);
    }
}
