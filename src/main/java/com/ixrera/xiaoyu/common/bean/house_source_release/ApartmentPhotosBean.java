/*
 * Holds one photo entry of a listing or floor-plan gallery: a photo string plus two flags, set by
 * the constructor and changed through plain setters. It is Serializable, so instances can be
 * passed in bundles or saved as a whole.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

import java.io.Serializable;

/**
 * 描述：设置 房源/户型图片 的 bean 实体
 */
public class ApartmentPhotosBean implements Serializable {
    /**
     * The photo reference stored exactly as given; nothing here checks or loads it, and it may be
     * null.
     */
    private String mPhoto;
    private boolean mIsAdd;  // 是否是添加
    private boolean mIsFirst;  // 是否是封面

    /**
     * All three values are taken as given; no rule here stops one entry from being both the add
     * marker and the cover.
     */
    public ApartmentPhotosBean(String photo, boolean isAdd, boolean isFirst) {
        mPhoto = photo;
        mIsAdd = isAdd;
        mIsFirst = isFirst;
    }

    public boolean isFirst() {
        return mIsFirst;
    }

    public void setFirst(boolean first) {
        mIsFirst = first;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String photo) {
        mPhoto = photo;
    }

    public boolean isAdd() {
        return mIsAdd;
    }

    public void setAdd(boolean add) {
        mIsAdd = add;
    }

    @Override
    public String toString() {
        return "ApartmentPhotosBean{" +
                "mPhoto='" + mPhoto + '\'' +
                ", mIsAdd=" + mIsAdd +
                ", mIsFirst=" + mIsFirst +
                '}';
    }
}
