/*
 * Shows a three-stage progress screen for activating a smart lock: network connection, key
 * exchange and lock activation. initView reads the home, lock and lock name from the launching
 * Intent, draws stage 1 if a lock was passed, and starts the presenter's polling. Each poll reply
 * reaches showActivationMessage, which maps its status fields onto setStep and handleLockStatus.
 * When activation completes, the presenter sends directives and then calls showLock, which opens
 * LockConfigActivity and closes this screen. A failure or timeout stops polling and shows a retry
 * button. A retry resets the icons and resends the add command, and polling restarts once that
 * command succeeds.
 */
package com.ixrera.lock.module.lock.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ResUtils;
import app.dialog.RemindDialog;
import app.data.GlobalParams;
import app.lock.activation.ActivationView;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.entity.LockActivationTemp;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.cfg.LockConfigActivity;
import com.ixrera.xiaoyu.R;

/**
 * Implements ActivationView so the presenter drives this screen only through that interface: it
 * reads home, lock and name from it and calls back the show, hide and retry methods.
 */
public class LockProgressActivity extends YMBaseActivity<LockProgressPresenter> implements ActivationView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.imgNetState)
    public ImageView imgNetState;

    @BindView(R.id.txtNetDesc)
    public TextView txtNetDesc;

    @BindView(R.id.imgMsgPassProgress)
    public ImageView imgMsgPassProgress;

    @BindView(R.id.imgMsgPassState)
    public ImageView imgMsgPassState;

    @BindView(R.id.txtMsgPassDesc)
    public TextView txtMsgPassDesc;

    @BindView(R.id.imgLockActiveProgress)
    public ImageView imgLockActiveProgress;

    @BindView(R.id.imgLockActiveState)
    public ImageView imgLockActiveState;

    @BindView(R.id.txtLockActiveDesc)
    public TextView txtLockActiveDesc;

    @BindView(R.id.btnRetry01)
    public ImageView btnRetry01;

    @BindView(R.id.btnRetry03)
    public ImageView btnRetry03;

    @BindView(R.id.btnTest)
    public Button btnTest;

    /**
     * Parsed from the "home" JSON extra and stays null if the extra is missing or empty; it is
     * sent with the directives request and passed on to the next screen.
     */
    public Home home;
    /**
     * The polled lock: every poll reads its serial number through getLock, and the add command
     * resent on retry also reads its network and down mode.
     */
    public SmartLock smartLock;
    /**
     * Used as the device name in both requests and as the name of the HomeLock built in showLock.
     */
    public String lockName;

    /**
     * Last stage drawn, -1 before any. Each show method returns early when step already equals its
     * own stage, so repeated identical poll replies don't restart the spinners.
     */
    public int step = -1;
    /**
     * Makes the first enabled lock status only complete stage 2, so a later enabled reply is
     * needed to finish activation; this class never sets it back to true.
     */
    public boolean firstStep = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_progress;
    }

    @Override
    public LockProgressPresenter createPresenter() {
        return new LockProgressPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.active_progress, backClickListener);
        readIntentExtras();
    }

    /**
     * All three values arrive as extras, the first two as JSON strings. They must be read before
     * startPolling, because every poll tick reads the lock's serial number through getLock.
     */
    public void readIntentExtras() {
        Intent it = getIntent();
        if (it == null) {
            return;
        }
        String str;
        str = it.getStringExtra("home");
        if (!TextUtils.isEmpty(str)) {
            home = JsonUtils.fromJson(str, Home.class);
        }
        str = it.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(str)) {
            smartLock = JsonUtils.fromJson(str, SmartLock.class);
        }
        lockName = it.getStringExtra("lockName");

        // Passing in a lock means the network stage is already done, so stage 1 is drawn before
        // the first poll reply.
        if (smartLock != null) {
            setStep(1);
        }
        presenter.startPolling();
    }

    /**
     * Spins the view around its own centre once per second at constant speed, repeating until
     * clearAnimation is called on that view.
     */
    public final Animation createRotateAnimation() {
        Animation rotate = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }

    /**
     * The presenter calls this after a resent add command succeeds, hiding the retry buttons
     * before polling starts again.
     */
    @Override
    public void refreshLock() {
        btnRetry01.setVisibility(View.INVISIBLE);
        btnRetry03.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts all three stages back to their waiting icons and sets step to -1, so the next setStep
     * redraws every stage. The text views keep their last text until a show method replaces it.
     */
    public void resetProgress() {
        LogUtils.log("清空状态");
        step = -1;
        imgNetState.setImageResource(R.mipmap.progress_wait);
        imgMsgPassProgress.setImageResource(R.mipmap.progress_ing);
        imgMsgPassState.setImageResource(R.mipmap.progress_wait);
        imgLockActiveProgress.setImageResource(R.mipmap.progress_ing);
        imgLockActiveState.setImageResource(R.mipmap.progress_wait);
    }

    /**
     * Values other than 1 to 4 draw nothing but are still stored. step is assigned only after
     * drawing, so the guards inside the show methods compare against the previous step. Example:
     * step 1 then setStep(3): showMsgPassComplete calls showMsgPassProgress, which calls
     * showNetConnected; that returns early, and stages 2 and 3 are then drawn.
     */
    public final void setStep(int newStep) {
        switch (newStep) {
            case 1:
                showNetConnected();
                break;
            case 2:
                showMsgPassProgress();
                break;
            case 3:
                showMsgPassComplete();
                break;
            case 4:
                showLockActiveComplete();
                break;
            default:
                break;
        }
        step = newStep;
    }

    /**
     * Marks stage 1 complete and moves stage 2 into its in-process icon and text.
     */
    public void showNetConnected() {
        if (step == 1) {
            return;
        }
        imgNetState.setImageResource(R.mipmap.progress_complete);
        txtNetDesc.setText(R.string.connect_success);

        imgMsgPassProgress.setImageResource(R.mipmap.progress_process);
        txtMsgPassDesc.setText(R.string.lock_client_dat_init);
    }

    /**
     * Draws stage 1 first, so a jump from -1 straight to 2 still shows the earlier stage as
     * complete.
     */
    public void showMsgPassProgress() {
        if (step == 2) {
            return;
        }
        showNetConnected();

        imgMsgPassState.setImageResource(R.drawable.active_progress);
        imgMsgPassState.startAnimation(createRotateAnimation());
        txtMsgPassDesc.setText(R.string.lock_client_dat_transport);
    }

    /**
     * Stops the stage-2 spinner before showing its complete icon, and starts the stage-3 spinner.
     */
    public void showMsgPassComplete() {
        if (step == 3) {
            return;
        }
        showMsgPassProgress();

        imgMsgPassState.clearAnimation();
        imgMsgPassState.setImageResource(R.mipmap.progress_complete);
        txtMsgPassDesc.setText(R.string.lock_client_dat_success);

        imgLockActiveProgress.setImageResource(R.mipmap.progress_process);
        txtLockActiveDesc.setText(R.string.lock_active_ing);

        imgLockActiveState.setImageResource(R.drawable.active_progress);
        imgLockActiveState.startAnimation(createRotateAnimation());
    }

    /**
     * Ends the chain: it runs every earlier stage that is not yet drawn, then stops the stage-3
     * spinner and marks it complete.
     */
    public void showLockActiveComplete() {
        if (step == 4) {
            return;
        }
        showMsgPassComplete();

        imgLockActiveState.clearAnimation();
        imgLockActiveState.setImageResource(R.mipmap.progress_complete);
        txtLockActiveDesc.setText(R.string.lock_active_success);
    }

    @Override
    public String getDeviceName() {
        return lockName;
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    /**
     * The three retry ids all lead here. The progress is cleared first and then the add command is
     * resent; polling restarts only if the presenter gets an ok reply.
     */
    @Override
    @OnClick({R.id.btnRetry01, R.id.btnRetry02, R.id.btnRetry03})
    public void onRetryEvent() {
        resetProgress();
        presenter.sendLockCommand();
    }

    /**
     * The presenter calls this on timeout, together with hideProgress, to tell the user to retry.
     */
    @Override
    public void clearInput() {
        String msg = ResUtils.getString(this, R.string.lock_active_retry);
        new RemindDialog(this, msg).show();
    }

    /**
     * On timeout, picks the retry button from how far progress got. When step is 3 or more, the
     * stage-3 button shows and the stage-3 spinner stops. Otherwise the stage-1 button shows and
     * the stage-2 spinner stops; its icon returns to waiting only when step is exactly 2.
     */
    @Override
    public void hideProgress() {
        if (step >= 3) {
            btnRetry03.setVisibility(View.VISIBLE);
            imgLockActiveState.clearAnimation();
            imgLockActiveState.setImageResource(R.mipmap.progress_wait);
        } else {
            btnRetry01.setVisibility(View.VISIBLE);
            if (step == 2) {
                imgMsgPassState.setImageResource(R.mipmap.progress_wait);
            }
            imgMsgPassState.clearAnimation();
        }
    }

    /**
     * A reply without temp data carries only the lock status. A reply with temp data drives the
     * stages from its network, msgkey and encseckey statuses. A null message or a null lock is
     * ignored.
     */
    @Override
    public void showActivationMessage(LockActivationMessage am) {
        if (am == null) {
            return;
        }
        if (am.getTemp() == null) {
            SmartLock lock = am.getLock();
            if (lock == null) {
                return;
            }
            LogUtils.log("lockStatus=" + lock.getStatus());
            handleLockStatus(lock);
            return;
        }
        LockActivationTemp temp = am.getTemp();
        SmartLock lock = am.getLock();
        if (lock == null) {
            return;
        }
        LogUtils.log("netStatus=" + temp.getNetwork_status() + "|msgStatus=" + temp.getMsgkey_status()
                + "|datStatus=" + temp.getEncseckey_status());
        // Stage 1 is drawn when the network succeeded and both key statuses are still waiting.
        boolean processing1 = temp.getMsgkey_status() == SmartLock.STATUS_WAITING;
        boolean processing2 = temp.getEncseckey_status() == SmartLock.STATUS_WAITING;
        if (temp.getNetwork_status() == SmartLock.STATUS_NETWORK_SUCCESS && processing1 && processing2) {
            setStep(1);
        }
        // Both key statuses successful completes stage 2, after which the lock status decides
        // stage 3. Only one successful shows stage 2 as in progress.
        boolean netComplete = temp.getMsgkey_status() == SmartLock.STATUS_MSGKEY_SUCCESS;
        boolean msgComplete = temp.getEncseckey_status() == SmartLock.STATUS_ENCSECKEY_SUCCESS;
        if (netComplete && msgComplete) {
            //显示“协议加密信息协商”完成
            setStep(3);
            handleLockStatus(lock);
        } else if (netComplete || msgComplete) {
            //显示协商中
            setStep(2);
        }
        //监控失败情况
        boolean netFailed = temp.getMsgkey_status() == SmartLock.STATUS_MSGKEY_FAILED;
        // A failure of either key status stops polling and shows the stage-1 retry button through
        // showRetryForStep(2).
        boolean msgFailed = temp.getEncseckey_status() == SmartLock.STATUS_ENCSECKEY_FAILED;
        if (netFailed || msgFailed) {
            presenter.stopPolling();
            showRetryForStep(2);
        }
        // A failed lock status after both key statuses succeeded stops polling and offers the
        // stage-3 retry.
        if (lock.getStatus() == SmartLock.STATUS_FAILED && netComplete && msgComplete) {
            presenter.stopPolling();
            showRetryForStep(4);
        }
    }

    /**
     * With an enabled status, the first call only completes stage 2. The next call stops polling,
     * marks stage 3 done and asks the presenter to send the directives. A failed status stops
     * polling and shows the stage-3 retry. Any other status does nothing.
     */
    public final void handleLockStatus(SmartLock lock) {
        if (lock.getStatus() == SmartLock.STATUS_ENABLED) {
            if (firstStep) {
                //显示“协议加密信息协商”完成
                setStep(3);
                firstStep = false;
            } else {
                //显示“锁激活”完成
                presenter.stopPolling();
                setStep(4);
                presenter.activateLock(lock, getDeviceName());
            }
        } else if (lock.getStatus() == SmartLock.STATUS_FAILED) {
            presenter.stopPolling();
            showRetryForStep(4);
        }
    }

    /**
     * The parameter hides the step field, and this method does not change that field. Only 4
     * selects the stage-3 button; any other value shows the stage-1 button and resets the stage-2
     * spinner to waiting.
     */
    public final void showRetryForStep(int step) {
        if (step == 4) {
            btnRetry03.setVisibility(View.VISIBLE);
        } else {
            btnRetry01.setVisibility(View.VISIBLE);
            imgMsgPassState.clearAnimation();
            imgMsgPassState.setImageResource(R.mipmap.progress_wait);
        }
    }

    /**
     * The presenter calls this once the directives request finishes, whether it succeeded or
     * failed. A null lock, logged-in person or home ends the screen with a data error. Otherwise
     * home, person, lock and a HomeLock summary go to LockConfigActivity as JSON, and this screen
     * finishes, so Back does not return to it.
     */
    @Override
    public void showLock(SmartLock lock) {
        Person person = GlobalParams.getInstance().getPerson();
        Home home = getHome();
        if (lock == null || person == null || home == null) {
            showMessageRes(R.string.data_error);
            finish();
            return;
        }
        Intent intent = new Intent(this, LockConfigActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("person", JsonUtils.toJson(person));
        intent.putExtra("smartLock", JsonUtils.toJson(lock));

        HomeLock homeLock = new HomeLock();
        homeLock.setSerialNumber(lock.getSerialnumber());
        homeLock.setHomeId(home.getId());
        homeLock.setLockId(lock.getLockid());
        homeLock.setName(lockName);

        homeLock.setTime(lock.getUpdatetime());

        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        startActivity(intent);

        finish();
    }

    @Override
    @OnClick(R.id.btnTest)
    public void onTestEvent() {
    }
}
