/*
 * Adapts the index-bar helper interface to a single PinyinIndexProcessor. Each method hands the
 * whole list to the processor and returns this, so the three calls can be chained.
 */
package com.ixrera.xiaoyu.ui.contacts.helper;

import city.sort.PinyinIndexProcessor;

import com.ixrera.xiaoyu.common.bean.contacts.BaseIndexPinyinBean;

import java.util.List;

/**
 * Index data helper of the pinyin-sorted lists. The rows are city-picker index entities, so the
 * work is done by the city picker's PinyinIndexProcessor: each target is turned into upper-case
 * pinyin, its first letter (or "#") becomes the index tag, and sorting puts "#" rows last.
 * Rows that need no pinyin (pinned rows) get neither pinyin nor tag.
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    /**
     * One processor per helper instance, reused by every call.
     */
    private final PinyinIndexProcessor mProcessor = new PinyinIndexProcessor();

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        mProcessor.assignPinyin(datas);
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        // The tags are built from the pinyin that convert sets, so convert must run on the same
        // list first.
        mProcessor.assignIndexTags(datas);
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        // Sorting places rows by their tags, so fillInexTag should run before this.
        mProcessor.sort(datas);
        return this;
    }
}
