/*
 * Shows one notification in detail, filled from a JSON string in the launching intent: either a
 * message-list entry or a push message. initView sets up the action bar and then reads the extras.
 * Each bind method parses its JSON, fills the date, body, icon and heading, and then asks the
 * presenter to mark the message read. The presenter calls back into title() for the id to mark, so
 * each bind stores its parsed object in a field before marking.
 */
package com.ixrera.lock.module.notify.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.data.GlobalParams;
import app.lock.msg.detail.MsgDetailView;
import app.util.JsonUtils;
import app.util2.DateUtils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.MPushMessage;
import com.ixrera.lock.model.entity.MPushMsgParams;
import com.ixrera.lock.model.entity.MsgList;
import com.ixrera.xiaoyu.R;

public class MsgDetailActivity extends YMBaseActivity<MsgDetailPresenter> implements MsgDetailView {
    /**
     * Parsed list entry; when set, title() returns its id ahead of any push message.
     */
    public MsgList.ObjBean mMsgListObj;

    public MPushMessage mPushMessage;

    /**
     * Intent extra keys, both holding JSON strings; the launching code must use the same keys.
     */
    public static String msgListObjExtraKey = "msgListObjBean";
    public static String mpushMessageExtraKey = "mpushMessage";

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.imgMsgIcon)
    public ImageView imgMsgIcon;

    @BindView(R.id.txtMsgTitle)
    public TextView txtMsgTitle;

    @BindView(R.id.txtMsgDate)
    public TextView txtMsgDate;

    @BindView(R.id.txtMsgDetail)
    public TextView txtMsgDetail;

    /**
     * Both extras are checked independently, so an intent carrying both binds both, and the push
     * message writes last to the shared views. An empty or absent extra is skipped.
     */
    public void readIntentExtras() {

        Intent intent = getIntent();
        if (intent == null) return;

        String msgListObjStr = intent.getStringExtra(msgListObjExtraKey);
        if (!TextUtils.isEmpty(msgListObjStr)) {
            bindMsgListObj(msgListObjStr);
        }

        String mpushMessageStr = intent.getStringExtra(mpushMessageExtraKey);
        if (!TextUtils.isEmpty(mpushMessageStr)) {
            bindMPushMessage(mpushMessageStr);
            //清除掉
            GlobalParams.getInstance().setPushMsg("");
        }
    }

    public void markAsRead() {
        presenter.markAsRead();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.msg_detail, backClickListener);
        readIntentExtras();
    }

    /**
     * Maps the message type to an icon and a heading. Types 2 and 4 share one icon and 5 and 6
     * share another; any other value, for example 0 or 7, gets the generic notification heading.
     */
    public final void updateMsgTypeView(int type) {
        //2系统 3报警 4开门日志 5 操作 6 临时密码
        if (type == 2) {
            imgMsgIcon.setImageResource(R.mipmap.focus_info);
            txtMsgTitle.setText(R.string.sys_notify);
        } else if (type == 3) {
            imgMsgIcon.setImageResource(R.mipmap.alarm_info);
            txtMsgTitle.setText(R.string.alarm_info);
        } else if (type == 4) {//开锁日志
            imgMsgIcon.setImageResource(R.mipmap.focus_info);
            txtMsgTitle.setText(R.string.unlock_log);
        } else if (type == 5) {
            imgMsgIcon.setImageResource(R.mipmap.operate_info);
            txtMsgTitle.setText(R.string.operate_info);
        } else if (type == 6) {
            imgMsgIcon.setImageResource(R.mipmap.operate_info);
            txtMsgTitle.setText(R.string.temp_pass);
        } else {
            imgMsgIcon.setImageResource(R.mipmap.focus_info);
            txtMsgTitle.setText(R.string.notify_msg);
        }
    }

    public final void bindMsgListObj(String msgListObjStr) {
        mMsgListObj = JsonUtils.fromJson(msgListObjStr, MsgList.ObjBean.class);
        // If the string fails to parse, the field stays null, the views are left untouched and no
        // read mark is sent.
        if (mMsgListObj == null) return;

        // The current time is the fallback when the time string is null or not a plain number; for
        // example "abc" throws, the exception is ignored, and the date shows now.
        long time = System.currentTimeMillis();
        try {
            time = Long.parseLong(mMsgListObj.getTime());
        } catch (Exception ignore) {
        }

        String timeStr = DateUtils.format(time);
        txtMsgDate.setText(timeStr);
        txtMsgDetail.setText(mMsgListObj.getInfo());

        int type = mMsgListObj.getMsg_type();
        updateMsgTypeView(type);

        // Only unread entries (isread 0) are marked; an entry already read sends no request.
        if (mMsgListObj.getIsread() == 0) {
            markAsRead();
        }
    }

    public final void bindMPushMessage(String mPushMessageStr) {
        mPushMessage = JsonUtils.fromJson(mPushMessageStr, MPushMessage.class);
        if (mPushMessage == null) return;

        // gmtCreate is passed to DateUtils.format the same way as the parsed list time.
        long time = mPushMessage.getGmtCreate();
        String timeStr = DateUtils.format(time);
        txtMsgDate.setText(timeStr);
        txtMsgDetail.setText(mPushMessage.getContent());
        int type = mPushMessage.getType();
        updateMsgTypeView(type);
        // Unlike the list path, a push message is always marked, with no check of its read state.
        presenter.markAsRead();
    }

    @Override
    public String title() {
        if (mMsgListObj != null) {
            int id = mMsgListObj.getId();
            return String.valueOf(id);
        } else if (mPushMessage != null) {
            String params = mPushMessage.getParams();
            if (TextUtils.isEmpty(params)) return "";
            MPushMsgParams mPushMsgParams = JsonUtils.fromJson(params, MPushMsgParams.class);
            if (mPushMsgParams != null) {
                int id = mPushMsgParams.getId();
                return String.valueOf(id);
            }
        }
        return "";
    }

    @Override
    public MsgDetailPresenter createPresenter() {
        return new MsgDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }
}
