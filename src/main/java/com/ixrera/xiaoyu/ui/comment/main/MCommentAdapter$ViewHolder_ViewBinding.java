/*
 * Looks up each widget of an MCommentAdapter.ViewHolder in the item view by resource id and stores
 * it into the holder's matching field, then clears those fields again on unbind. The constructor
 * must run before the holder's setters touch any widget. unbind may run only once, because the
 * binding forgets its target at that point.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class MCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MCommentAdapter.ViewHolder target;

  @UiThread
  public MCommentAdapter$ViewHolder_ViewBinding(MCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the declared widget type and throws an exception quoting the field
    // description if the id is missing from the item layout. A layout without R.id.ratingBar, for
    // example, stops binding here rather than leaving a null field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.imgHouse, "field 'imgHouse'", ImageView.class);
    target.txtHouseDesc = Utils.findRequiredViewAsType(source, R.id.txtHouseDesc, "field 'txtHouseDesc'", TextView.class);
    target.txtHouseType = Utils.findRequiredViewAsType(source, R.id.txtHouseType, "field 'txtHouseType'", TextView.class);
    target.txtMoneyMonth = Utils.findRequiredViewAsType(source, R.id.txtMoneyMonth, "field 'txtMoneyMonth'", TextView.class);
    target.txtHouseBrowse = Utils.findRequiredViewAsType(source, R.id.txtHouseBrowse, "field 'txtHouseBrowse'", TextView.class);
    target.txtHouseLike = Utils.findRequiredViewAsType(source, R.id.txtHouseLike, "field 'txtHouseLike'", TextView.class);
    target.txtHouseCommend = Utils.findRequiredViewAsType(source, R.id.txtHouseCommend, "field 'txtHouseCommend'", TextView.class);
    target.btnAppendCommend = Utils.findRequiredViewAsType(source, R.id.btnAppendCommend, "field 'btnAppendCommend'", Button.class);
    target.houseOwnerCommand = Utils.findRequiredViewAsType(source, R.id.houseOwnerCommand, "field 'houseOwnerCommand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCommentAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.txtName = null;
    target.txtTime = null;
    target.ratingBar = null;
    target.imgHouse = null;
    target.txtHouseDesc = null;
    target.txtHouseType = null;
    target.txtMoneyMonth = null;
    target.txtHouseBrowse = null;
    target.txtHouseLike = null;
    target.txtHouseCommend = null;
    target.btnAppendCommend = null;
    target.houseOwnerCommand = null;
  }
}
