/*
 * Connects FillRealNameActivity's fields and click handler to views found under a source view, and
 * undoes that in unbind. The constructor looks up each required view by id and fails if it is
 * missing or of the wrong type. Three views send their clicks, through listeners that filter rapid
 * repeats, to the activity's single onClick, where the view id picks the action. unbind may run
 * only once per instance.
 */
package com.ixrera.xiaoyu.ui.user.realname.fill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class FillRealNameActivity_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind; a null here means the bindings were already cleared.
     */
    private FillRealNameActivity target;

    /**
     * Views kept only so that unbind can detach their click listeners.
     */
    private View ivTakingPictureView;
    private View btnSubmitView;
    private View ivTakingIdPhotoView;

    @UiThread
    public FillRealNameActivity_ViewBinding(final FillRealNameActivity target, View source) {
        this.target = target;

        View view;
        target.mSpinnerCards = Utils.findRequiredViewAsType(source, R.id.spinner_cards, "field 'mSpinnerCards'", Spinner.class);
        target.mRlIdPhoto = Utils.findRequiredViewAsType(source, R.id.rl_id_photo, "field 'mRlIdPhoto'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_taking_picture, "field 'mIvTakingPicture' and method 'onClick'");
        target.mIvTakingPicture = Utils.castView(view, R.id.iv_taking_picture, "field 'mIvTakingPicture'", ImageView.class);
        ivTakingPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // This view has a click handler but no field, so only its listener reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_taking_id_photo, "method 'onClick'");
        ivTakingIdPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FillRealNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSpinnerCards = null;
        target.mRlIdPhoto = null;
        target.mIvTakingPicture = null;
        target.mEtIdNumber = null;
        target.mBtnSubmit = null;
        target.mEtName = null;
        target.mRefreshLayout = null;

        ivTakingPictureView.setOnClickListener(null);
        ivTakingPictureView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivTakingIdPhotoView.setOnClickListener(null);
        ivTakingIdPhotoView = null;
    }
}
