/*
 * Change-password screen for a signed-in user: the current password, new password and confirmation
 * are typed into three fields, and ModifyPassPresenter reads them back through code(), name() and
 * address(). A shared TextWatcher re-runs updateConfirmButton after every edit. The button tap
 * calls presenter.submit, which does the matching and password-rule checks.
 */
package com.ixrera.lock.module.passmodify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;
import app.lock.info.note.NoteInfoView;

public class ModifyPassActivity extends YMBaseActivity<ModifyPassPresenter> implements NoteInfoView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.editOriginalPass)
    public EditText editOriginalPass;
    @BindView(R.id.editNewPass)
    public EditText editNewPass;
    @BindView(R.id.editConfirmPass)
    public EditText editConfirmPass;
    @BindView(R.id.txtForgetPass)
    public TextView txtForgetPass;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back control closes the screen without submitting.
        actionBar.showStartTitleRes(R.string.config_pass, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One watcher instance serves all three fields, so editing any of them recomputes the
        // button state.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        };

        editOriginalPass.addTextChangedListener(watcher);
        editNewPass.addTextChangedListener(watcher);
        editConfirmPass.addTextChangedListener(watcher);
    }

    // The confirm button is enabled only when all three fields are filled in
    public final void updateConfirmButton() {
        boolean emptyOriginal = TextUtils.isEmpty(editOriginalPass.getText());
        boolean emptyNewPass = TextUtils.isEmpty(editNewPass.getText());
        boolean emptyConfirmPass = TextUtils.isEmpty(editConfirmPass.getText());
        // Only emptiness is checked, so "a", "b", "c" enables the button; submit then shows a rule
        // message instead of sending.
        btnConfirm.setEnabled(!emptyOriginal && !emptyNewPass && !emptyConfirmPass);
    }

    @OnClick(R.id.btnConfirm)
    public void confirmPassEvent() {
        presenter.submit();
    }

    @Override
    public ModifyPassPresenter createPresenter() {
        return new ModifyPassPresenter(this);
    }

    @Override
    public String code() {
        // code() carries the current password the user typed.
        return editOriginalPass.getText().toString();
    }

    @Override
    public String name() {
        // name() is the new password and address() the confirmation, in the same roles as in
        // ResetPassActivity.
        return editNewPass.getText().toString();
    }

    @Override
    public String address() {
        return editConfirmPass.getText().toString();
    }

}
