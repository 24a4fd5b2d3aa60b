/*
 * Shows each Picture in the view with id imgHouse: it builds the image URL from the shared
 * imageConfig and the item, then loads it through ImageLoader with img_error as the fallback
 * image.
 */
package com.ixrera.lock.module.house.npreview;

import android.widget.ImageView;

import app.base.SessionView;
import app.api.PictureUrls;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.house.Picture;
import com.ixrera.xiaoyu.R;

public class HomeNetPictureAdapter extends BaseQuickAdapter<Picture, BaseViewHolder> {
    // 图片访问的配置
    public SessionView imageConfig;

    protected HomeNetPictureAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, Picture item) {
        ImageView imageView = helper.getView(R.id.imgHouse);
        String picUrl = PictureUrls.getHomePictureUrl(imageConfig, item);
        // 加载图片
        ImageLoader.loadImage(mContext, picUrl, picUrl,
                imageView, R.mipmap.img_error);

    }
}
