// Stand-in for TinyPinyin 2.0.x (com.github.promeg, not served): a PinyinDict backed by a map.
package com.github.promeg.pinyinhelper;

import java.util.Map;
import java.util.Set;

public abstract class PinyinMapDict implements PinyinDict {

    /** word -> pinyin of each of its characters */
    public abstract Map<String, String[]> mapping();

    @Override
    public Set<String> words() {
        return mapping().keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return mapping().get(word);
    }
}
