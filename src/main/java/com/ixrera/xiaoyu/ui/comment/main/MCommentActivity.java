/*
 * Shows the user's evaluations in two tabs. init creates an MCommentPresenter bound to this view
 * and asks it to load. setCommentList splits the loaded list by grade and gives the
 * SlidingTabLayout one fragment per tab, using the titles from R.array.comment_tab_titles.
 * onDestroy dismisses the loading dialog and disposes the presenter.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralbedex.entity.User;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的评价：已评价、待评价两个页签
 */
public class MCommentActivity extends BaseActivity implements MCommentContact.MCommentView {

    @BindView(R.id.stl_view)
    SlidingTabLayout mStlView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private MCommentPresenter presenter;
    private LoadingBar loadingBar;

    @Override
    protected int setContentView() {
        return R.layout.activity_mcomment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.my_comment, null);
        presenter = new MCommentPresenter(this);
        presenter.loadData();
    }

    /**
     * 有评分的为已评价，评分为 0 的为待评价
     */
    @Override
    public void setCommentList(MyevaluateBean myevaluateBean) {
        // Null entries are skipped, and a null response or list still builds both tabs, empty. A
        // negative grade fails the grade > 0 test, so that row lands with the unevaluated ones.
        ArrayList<MyevaluateBean.ObjBean> comments = new ArrayList<>();
        ArrayList<MyevaluateBean.ObjBean> uncomments = new ArrayList<>();
        if (myevaluateBean != null && myevaluateBean.getObj() != null) {
            for (MyevaluateBean.ObjBean bean : myevaluateBean.getObj()) {
                if (bean == null) {
                    continue;
                }
                if (bean.getGrade() > 0) {
                    comments.add(bean);
                } else {
                    uncomments.add(bean);
                }
            }
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The evaluated fragment goes first and the unevaluated one second; the title array is
        // passed in the same call.
        fragments.add(MCommentFragment.newInstance(comments));
        fragments.add(MUncommentFragment.newInstance(uncomments));
        mStlView.setViewPager(mViewPager, getResources().getStringArray(R.array.comment_tab_titles), this, fragments);
    }

    @Override
    public String getUserId_2() {
        User user = BaseApplication.getInstance().getCurrentUser();
        // Returns an empty string, not null, when no user is signed in.
        return user == null ? "" : String.valueOf(user.getUserId());
    }

    @Override
    public void showProgress() {
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        loadingBar.show();
    }

    @Override
    public void hideProgress() {
        // The reference is dropped only when the dialog was showing; otherwise the next
        // showProgress reuses it.
        if (loadingBar != null && loadingBar.isShowing()) {
            loadingBar.dismiss();
            loadingBar = null;
        }
    }

    @Override
    public void showToastMsg(int msg) {
        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void showErrorMsg(int msg) {
        // Delegates unchanged to BaseActivity.
        super.showErrorMsg(msg);
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog window from outliving the activity; the presenter is
        // disposed next, before super.onDestroy.
        hideProgress();
        presenter.dispose();
        super.onDestroy();
    }
}
