/*
 * Labeled input row that inflates a title, an editable value field and an icon. The setters for
 * hint, value and enabled state also make the field VISIBLE. setValue(int) and the title setters
 * leave visibility unchanged. getValue reads the field's current text, so it reflects the user's
 * edits as well as values set in code.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class InputMValueView extends ConstraintLayout {
    public EditText edit;
    public TextView title;
    public ImageView icon;

    public InputMValueView(Context context) {
        this(context, null);
    }

    public InputMValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_input_mvalue_item, this);
        this.title = (TextView) findViewById(R.id.txtTitle);
        this.edit = (EditText) findViewById(R.id.editValue);
        this.icon = (ImageView) findViewById(R.id.imgIcon);
    }

    public void setEditEnable(boolean enable) {
        this.edit.setEnabled(enable);
        this.edit.setVisibility(View.VISIBLE);
    }

    public void setHintValue(String value) {
        this.edit.setHint(value);
        this.edit.setVisibility(View.VISIBLE);
    }

    /**
     * The int is a string resource id that setHint resolves.
     */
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
        // Resolves a string resource id. Unlike setValue(String), it leaves the field's visibility
        // unchanged.
        this.edit.setText(value);
    }

    public String getValue() {
        // Returns "" rather than null when the field holds no text.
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
        // Replaces every filter already on the field, including any set in XML, with this single
        // length cap. For example, a length of 4 stops input after four characters.
        contentFilters[0] = new InputFilter.LengthFilter(length);
        this.edit.setFilters(contentFilters);
    }
}
