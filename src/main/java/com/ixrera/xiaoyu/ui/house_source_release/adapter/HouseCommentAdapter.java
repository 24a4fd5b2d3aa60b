/*
 * Binds a house review: username, text, time formatted by DateFormatUtils and a five-star rating
 * shown by toggling star images.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoBean;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;

public class HouseCommentAdapter extends BaseQuickAdapter<HouseInfoBean.ObjBean.EvaluateBean, BaseViewHolder> {

    public HouseCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfoBean.ObjBean.EvaluateBean item) {
        helper.setText(R.id.tv_username, item.getUsername());
        helper.setText(R.id.tv_info, item.getInfo());
        // A null time shows empty text; a non-numeric time makes Long.parseLong throw.
        helper.setText(R.id.tv_time, item.getTime()==null? "":DateFormatUtils.long2Str(Long.parseLong(item.getTime()), true));
        int grade = item.getGrade();
        // Star n is visible when grade is at least n, so grade 3 shows stars 1 to 3; hidden stars
        // stay invisible but keep their space, and grades above 5 show all five.
        helper.setVisible(R.id.img_star1, grade >= 1);
        helper.setVisible(R.id.img_star2, grade >= 2);
        helper.setVisible(R.id.img_star3, grade >= 3);
        helper.setVisible(R.id.img_star4, grade >= 4);
        helper.setVisible(R.id.img_star5, grade >= 5);

    }
}
