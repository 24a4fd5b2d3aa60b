/*
 * Shows the app name with its version. Tapping the version row runs an XUpdate check against the
 * app-update endpoint, using a custom checker, parser and prompter, with a loading dialog open
 * during the check. A VersionInfoPresenter is created and bound in init, and onDestroy unbinds it
 * and then destroys it, in that order. The swipe-refresh layout cannot be pulled. It serves only
 * as the spinner that closeLoading stops and as the handler that delays the check.
 */
package com.ixrera.xiaoyu.ui.user.version;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xuexiang.xupdate.XUpdate;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.update.CustomUpdateParser;
import com.ixrera.xiaoyu.update.CustomUpdatePrompter;
import com.ixrera.xiaoyu.update.UpdateChecker;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.view.dialog.LoadingDialog;

import java.text.MessageFormat;

/**
 * @desc: 版本信息
 */
public class VersionInfoActivity extends BaseActivity implements VersionInfoContract.View {

  @BindView(R.id.ll_version)
  LinearLayout mLlVersion;
  @BindView(R.id.tv_app_name_and_version)
  TextView mTvAppNameAndVersion;
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout mRefreshLayout;

  private VersionInfoContract.Presenter mPresenter;

  @Override
  protected int setContentView() {
    return R.layout.activity_version_info;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    this.setTitle(R.string.version_info, null);
    // MessageFormat joins the three parts; with version name 1.2.3 the text reads the app name
    // followed by " V1.2.3".
    mTvAppNameAndVersion.setText(
        MessageFormat.format("{0}{1}{2}",
            getResources().getString(R.string.app_name),
            " V",
            CommonUtils.getVerName(mContext)));
    mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
    // Disabled so the user cannot pull to refresh; the layout stays for its spinner and handler.
    mRefreshLayout.setEnabled(false);
    bindPresenter();
    // Hands the device id, the session id and the current user to CommonUtils.verifyRequestInfo
    // before any check can start.
    CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(),
        BaseApplication.getInstance().getCurrentUser());
    mLlVersion.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mRefreshLayout.setRefreshing(false);
        // The check starts 500 ms after the tap, posted through the layout's handler on the main
        // thread.
        mRefreshLayout.postDelayed(new Runnable() {
          @Override
          public void run() {
            initVersion();
          }
        }, 500);
      }
    });
  }

  private void initVersion() {
    //XUpdate
    XUpdate.newBuild(mContext).updateUrl(System.getProperty("app.host.base", "https://www.vendor.example") + "/frontend/api/public/getAppUpdateVersionInfo")//必须设置，更新地址
        .updateChecker(new UpdateChecker() {
          @Override
          public void onBeforeCheck() {
            super.onBeforeCheck();
            // showProgressDialog moves to the UI thread through runOnUiThread, so it works from
            // whichever thread the checker calls it on.
            showProgressDialog(getResources().getString(R.string.getting_version_info));
          }

          @Override
          public void onAfterCheck() {
            super.onAfterCheck();
            // Paired with onBeforeCheck so the dialog closes after each check.
            dismissProgressDialog();
          }
        })//自定义获取更新
        .updateParser(new CustomUpdateParser())//自定义解析
        .updatePrompter(new CustomUpdatePrompter(mContext))//自定义更新提示
        .update();
  }

  @Override
  public String getDeviceID() {
    return BaseApplication.getInstance().getDeviceId(mContext);
  }

  @Override
  public void showToastMsg(int resId) {
    // Delegates to BaseActivity.showMessage.
    super.showMessage(resId);
  }

  @Override
  public void showErrorMsg(int resId) {
    super.showErrorMsg(resId);
  }

  /**
   * 获取表示器实体
   */
  public void bindPresenter() {
    // Reuses an existing presenter and only rebinds it to this view.
    if (mPresenter == null) {
      mPresenter = new VersionInfoPresenter();
    }
    mPresenter.bindView(this);
  }

  /**
   * 释放内存
   */
  public void unbindPresenter() {
    // Requires a presenter, so it must run before destroyPresenter clears it.
    mPresenter.unbindView();
  }

  /**
   * 释放presenter层
   */
  public void destroyPresenter() {
    mPresenter.onDestroy();
    mPresenter = null;
  }

  /**
   * 关闭加载条
   */
  @Override
  public void closeLoading() {
    // Called by the presenter when a request ends, whether it succeeded or failed.
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbinding disposes pending requests and must come before destroyPresenter, which nulls
    // mPresenter.
    unbindPresenter();
    destroyPresenter();
  }

  /**
   * 显示数据加载框
   */
  private void showProgressDialog(final String message) {
    // runOnUiThread runs at once when already on the main thread and otherwise posts to it.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        LoadingDialog.showDialog(VersionInfoActivity.this, message, true);
      }
    });
  }

  /**
   * 关闭数据加载框
   */
  private void dismissProgressDialog() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        LoadingDialog.closeDialog();
      }
    });
  }
}
