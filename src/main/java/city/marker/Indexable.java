package city.marker;

/**
 * 表示可以索引的实体
 */

public interface Indexable {

}
