/*
 * Pairs the version-info screen with its presenter; the view adds only closeLoading to the base
 * view.
 */
package com.ixrera.xiaoyu.ui.user.version;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface VersionInfoContract {

  interface View extends ImpBaseView {
    void closeLoading();
  }

  interface Presenter extends ImpBasePresenter {

  }
}
