/*
 * Builds and fills one banner page. createView inflates the item layout and keeps its ImageView,
 * and onBind loads the slide's picture into that kept view with Glide, so onBind relies on
 * createView having run first on the same holder.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.banner_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.entity.Slide;
import com.ixrera.xiaoyu.utils.GlideApp;

public class BannerHolder implements BannerViewHolder<Slide> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = View.inflate(context, R.layout.layout_banner_item, null);
        mImageView = (ImageView) view.findViewById(R.id.iv_banners);
        // FIT_XY stretches the picture to fill the view in both directions, ignoring its aspect
        // ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Slide data) {
        // 数据绑定
        String url = System.getProperty("app.host.base", "http://www.banner-host.example")+data.getPicUrl();
        // The address is the host from the app.host.base system property, or a built-in default,
        // followed by the slide's picture path.
        GlideApp.with(context).load(url).into(mImageView);
    }
}
