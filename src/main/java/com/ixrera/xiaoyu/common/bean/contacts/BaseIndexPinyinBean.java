/*
 * Adds only the fixed isNeedToConvertCity answer to CityEntity, so every subclass shares it. Any
 * ISuspensionInterface methods CityEntity does not supply are left to the concrete subclasses,
 * which the abstract modifier allows.
 */
package com.ixrera.xiaoyu.common.bean.contacts;

import city.model.CityEntity;

import com.ixrera.xiaoyu.ui.contacts.suspension.ISuspensionInterface;

/**
 * A row of a pinyin-indexed list (contacts, unlock persons): the indexable entity of the city
 * picker (index tag, pinyin, target text), which also serves the sticky headers of
 * SuspensionDecoration. Subclasses give the text to index in getTarget.
 */
public abstract class BaseIndexPinyinBean extends CityEntity implements ISuspensionInterface {

    /**
     * Persons are indexed by their plain name, never by the city-name readings.
     */
    @Override
    public boolean isNeedToConvertCity() {
        return false;
    }
}
