/*
 * Confirms that a lock was added. When the user leaves, it records the new home in the locally
 * saved "homeList" and then returns result 18. The home arrives serialized in the nested "bundle"
 * extra and is parsed in init. onBack either starts a new list with that home or appends it to the
 * parsed existing list, then saves the serialized array.
 */
package com.ixrera.xiaoyu.ui.lock.addresult.success;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbedex.sharedata.Home;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加门锁成功页面
 */
public class AddLockSuccessActivity extends BaseActivity {

    private Home mHome;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_lock_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHome = Home.parse(bundle.getString("home"));
            }
        }

        setTitle(R.string.add_success, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        TextView mTvKnow = (TextView) findViewById(R.id.tv_know);
        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

    }

    /**
     * 完成返回
     */
    public void onBack(){
        //获取本地保存的家列表
        String serverHome = SharedPreferencesUtils.getInstance().getString("homeList");
        // With no saved list, the new list holds only this home. mHome is null if no home was
        // passed in.
        if (StringUtil.isNullOrEmpty(serverHome)){
            //没有保存的家,则新增一个家
            List<Home> homes = new ArrayList<>();
            homes.add(mHome);
            if (homes.size() > 0){
                int size = homes.size();
                SharedPreferencesUtils.getInstance().saveString("homeList",
                        ObjectSerialize.serialize(homes.toArray(new Home[size])));
                setResult(18, new Intent());
                finish();
            }
        }else {
            //已经存在家,追加新家
            try {
                Home[] home = Home.parseArray(serverHome);
                // If the saved list parses to an empty array, nothing is saved, no result is set
                // and the screen stays open.
                if (home.length > 0){
                    List<Home> addHomes = new ArrayList<>(Arrays.asList(home));
                    addHomes.add(mHome);
                    if (addHomes.size() > 0){
                        int size = addHomes.size();
                        SharedPreferencesUtils.getInstance().saveString("homeList",
                                ObjectSerialize.serialize(addHomes.toArray(new Home[size])));
                        setResult(18, new Intent());
                        finish();
                    }
                }
            } catch (Exception e) {
                // A parse or save failure is only printed. No result is set and the screen stays
                // open, so the user can tap again.
                e.printStackTrace();
            }
        }

    }
}
