/*
 * Sets up the toolbar of a collapsing-header screen and recolours it as the header scrolls. init
 * runs initBar once. initBar installs the toolbar as the action bar with an up arrow and no
 * default title. It then registers one offset listener, which runs on every scroll step. The
 * listener turns pull-to-refresh on or off, blends the back icon from teal to white, fades the
 * title in, and records whether the bar is expanded, collapsed or in between.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_personnel_center;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

public class ReleasePersonnelCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private int state;
    private final int EXPANDED = 0;
    private final int COLLAPSED = 1;
    private final int INTERNEDIATE = 2;

    @Override
    protected int setContentView() {
        return R.layout.activity_release_personnel_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initBar();
    }


    private void initBar() {
        mToolbar.setNavigationIcon(R.mipmap.back_blue);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setTitle(R.string.house_source_details);
        final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
        // The icon is fetched once and the same Drawable is recoloured on every offset change, so
        // the tint applies to the icon the toolbar shows.
        final Drawable mNavigationIcon = mToolbar.getNavigationIcon();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the header is fully open at offset 0. Any
                // upward scroll makes the offset negative and switches refresh off until the
                // header is back at 0.
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }


                // v is the collapsed fraction, from 0 to 1. For example, with a scroll range of
                // 300 px and an offset of -150, v = 0.5, and the icon takes the colour halfway
                // between teal and white.
                float v = Math.abs(verticalOffset * 1.0f / appBarLayout.getTotalScrollRange());
                /* 颜色变化规律 为从蓝色到白色 */
                if (mNavigationIcon != null) {
                    int start = Color.rgb(0, 163, 175);
                    int tempIconColor = (int) mArgbEvaluator.evaluate(v, start, Color.WHITE);
                    mNavigationIcon.setColorFilter(tempIconColor, PorterDuff.Mode.SRC_IN);
                }
                // The title starts fully transparent, so it fades in as the header collapses and
                // is solid white at v = 1.
                int start = Color.argb(0, 0, 0, 0);
                int tempText = (int) mArgbEvaluator.evaluate(v, start, Color.WHITE);
                mToolbar.setTitleTextColor(tempText);


                // Offset 0 sets EXPANDED, an offset at or beyond the full scroll range sets
                // COLLAPSED, and anything between sets INTERNEDIATE.
                if (verticalOffset == 0) {
                    if (state != EXPANDED) {
                        state = EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != COLLAPSED) {
                        state = COLLAPSED;
                    }
                } else {
                    if (state != INTERNEDIATE) {
                        if (state == COLLAPSED) {
                        }
                        state = INTERNEDIATE;
                    }
                }
            }
        });
    }

}
