package city.sort;

import city.model.CityEntity;

import java.util.List;

/**
 * 索引处理器
 */

public interface IndexProcessor {

    /**
     * 排序
     */
    IndexProcessor sort(List<? extends CityEntity> source);

    /**
     * 收集 Tag
     */
    IndexProcessor collectTags(List<? extends CityEntity> source,List<String> indexTags);

}
