/*
 * Lets the user grade and review one order. init reads the order row from the intent extra
 * "comment" and shows its house name and current grade. onSubmit checks the rating and the text,
 * posts them with the row's user and order ids, and on a response finishes with RESULT_OK. Both
 * the request's Disposable and the loading dialog are released in onDestroy.
 */
package com.ixrera.xiaoyu.ui.comment.commenton;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;
import com.ixrera.xiaoyu.ui.comment.bean.EvaluateBean;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;
import com.ixrera.xiaoyu.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价一个订单的房源：评分和评价内容
 */
public class MCommentonActivity extends BaseActivity {

    @BindView(R.id.txtHouseDesc)
    TextView txtHouseDesc;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Null when the intent carries no "comment" extra; the screen then stays empty and submit does
     * nothing.
     */
    private MyevaluateBean.ObjBean comment;
    private LoadingBar loadingBar;
    /**
     * Holds the evaluate request so that onDestroy can dispose it and no callback touches a
     * finished activity.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int setContentView() {
        return R.layout.activity_mcommenton;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.comment_on, null);
        comment = getIntent().getParcelableExtra("comment");
        if (comment != null) {
            txtHouseDesc.setText(comment.getHouse_name());
            ratingBar.setRating(comment.getGrade());
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        if (comment == null) {
            return;
        }
        // Rounds the bar's float rating: for example, 2.5 becomes 3 and 0.4 becomes 0, and the
        // next check rejects 0.
        int grade = Math.round(ratingBar.getRating());
        String info = editComment.getText().toString().trim();
        if (grade <= 0) {
            ToastUtils.showShortToast(this, R.string.please_rate_first);
            return;
        }
        if (TextUtils.isEmpty(info)) {
            ToastUtils.showShortToast(this, R.string.please_input_comment);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // userid and orderid come from the row passed in, not from the signed-in user.
        params.put("userid", comment.getUserid());
        params.put("orderid", comment.getOrderid());
        params.put("grade", grade);
        params.put("info", info);
        // The dialog is shown before subscribing, and both onNext and onError hide it.
        showProgress();
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi().evaluate(params), new Observer<EvaluateBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(EvaluateBean evaluateBean) {
                hideProgress();
                if (evaluateBean != null && !TextUtils.isEmpty(evaluateBean.getMessage())) {
                    ToastUtils.showShortToast(MCommentonActivity.this, evaluateBean.getMessage());
                }
                // Every response reaches this path whatever its content; only a failed request
                // goes to onError, which keeps the screen open for a retry.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                ToastUtils.showShortToast(MCommentonActivity.this, R.string.cannotconnectserver);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showProgress() {
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        loadingBar.show();
    }

    /**
     * The reference is dropped only when the dialog was showing; otherwise the existing instance
     * is reused by the next showProgress.
     */
    private void hideProgress() {
        if (loadingBar != null && loadingBar.isShowing()) {
            loadingBar.dismiss();
            loadingBar = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity,
        // and dispose drops any request still in flight.
        hideProgress();
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
