/*
 * Binds each contact Person to a list row, loading the avatar through GlideApp with the bundled
 * portrait image as fallback and showing the alias as the name. BaseQuickAdapter calls convert for
 * each bound row, so both views are set on every bind.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.utils.GlideApp;

import java.util.List;

/**
 * 类：通讯录联系人的列表Adapter
 *
 */
public class ContactsItemAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {

    private Context mContext;

    public ContactsItemAdapter(int layoutResId, @Nullable List<Person> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Person item) {

        ImageView icon = helper.getView(R.id.iv_contacts_item_icon);
        TextView name = helper.getView(R.id.tv_contacts_item_name);

        // A null or empty photo loads the portrait resource directly. Otherwise the photo value is
        // loaded with the same portrait as placeholder and error image, so a failed load still
        // shows it.
        if (StringUtil.isNullOrEmpty(item.getPhoto())) {
            GlideApp.with(mContext)
                    .load(R.mipmap.portrait)
                    .placeholder(R.mipmap.portrait)
                    .error(R.mipmap.portrait)
                    .into(icon);
        }else {
            GlideApp.with(mContext).load(item.getPhoto())
                    .placeholder(R.mipmap.portrait)
                    .error(R.mipmap.portrait)
                    .into(icon);
        }
        name.setText(item.getAlias());
    }
}
