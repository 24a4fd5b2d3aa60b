/*
 * Shows a one-image guide banner and a scanner row that starts the lock scanner for one home. The
 * home arrives as JSON in the arguments bundle and is parsed back in initViews; setHome can
 * replace it before the row is tapped.
 */
package com.ixrera.lock.module.main.lockdevice.nolock;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.SessionViewBase;
import app.lock.banner.BannerHolder;
import app.util.JsonUtils;
import app.util2.AppNavigator;

import com.ralbedex.sharedata.Home;
import com.ms.banner.Banner;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class NolockFragment extends SessionViewBase {

    @BindView(R.id.banner)
    public Banner banner;

    public Home home;

    public static NolockFragment newInstance(Home home) {
        NolockFragment fragment = new NolockFragment();

        Bundle bundle = new Bundle();
        // A null home writes no "home" key, so initViews later leaves the home field as it is.
        if (home != null)
            bundle.putString("home", JsonUtils.toJson(home));

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nolock;
    }

    @Override
    public void initViews(Bundle saveInstance) {
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.mipmap.guide_banner);
        BannerHolder bh= new BannerHolder();
        // Pages are set before start so the banner has its single drawable to show when it begins.
        banner.setPages(imgs,bh);
        banner.start();
        Bundle bundle = getArguments();
        if(bundle!=null){
            String h = bundle.getString("home");
            // A missing key or empty string skips parsing, keeping any home already given through
            // setHome.
            if(!TextUtils.isEmpty(h))
            home = JsonUtils.fromJson(h,Home.class);
        }

    }

    public void setHome(Home home) {
        this.home = home;
    }

    @OnClick(R.id.llayoutScanner)
    public void toAddLockInterface() {
        // The scanner takes a list, so the current home is wrapped as its only element.
        List<Home> list = new ArrayList<>();
        list.add(home);
        AppNavigator.openLockScanner(getContext2(),list);
    }

}
