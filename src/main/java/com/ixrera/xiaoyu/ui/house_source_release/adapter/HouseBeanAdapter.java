/*
 * Binds a nearby-house card: tag list, picture, room counts, rental mode, name, price, area,
 * orientation and a divider. Mode and orientation are indices into arrays on House, and pictures
 * are loaded from a configured host plus the item's relative path.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoBean;
import com.ixrera.xiaoyu.ui.renting_main.adapter.TagAdapter;
import com.ixrera.xiaoyu.utils.GlideApp;

public class HouseBeanAdapter extends BaseQuickAdapter<HouseInfoBean.ObjBean.NearbyhouselistBean, BaseViewHolder>{

    private Context context;

    public HouseBeanAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HouseInfoBean.ObjBean.NearbyhouselistBean item) {

        // The comma-separated tag string feeds a nested TagAdapter, e.g. "a,b" gives two tags.
        helper.setAdapter(R.id.list_tag, new TagAdapter(context, item.getTag().split(",")));
        if (StringUtil.isNullOrEmpty(item.getPic())) {
            // Without a picture path the no_pic image is shown.
            GlideApp.with(context).load(R.mipmap.no_pic)
                    .into((ImageView) helper.getView(R.id.img_pic));
        } else {
            // Host comes from the "app.host.base" system property or its fallback; memory cache is
            // skipped while all forms are kept on disk.
            GlideApp.with(context).load(System.getProperty("app.host.base", "http://www.rentapp.example") + item.getPic())
                    .error(R.mipmap.error)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.img_pic));
        }
        // Room, bathroom and living-room counts 2, 1, 1 read "2室1卫1厅".
        helper.setText(R.id.tv_apartment, item.getRoom_num() + "室" + item.getToilet_num() + "卫" + item.getOffice_num() + "厅");
        // getMode and getOrientation index House.MODE_ARRAY and House.ORIENTATION_ARRAY directly.
        helper.setText(R.id.tv_mode, House.MODE_ARRAY[item.getMode()]);
        helper.setText(R.id.tv_rent_position, item.getName());
        helper.setText(R.id.tv_price, item.getPrice() + "元/月");
        helper.setText(R.id.tv_area, item.getArea() + "㎡");
        helper.setText(R.id.tv_orientation, House.ORIENTATION_ARRAY[item.getOrientation()]);
        int position = helper.getLayoutPosition();
        // setGone shows the divider when true and removes it when false, so it is hidden only on
        // the row whose layout position is the last data index.
        helper.setGone(R.id.line, position != getData().size() - 1);

    }
}
