/*
 * Implements the comment model by passing the fetchComment request from ApiManager's API object to
 * ApiManager.toSubscribe. The caller's observer is passed along with it and receives the
 * MyevaluateBean.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;

import io.reactivex.Observer;

public class MCommentModelImpl implements MCommentContact.MCommentModel {

    @Override
    public void fetchComment(String userId, Observer<MyevaluateBean> observer) {
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi().fetchComment(userId), observer);
    }

}
