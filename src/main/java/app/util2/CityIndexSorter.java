/*
 * Builds alphabetical index data for a city list: each RentLocations entry gets a sort key and a
 * section tag from its city name, then the list is sorted in place with PinyinComparator. After
 * sorting, the first entry of each run of equal tags is flagged as top. The Pinyin library is
 * configured with the city dictionary on every call before any conversion. The same list instance
 * is returned, or null when no Context is given.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.ixrera.lock.YMApp;
import com.ixrera.lock.model.entity.RentCity;
import com.ixrera.lock.model.entity.RentLocations;
import com.ixrera.xiaoyu.R;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import city.widget.PinyinComparator;

import java.util.Collections;
import java.util.List;

public class CityIndexSorter {

    /**
     * 对数组进行汉字处理
     * @param context
     * @param citys
     */
    public static List<RentLocations> indexAndSortCities(Context context, List<RentLocations> citys) {
        //加载文本
        if(context == null)
            return null;
        // Pinyin.init is static, so this configuration is global and is in place before toPinyin
        // runs below.
        Pinyin.Config config = Pinyin.newConfig();
        config.with(CnCityDict.getInstance(context));
        Pinyin.init(config);

        //formate data
        for (RentLocations item : citys) {
            RentCity city = item.getCity();
            // A missing city, an empty name, or a first character that is neither Chinese nor an
            // ASCII letter all put the entry in the "#" section with an empty sort key.
            if(city == null) {
                item.setTag("#");
                item.setSortPinying("");
                item.setBaseIndexPinyin("");
                item.setBaseIndexTag("#");
                continue;
            }
            String name = item.getCity().getCityName();
            if (TextUtils.isEmpty(name)) {
                item.setSortPinying("");
                item.setTag("#");
                item.setBaseIndexPinyin("");
                item.setBaseIndexTag("#");
                continue;
            } else if (YMApp.getInstanceSynchronized().getResources().getString(R.string.hot).equals(item.getCity().getCityName())) {
                item.setSortPinying("");
                item.setTag(YMApp.getInstanceSynchronized().getResources().getString(R.string.hot));
                item.setBaseIndexPinyin("");
                item.setBaseIndexTag(YMApp.getInstanceSynchronized().getResources().getString(R.string.hot));
                continue;
            } else {
                char ch = name.charAt(0);
                if (Pinyin.isChinese(ch)) {
                    // The whole name is converted with no separator and upper-cased, e.g. 北京 gives
                    // BEIJING and tag B.
                    String pinyin = Pinyin.toPinyin(name, "").toUpperCase();
                    String tag = pinyin.substring(0, 1).toUpperCase();

                    item.setSortPinying(pinyin);
                    item.setTag(tag);
                    item.setBaseIndexPinyin(pinyin);
                    item.setBaseIndexTag(tag);
                    continue;
                } else if ((ch >= 'a' && ch <= 'z') ||
                        (ch >= 'A' && ch <= 'Z')) {
                    String tag = Character.toString(ch);

                    // Latin names keep their original case as the sort key, while the tag is
                    // upper-cased, e.g. abc gives key abc and tag A.
                    item.setSortPinying(name);
                    item.setTag(tag.toUpperCase());
                    item.setBaseIndexPinyin(name);
                    item.setBaseIndexTag(tag.toUpperCase());
                } else {
                    item.setSortPinying("");
                    item.setTag("#");
                    item.setBaseIndexPinyin("");
                    item.setBaseIndexTag("#");
                    continue;
                }
            }

        }
        Collections.sort(citys, new PinyinComparator());
        // Every branch above set a tag, so getTag is non-null here. Each entry is compared only
        // with the previous one, e.g. sorted tags A, A, B give top flags true, false, true.
        String before = null;
        for (RentLocations item : citys) {
            if(before == null) {
                item.setTop(true);
                before = item.getTag();
            } else {
                if(item.getTag().equals(before)) {
                    item.setTop(false);
                    continue;
                } else {
                    item.setTop(true);
                    before = item.getTag();
                }
            }
        }
        return citys;
    }
}
