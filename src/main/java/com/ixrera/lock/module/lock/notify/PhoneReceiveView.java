/*
 * Compound layout with two recipient phone inputs and an add button; the second input counts only
 * while it is visible. Tapping add shows the second input and hides the button, and resetView
 * clears both inputs and hides the second one again. isValid lets empty entries pass and rejects
 * non-empty ones that fail the phone check. getReceiveValues instead collects only the numbers
 * that pass and returns null when none do, so the two methods apply different rules to the same
 * inputs.
 */
package com.ixrera.lock.module.lock.notify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ResUtils;
import app.util2.PhoneUtils;

import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneReceiveView extends ConstraintLayout
        implements View.OnClickListener {

    public InputValueView phoneValue01View; // 绑定消息推送手机号1
    public InputValueView phoneValue02View; // 绑定消息推送手机号2
    public TextView       addButton;        // 添加接收人手机号

    public PhoneReceiveView(Context context) {
        this(context, null);
    }

    public PhoneReceiveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflating with this view as the parent attaches the layout's children here, which the
        // findViewById calls below depend on.
        int viewId = R.layout.layout_notify_phone_receive;
        LayoutInflater.from(context).inflate(viewId, this);

        this.phoneValue01View = findViewById(R.id.phoneValue01);
        this.phoneValue02View = findViewById(R.id.phoneValue02);

        this.phoneValue01View.setTitle(R.string.receive_phone); // 接收人
        this.phoneValue01View.setHintValue(R.string.plz_input_phone);
        this.phoneValue01View.setNumberInput();

        this.phoneValue02View.setTitle(R.string.receive_phone); // 接收人
        this.phoneValue02View.setHintValue(R.string.plz_input_phone);
        this.phoneValue02View.setNumberInput();

        // gray999
        int color = ResUtils.getColor(context, R.color.colorGray999);
        this.phoneValue01View.getTitle().setTextColor(color);
        this.phoneValue02View.getTitle().setTextColor(color);
        this.phoneValue01View.setNumberInput();
        this.phoneValue02View.setNumberInput();

        this.addButton = findViewById(R.id.txtAdd);
        this.addButton.setOnClickListener(this);
    }

    /**
     * 点击事件 - 添加接收人手机号，目前限制添加两个
     */
    @Override
    public void onClick(View view) {
        // Showing the second input and hiding the button caps recipients at two; only resetView
        // brings the button back.
        this.phoneValue02View.setVisibility(View.VISIBLE);
        this.addButton.setVisibility(View.INVISIBLE);
    }

    public void setPhoneVal01(String phoneStr) {
        this.phoneValue01View.setValue(phoneStr);
    }

    public void setPhoneVal02(String phoneStr) {
        this.phoneValue02View.setValue(phoneStr);
    }

    /**
     * 重置控件
     */
    public void resetView() {
        this.phoneValue01View.setValue("");
        this.phoneValue02View.setValue("");
        // Hiding the second input also excludes its text from isValid and getReceiveValues, even
        // though its value was just cleared anyway.
        this.phoneValue02View.setVisibility(View.INVISIBLE);
        this.addButton.setVisibility(View.VISIBLE);
    }

    /**
     * @return 控件上输入的手机号是否都合法（包括为空手机号）
     */
    public boolean isValid() {
        // 如果手机号1不为空，则要求是合法手机号，否则不做要求
        String phone01 = phoneValue01View.getValue();
        // A null or empty first number is accepted, so a form with no numbers at all is valid.
        if (!StringUtil.isNullOrEmpty(phone01)) {
            if (!PhoneUtils.isPhoneNumber(phone01)) {
                return false;
            }
        }

        // 如果手机号2显示，则如果不为空，则要求是合法手机号，否则不做要求
        if (phoneValue02View.getVisibility() == View.VISIBLE) {
            String phone02 = phoneValue02View.getValue();
            if (!StringUtil.isNullOrEmpty(phone02)) {
                // This is the last check, so its result is returned directly; for example, an
                // empty first number with a visible, malformed second one gives false.
                return PhoneUtils.isPhoneNumber(phone02);
            }
        }

        return true;
    }

    /**
     * @return 获取用户输入的（合法）接收人手机号
     */
    public String[] getReceiveValues() {
        List<String> list = new ArrayList<>();

        // 手机号1是否合法
        String phone01 = phoneValue01View.getValue();
        // Only numbers passing the phone check are kept; anything else is dropped silently here
        // rather than reported, which is why callers validate with isValid first.
        if (PhoneUtils.isPhoneNumber(phone01)) {
            list.add(phone01);
        }

        // 手机号2是否合法
        if (phoneValue02View.getVisibility() == View.VISIBLE) {
            String phone02 = phoneValue02View.getValue();
            if (PhoneUtils.isPhoneNumber(phone02)) {
                list.add(phone02);
            }
        }

        // Returns null rather than an empty array when nothing qualifies; for example, one valid
        // first number with the second input hidden gives a one-element array.
        if (list.size() > 0) {
            return list.toArray(new String[list.size()]);
        }
        return null;
    }

    /**
     * Raw, unchecked text; unlike getReceiveValues, getPhoneVal02 returns the second value even
     * while its input is hidden.
     */
    public String getPhoneVal01() {
        return phoneValue01View.getValue();
    }

    public String getPhoneVal02() {
        return phoneValue02View.getValue();
    }

    public EditText getEdit1() {
        return phoneValue01View.getEdit();
    }

    public EditText getEdit2() {
        return phoneValue02View.getEdit();
    }

}
