/*
 * Binds the layout's views to AddUnlockPeopleActivity's fields and sends clicks from eleven views
 * to the activity's one onClick method. The constructor finds each required id under source, casts
 * it to the field's type, and attaches a debouncing listener to each clickable view. It also keeps
 * each clickable view in a private field so that unbind can detach its listener later. unbind then
 * nulls the activity's thirteen view fields, detaches all eleven listeners and may run only once.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_unlock_people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class AddUnlockPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private AddUnlockPeopleActivity target;

  /**
   * The private view fields exist only so that unbind can remove listeners. Three of them
   * (add-unlock-personnel, real-name, scan) have no matching field on the activity.
   */
  private View mHoneyView;

  private View mFatherView;

  private View mMotherView;

  private View mSonView;

  private View mDaughterView;

  private View mSubmitView;

  private View mPersonnelCardView;

  private View mOtherView;

  private View mAddUnlockPersonnelView;

  private View mRealNameView;

  private View mScanView;

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is missing from source, and its
   * message quotes the description string, so a layout without any of these ids fails here.
   */
  @UiThread
  public AddUnlockPeopleActivity_ViewBinding(AddUnlockPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_honey, "field 'mTvHoney' and method 'onClick'");
    target.mTvHoney = Utils.castView(view, R.id.tv_honey, "field 'mTvHoney'", TextView.class);
    mHoneyView = view;
    // Each anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener. ButterKnife's debouncing ignores a click that comes while
    // another debounced click is still pending, which collapses rapid taps across any of these
    // views into one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // must tell the eleven sources apart by the view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_father, "field 'mTvFather' and method 'onClick'");
    target.mTvFather = Utils.castView(view, R.id.tv_father, "field 'mTvFather'", TextView.class);
    mFatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mother, "field 'mTvMother' and method 'onClick'");
    target.mTvMother = Utils.castView(view, R.id.tv_mother, "field 'mTvMother'", TextView.class);
    mMotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_son, "field 'mTvSon' and method 'onClick'");
    target.mTvSon = Utils.castView(view, R.id.tv_son, "field 'mTvSon'", TextView.class);
    mSonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daughter, "field 'mTvDaughter' and method 'onClick'");
    target.mTvDaughter = Utils.castView(view, R.id.tv_daughter, "field 'mTvDaughter'", TextView.class);
    mDaughterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound as fields only, with no click handling, and findRequiredViewAsType
    // both looks up and casts in one step.
    target.mTvOpenDoorWay = Utils.findRequiredViewAsType(source, R.id.tv_open_door_way, "field 'mTvOpenDoorWay'", TextView.class);
    target.mTvLockDeadline = Utils.findRequiredViewAsType(source, R.id.tv_lock_deadline, "field 'mTvLockDeadline'", TextView.class);
    target.mTvCollectFingerprintPassword = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_password, "field 'mTvCollectFingerprintPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personnel_card, "field 'mRlPersonnelCard' and method 'onClick'");
    target.mRlPersonnelCard = Utils.castView(view, R.id.rl_personnel_card, "field 'mRlPersonnelCard'", RelativeLayout.class);
    mPersonnelCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    mOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the two after it are bound for clicks only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_add_unlock_personnel, "method 'onClick'");
    mAddUnlockPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onClick'");
    mRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onClick'");
    mScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then cleared before any other work, so a second call
    // fails at the null check instead of nulling fields twice.
    AddUnlockPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding layout views after unbind.
    target.mTvHoney = null;
    target.mTvFather = null;
    target.mTvMother = null;
    target.mTvSon = null;
    target.mTvDaughter = null;
    target.mBtnSubmit = null;
    target.mTvOpenDoorWay = null;
    target.mTvLockDeadline = null;
    target.mTvCollectFingerprintPassword = null;
    target.mRlPersonnelCard = null;
    target.mTvName = null;
    target.mRefreshLayout = null;
    target.mTvOther = null;

    // Removing each listener drops the captured target reference held by the view before the
    // private reference is cleared.
    mHoneyView.setOnClickListener(null);
    mHoneyView = null;
    mFatherView.setOnClickListener(null);
    mFatherView = null;
    mMotherView.setOnClickListener(null);
    mMotherView = null;
    mSonView.setOnClickListener(null);
    mSonView = null;
    mDaughterView.setOnClickListener(null);
    mDaughterView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mPersonnelCardView.setOnClickListener(null);
    mPersonnelCardView = null;
    mOtherView.setOnClickListener(null);
    mOtherView = null;
    mAddUnlockPersonnelView.setOnClickListener(null);
    mAddUnlockPersonnelView = null;
    mRealNameView.setOnClickListener(null);
    mRealNameView = null;
    mScanView.setOnClickListener(null);
    mScanView = null;
  }
}
