/*
 * Shows the lock's network-switching screen and waits for the lock to come back online. initView
 * sets up the title, the animation and a hint with red ranges, then calls loadIntentData. That
 * method stores the serial and starts the presenter's polling. The presenter reports back through
 * StatusView: showConnected closes the screen, showConnecting shows a failure dialog and
 * clearInput shows a timeout dialog. getPassword hands the stored serial to the presenter for each
 * activation request.
 */
package com.ixrera.lock.module.lock.switchs.switching;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.AppFlags;
import app.dialog.RemindDialog;
import app.util2.QRImageLoader;
import app.lock.network.status.StatusView;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class NetworkSwitchingActivity extends YMBaseActivity<NetworkSwitchingPresenter> implements StatusView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.imgActiveAnim)
    public ImageView imgActiveAnim;
    @BindView(R.id.tvHint3)
    public TextView tvHint3;
    /**
     * Read from the "serial" extra and returned by getPassword, so it is the value the presenter
     * sends as the password of every activation request; it stays null when the extra is absent.
     */
    public String serial;

    /**
     * Intent extra keys for the serialized home, the lock name and the home lock; callers must use
     * these same keys when starting this screen.
     */
    public static String homeKey = "home";

    public static String lockNameKey = "lockName";

    public static String homeLockKey = "homeLock";

    /**
     * Without an intent nothing is read and polling never starts. Only the serial is kept in a
     * field. Polling starts at the end, so the presenter's five-minute timeout is measured from
     * this call.
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        serial = intent.getStringExtra("serial");

        String json = intent.getStringExtra(homeKey);
        if (!TextUtils.isEmpty(json)) {
            Home home = JsonUtils.fromJson(json, Home.class);
        }

        String lockName = intent.getStringExtra(lockNameKey);

        String homeLockJson = intent.getStringExtra(homeLockKey);
        HomeLock homeLock = HomeLock.parse(homeLockJson);
        // With no presenter the screen shows its hint but never polls, so neither showConnected
        // nor a timeout can occur.
        if (presenter != null) {
            presenter.startPolling();
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.network_switching, backClickListener);

        QRImageLoader.loadAnimation(this, R.drawable.activation, imgActiveAnim, 400);
        AppFlags.setFlag(true);

        // Highlight fixed character ranges of the hint text in red
        String hint3 = ResUtils.getString(this, R.string.lock_change_hint_3);
        SpannableStringBuilder builder = new SpannableStringBuilder(hint3);
        int color = ResUtils.getColor(this, R.color.colorRed);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        // Offsets are character indices into the localized string, with the end excluded, so this
        // span colors characters 13 to 16. Editing the string resource means updating all four
        // ranges. A range past the string's end makes SpannableStringBuilder throw
        // IndexOutOfBoundsException.
        builder.setSpan(colorSpan1, 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan2, 20, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan3, 27, 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan4, 32, 36, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvHint3.setText(builder);

        // Runs after the views are configured, so polling starts only once the screen is ready.
        loadIntentData();
    }

    @Override
    public void showConnecting() {
        // Called by the presenter when the lock reports a failed status. Confirm closes the
        // screen, while cancel only dismisses the dialog and leaves the user here with polling
        // already stopped.
        String message = ResUtils.getString(this, R.string.lock_change_fail);
        final RemindDialog dialog = new RemindDialog(this, message);
        dialog.show();
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_switching;
    }

    @Override
    public void clearInput() {
        // Called by the presenter after five minutes without a final status. The dialog has no
        // callback, so the activity stays open after it is dismissed.
        String message = ResUtils.getString(this, R.string.lock_change_timeout);
        RemindDialog dialog = new RemindDialog(this, message);
        dialog.show();
    }

    @Override
    public String getPassword() {
        // The serial stands in as the password sent with each LockActivationMessageRequest.
        return serial;
    }


    @Override
    public void showConnected() {
        // Called when the lock reports enabled; leaving the screen is the whole success path.
        finish();
    }

    @Override
    public NetworkSwitchingPresenter createPresenter() {
        return new NetworkSwitchingPresenter(this);
    }

}
