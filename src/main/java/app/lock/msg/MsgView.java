/*
 * Message list view contract: shows MsgList.ObjBean lists, loads messages and ends refreshing.
 */
package app.lock.msg;

import app.base.SessionView;

import com.ixrera.lock.model.entity.MsgList;

import java.util.List;

public interface MsgView extends SessionView{
    void showMessages(List<MsgList.ObjBean> dataList);

    void onLoadMsgEvent();

    void finishRefresh();
}
