/*
 * Screen that only inflates its layout and sets the real-name personnel title with no back
 * listener; it reads no extras and holds no state.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_real_name;

import android.os.Bundle;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

public class AddRealNamePersonnelActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_add_real_name_personnel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.real_name_personnel, null);
    }
}
