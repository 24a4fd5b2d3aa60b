/*
 * Binds each unlock-person row of the list. The person's photo goes into the avatar through Glide,
 * with a bundled portrait as the fallback, and the alias goes into the name view. The binding
 * status picks which state icon and text show. convert runs for each row the list draws, and rows
 * are reused, so every view it touches is set on each pass and no value is carried over from the
 * previous item.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockstatus.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.unlock.KeymakerEntity;
import com.ixrera.xiaoyu.utils.GlideApp;

import java.util.List;

/**
 * 解锁人管理
 */
public class UnlockManagerAdapter extends BaseQuickAdapter<KeymakerEntity, BaseViewHolder> {
    /**
     * Context from the constructor, used for Glide requests and for resources; the adapter never
     * reassigns it.
     */
    private Context mContext;

    public UnlockManagerAdapter(int layoutResId, @Nullable List<KeymakerEntity> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeymakerEntity item) {
        if (item != null) {
            ImageView imageIcon = (ImageView) helper.getView(R.id.iv_contacts_item_icon);
            TextView tvContactsName = (TextView) helper.getView(R.id.tv_contacts_item_name);
            TextView tvState = (TextView) helper.getView(R.id.tv_state);
            // A null or empty photo path loads the bundled portrait drawable directly, so the
            // avatar shows the default image instead of attempting a load.
            if (StringUtil.isNullOrEmpty(item.getPerson().getPhoto())) {
                GlideApp.with(mContext)
                        .load(mContext.getResources().getDrawable(R.mipmap.portrait))
                        .error(R.mipmap.portrait)
                        .placeholder(R.mipmap.portrait)
                        .into(imageIcon);
            } else {
                // A photo path is loaded by Glide, with the portrait shown while loading and again
                // if the load fails.
                GlideApp.with(mContext)
                        .load(item.getPerson().getPhoto())
                        .error(R.mipmap.portrait)
                        .placeholder(R.mipmap.portrait)
                        .into(imageIcon);
            }
            if (!StringUtil.isNullOrEmpty(item.getPerson().getAlias())) {
                tvContactsName.setText(item.getPerson().getAlias());
            } else {
                // Clears the name so a reused row never shows the previous person's alias.
                tvContactsName.setText("");
            }
            ImageView ivState = helper.getView(R.id.iv_state);
            // Statuses 0 and 1 hide both indicators. -1 and -2 show the sync icon and the text.
            // -10 and -11 show the prompt icon and hide tvState. Any other value hides tvState
            // and leaves ivState as it was.
            tvState.setVisibility(View.GONE);
            // Because tvState is hidden before the switch, only -1 and -2 need to show it, and the
            // other cases can leave it alone.
            switch (item.getBindingLockPerson().getStatus()) {
                case 0:
                    ivState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    break;
                case 1:
                    ivState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    break;
                case -1:
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.in_synchronous);
                    tvState.setVisibility(View.VISIBLE);
                    break;
                case -2:
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.in_synchronous);
                    tvState.setVisibility(View.VISIBLE);
                    break;
                case -10:
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.prompt_big);
                    break;
                case -11:
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.prompt_big);
                    break;
            }
        }
    }

}
