/*
 * Binds house listings to rows. Each row gets a nested tag list, a cover image, the room layout,
 * mode, name, monthly price, area and orientation. The divider is hidden on the last row only.
 */
package com.ixrera.xiaoyu.ui.renting_main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.utils.GlideApp;

public class HouseAdapter extends BaseQuickAdapter<House, BaseViewHolder> {

    private Context context;


    public HouseAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final House item) {

        // A new TagAdapter is built on every bind and shows at most three tag names.
        holder.setAdapter(R.id.list_tag, new TagAdapter(context, item.getTagArray()));

        // Without an image URL, the no_pic placeholder is loaded.
        if (StringUtil.isNullOrEmpty(item.getImgUrl())) {
            GlideApp.with(context).load(R.mipmap.no_pic)
                    .into((ImageView) holder.getView(R.id.img_pic));
        } else {
            // The host comes from the system property "app.host.base" or a default, and the item's
            // path is appended with no separator added. Memory caching is skipped while every
            // image version is kept on disk, and failures show the error image.
            GlideApp.with(context)
                    .load(System.getProperty("app.host.base", "http://www.app-server.example") + item.getImgUrl())
                    .error(R.mipmap.error)
                    .skipMemoryCache(true) // 跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存所有版本的图像
                    .into((ImageView) holder.getView(R.id.img_pic));
        }

        // Example: 2 rooms, 1 toilet and 1 office give "2" + room + "1" + bathroom + "1" + hall,
        // with the labels read from string resources.
        holder.setText(R.id.tv_apartment,
                item.getRoomNum() + context.getString(R.string.room)
                        + item.getToiletNum() + context.getString(R.string.bathroom)
                        + item.getOfficeNum() + context.getString(R.string.hall));
        holder.setText(R.id.tv_mode, item.getModeStr());
        holder.setText(R.id.tv_rent_position, item.getHouseName());
        holder.setText(R.id.tv_price, item.getPrice() + "元/月");
        holder.setText(R.id.tv_area, item.getArea() + "㎡");
        holder.setText(R.id.tv_orientation, item.getOrientationStr());

        // With 5 items, only layout position 4 matches. A false flag sets the divider to GONE.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.line, false);
        } else {
            holder.setGone(R.id.line, true);
        }

    }

}
