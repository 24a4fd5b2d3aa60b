/*
 * Binds each door-opening record to a list row showing its time and a sentence built from
 * fmt_open_desc, filled with the record's alias and a text for how the door was opened.
 */
package com.ixrera.lock.module.lock.record;

import android.widget.TextView;

import app.util.ResUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.model.entity.OpenDoorRecord;
import com.ixrera.xiaoyu.R;

public class LockRecordAdapter extends BaseQuickAdapter<OpenDoorRecord, BaseViewHolder> {
    public LockRecordAdapter() {
        super(R.layout.layout_record_open_door_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, OpenDoorRecord item) {
        // Null items are skipped without touching the row's views.
        if (item == null) return;
        TextView txtTime = (TextView) holder.getView(R.id.txtTime);
        txtTime.setText(item.getTime());
        TextView txtOpenDoorDesc = (TextView) holder.getView(R.id.txtOpenDoorDesc);
        String alias = item.getAlias();
        String card = item.getPersonCardIdNo();
        // A null card number becomes an empty string, so the IC card text below never ends in the
        // word null.
        if (StringUtil.isNullOrEmpty(card)) card = "";
        // A whichfingerprint of 1 takes precedence over the open type: such a record is always
        // described as a forced fingerprint, whatever getOpenType returns.
        if (1 == item.getWhichfingerprint()) {
            txtOpenDoorDesc.setText(ResUtils.getFormattedString(mContext, R.string.fmt_open_desc, alias, 
                    mContext.getResources().getString(R.string.forced_fingerprint)));
        } else {
            String openTypeDesc = getOpenTypeDesc(item.getOpenType(), card);
            txtOpenDoorDesc.setText(ResUtils.getFormattedString(mContext, R.string.fmt_open_desc, alias, openTypeDesc));
        }

    }

    /**
     * Maps the numeric open type to a localized label. Only type 2 appends the card number, so
     * type 2 with card 123 gives the IC card label followed by 123, and type 2 with an empty card
     * gives the label alone. Any value outside 1 to 5 falls back to the unknown label.
     */
    public final String getOpenTypeDesc(int openType, String lockCard) {
        switch (openType) {
            case 1://指纹
                return ResUtils.getString(mContext,R.string.fingerprint);
            case 2://IC 卡
                return ResUtils.getString(mContext,R.string.ic_card_info) + lockCard;
            case 3://密码
                return ResUtils.getString(mContext,R.string.password);
            case 4://机械钥匙
                return ResUtils.getString(mContext,R.string.mechanical_key);
            case 5://临时密码
                return ResUtils.getString(mContext,R.string.tmp_passwd);
            default:
                return ResUtils.getString(mContext, R.string.unknow);
        }
    }


}
