/*
 * Holds the index tag an item is grouped under; getSuspensionTag returns the same value, so the
 * floating label and the group tag match unless a subclass overrides it.
 */
package city.model;

import city.marker.Indexable;

/**
 * 可索引的基本实体
 */
public class IndexEntity implements Indexable {
    public String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /**
     * 获取需要悬浮显示的 Tag
     */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    /**
     * 设置索引 Tag
     */
    public IndexEntity setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /**
     * 判断是否需要显示该 Item 的索引
     *
     * @return true 如果你需要显示索引
     */
    public boolean isShowSuspension() {
        return true;
    }
}
