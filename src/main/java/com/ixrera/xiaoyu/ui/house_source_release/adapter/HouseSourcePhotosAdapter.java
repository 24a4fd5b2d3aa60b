/*
 * Binds read-only house photos taken from the house info detail bean, so every row hides the
 * camera, remove and first-image views and shows only the photo. Each location is appended to the
 * host base read from the app.host.base system property. Glide loads the result at 100 by 60 dp,
 * with the photo resource as both placeholder and error image.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.SizeUtils;

/**
 * @describe：房源照片适配器
 */
public class HouseSourcePhotosAdapter extends BaseQuickAdapter<HouseInfoMasterBean.ObjBean.PiclistBean, BaseViewHolder> {

    public HouseSourcePhotosAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfoMasterBean.ObjBean.PiclistBean bean) {
        ImageView iv_camera = helper.getView(R.id.iv_camera);
        //显示照片的图片控件
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        //删除按钮
        ImageView iv_remove = helper.getView(R.id.iv_remove);
        //设为首图
        ImageView iv_first = helper.getView(R.id.iv_first);

        // Visibilities are set before the null check, on every bind, so a recycled row in any
        // state ends up in this fixed display-only arrangement.
        iv_first.setVisibility(View.GONE);
        iv_camera.setVisibility(View.GONE);
        iv_photo.setVisibility(View.VISIBLE);
        iv_remove.setVisibility(View.GONE);

        if (bean != null) {
            String path = bean.getLocation();
            GlideApp.with(mContext)
                    .load(System.getProperty("app.host.base", "http://www.house-rental.example") + path)
                    .error(R.mipmap.photo)
                    .placeholder(R.mipmap.photo)
                    .override(SizeUtils.dp2px(100), SizeUtils.dp2px(60))
                    .into(iv_photo);
        } else {
            // A null bean still loads the photo resource, so the ImageView never keeps a recycled
            // row's picture.
            GlideApp.with(mContext)
                    .load(R.mipmap.photo)
                    .error(R.mipmap.photo)
                    .placeholder(R.mipmap.photo)
                    .override(SizeUtils.dp2px(100), SizeUtils.dp2px(60))
                    .into(iv_photo);
        }
    }
}
