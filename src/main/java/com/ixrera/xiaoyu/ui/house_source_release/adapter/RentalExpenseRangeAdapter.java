/*
 * Binds rent-included expense options as check boxes whose checked and clickable states both come
 * from the bean.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.RentIncludesListBean;

/**
 * @describe：租金包含金额
 */
public class RentalExpenseRangeAdapter extends BaseQuickAdapter<RentIncludesListBean, BaseViewHolder> {

    public RentalExpenseRangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentIncludesListBean bean) {
        if (bean != null) {
            helper.addOnClickListener(R.id.cb_item);
            CheckBox cb = helper.getView(R.id.cb_item);
            String name = bean.getName();
            if (StringUtil.isNotEmpty(name)) {
                cb.setText(name);
            }
            cb.setChecked(bean.isChecked());
            // When isClicked is false the box is not clickable, so touches neither toggle it nor
            // reach the listener registered above. This call has to come after addOnClickListener,
            // because setting a click listener makes a view clickable again.
            cb.setClickable(bean.isClicked());
        }
    }
}
