/*
 * Wraps a Person for a list whose base class works from a target string and two flags. The text
 * comes from the alias, else the name, and the top flag turns off both pinyin conversion and the
 * suspension header.
 */
package com.ixrera.xiaoyu.common.bean.contacts;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;

public class DecoratedPerson extends BaseIndexPinyinBean {
    private Person mPerson;
    private boolean isTop;

    public DecoratedPerson() {
    }

    public DecoratedPerson(Person mPerson) {
        this.mPerson = mPerson;
    }

    public Person getPerson() {
        return mPerson;
    }

    public DecoratedPerson setPerson(Person mPerson) {
        this.mPerson = mPerson;
        return this;
    }

    public boolean isTop() {
        return isTop;
    }

    public DecoratedPerson setTop(boolean top) {
        isTop = top;
        return this;
    }

    /**
     * Falls back from alias to name to the empty string, so a null person, or one with neither
     * set, yields "" rather than null.
     */
    @Override
    public String getTarget() {
        if (mPerson != null) {
            if (StringUtil.isNotEmpty(mPerson.getAlias())) {
                return mPerson.getAlias();
            } else if (StringUtil.isNotEmpty(mPerson.getName())) {
                return mPerson.getName();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * A top entry returns false here and in isShowSuspension, so both follow the one flag set
     * through setTop.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

}
