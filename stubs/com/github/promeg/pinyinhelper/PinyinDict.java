// Stand-in for TinyPinyin 2.0.x (com.github.promeg, not served): a dictionary of words whose
// pinyin differs from the per-character reading.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    /** The words this dictionary knows. */
    Set<String> words();

    /** The pinyin of each character of word (upper case, no tones), or null for an unknown word. */
    String[] toPinyin(String word);
}
