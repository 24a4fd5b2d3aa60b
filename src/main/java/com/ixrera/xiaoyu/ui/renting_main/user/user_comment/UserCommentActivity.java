/*
 * Shows the activity_comment layout; init does no further setup, so nothing on it is filled in or
 * wired to actions.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_comment;

import android.os.Bundle;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

public class UserCommentActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
