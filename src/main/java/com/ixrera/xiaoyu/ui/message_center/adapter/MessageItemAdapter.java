/*
 * Binds each consult message record to a list row. The message type chooses the row's icon and
 * title, the time string is formatted as a date, and the info text is shown as the row's content.
 * The base adapter calls convert once for each row it displays, passing that row's item. The
 * context given to the constructor is used for image loading and resource lookup.
 */
package com.ixrera.xiaoyu.ui.message_center.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.message.ConsultListBean;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.SizeUtils;

public class MessageItemAdapter extends BaseQuickAdapter<ConsultListBean.ObjBean, BaseViewHolder> {

    private Context mContext;

    public MessageItemAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultListBean.ObjBean item) {
        if (item != null) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_item_icon);
            TextView textView = helper.getView(R.id.tv_title);
            TextView textView2 = (TextView) helper.getView(R.id.tv_time);
            TextView textView3 = (TextView) helper.getView(R.id.tv_content);

            // Zero means no resource was chosen. A msg_type other than 1, 2 or 3 leaves both at
            // zero, so the icon and title views keep whatever they showed before.
            int imgRes = 0, titleRes = 0;
            int msgType = item.getMsg_type();
            switch (msgType) {
                case 1:
                    //协商
                    imgRes = R.mipmap.negotiation;
                    titleRes = R.string.negotiate_info;
                    break;
                case 2:
                    //系统
                    imgRes = R.mipmap.system_informs;
                    titleRes = R.string.systematic_notification;
                    break;
                case 3:
                    //报警
                    imgRes = R.mipmap.alarm_information;
                    titleRes = R.string.police_info;
                    break;
            }
            if (imgRes != 0) {
                // The drawable is loaded through Glide and scaled to 24dp square, using dp2px to
                // convert to pixels.
                GlideApp.with(mContext).load(mContext.getResources()
                        .getDrawable(imgRes)).override(SizeUtils.dp2px(24), SizeUtils.dp2px(24)).into(imageView);
            }
            if (titleRes != 0) {
                textView.setText(titleRes);
            }

            String time = item.getTime();
            if (StringUtil.isNotEmpty(time)) {
                // The time is held as a string of a long value and goes through Long.parseLong,
                // which throws NumberFormatException if the text is not numeric.
                String time2 = DateFormatUtils.long2Str(Long.parseLong(time), true);
                textView2.setText(time2);
            }

            String info = item.getInfo();
            if (StringUtil.isNotEmpty(info)) {
                textView3.setText(info);
            }
        }
    }
}
