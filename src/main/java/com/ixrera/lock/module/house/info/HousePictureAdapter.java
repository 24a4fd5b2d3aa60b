/*
 * Fills each grid cell with one house Picture loaded from a URL. The data starts empty and is
 * supplied by the activity through setNewData. The SessionView given to the constructor is used to
 * build each picture's network URL.
 */
package com.ixrera.lock.module.house.info;

import android.widget.ImageView;

import app.util.LogUtils;
import app.base.SessionView;
import app.api.PictureUrls;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.house.Picture;
import com.ixrera.xiaoyu.R;

public class HousePictureAdapter extends BaseQuickAdapter<Picture, BaseViewHolder> {

    public SessionView session;

    public HousePictureAdapter(SessionView session) {
        super(R.layout.layout_house_picture, null);
        this.session = session;
    }

    @Override
    public void convert(BaseViewHolder helper, Picture item) {
        ImageView housePic= helper.getView(R.id.imgHouse);

        // The URL is built from the session as well as the picture, which is why the adapter keeps
        // the view it was created with.
        String url = PictureUrls.getHomeNetPictureUrl(session, item);
        LogUtils.log("s="+url);
        ImageLoader.loadImage(mContext,
                url,
                url,
                housePic,
                R.mipmap.img_error);
    }

}
