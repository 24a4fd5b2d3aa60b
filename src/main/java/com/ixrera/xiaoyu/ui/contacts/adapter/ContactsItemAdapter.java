/*
 * Shows one contact per list row by loading an avatar image and a display name into the row
 * layout. The avatar comes from the person's photo value, or the built-in portrait when there is
 * none. The name is the alias if one is set, otherwise the person's name, otherwise empty.
 */
package com.ixrera.xiaoyu.ui.contacts.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.contacts.DecoratedPerson;
import com.ixrera.xiaoyu.utils.GlideApp;

import java.util.List;

public class ContactsItemAdapter extends BaseQuickAdapter<DecoratedPerson, BaseViewHolder> {

    /**
     * Context handed to Glide for every image load in convert.
     */
    private Context mContext;

    public ContactsItemAdapter(@LayoutRes int layoutResId, @Nullable List<DecoratedPerson> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Called by BaseQuickAdapter for each visible row; a null item leaves the recycled row's views
     * unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, DecoratedPerson item) {
        if (item != null) {
            ImageView headImg = helper.getView(R.id.iv_contacts_item_icon);
            TextView tvName = helper.getView(R.id.tv_contacts_item_name);
            // With a missing person or an empty photo the default portrait is loaded directly;
            // otherwise the photo is loaded, and the portrait shows while it loads and if the load
            // fails.
            if (item.getPerson() == null || StringUtil.isNullOrEmpty(item.getPerson().getPhoto())) {
                GlideApp.with(mContext)
                        .load(R.mipmap.portrait)
                        .error(R.mipmap.portrait)
                        .placeholder(R.mipmap.portrait)
                        .into(headImg);
            } else {
                GlideApp.with(mContext)
                        .load(item.getPerson().getPhoto())
                        .error(R.mipmap.portrait)
                        .placeholder(R.mipmap.portrait)
                        .into(headImg);
            }
            // Starts empty so a null person, or one with neither alias nor name, clears any text
            // left from a recycled row.
            String name = "";
            if (item.getPerson() != null) {
                Person person = item.getPerson();
                if (StringUtil.isNotEmpty(person.getAlias())) {
                    name = person.getAlias();
                } else if (StringUtil.isNotEmpty(person.getName())) {
                    name = person.getName();
                }
            }
            tvName.setText(name);
        }
    }
}
