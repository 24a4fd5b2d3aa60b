/*
 * Shows unlock history grouped by time. Each UnlockListBean row sets its time text, then rebuilds
 * an UnderLineLinearLayout with one inflated item_vertical child per non-null DataBean entry. Each
 * child shows who unlocked, with which method, and when.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.unlock.UnlockListBean;
import com.ixrera.xiaoyu.view.UnderLineLinearLayout;

import java.util.List;

/**
 * 开锁记录列表adapter
 *
 */
public class UnlockRecordItemAdapter extends BaseQuickAdapter<UnlockListBean, BaseViewHolder> {

    public UnlockRecordItemAdapter(int layoutResId, @Nullable List<UnlockListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnlockListBean item) {
        if(item != null) {
            TextView time = helper.getView(R.id.time);
            // An empty time keeps whatever the recycled row's time view last showed.
            if(StringUtil.isNotEmpty(item.getTime())){
                time.setText(item.getTime());
            }
            UnderLineLinearLayout mLinear = (UnderLineLinearLayout)helper.getView(R.id.underline_layout);
            if(mLinear != null) {
                // A recycled row's old child views are removed first, so an empty or null list
                // leaves the row with no entries.
                mLinear.removeAllViews();
                if(item.getBen() != null && item.getBen().size()>0){
                    for (int i = 0;i<item.getBen().size();i++){
                        // Null entries are skipped and get no child, so the child count can be
                        // smaller than the list size.
                        if(item.getBen().get(i) != null){
                            final UnlockListBean.DataBean bean = item.getBen().get(i);
                            // Inflating against the parent with attachToRoot false gives the child
                            // UnderLineLinearLayout's layout params; addView below is what
                            // attaches it.
                            View mView = LayoutInflater.from(mContext).inflate(R.layout.item_vertical, mLinear, false);
                            String type = null;

                            // Type codes 1 to 5 pick the string resources one to five, the same
                            // mapping UnlockRecordAdapter uses.
                            if (bean.getType() == 1) {
                                type = mContext.getString(R.string.one);
                            } else if (bean.getType() == 2) {
                                type = mContext.getString(R.string.two);
                            } else if (bean.getType() == 3) {
                                type = mContext.getString(R.string.three);
                            } else if (bean.getType() == 4) {
                                type = mContext.getString(R.string.four);
                            } else if (bean.getType() == 5) {
                                type = mContext.getString(R.string.five);
                            }

                            TextView action = (TextView) mView.findViewById(R.id.tx_action);
                            // Unlike UnlockRecordAdapter, name and time are written without empty
                            // checks, so each child shows them as given.
                            action.setText(bean.getName() + "使用" + type);

                            TextView actionTime = (TextView) mView.findViewById(R.id.tx_action_time);
                            actionTime.setText(bean.getDataTime());

                            mLinear.addView(mView);
                        }
                    }
                }
            }
        }
    }
}
