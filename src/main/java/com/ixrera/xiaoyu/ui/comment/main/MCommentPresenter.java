/*
 * Drives loading of comments. loadData shows progress and asks the view for the user id. It then
 * has the model fetch comments for that id and routes the result or the failure back to the view.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MCommentPresenter extends BasePresenter {

    private MCommentContact.MCommentView commentView;
    private MCommentContact.MCommentModel commentModel;

    public MCommentPresenter(MCommentContact.MCommentView commentView) {
        this.commentView = commentView;
        commentModel = new MCommentModelImpl();
    }

    public void loadData() {
        commentView.showProgress();
        String userId = commentView.getUserId_2();
        commentModel.fetchComment(userId, new Observer<MyevaluateBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to BasePresenter.addDisposable as soon as the request
                // starts.
                addDisposable(d);
            }

            @Override
            public void onNext(MyevaluateBean myevaluateBean) {
                commentView.setCommentList(myevaluateBean);
                commentView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the progress indicator is hidden. The view receives no list and
                // keeps whatever it showed before.
                commentView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
