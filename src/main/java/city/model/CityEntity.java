/*
 * Extends the index entity with an uppercase pinyin string that PinyinIndexProcessor builds from
 * getTarget and then uses both for the first-letter tag and the sort order.
 */
package city.model;

public abstract class CityEntity extends IndexEntity {

    public String baseIndexPinyin;

    /**
     * 获取目标字段的拼音
     */
    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    /**
     * 设置目标字段的拼音
     */
    public CityEntity setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * 待转化拼音的字段
     */
    public abstract String getTarget();

    public abstract boolean isNeedToConvertCity();

    /**
     * 判断是否需要转拼音
     *
     * @return 默认需要转换拼音
     */
    public boolean isNeedToPinyin() {
        // Returning false makes the processor skip this entity's pinyin and tag, leaving whatever
        // values were set before.
        return true;
    }
}
