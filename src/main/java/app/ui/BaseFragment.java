/*
 * Fragment base that wires up a presenter and ButterKnife views. onCreate builds the presenter
 * through createPresenter and registers it as a lifecycle observer. onCreateView inflates
 * getLayoutId, binds views and calls initViews, and onDestroy unbinds. Subclasses supply the
 * layout, the view setup and the presenter, which may be null.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrera.frame.base.mvp.BasePresenter;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    public Unbinder unbinder;

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (null != presenter) {
            presenter.setLifecycleOwner(this);
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the XML root are not applied
        // against container.
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract void initViews(Bundle savedInstanceState);
    public abstract int getLayoutId();
    public abstract P createPresenter();
}
