/*
 * Screen shown while waiting for a lock to confirm a person's authorization. It spins a progress
 * image, reads the person and lock from its intent, and starts the presenter's polling. When the
 * presenter sees authorization complete, it calls finishVerify, dismissDialog and startVerify in
 * turn. Those stop the animation, mark the screen synced and swap the two buttons. Until synced is
 * set, pressing back shows a confirmation dialog.
 */
package com.ixrera.lock.module.lock.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.RemindDialog;
import app.lock.unlock.UnlockView;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util.ViewIds;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class LockBindActivity extends YMBaseActivity<LockBindPresenter> implements UnlockView {

  @BindView(R.id.imgProgress)
  public ImageView imgProgress;
  @BindView(R.id.btnFinish)
  public Button    btnFinish;
  @BindView(R.id.btnViewPass)
  public Button    btnViewPass;
  /**
   * Set only by dismissDialog; it decides whether back leaves at once or asks first.
   */
  public boolean synced = false;
  public Person person;
  public HomeLock homeLock;

  @Override
  public LockBindPresenter createPresenter() {
    return new LockBindPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_lock_bind;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ViewIds.hideFakeViews(this);
    imgProgress.startAnimation(createRotateAnimation());
    readIntent();
  }

  public void readIntent() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    String jsonString = intent.getStringExtra("person");
    if (!TextUtils.isEmpty(jsonString)) {
      person = JsonUtils.fromJson(jsonString, Person.class);
    }
    jsonString = intent.getStringExtra("homeLock");
    if (!TextUtils.isEmpty(jsonString)) {
      homeLock = JsonUtils.fromJson(jsonString, HomeLock.class);
    }
    // Polling starts only after person and homeLock are read, because each poll request reads both
    // through the view.
    presenter.startPolling();
  }

  public final Animation createRotateAnimation() {
    // Pivots at 0.5 of the view's own width and height, so the image spins around its centre. It
    // makes one full turn per 1000 ms at constant speed and repeats forever.
    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
      0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setDuration(1000);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    return rotateAnimation;
  }

  @Override
  public Person getPerson2() {
    return person;
  }

  @Override
  public HomeLock getHomeLock() {
    return homeLock;
  }

  @Override
  public void dismissDialog() {
    // Nothing is dismissed here; the callback only records that the sync finished, so
    // onBackPressed stops asking.
    synced = true;
  }

  @Override
  public void onBackPressed() {

    if (synced) {
      super.onBackPressed();
    } else {
      String tip = ResUtils.getString(this, R.string.hint_commend_sync_2_lock);
      RemindDialog dialog = new RemindDialog(this, tip);
      // Confirming calls the superclass back handler directly, since calling this override again
      // would show the dialog again; cancel keeps the user on the screen.
      dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
        @Override
        public void onConfirm() {
          LockBindActivity.super.onBackPressed();
        }

        @Override
        public void onCancel() {
        }
      });
      dialog.show();
    }
  }

  @Override
  public void startVerify() {
    // Shows the finish button and hides the view-pass button, which keeps its layout space because
    // it is INVISIBLE.
    btnFinish.setVisibility(View.VISIBLE);
    btnViewPass.setVisibility(View.INVISIBLE);

  }

  @Override
  public void finishVerify() {
    // 取消动画，设置完成图片
    imgProgress.clearAnimation();
    imgProgress.setImageResource(R.mipmap.progress_complete);

  }

  @Override
  @OnClick(R.id.btnFinish)
  public void onSuccessEvent() {
    // Routes through this class's onBackPressed, which leaves directly once synced is true.
    onBackPressed();
  }

  @Override
  @OnClick(R.id.btnViewPass)
  public void onViewPassEvent() {
    // Calls the superclass handler, so this button leaves without the confirmation dialog even
    // before sync.
    super.onBackPressed();
  }
}
