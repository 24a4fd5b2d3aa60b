// Stand-in for TinyPinyin 2.0.x (com.github.promeg, not served): pinyin of Chinese characters
// and text, upper case without tones; the reading of a character comes from pinyin4j
// (com.belerweb:pinyin4j), words of the installed dictionaries take precedence in text.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Pinyin {

    private static final char MIN_VALUE = 0x4E00;
    private static final char MAX_VALUE = 0x9FA5;
    private static final char LING = 0x3007; // 〇
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile List<PinyinDict> sDicts = Collections.emptyList();

    private Pinyin() {
    }

    /** Installs the dictionaries of config (replacing earlier ones). */
    public static void init(Config config) {
        sDicts = config == null ? Collections.<PinyinDict>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(config.dicts));
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Whether c is a Chinese character that has a pinyin. */
    public static boolean isChinese(char c) {
        return c == LING || (c >= MIN_VALUE && c <= MAX_VALUE && reading(c) != null);
    }

    /** The pinyin of c (upper case, no tone), or c itself when it is not a Chinese character. */
    public static String toPinyin(char c) {
        if (c == LING) {
            return "LING";
        }
        String reading = c >= MIN_VALUE && c <= MAX_VALUE ? reading(c) : null;
        return reading != null ? reading : String.valueOf(c);
    }

    /**
     * The pinyin of every character of str, joined by separator. Where a word of an installed
     * dictionary starts (longest first), its dictionary pinyin is used.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        List<PinyinDict> dicts = sDicts;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] wordPinyin = null;
            int wordLength = 0;
            for (PinyinDict dict : dicts) {
                for (String word : dict.words()) {
                    if (word.length() > wordLength && str.startsWith(word, i)) {
                        String[] pinyin = dict.toPinyin(word);
                        if (pinyin != null && pinyin.length == word.length()) {
                            wordPinyin = pinyin;
                            wordLength = word.length();
                        }
                    }
                }
            }
            if (wordPinyin != null) {
                for (String p : wordPinyin) {
                    append(out, p, separator);
                }
                i += wordLength;
            } else {
                append(out, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String part, String separator) {
        if (out.length() > 0 && separator != null) {
            out.append(separator);
        }
        out.append(part);
    }

    private static String reading(char c) {
        try {
            // The first reading that pinyin4j lists is kept, so a character with several readings
            // may come out other than in TinyPinyin, which looks it up in its own table of one
            // reading per character.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings != null && readings.length > 0 && !readings[0].isEmpty() ? readings[0] : null;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** The dictionaries to install with init(config). */
    public static final class Config {
        final List<PinyinDict> dicts = new ArrayList<>();

        Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
