package com.ixrera.lock.module.notify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LogUtils;
import app.util.ResUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.lock.model.entity.MsgList;
import com.ixrera.xiaoyu.R;

import app.util2.DateUtils;

/**
 * Renders one message row: an icon and title by message type, the date, the text and an unread
 * dot.
 */
public class MsgNotifyAdapter extends BaseQuickAdapter<MsgList.ObjBean, BaseViewHolder>
{

    public MsgNotifyAdapter()
    {
        // Starts with no data; the activity fills it with setNewData and addData.
        super(R.layout.layout_msg_notify_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgList.ObjBean item)
    {
        final String time = item.getTime();
        final String info = item.getInfo();

        final TextView txtContent = helper.getView(R.id.txtContent);
        final TextView txtDate = helper.getView(R.id.txtDate);


        long timeNumber;
        try
        {
            timeNumber = Long.parseLong(time);
        }
        catch (Exception e)
        {
            // A time that is not numeric, or is null, shows today's date instead of failing the
            // row.
            timeNumber = System.currentTimeMillis();
        }

        final int msg_type = item.getMsg_type();

        final ImageView imgIcon = helper.getView(R.id.imgIcon);
        final TextView txtTitle = helper.getView(R.id.txtTitle);

        if (msg_type == 3)
        {
            //告警信息 3
            imgIcon.setImageResource(R.mipmap.alarm_info);
            txtTitle.setText(R.string.alarm_info);
        }
        else if (msg_type == 5
                || msg_type == 7
                || msg_type == 8
                || msg_type == 9
                || msg_type == 10
                || msg_type == 11)
        {
            //操作记录 5,7,8,9,10,11
            imgIcon.setImageResource(R.mipmap.operate_info);
            txtTitle.setText(R.string.operate_record);
        }
        else if (msg_type == 4
                || msg_type == 6)
        {
            // 聚焦开锁信息 4,6
            imgIcon.setImageResource(R.mipmap.focus_info);
            txtTitle.setText(R.string.unlock_focus);
        }
        else
        {
            imgIcon.setImageResource(R.mipmap.all_info);
            txtTitle.setText(R.string.other);
        }
        // Logged for every type, not only for the "other" branch.
        LogUtils.log("其他 type = " + msg_type);
        txtDate.setText(DateUtils.formatDate(timeNumber, "yyyy-MM-dd"));
        final String judgePrefix = ResUtils.getString(mContext, R.string.notify_judge);
        // When the text starts with the notify_judge string, that prefix and one character after
        // it are removed; a prefix of 3 characters drops the first 4.
        if (info.startsWith(judgePrefix))
        {
            txtContent.setText(info.substring(judgePrefix.length() + 1));
        }
        else
        {
            txtContent.setText(info);
        }

        final View imgReadStatu = helper.getView(R.id.imgReadStatu);
        if (item.getIsread() == 0)
        {
            //是否已读 0 未读   1已读
            imgReadStatu.setVisibility(View.VISIBLE);
        }
        else
        {
            imgReadStatu.setVisibility(View.INVISIBLE);
        }
    }
}
