/*
 * Renders each bound password as a row with a name, a status icon and an unbind action. Unbind
 * taps are forwarded to the registered OnUnbindListener. The name is the description with the
 * password type when a description exists. Otherwise it is the bare phone number, then the current
 * person's display name with the type, and finally an unknown label with the type.
 */
package com.ixrera.lock.module.lock.temp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResUtils;
import app.data.GlobalParams;
import app.util2.AppNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;

public class LockTempAdapter extends BaseQuickAdapter<BindingLockTempPasswd, BaseViewHolder> {

    /**
     * It may be unset; taps are then ignored rather than failing.
     */
    public OnUnbindListener unbindListener;

    public LockTempAdapter() {
        super(R.layout.layout_lock_temp_item, null);
    }

    public void setOnUnbindListener(OnUnbindListener unbindListener) {
        this.unbindListener = unbindListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final BindingLockTempPasswd item) {
        TextView txtName = (TextView) helper.getView(R.id.txtName);
        ImageView imgStatus = (ImageView) helper.getView(R.id.passwordStatus);
        String phone = item.getPhone();
        String desc = item.getDescription();
        String passwordType;
        // 255 open-door times marks a long-term password
        if (item.getOpenDoorTimes() == 255) {
            passwordType = ResUtils.getString(mContext, R.string.long_pass);
        } else {
            passwordType = ResUtils.getString(mContext, R.string.temp_pass);
        }
        // Description takes priority over phone. For example, a description "Guest" on a long-term
        // password yields "Guest（long label）", with full-width parentheses.
        if (StringUtil.isNullOrEmpty(desc)) {
            if (!TextUtils.isEmpty(phone)) {
                txtName.setText(phone);
            } else {
                String name = AppNavigator.getDisplayName(GlobalParams.getInstance().getPerson());
                if (StringUtil.isNotEmpty(name)) {
                    txtName.setText(MessageFormat.format("{0}（{1}）", name, passwordType));
                } else {
                    txtName.setText(MessageFormat.format("{0}（{1}）", ResUtils.getString(mContext, R.string.unknow), passwordType));
                }
            }
        } else {
            txtName.setText(MessageFormat.format("{0}（{1}）", desc, passwordType));
        }
        // Statuses -1 and -2 show the syncing icon and 1 shows the success icon. Any other value
        // sets no image here.
        switch (item.getStatus()) {
            case -2:
            case -1:
                imgStatus.setImageResource(R.mipmap.in_synchronous);
                break;
            case 1:
                imgStatus.setImageResource(R.mipmap.success);
                break;
        }
        TextView txtUnbind = (TextView) helper.getView(R.id.txtUnbind);
        // While status is -2 the row shows the unbinding label and its listener is removed, so the
        // same password cannot be unbound again.
        if (item.getStatus() == -2) {
            txtUnbind.setText(R.string.unbinding);
            txtUnbind.setOnClickListener(null);
        } else {
            txtUnbind.setText(R.string.unbind);
            // The listener captures this row's item and is reassigned on every bind, so a recycled
            // view always reports the password it currently shows.
            txtUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (unbindListener != null) {
                        unbindListener.onUnbind(item);
                    }
                }
            });
        }
    }

    public interface OnUnbindListener {
        void onUnbind(BindingLockTempPasswd passwd);
    }
}
