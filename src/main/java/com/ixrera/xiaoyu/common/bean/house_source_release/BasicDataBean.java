/*
 * Holds the data a house-release form is filled from: a result code wrapping the province and
 * city, that city's counties and trading areas, and four id-and-name option lists. Each option
 * list has its own nested item type even though the shapes are identical, so items from one list
 * cannot be passed where another list's items are expected. Every field carries Gson's @Expose
 * mark, which only filters when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; in that case a field added here without the mark would be
 * left unset.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 发布房源用的基础数据（basic_data 的返回）：可选的租金包含、配置、特色、其他，
 * 以及当前城市所在的省、市和它的区县、商圈
 */
public class BasicDataBean {

    @Expose
    private int ret;
    @Expose
    private String message;
    @Expose
    private ObjBean obj;

    public int getRet() {
        return ret;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * The fields keep the server's snake_case key names because Gson matches keys to field names
     * by default, so renaming a field loses its value.
     */
    public static class ObjBean {

        @Expose
        private ProvinceBean province;
        @Expose
        private CityBean city;
        /**
         * Counties of the city above; a house's county_id is looked up among these entries.
         */
        @Expose
        private List<CountylistBean> countylist;
        /**
         * Trading areas, each with a trading_area_id; no entry carries a county id.
         */
        @Expose
        private List<TradingArealistBean> trading_arealist;
        /**
         * Items that a house's rent_includes text refers to by id.
         */
        @Expose
        private List<RentIncludeslistBean> rent_includeslist;
        /**
         * Shares the simple name ConfigurelistBean with the package's top-level checkbox class;
         * inside this file the nested type takes precedence, so the other class must be written
         * with its full name.
         */
        @Expose
        private List<ConfigurelistBean> configurelist;
        @Expose
        private List<TaglistBean> taglist;
        @Expose
        private List<OtherslistBean> otherslist;

        public ProvinceBean getProvince() {
            return province;
        }

        public CityBean getCity() {
            return city;
        }

        public List<CountylistBean> getCountylist() {
            return countylist;
        }

        public List<TradingArealistBean> getTrading_arealist() {
            return trading_arealist;
        }

        public List<RentIncludeslistBean> getRent_includeslist() {
            return rent_includeslist;
        }

        public List<ConfigurelistBean> getConfigurelist() {
            return configurelist;
        }

        public List<TaglistBean> getTaglist() {
            return taglist;
        }

        public List<OtherslistBean> getOtherslist() {
            return otherslist;
        }

        public static class ProvinceBean {
            @Expose
            private int province_id;
            @Expose
            private String name;

            public int getProvince_id() {
                return province_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CityBean {
            @Expose
            private int city_id;
            @Expose
            private String name;

            public int getCity_id() {
                return city_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CountylistBean {
            @Expose
            private int county_id;
            @Expose
            private String name;

            public int getCounty_id() {
                return county_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class TradingArealistBean {
            @Expose
            private int trading_area_id;
            @Expose
            private String name;

            public int getTrading_area_id() {
                return trading_area_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class RentIncludeslistBean {
            @Expose
            private int id;
            @Expose
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ConfigurelistBean {
            @Expose
            private int id;
            @Expose
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Tag options; a house's tag text lists their ids separated by commas.
         */
        public static class TaglistBean {
            @Expose
            private int id;
            @Expose
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class OtherslistBean {
            @Expose
            private int id;
            @Expose
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
