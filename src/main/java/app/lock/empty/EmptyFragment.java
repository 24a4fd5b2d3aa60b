/*
 * Placeholder fragment that only shows the fragment_nodata layout. It sets up no views, and
 * createPresenter returns null, so it has no presenter.
 */
package app.lock.empty;

import android.os.Bundle;

import app.base.SessionViewBase;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.xiaoyu.R;

public class EmptyFragment extends SessionViewBase {
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nodata;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
