/*
 * Wraps an UnlockPeopleBean so a pinyin-indexed contact list can sort and group it by a display
 * name, and lets one entry be pinned above the index. getTarget picks the text to index, and isTop
 * switches off both pinyin conversion and the suspended index header for a pinned entry.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.common.bean.contacts.BaseIndexPinyinBean;

public class DecoratedUnlockPerson extends BaseIndexPinyinBean {

    /**
     * Wrapped entry; it may be null, and getTarget then yields an empty string.
     */
    private UnlockPeopleBean mPerson;

    /**
     * Pinned flag; when true the entry is neither converted to pinyin nor given an index header.
     */
    private boolean isTop;

    public DecoratedUnlockPerson() {
    }

    public DecoratedUnlockPerson(UnlockPeopleBean person) {
        mPerson = person;
    }

    public UnlockPeopleBean getPerson() {
        return mPerson;
    }

    public DecoratedUnlockPerson setPerson(UnlockPeopleBean person) {
        mPerson = person;
        return this;
    }

    public boolean isTop() {
        return isTop;
    }

    public DecoratedUnlockPerson setTop(boolean top) {
        isTop = top;
        return this;
    }

    //重写这个方法，进行字段的自定义
    @Override
    public String getTarget() {
        // Alias wins over name: a person with alias "Dad" and name "Wang" is indexed as "Dad".
        // With neither set, or with no wrapped entry or Person, the target is "".
        if (mPerson != null && mPerson.getPerson() != null) {
            Person person = mPerson.getPerson();
            if(StringUtil.isNotEmpty(person.getAlias())){
                return person.getAlias();
            }else if(StringUtil.isNotEmpty(person.getName())){
                return person.getName();
            }else{
                return "";
            }

        } else {
            return "";
        }

    }

    //是否需要转化成拼音
    @Override
    public boolean isNeedToPinyin() {
        if(isTop){
            return false;
        }
        return true;
    }

    //是否需要展示索引
    @Override
    public boolean isShowSuspension() {
        if(isTop){
            return false;
        }
        return true;
    }
}
