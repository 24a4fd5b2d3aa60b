/*
 * One row of the person screen: a ConstraintLayout that inflates its item layout into itself and
 * exposes title, value, arrow, head image, head hint and checkbox. Each setter fills or shows one
 * part, so each part becomes visible only when the caller asks for it.
 */
package com.ixrera.lock.module.person;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class PersonInfoView extends ConstraintLayout {

  public TextView titleView;
  public ImageView arrowView;
  public TextView valueView;
  public ImageView imageView;
  public CheckBox checkBox;
  public ImageView headHintView;

  public PersonInfoView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating with this as the root attaches the item's children directly to the row, which the
    // findViewById calls below rely on.
    LayoutInflater.from(context).inflate(R.layout.layout_person_info_item, this);

    titleView = findViewById(R.id.txtTitle);
    arrowView = findViewById(R.id.imgArrow);
    valueView = findViewById(R.id.txtValue);
    ImageView imgValueHint = findViewById(R.id.imgValueHint);
    imageView = (ImageView) findViewById(R.id.imgHead);
    checkBox = findViewById(R.id.cboxView);
    headHintView = findViewById(R.id.imgHeadHint);
  }

  public void hideHeadHint() {
    // INVISIBLE still keeps the hint's space in the layout, so hiding it does not shift the row.
    headHintView.setVisibility(INVISIBLE);
  }

  public void showArrow() {
    arrowView.setVisibility(VISIBLE);
  }

  public void showHeadHint() {
    headHintView.setVisibility(VISIBLE);
  }

  public boolean getChecked(){
    return checkBox.isChecked();
  }

  public ImageView getImageView() {
    return imageView;
  }

  public TextView getValueView() {
    return valueView;
  }

  public void setChecked(boolean bol) {
    checkBox.setChecked(bol);
    // Setting the state also shows the checkbox, so any row that is given a checked state displays
    // it.
    checkBox.setVisibility(VISIBLE);
  }

  public void setImage(String headKey) {
    // The key is not used; this only shows the image view, and callers load the picture through
    // getImageView.
    imageView.setVisibility(VISIBLE);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setValue(String value) {
    valueView.setText(value);
    // Both setValue overloads show the value view, so a value appears only after one of them has
    // been called.
    valueView.setVisibility(VISIBLE);
  }

  public void setTitle(int resId) {
    titleView.setText(resId);
  }

  public void setValue(int resId) {
    valueView.setText(resId);
    valueView.setVisibility(VISIBLE);
  }
}
