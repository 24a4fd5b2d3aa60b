/*
 * Declares the contract between the comment screen's view and its model. The view shows progress
 * and the fetched MyevaluateBean and supplies the user id. The model fetches comments for that id
 * and reports to an RxJava Observer.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;

import io.reactivex.Observer;

public class MCommentContact {

    public interface MCommentView extends ImpBaseView {
        void showProgress();

        void hideProgress();

        void setCommentList(MyevaluateBean myevaluateBean);

        String getUserId_2();
    }

    public interface MCommentModel {
        void fetchComment(String userId, Observer<MyevaluateBean> observer);
    }

}
