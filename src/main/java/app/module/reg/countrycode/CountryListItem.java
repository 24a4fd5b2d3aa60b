package app.module.reg.countrycode;

/**
 * A row of the country list, a country or a letter header; rows are ordered by their pinyin.
 */
public interface CountryListItem {

    /**
     * The sort key, upper case: the pinyin of a Chinese name, the name itself otherwise.
     */
    String getPinyin();
}
