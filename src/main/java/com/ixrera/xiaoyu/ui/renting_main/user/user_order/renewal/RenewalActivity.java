/*
 * Shows a renewal summary for one contract passed in as JSON under the "houseContract" intent
 * extra. init runs initData, which parses the extra into currentObjBean and only then calls
 * initView to set the title and fill the bound text views. When there are no extras, neither the
 * title nor any text is set.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_order.renewal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;

public class RenewalActivity extends BaseActivity {


    @BindView(R.id.tv_rent_pay)
    TextView tvRentPay;
    @BindView(R.id.tv_rent_amount)
    TextView tvRentAmount;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    /**
     * Parsed from the intent. It is null when the extra held no parsable contract, and initView
     * checks for that before touching any view.
     */
    private HouseContractBean.ObjBean currentObjBean;

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
    }
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            currentObjBean = JSON.parseObject(bundle.getString("houseContract"), HouseContractBean.ObjBean.class);
            initView();
        }
    }
    private void initView() {
        setTitleAndBack(R.string.renewal);
        // The title is set before this check, so a null contract still leaves a titled screen
        // showing the layout's default texts.
        if(currentObjBean == null){return;}
        tvName.setText(currentObjBean.getName());
        // Joins counts with labels in room, toilet, office order. For example, 2, 1 and 1 read "2"
        // + room label + "1" + bathroom label + "1" + hall label.
        tvApartment.setText(currentObjBean.getRoom_num()+getString(R.string.room) + currentObjBean.getToilet_num()+getString(R.string.bathroom)
        + currentObjBean.getOffice_num()+getString(R.string.hall));
        tvAddress.setText(currentObjBean.getAddress());
        //支付金额
        tvPayAmount.setText(String.valueOf(currentObjBean.getPrice_rent()));
        //租期
        tvRentTime.setText(currentObjBean.getDuration() + currentObjBean.getPayUnitText());
        //房源
        tvHouse.setText(currentObjBean.getName());
        //租金
        tvRentAmount.setText(currentObjBean.getPrice() + getString(R.string.price_unit) + currentObjBean.getPayUnitText());
        //付款方式
        tvRentPay.setText(currentObjBean.getPayUnitText()+"付");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_renewal;
    }

}
