// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): one item of a
// BaseSectionQuickAdapter list, either a header (isHeader, header text) or a content item (t).
package com.chad.library.adapter.base.entity;

/**
 * Unlike the library class, this stub does not implement Serializable.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    /** A header item. */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /** A content item. */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
