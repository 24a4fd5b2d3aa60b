/*
 * Declares a BaseQuickAdapter over String items, passing 0 as its layout resource; convert leaves
 * each holder unchanged.
 */
package com.ixrera.lock.module.main.explore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExploreRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  protected ExploreRecommendAdapter() {
    super(0);
  }

  @Override
  public void convert(BaseViewHolder helper, String item) {

  }
}
