/*
 * Activity for editing a lock person's information; it returns 0 as its layout resource and does
 * no setup in init.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockpeople.modify;

import android.os.Bundle;

import com.ixrera.xiaoyu.base.BaseActivity;

/**
 * 说明：修改门锁人员信息
 */
public class ModifyUnlockPeopleActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
