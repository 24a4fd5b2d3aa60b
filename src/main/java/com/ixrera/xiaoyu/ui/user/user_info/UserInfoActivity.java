/*
 * Shows the signed-in user's nickname and phone number, read from the application-wide current
 * user, and sends the user to login when there is none. Tapping the nickname row opens
 * NickNameActivity with request code 4. When that screen returns result code 4, the fields are
 * reloaded from the current user and a CommonMessageEvent is posted so other listeners can react.
 * Tapping the QR row only shows a toast.
 */
package com.ixrera.xiaoyu.ui.user.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.User;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.ui.user.nickname.NickNameActivity;
import com.ixrera.xiaoyu.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 个人信息
 */
public class UserInfoActivity extends BaseActivity {

  @BindView(R.id.tv_nickname)
  TextView mTvNickname;
  @BindView(R.id.tv_mobile_phone)
  TextView mTvMobilePhone;

  /**
   * Replaced from BaseApplication on init and after the nickname screen returns; this screen never
   * edits it.
   */
  private User mCurrentUser;

  @Override
  protected int setContentView() {
    return R.layout.activity_user_info;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitle(getResources().getString(R.string.user_info), null);
    mCurrentUser = BaseApplication.getInstance().getCurrentUser();
    // An empty alias or phone leaves that TextView showing whatever text the layout gives it.
    if (mCurrentUser != null) {
      if (StringUtil.isNotEmpty(mCurrentUser.getAlias())) {
        mTvNickname.setText(mCurrentUser.getAlias());
      }
      if (StringUtil.isNotEmpty(mCurrentUser.getPhone())) {
        mTvMobilePhone.setText(mCurrentUser.getPhone());
      }
    } else {
      toLogin();
    }
  }

  @OnClick({R.id.ll_nickname, R.id.ll_qr})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_nickname:
        Intent intent = new Intent(UserInfoActivity.this, NickNameActivity.class);
        // Request code 4 must match the check in onActivityResult.
        startActivityForResult(intent, 4);
        break;
      case R.id.ll_qr:
        ToastUtils.showShortToast(mContext,
            getResources().getString(R.string.development_tips));
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both codes must be 4. Any other result, such as a cancel, leaves the fields untouched and
    // posts nothing.
    if (requestCode == 4 && resultCode == 4) {
      mCurrentUser = BaseApplication.getInstance().getCurrentUser();
      if (mCurrentUser != null) {
        if (StringUtil.isNotEmpty(mCurrentUser.getAlias())) {
          mTvNickname.setText(mCurrentUser.getAlias());
        }
        if (StringUtil.isNotEmpty(mCurrentUser.getPhone())) {
          mTvMobilePhone.setText(mCurrentUser.getPhone());
        }
      }
      // Posted whenever both codes match, even if no current user is found on reload.
      EventBus.getDefault().post(new CommonMessageEvent(13));
    }
  }
}
