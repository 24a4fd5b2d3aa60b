/*
 * Binds each DecoratedUnlockPerson in a contacts list row to an avatar and a name. convert reads
 * the photo and alias from the person object reached through two getPerson() calls, loads the
 * photo into the row's icon with Glide, and falls back to the portrait mipmap when the photo is
 * null, empty or fails to load.
 */
package com.ixrera.xiaoyu.ui.lock_device.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.lock_device.DecoratedUnlockPerson;
import com.ixrera.xiaoyu.utils.GlideApp;

import java.util.List;

/**
 * 联系人Adapter
 */

public class ContactsItemAdapter extends BaseQuickAdapter<DecoratedUnlockPerson, BaseViewHolder> {
    /**
     * Context given by the caller and used to start every Glide request in convert.
     */
    private Context mContext;

    public ContactsItemAdapter(int layoutResId, @Nullable List<DecoratedUnlockPerson> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DecoratedUnlockPerson decoratedUnlockPerson) {
        ImageView iv_contacts_item_icon = helper.getView(R.id.iv_contacts_item_icon);
        TextView tv_contacts_item_name = helper.getView(R.id.tv_contacts_item_name);
        // A null or empty photo loads the bundled portrait directly instead of requesting an empty
        // path; a real photo still shows the portrait while loading and on error.
        if (StringUtil.isNullOrEmpty(decoratedUnlockPerson.getPerson().getPerson().getPhoto())) {
            GlideApp.with(mContext).load(R.mipmap.portrait).error(R.mipmap.portrait)
                    .placeholder(R.mipmap.portrait).into(iv_contacts_item_icon);
        } else {
            GlideApp.with(mContext).load(decoratedUnlockPerson.getPerson().getPerson().getPhoto()).error(R.mipmap.portrait)
                    .placeholder(R.mipmap.portrait).into(iv_contacts_item_icon);
        }

        tv_contacts_item_name.setText(decoratedUnlockPerson.getPerson().getPerson().getAlias());
    }
}
