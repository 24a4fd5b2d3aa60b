/*
 * Turns each entity's target text into uppercase pinyin, takes its first letter as the group tag
 * ('#' when it is not A–Z), sorts the list in place and can collect the distinct tags. sort calls
 * assignPinyin before assignIndexTags because the tag is cut from the pinyin, which is null until
 * assigned. collectTags only reads tags, so sort must run first. Entities whose isNeedToPinyin is
 * false are skipped by both steps and keep whatever pinyin and tag they already had.
 */
package city.sort;

import com.github.promeg.pinyinhelper.Pinyin;
import city.model.CityEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 基于拼音的 IndexProcessor
 */
public class PinyinIndexProcessor implements IndexProcessor {

    @Override
    public IndexProcessor sort(List<? extends CityEntity> source) {
        if (source != null && !source.isEmpty()) {
            //赋值索引拼音
            assignPinyin(source);

            //赋值索引Tag
            assignIndexTags(source);

            //排序
            Collections.sort(source, new Comparator<CityEntity>() {
                @Override
                public int compare(CityEntity o1, CityEntity o2) {
                    if (o1.isNeedToPinyin() && o2.isNeedToPinyin()) {
                        // '#' groups go after lettered ones; e.g. tags '#' and 'B' give 1 for the
                        // '#' entity, so it lands later, while two lettered or two '#' entities
                        // fall through to comparing their full pinyin.
                        boolean o1Unknown = o1.getBaseIndexTag().startsWith("#");
                        boolean o2Unknown = o2.getBaseIndexTag().startsWith("#");
                        if (o1Unknown ^ o2Unknown) {
                            return o1Unknown ? 1 : -1;
                        }
                        return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
                    } else {
                        return 0;
                    }
                }
            });
        }
        return this;
    }

    /**
     * 赋值索引拼音
     */
    public IndexProcessor assignPinyin(List<? extends CityEntity> source) {
        if (source == null || source.isEmpty()) {
            return this;
        }
        for (int i = 0, length = source.size(); i < length; i++) {
            CityEntity indexEntity = source.get(i);
            StringBuilder sb = new StringBuilder();//缓冲区,保存拼音
            if (indexEntity.isNeedToPinyin()) {
                String target = indexEntity.getTarget();
                for (int j = 0; j < target.length(); j++) {
                    // Each char's pinyin is appended in uppercase with no separator, so '北京'
                    // becomes 'BEIJING' and later gets tag 'B'.
                    sb.append(Pinyin.toPinyin(target.charAt(j)).toUpperCase());
                }
                indexEntity.setBaseIndexPinyin(sb.toString());
            }
        }
        return this;
    }


    /**
     * 赋值索引Tag
     */
    public IndexProcessor assignIndexTags(List<? extends CityEntity> source) {
        if (source == null || source.isEmpty()) {
            return this;
        }
        int indexListSize = source.size();
        for (int i = 0; i < indexListSize; i++) {
            CityEntity entity = source.get(i);
            if (entity.isNeedToPinyin()) {
                // Throws StringIndexOutOfBoundsException when the pinyin is empty, which happens
                // for an empty target.
                String sortString = entity.getBaseIndexPinyin().substring(0, 1);
                if (sortString.matches("[A-Z]")) {
                    entity.setBaseIndexTag(sortString);
                } else {
                    entity.setBaseIndexTag("#");
                }
            }
        }
        return this;
    }


    /**
     * 收集所有的 Tag
     */
    @Override
    public IndexProcessor collectTags(List<? extends CityEntity> source, List<String> indexTags) {
        if (source == null || source.isEmpty()) {
            return this;
        }
        for (int i = 0, size = source.size(); i < size; i++) {
            String tag = source.get(i).getBaseIndexTag();
            // Keeps first-seen order, so after sort the tags come out alphabetical with '#' last;
            // tags already in indexTags are kept and not added twice.
            if (!indexTags.contains(tag)) {
                indexTags.add(tag);
            }
        }
        return this;
    }
}
