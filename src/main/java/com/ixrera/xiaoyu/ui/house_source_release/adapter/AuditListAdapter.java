/*
 * Binds one listing in an audit list: title, price with payment unit, thumbnail and a colored
 * audit status. Data comes from HouseListMasterBean.ObjBean and string resources, and the first
 * row hides its divider.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

public class AuditListAdapter extends BaseQuickAdapter<HouseListMasterBean.ObjBean, BaseViewHolder> {

    public AuditListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HouseListMasterBean.ObjBean item) {

        if(item != null){
            ImageView ivPic = helper.getView(R.id.iv_pic);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvRentalMethod = helper.getView(R.id.tv_rental_method);
            TextView tvRentalPrice = helper.getView(R.id.tv_rental_price);
            String name = item.getName();

            // Divider is hidden on the first layout position and shown on all others, so recycled
            // views are reset either way.
            if(helper.getLayoutPosition() == 0){
                helper.getView(R.id.view_line).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }

            if(StringUtil.isNotEmpty(name)){
                tvTitle.setText(name);
            }

            String price = String.valueOf(item.getPrice());
            // Payment unit names come from a string array indexed by pay_unit.
            String[] stringArray = mContext.getResources().getStringArray(R.array.rental_valuation_unit_item);
            int pay_unit = item.getPay_unit();
            String payUnit = "";
            // A pay_unit past the array end leaves the unit empty, e.g. price 1500 then reads
            // "1500元/".
            if(pay_unit < stringArray.length){
                payUnit = stringArray[pay_unit];
            }
            if(StringUtil.isNotEmpty(price)){
                // Gives text such as "1500元/月" for price 1500 and unit "月".
                tvRentalPrice.setText(MessageFormat.format("{0}元/{1}", price, payUnit));
            }

            String pic = item.getPic();
            // Server pictures are relative paths put after the host; without a picture the view
            // is cleared to the default image.
            if(StringUtil.isNotEmpty(pic)){
                // Loads from the host in the "app.host.base" system property, or its fallback,
                // plus the relative path, resized to 50dp square.
                GlideApp.with(mContext)
                        .load(System.getProperty("app.host.base", "http://www.rentapp.example") + pic)
                        .error(R.mipmap.portrait)
                        .placeholder(R.mipmap.portrait)
                        .override(SizeUtils.dp2px(50), SizeUtils.dp2px(50))
                        .into(ivPic);
            } else {
                // Clearing cancels any load still running for this recycled view, which could
                // otherwise replace the default image.
                GlideApp.with(mContext).clear(ivPic);
                ivPic.setImageResource(R.mipmap.portrait);
            }

            // Codes 0, 1 and 2 select the in-review, passed and failed text and colors; any other
            // value leaves status empty and the status view unchanged.
            int auditing = item.getAuditing();
            String status = "";
            ForegroundColorSpan colorSpan = null;
            switch (auditing){
                case 0:
                    status = mContext.getResources().getString(R.string.auditing);
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorOrange_FF7));
                    break;
                case 1:
                    status = mContext.getResources().getString(R.string.pass_the_audit);
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTheme));
                    break;
                case 2:
                    status = mContext.getResources().getString(R.string.audit_failed);
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorRed_F75));
                    break;
            }
            if(StringUtil.isNotEmpty(status)){
                if(colorSpan != null){
                    SpannableString spannableString = new SpannableString(status);
                    // The span covers the whole status text, coloring it entirely.
                    spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvRentalMethod.setText(spannableString);
                }
            }
        }

    }
}
