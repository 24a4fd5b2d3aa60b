/*
 * Binds the current user's released house listings, one row per listing with its name, rental
 * mode, price text and a thumbnail. The mode and pay unit values are indexes into the
 * rent_way_spinner_item and rental_valuation_unit_item string arrays, so the order of those arrays
 * must match the values the beans carry. Thumbnails are requested from the host base in the
 * app.host.base system property, joined to the picture path with a slash.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseListMasterBean;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.SizeUtils;

import java.text.MessageFormat;

/**
 * @describe：我的房源适配器
 */
public class MyReleaseListAdapter extends BaseQuickAdapter<HouseListMasterBean.ObjBean, BaseViewHolder> {

    public MyReleaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListMasterBean.ObjBean bean) {
        if (bean != null) {
            //房源图片
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            //房源title
            TextView tv_title = helper.getView(R.id.tv_title);
            //出租方式
            TextView tv_rental_method = helper.getView(R.id.tv_rental_method);
            //租金估价
            TextView tv_rental_price = helper.getView(R.id.tv_rental_price);

            String title = bean.getName();
            // The divider is hidden only at layout position 0. It is set in both branches because
            // a recycled holder can move between positions.
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.view_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }
            //房源title
            if (StringUtil.isNotEmpty(title)) {
                tv_title.setText(title);
            }
            //出租方式
            int mode = bean.getMode();
            String[] rent_way_spinner_item = mContext.getResources().getStringArray(R.array.rent_way_spinner_item);
            // A mode at or past the array length leaves the rental method text as it was.
            if (mode < rent_way_spinner_item.length) {
                String rent_way = rent_way_spinner_item[mode];
                if (StringUtil.isNotEmpty(rent_way)) {
                    tv_rental_method.setText(rent_way);
                }
            }
            //租金估价
            String price = String.valueOf(bean.getPrice());
            String[] rental_valuation_unit_item = mContext.getResources().getStringArray(R.array.rental_valuation_unit_item);
            String pay_unit = "";
            int pay_unit1 = bean.getPay_unit();
            // An out-of-range pay unit keeps the unit empty, so a price of 1500 shows as 1500元/.
            // With a matching entry, the text is the price, then 元/, then that entry.
            if (pay_unit1 < rental_valuation_unit_item.length) {
                pay_unit = rental_valuation_unit_item[pay_unit1];
            }
            //租金估价
            if (StringUtil.isNotEmpty(price)) {
                tv_rental_price.setText(MessageFormat.format("{0}元/{1}", price, pay_unit));
            }
            //加载图片
            String pic = bean.getPic();
            // With no picture the view is cleared to the default image, so a recycled row does not
            // keep the previous row's image.
            if (StringUtil.isNotEmpty(pic)) {
                GlideApp.with(mContext)
                        .load(System.getProperty("app.host.base", "https://www.house-rental.example") + "/" + pic)
                        .error(R.mipmap.no_pic)
                        .placeholder(R.mipmap.no_pic)
                        .override(SizeUtils.dp2px(50), SizeUtils.dp2px(50))
                        .into(iv_pic);
            } else {
                // Clearing first cancels any Glide request still pending on this view, so a slow
                // earlier load cannot replace the default image afterwards.
                GlideApp.with(mContext).clear(iv_pic);
                iv_pic.setImageResource(R.mipmap.no_pic);
            }


        }
    }
}
