/*
 * Binds each item of a house photo grid. A bean with isAdd set and no photo becomes the camera
 * slot. Any other bean shows its photo with a remove button and an optional first-image badge.
 * Images load through GlideApp at a fixed 100 by 60 dp size, with no_pic as the fallback. Clicks
 * on the remove button go to the base adapter's child-click listener, so the hosting screen does
 * the actual removal.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.ApartmentPhotosBean;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.SizeUtils;

/**
 * @describe：房源相册适配器
 */
public class HouseSourceAddPhotosAdapter extends BaseQuickAdapter<ApartmentPhotosBean, BaseViewHolder> {

    public HouseSourceAddPhotosAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Every view's visibility is set in both branches because rows are recycled. Leaving one unset
     * could carry a camera icon or badge over from another bean.
     */
    @Override
    protected void convert(BaseViewHolder helper, ApartmentPhotosBean bean) {
        if (bean != null) {
            //未选中状态
            ImageView iv_camera = helper.getView(R.id.iv_camera);
            //显示照片的图片控件
            ImageView iv_photo = helper.getView(R.id.iv_photo);
            //删除按钮
            ImageView iv_remove = helper.getView(R.id.iv_remove);
            //设为首图
            ImageView iv_first = helper.getView(R.id.iv_first);
            //删除按钮的响应事件
            helper.addOnClickListener(R.id.iv_remove);
            // An add bean that already holds a photo falls through to the photo branch, so only
            // isAdd plus a null photo makes the camera slot. The remove button is hidden there, so
            // its registered click cannot fire.
            if (bean.isAdd() && bean.getPhoto() == null) {
                iv_camera.setVisibility(View.VISIBLE);
                iv_photo.setVisibility(View.GONE);
                iv_remove.setVisibility(View.GONE);
                iv_first.setVisibility(View.GONE);
            } else {
                if (bean.isFirst()) {
                    iv_first.setVisibility(View.VISIBLE);
                } else {
                    iv_first.setVisibility(View.GONE);
                }
                iv_camera.setVisibility(View.GONE);
                iv_photo.setVisibility(View.VISIBLE);
                iv_remove.setVisibility(View.VISIBLE);
                String path = bean.getPhoto();
                if (StringUtil.isNotEmpty(path)) {
                    // Paths with this server image prefix are relative, so the host base from the
                    // app.host.base system property is put in front of them. Any other path, such
                    // as a file picked on the device, goes to Glide unchanged.
                    if (path.contains("/houseRoot/image/housepic")) {
                        GlideApp.with(mContext)
                                .load(System.getProperty("app.host.base", "http://www.house-rental.example") + path)
                                .error(R.mipmap.no_pic)
                                .placeholder(R.mipmap.no_pic)
                                .override(SizeUtils.dp2px(100), SizeUtils.dp2px(60))
                                .into(iv_photo);
                    } else {
                        GlideApp.with(mContext)
                                .load(path)
                                .error(R.mipmap.no_pic)
                                .placeholder(R.mipmap.no_pic)
                                .override(SizeUtils.dp2px(100), SizeUtils.dp2px(60))
                                .into(iv_photo);
                    }

                } else {
                    // A null or empty path loads the no_pic resource itself, so the view is reset
                    // to the default image.
                    GlideApp.with(mContext)
                            .load(R.mipmap.no_pic)
                            .error(R.mipmap.no_pic)
                            .placeholder(R.mipmap.no_pic)
                            .override(SizeUtils.dp2px(100), SizeUtils.dp2px(60))
                            .into(iv_photo);
                }
            }
        }
    }
}
