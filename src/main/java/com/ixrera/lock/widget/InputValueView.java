/*
 * Labeled input row built from a title, an editable value field and an icon. It adds presets that
 * limit which characters the field accepts and methods that change whether it can be edited or
 * focused. Each character preset installs a DigitsKeyListener, so the preset called last decides
 * which characters are allowed. Value, hint and enable setters also make the field VISIBLE, and
 * getValue returns the current text.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class InputValueView extends ConstraintLayout {
    public EditText edit;
    public TextView title;
    public ImageView icon;

    public InputValueView(Context context) {
        this(context, null);
    }

    /**
     * 设置电话类型输入，只接收数字
     */
    public void setNumberInput() {
        edit.setInputType(InputType.TYPE_CLASS_PHONE);
        edit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    public void setIntegerInput() {//只接收数字类型
        // Only the ten digits get through; typing "12a3" leaves "123".
        edit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//数字
        edit.setEnabled(true);
        edit.setVisibility(View.VISIBLE);
    }

    public void enableFocus() {
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(true);
        edit.setVisibility(View.VISIBLE);
    }

    public void setDecimalInput() {
        // The listener filters single characters, not format, so the number of dots is not
        // limited.
        edit.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        edit.setEnabled(true);
        edit.setVisibility(View.VISIBLE);
    }

    /**
     * 可以设置小写x
     */
    public void setDigitsWithX(){
        // Accepts X in both cases along with the digits.
        edit.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
    }

    public InputValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_input_value_item, this);
        this.title = (TextView) findViewById(R.id.txtTitle);
        this.edit = (EditText) findViewById(R.id.editValue);
        this.icon = (ImageView) findViewById(R.id.imgIcon);
    }

    public void setEditEnable(boolean enable) {
        this.edit.setEnabled(enable);
        this.edit.setVisibility(View.VISIBLE);
    }

    public void disableEditing() {
        // The field stays enabled while the cursor and focus are removed. setEditEnable changes
        // only the enabled state, so it does not bring the focus flags back.
        this.edit.setCursorVisible(false);//设置输入框中的光标不可见
        this.edit.setFocusable(false);//无焦点
        this.edit.setFocusableInTouchMode(false);//触摸时也得不到焦点
    }

    public void setHintValue(String value) {
        this.edit.setHint(value);
        this.edit.setVisibility(View.VISIBLE);
    }

    public void moveCursorToEnd() {
        EditText edit = this.edit;
        // Setting the selection at the text length puts the cursor after the last character.
        edit.setSelection(edit.getText().length());
    }

    public void setHintValue(int value) {
        this.edit.setHint(value);
        this.edit.setVisibility(View.VISIBLE);
    }

    public void setIcon(String res) {
        this.icon.setVisibility(View.VISIBLE);
    }

    public void setTitle(String value) {
        this.title.setText(value);
    }

    public void setTitle(int value) {
        this.title.setText(value);
    }

    public void setValue(String value) {
        this.edit.setText(value);
        this.edit.setVisibility(View.VISIBLE);
    }

    public void setValue(int value) {
        this.edit.setText(value);
    }

    public String getValue() {
        return this.edit.getText().toString();
    }

    public EditText getEdit() {
        return this.edit;
    }

    public TextView getTitle() {
        return this.title;
    }

    public ImageView getImageView() {
        return this.icon;
    }

    public void setMaxLength(int length) {
        InputFilter[] contentFilters = new InputFilter[1];
        contentFilters[0] = new InputFilter.LengthFilter(length);
        // Replaces every existing filter on the field, including any set in XML, with this single
        // length cap.
        this.edit.setFilters(contentFilters);
    }
}
