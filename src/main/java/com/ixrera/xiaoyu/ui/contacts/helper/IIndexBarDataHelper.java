/*
 * Declares three chainable steps over a list of BaseIndexPinyinBean. Each step takes the list and
 * returns the helper, so calls can be chained.
 */
package com.ixrera.xiaoyu.ui.contacts.helper;

import com.ixrera.xiaoyu.common.bean.contacts.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas);
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);
}
