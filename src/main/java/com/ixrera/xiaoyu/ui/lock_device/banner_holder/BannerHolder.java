/*
 * Supplies banner pages for the banner library: createView inflates one item layout and keeps its
 * image view, then onBind loads each page's data into that view through Glide, showing a fallback
 * image while loading or on failure.
 */
package com.ixrera.xiaoyu.ui.lock_device.banner_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.utils.GlideApp;

public class BannerHolder implements BannerViewHolder<Object> {

    /**
     * Set only in createView, so onBind relies on createView having run first on this holder.
     */
    private ImageView mImageView;

    public BannerHolder() {
    }

    @Override
    public View createView(Context context) {
        //设置轮播图View
        View view = View.inflate(context, R.layout.layout_banner_item, null);
        mImageView = view.findViewById(R.id.iv_banners);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        //绑定数据
        GlideApp.with(context)
                .load(data)
                .error(R.mipmap.no_pic)
                .placeholder(R.mipmap.no_pic)
                .into(mImageView);
    }

}
