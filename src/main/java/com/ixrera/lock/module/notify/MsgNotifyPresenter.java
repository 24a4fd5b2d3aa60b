/*
 * Fetches one page of messages for a MsgView and reports the result back through it.
 * requestMsgList builds a request from the view's user name, phone and session id and sends the
 * type and page as strings. On success it hands the list to showMessages; a non-ok return code or
 * a transport error ends with finishRefresh, so the view can undo its page advance.
 */
package com.ixrera.lock.module.notify;

import app.api.home.MessageListRequest;
import app.lock.msg.MsgMarker;
import app.lock.msg.MsgView;
import app.util2.ErrorMessageMapper;
import app.net.EmptyObserver;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.MsgList;

import java.util.List;

public class MsgNotifyPresenter extends YMBasePresenter<MsgView> implements MsgMarker
{
    public MsgNotifyPresenter(MsgView baseView)
    {
        super(baseView);
    }

    public void requestMsgList(String time1, int page, boolean isFirstRefresh)
    {
        // Only filter switches and the initial load show the loading indicator; load-more pages
        // rely on the list's own footer.
        if (isFirstRefresh)
        {
            view.showLoading();
        }

        final String tel = view.getUserPhone();
        // The page goes as a decimal string, so page 2 becomes "2"; time1 carries the view's
        // message type.
        final String pageStr = Integer.toString(page);

        new MessageListRequest(view.getUserName(), tel, view.getSessionId(), time1,
                pageStr, new EmptyObserver<MsgList>() {
            @Override
            public void onNext(MsgList response)
            {

                // hideLoading runs for every outcome, including load-more pages where no indicator
                // was shown.
                view.hideLoading();
                if (response.getRet() == Message.ok)
                {
                    final List<MsgList.ObjBean> msgList = response.getObj();
                    view.showMessages(msgList);

                }
                else
                {
                    // The return code is mapped to a string resource and shown to the user before
                    // the page is rolled back.
                    final int errorRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(errorRes);
                    view.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                view.hideLoading();
                view.finishRefresh();
                e.printStackTrace();
            }
        }, clearSession()).execute();
    }
}
