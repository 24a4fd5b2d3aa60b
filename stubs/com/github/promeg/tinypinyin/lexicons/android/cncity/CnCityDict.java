// Stand-in for TinyPinyin's Chinese city lexicon (tinypinyin-lexicons-android-cncity 2.0.x, not
// served): place names whose pinyin differs from the usual reading of their characters.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CnCityDict extends PinyinMapDict {

    private static volatile CnCityDict sInstance;

    private final Map<String, String[]> mapping;

    /**
     * A fixed list of a few dozen names, and context is ignored; TinyPinyin's lexicon reads a far
     * longer word list from the app's assets through that context.
     */
    private CnCityDict() {
        Map<String, String[]> map = new HashMap<>();
        put(map, "重庆", "CHONG QING");
        put(map, "长沙", "CHANG SHA");
        put(map, "长春", "CHANG CHUN");
        put(map, "长治", "CHANG ZHI");
        put(map, "长寿", "CHANG SHOU");
        put(map, "长葛", "CHANG GE");
        put(map, "长垣", "CHANG YUAN");
        put(map, "长兴", "CHANG XING");
        put(map, "长汀", "CHANG TING");
        put(map, "长乐", "CHANG LE");
        put(map, "长岛", "CHANG DAO");
        put(map, "长海", "CHANG HAI");
        put(map, "长阳", "CHANG YANG");
        put(map, "长武", "CHANG WU");
        put(map, "长岭", "CHANG LING");
        put(map, "长白", "CHANG BAI");
        put(map, "长泰", "CHANG TAI");
        put(map, "长顺", "CHANG SHUN");
        put(map, "厦门", "XIA MEN");
        put(map, "蚌埠", "BENG BU");
        put(map, "六安", "LU AN");
        put(map, "六合", "LU HE");
        put(map, "成都", "CHENG DU");
        put(map, "都匀", "DU YUN");
        put(map, "都江堰", "DU JIANG YAN");
        put(map, "昌都", "CHANG DU");
        put(map, "番禺", "PAN YU");
        put(map, "调兵山", "TIAO BING SHAN");
        put(map, "那曲", "NA QU");
        put(map, "柏乡", "BAI XIANG");
        put(map, "什邡", "SHI FANG");
        put(map, "铅山", "YAN SHAN");
        put(map, "涡阳", "GUO YANG");
        put(map, "单县", "SHAN XIAN");
        put(map, "莘县", "SHEN XIAN");
        put(map, "洪洞", "HONG TONG");
        put(map, "乐亭", "LAO TING");
        put(map, "乐清", "YUE QING");
        put(map, "牟平", "MU PING");
        put(map, "黄陂", "HUANG PI");
        put(map, "荥阳", "XING YANG");
        put(map, "荥经", "YING JING");
        mapping = Collections.unmodifiableMap(map);
    }

    private static void put(Map<String, String[]> map, String word, String pinyin) {
        map.put(word, pinyin.split(" "));
    }

    public static CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CnCityDict.class) {
                if (sInstance == null) {
                    sInstance = new CnCityDict();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return mapping;
    }
}
