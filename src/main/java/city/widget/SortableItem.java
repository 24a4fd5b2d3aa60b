/*
 * Item contract read by the comparator and the suspension decoration.
 */
package city.widget;

public interface SortableItem {
	String getTag();
	String getSortPinying();
	boolean isTop();
}
