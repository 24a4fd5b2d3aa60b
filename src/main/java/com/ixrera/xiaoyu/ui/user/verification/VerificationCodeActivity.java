/*
 * Collects a verification code for the phone number passed in the incoming intent's "bundle"
 * extra. It then forwards the code and phone to ForgetPasswordActivity in the same bundle shape
 * and finishes. A text watcher keeps mCode in step with the input and switches the accomplish
 * button between its active and transparent backgrounds and its clickable state. The click handler
 * still checks for empty text before leaving. If a result with request code 1 and RESULT_OK comes
 * back, the screen passes RESULT_OK up and closes.
 */
package com.ixrera.xiaoyu.ui.user.verification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.user.forget_password.ForgetPasswordActivity;
import com.ixrera.xiaoyu.utils.ToastUtils;

public class VerificationCodeActivity extends BaseActivity {

  @BindView(R.id.tv_verification_code_head_title)
  TextView mTvVerificationCodeHeadTitle;
  @BindView(R.id.tv_phone)
  TextView mTvPhone;
  @BindView(R.id.et_code)
  EditText mEtCode;
  @BindView(R.id.btn_accomplish)
  Button mBtnAccomplish;

  /**
   * Null when the intent has no bundle or no "phone" key; the phone TextView then keeps its layout
   * text.
   */
  private String mPhone;
  /**
   * Holds the trimmed input and is set only by inputListener, so it stays null until the first
   * edit.
   */
  private String mCode;
  private int mRequestCode = 0x01;

  @Override
  protected int setContentView() {
    return R.layout.activity_verification_code;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    Intent intent = this.getIntent();
    if (intent.getExtras() != null) {
      // Callers must put the phone under "phone" inside a Bundle stored as the extra "bundle".
      Bundle bundle = intent.getBundleExtra("bundle");
      if (bundle != null) {
        mPhone = bundle.getString("phone");
      }
    }
    setTitle(getResources().getString(R.string.input_verification_code), null);
    SpannableString headTitle = new SpannableString(getResources().getString(R.string.verification_code_head_title));
    // Colors the characters at indexes 7 to 9 of the header string with the theme color. The
    // string resource must be at least 10 characters long, or setSpan throws.
    headTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTheme)), 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    mTvVerificationCodeHeadTitle.setText(headTitle);
    if (StringUtil.isNotEmpty(mPhone)) {
      mTvPhone.setText(mPhone);
    }
    mEtCode.addTextChangedListener(addListener());
    mBtnAccomplish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Guards against a tap on an empty field, because the watcher only runs after the first
        // edit.
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
          ToastUtils.showShortToast(VerificationCodeActivity.this, R.string.please_enter_the_verification_code);
          return;
        }
        Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
        Bundle bundle = new Bundle();
        // Reuses the same "bundle" extra layout this screen reads, so the next screen can parse it
        // the same way.
        bundle.putString("code", mCode);
        bundle.putString("phone", mPhone);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        // Finishing removes this screen, so pressing back from the next screen does not return
        // here.
        finish();
      }
    });
  }

  private TextWatcher addListener() {
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the final text matters, so the other two callbacks stay empty.
        inputListener();
      }
    };
    return textWatcher;
  }

  private void inputListener() {
    // Trimming means input made only of spaces counts as empty and greys out the button.
    mCode = mEtCode.getText().toString().trim();
    if (StringUtil.isNotEmpty(mCode)) {
      mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_bg_shape);
      mBtnAccomplish.setClickable(true);
    } else {
      mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_transparency_bg_shape);
      mBtnAccomplish.setClickable(false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // mRequestCode is 1. The result is forwarded so this screen's own caller also receives
    // RESULT_OK.
    if (requestCode == mRequestCode && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
