/*
 * Orders items by their sort pinyin ignoring case, putting items with null or empty pinyin after
 * all others and treating two such items as equal.
 */
package city.widget;

import android.text.TextUtils;

import java.util.Comparator;

public class PinyinComparator<T extends SortableItem> implements Comparator<T> {

	@Override
	public int compare(T o1, T o2) {
		// 根据拼音(ABCDEFG...)排序，没有拼音的排在后面
		if (!TextUtils.isEmpty(o1.getSortPinying()) && !TextUtils.isEmpty(o2.getSortPinying())) {
			return o1.getSortPinying().compareToIgnoreCase(o2.getSortPinying());
		}else if(TextUtils.isEmpty(o1.getSortPinying()) && TextUtils.isEmpty(o2.getSortPinying())){
			return 0;
		}else if(TextUtils.isEmpty(o1.getSortPinying())){
			return 1;
		}else{
			return -1;
		}

	}

}
