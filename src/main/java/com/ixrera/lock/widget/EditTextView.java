/*
 * Compound input field that inflates a layout holding an EditText and a companion TextView, and
 * offers setters for the text, the hint and the label. Each setter accepts either a string or a
 * string resource id and ignores empty input, so a caller cannot clear a field through these
 * setters. The resource variants treat an id that fails to resolve as empty. Both constructors
 * reach initView, so the view fields are ready as soon as construction ends.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class EditTextView extends ConstraintLayout {

    public EditText editText;
    public TextView textView;

    public EditTextView(Context context) {
        this(context, null);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before any setter, because the fields stay null until the layout is inflated
        // and looked up.
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_edit_text_view, this);
        this.editText = (EditText) findViewById(R.id.editText);
        this.textView = (TextView) findViewById(R.id.textView);
    }

    public final boolean isNotEmpty(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    public final boolean isResourceNotEmpty(int resId) {
        // getString throws for an unknown id. Catching the exception turns a bad id into a no-op
        // for the resource setters below.
        try {
            return isNotEmpty(getResources().getString(resId));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 控件可用设置
     *
     * @param disable
     */
    public void setDisable(boolean disable) {
        // Passing true turns off the cursor and both kinds of focus so the field cannot be typed
        // into. Passing false turns all three back on.
        this.editText.setCursorVisible(!disable);//设置输入框中的光标不可见
        this.editText.setFocusable(!disable);//无焦点
        this.editText.setFocusableInTouchMode(!disable);//触摸时也得不到焦点
    }

    /**
     * 光标移到文本末尾
     */
    public final void moveCursorToEnd() {
        Editable ea = this.editText.getText();
        // Skips moving the cursor when no text buffer is returned.
        if (ea != null) {
            // A selection at the text length puts the cursor after the last character; for "abc"
            // that is index 3.
            this.editText.setSelection(ea.length());
        }
    }

    public EditText getEditText() {
        return this.editText;
    }

    public void setEditText(CharSequence text) {
        // A null or "" argument leaves the current text as it is.
        if (isNotEmpty(text)) {
            this.textView.setVisibility(View.VISIBLE);
            this.editText.setText(text);
            // Leaves the cursor after the new text, so further typing appends to it.
            moveCursorToEnd();
        }
    }

    public void setEditText(int textId) {
        if (isResourceNotEmpty(textId)) {
            this.editText.setVisibility(View.VISIBLE);
            this.editText.setText(textId);
            moveCursorToEnd();
        }
    }

    public void setEditTextHint(CharSequence hint) {
        if (isNotEmpty(hint)) {
            this.editText.setVisibility(View.VISIBLE);
            this.editText.setHint(hint);
        }
    }

    public void setEditTextHint(int hintId) {
        if (isResourceNotEmpty(hintId)) {
            this.editText.setVisibility(View.VISIBLE);
            this.editText.setHint(hintId);
        }
    }

    public void setTextView(CharSequence textviewText) {
        if (isNotEmpty(textviewText)) {
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(textviewText);
        }
    }

    public void setTextView(int textviewTextId) {
        if (isResourceNotEmpty(textviewTextId)) {
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(textviewTextId);
        }
    }
}
