/*
 * Binds each contract order to one list row: name, address, a lease-term line built from two
 * millisecond timestamps, and a price and status text chosen by the order's numeric status.
 * BaseQuickAdapter calls convert for each row it shows, reusing holders, and the stored Context
 * supplies string resources.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.MathUtils;

import java.util.List;

public class UserOrderAdapter extends BaseQuickAdapter<HouseContractBean.ObjBean,BaseViewHolder>{
    /**
     * Used only to resolve string resources while binding rows.
     */
    Context context;
    public UserOrderAdapter(int layoutResId, @Nullable List<HouseContractBean.ObjBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseContractBean.ObjBean item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_address,item.getAddress());
        // Empty timestamps leave these as empty strings, so the term line still shows both labels
        // with nothing between them. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        String start="";
        String end="";
        if(StringUtil.isNotEmpty(item.getCreate_time())){
            start= DateFormatUtils.long2Str(Long.parseLong(item.getCreate_time()),false);
        }

        if(StringUtil.isNotEmpty(item.getFinish_time())){
            end=DateFormatUtils.long2Str(Long.parseLong(item.getFinish_time()),false);
        }
        helper.setText(R.id.tv_time,context.getString(R.string.lease_term)+start+context.getString(R.string.to)+end);
        // Taps on the map area go to the adapter's child-click listener instead of the row click.
        helper.addOnClickListener(R.id.layout_map);

            // 0: waiting for payment, 1: paid, 2: under contract
            switch (item.getStatus()){
                // Unpaid orders show the currency label followed by MathUtils.add applied to the
                // string forms of rent and deposit, not the periodic price.
                case 0:
                    helper.setText(R.id.tv_price,context.getString(R.string.RMB)+MathUtils.add(String.valueOf(item.getPrice_rent()),String.valueOf(item.getPrice_deposit())));
                    helper.setText(R.id.tv_order_status,"待付款");
                    break;
                // Status 1 sets the price and the completed status text.
                case 1:
                    helper.setText(R.id.tv_price,item.getPrice()+context.getString(R.string.price_unit)+item.getPayUnitText());
                    helper.setText(R.id.tv_order_status,"已完成");
                    break;
                case 2:
                    helper.setText(R.id.tv_price,item.getPrice()+context.getString(R.string.price_unit)+item.getPayUnitText());
                    helper.setText(R.id.tv_order_status,"合约中");
                    break;
                // Any other status sets neither view, so a reused row keeps the price and status
                // of the item it last showed.
                default:
                    break;
            }
    }

}
