/*
 * Deletes one house picture on the server. Once bindView has stored the view, onRequestData reads
 * the user, house and picture IDs from it, posts them through the rent API and subscribes. The
 * subscription is registered with the base class, whose dispose() runs in unbindView. Success and
 * error both close the view's loading state first. Success then hands the reply over, and error
 * shows a cannot-connect toast. onDestroy only drops the view reference and leaves the request to
 * unbindView.
 */
package com.ixrera.xiaoyu.model.house_pic_del;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HousePicDelPresenter extends BasePresenter implements HousePicDelContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy. Binding a view that does not implement
     * HousePicDelContract.View fails the cast with ClassCastException.
     */
    private HousePicDelContract.View mView;

    /**
     * @param baseView
     * @function 绑定View
     */
    @SuppressWarnings("unchecked")
    @Override
    public void bindView(ImpBaseView baseView) {
        mView = (HousePicDelContract.View) baseView;
    }

    /**
     * @function 解绑View
     */
    @Override
    public void unbindView() {
        dispose();
    }

    /**
     * @function 清空View
     */
    @Override
    public void onDestroy() {
        mView = null;
    }

    /**
     * @function 请求服务器数据
     */
    @Override
    public void onRequestData() {
        // The three IDs become strings by concatenation with an empty string, so a picture ID of
        // 42 is sent as picid=42.
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(3));
        params.put("userid", mView.getUserId_2() + "");
        params.put("houseid", mView.getHouseIntId() + "");
        params.put("picid", mView.getDelPicId() + "");

        //retrofit
        ApiManager.getInstance().getRentApi().housePicDel(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to the base class ties it to the dispose() call
                        // in unbindView.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Loading is closed before the reply is passed on, so the view's handler
                        // runs with the indicator already gone.
                        mView.closeLoading();
                        mView.onResponseHousePicDel(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path closes loading too, so the indicator does not stay up
                        // after a failure. Whatever the cause, the stack trace is printed and the
                        // same cannot-connect message is shown.
                        mView.closeLoading();
                        e.printStackTrace();
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
