/*
 * Shows a waiting screen with a hint whose tail is coloured red and a confirm button that counts
 * down. initFromIntent chooses a path from the source extra: the temporary-password path only
 * changes the hint and starts the countdown. The default path also decodes the person and home
 * lock, starts a spinning progress image and starts the presenter's polling. The presenter reads
 * person and homeLock back through getPerson3 and getHomeLock. It calls refreshOwner once it sees
 * the sync, which stops the spinner and shows the success image and text.
 */
package com.ixrera.lock.module.lock.remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.CountdownTimer;
import app.lock.owner.OwnerView;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class LockRemindActivity extends YMBaseActivity<LockRemindPresenter> implements CountdownTimer.CountdownListener, OwnerView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;
    @BindView(R.id.txtHint)
    public TextView txtHint;
    @BindView(R.id.txtHint03)
    public TextView txtHint03;

    @BindView(R.id.imgProgress)
    public ImageView imgProgress;
    @BindView(R.id.circleAnim)
    public ConstraintLayout circleAnim;

    /**
     * Created in both paths of initFromIntent and stopped in onDestroy; it stays null if the
     * intent is missing or carries a source other than the one recognised.
     */
    public CountdownTimer countdown;

    /**
     * Decoded from JSON extras in the default path only; the presenter dereferences both on every
     * poll.
     */
    public Person person;
    public HomeLock homeLock;

    @Override
    public LockRemindPresenter createPresenter() {
        return new LockRemindPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_remind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.hint, backClickListener);

        String record_fingerprint_remind = ResUtils.getString(this, R.string.record_fingerprint_remind);
        SpannableStringBuilder recordFingerprintRemind = new SpannableStringBuilder(record_fingerprint_remind);
        // The red colour runs from character 73 to the end of the string, so the resource text in
        // every language must be at least 73 characters long, or setSpan throws.
        recordFingerprintRemind.setSpan(new ForegroundColorSpan(Color.RED),
                73,
                record_fingerprint_remind.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtHint03.setText(recordFingerprintRemind);
        initFromIntent();
    }

    public void initFromIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        String source = intent.getStringExtra("source");
        // Any non-empty source ends setup here. Only the exact value LockPasswordConfigActivity
        // changes the hint and starts a countdown; other values leave the screen as initView set
        // it, with no countdown or polling.
        if (StringUtil.isNotEmpty(source)) {//LockPasswordConfigActivity
            if ("LockPasswordConfigActivity".equals(source)) {
                circleAnim.setVisibility(View.GONE);
                String temp_password_remind = ResUtils.getString(this, R.string.input_temp_password_remind);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(temp_password_remind);
                // Same pattern as the hint in initView, but here the red part starts at character
                // 65 of input_temp_password_remind.
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.RED),
                        65,
                        temp_password_remind.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                txtHint03.setText(spannableStringBuilder);

                countdown = new CountdownTimer(5);
                countdown.setOnCountdownListener(this);
                countdown.start();
            }
            return;
        }
        String phone = intent.getStringExtra("phone");
        String pass = intent.getStringExtra("pass");

        // Each extra is decoded only when present and non-empty; otherwise its field stays null.
        String json = intent.getStringExtra("person");
        if (!TextUtils.isEmpty(json)) person = JsonUtils.fromJson(json, Person.class);
        json = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(json)) homeLock = JsonUtils.fromJson(json, HomeLock.class);

        countdown = new CountdownTimer(5);
        countdown.setOnCountdownListener(this);
        countdown.start();

        imgProgress.startAnimation(createRotateAnimation());

        // Polling starts last, after person and homeLock are set, because each poll reads them
        // back from this activity.
        presenter.startPolling();
    }

    /**
     * Spins the image one full turn per second about its own centre, at constant speed, repeating
     * until refreshOwner calls clearAnimation.
     */
    public final Animation createRotateAnimation() {
        Animation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//无限循环
        rotateAnimation.setDuration(1000);//设置动画持续时间
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速

        return rotateAnimation;
    }

    @Override
    public void onTick(int remain) {
        // Each tick rewrites the button label with the remaining count; with remain 3, for
        // example, fmt_plz_remember_passwd is formatted with 3.
        btnConfirm.setText(ResUtils.getFormattedString(this, R.string.fmt_plz_remember_passwd, remain));
    }

    @Override
    public void refreshOwner() {
        // Called by the presenter once it sees the person's status reach 1; clearing the animation
        // stops the endless rotation before the completed image replaces the progress one.
        imgProgress.clearAnimation();
        imgProgress.setImageResource(R.mipmap.progress_complete);
        txtHint.setText(R.string.sync_success);
    }

    @Override
    public Person getPerson3() {
        return person;
    }

    @Override
    public HomeLock getHomeLock() {
        return homeLock;
    }

    @Override
    public void onDestroy() {
        // Stopping the countdown here keeps its ticks from updating the button of a destroyed
        // activity.
        if (countdown != null) countdown.stopCountdown();
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        // The button is enabled here when the countdown finishes, and its label changes from the
        // countdown text to the plain confirm text.
        btnConfirm.setEnabled(true);
        btnConfirm.setText(R.string.confirm);
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmEvent() {
        // The result is set before the back listener runs, so it is already in place when the
        // activity closes and a caller that started it for a result receives RESULT_OK.
        setResult(RESULT_OK);
        backClickListener.onClick(btnConfirm);
    }
}
