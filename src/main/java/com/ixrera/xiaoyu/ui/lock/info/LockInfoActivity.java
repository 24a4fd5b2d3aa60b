/*
 * Shows the detail screen for one door lock. It reads a home and a lock from the launching Intent
 * and sets up a vertical list whose adapter starts with no rows. It then attaches a header view
 * whose two text fields show the home alias and the lock name. init runs these steps in order, and
 * initData fills the header only after its views are found.
 */
package com.ixrera.xiaoyu.ui.lock.info;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.lock.adapter.LockAdminAdapter;

/**
 * @desc 智能门锁详情
 */
public class LockInfoActivity extends BaseActivity{

    private SwipeRefreshLayout mRefreshLayout;
    private TextView mTvLockNote,mHouseName;

    /**
     * 从 Intent 接收的参数
     */
    private HomeLock mHomeLock;
    private Home mHome;

    @Override
    protected void init(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // If the Intent or its "bundle" extra is missing, mHome and mHomeLock stay null and
        // initData leaves the header text as laid out.
        if (intent != null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null){
                mHome = Home.parse(bundle.getString("home"));
                mHomeLock= HomeLock.parse(bundle.getString("homeLock"));
            }
        }

        setTitle(R.string.door_lock_info,null);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        ImageView ivTitleRight = findViewById(R.id.iv_title_right);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.more);

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Only the colour is set here; the pull-to-refresh gesture stays turned off.
        mRefreshLayout.setEnabled(false);

        LockAdminAdapter adapter = new LockAdminAdapter(R.layout.layout_lock_adapter_item,null);

        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The parent is passed so layout params resolve, but attachToRoot is false because
        // addHeaderView attaches the view itself.
        View view_head = getLayoutInflater().inflate(R.layout.layout_lock_info_head,(ViewGroup)recyclerView.getParent(),false);
        adapter.addHeaderView(view_head);
        mTvLockNote = view_head.findViewById(R.id.tv_lock_note);
        mHouseName = view_head.findViewById(R.id.tv_house_name);

        initData();
    }


    private void initData() {
        // A null home or an empty alias skips the update and keeps the layout's default text; the
        // lock name below follows the same rule.
        if(mHome != null && !StringUtil.isNullOrEmpty(mHome.getAlias())){
            mHouseName.setText(mHome.getAlias());
        }
        if(mHomeLock != null && !StringUtil.isNullOrEmpty(mHomeLock.getName())){
            mTvLockNote.setText(mHomeLock.getName());
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_lock_info;
    }




}
