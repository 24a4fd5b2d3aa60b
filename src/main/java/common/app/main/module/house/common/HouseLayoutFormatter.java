/*
 * Builds the choice lists and display texts for the house edit form. House type and orientation
 * choices become HouseEditOption lists, and their lookups fall back to the first entry. A
 * HomeInformation or HomeNetInformation becomes a HousePatternVal and then a compact layout text.
 * Room types and check-in requirements are read from the shared HomeDataStore configuration,
 * grouped, and converted between id lists and display names. All methods are static and keep no
 * state of their own.
 */
package common.app.main.module.house.common;

import android.content.Context;
import android.text.TextUtils;

import app.data.HomeDataStore;
import app.util.ResUtils;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.house.HomeInformation;
import com.ixrera.lock.model.entity.HouseEditOption;
import com.ixrera.lock.model.entity.HousePatternVal;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The house form's options and texts: house type and orientation options, the layout (rooms,
 * halls, kitchens, toilets, balconies) and the check-in requirements from the client config.
 */
public class HouseLayoutFormatter {

    /**
     * Count the layout dialog stores for its last button ("more than the listed counts").
     */
    public static final int COUNT_MORE = 99;

    // region 房屋类型
    public static List<HouseEditOption> getHouseTypeOptions(Context context) {
        // A new list is built on every call in this fixed order, so index 0 is the value
        // getHouseTypeOption falls back to.
        List<HouseEditOption> options = new ArrayList<>();
        options.add(new HouseEditOption("自住", HouseEditOption.TYPE_LIVE_SELF));
        options.add(new HouseEditOption("出租", HouseEditOption.TYPE_LIVE_LESSEE));
        options.add(new HouseEditOption("民宿", HouseEditOption.TYPE_LIVE_NET));
        return options;
    }

    /**
     * An unknown value gives the first option (self-occupied), the same default as a missing
     * homeProperty.
     */
    public static HouseEditOption getHouseTypeOption(Context context, int value) {
        // This is a linear search by value over a freshly built list. The returned option is a new
        // object on every call, so compare options by value, not identity.
        List<HouseEditOption> options = getHouseTypeOptions(context);
        for (HouseEditOption option : options) {
            if (option.getValue() == value) {
                return option;
            }
        }
        return options.get(0);
    }
    // endregion

    // region 朝向
    /**
     * One option per entry of the orientation array; its value is the entry's index.
     */
    public static List<HouseEditOption> listOrientationOptions(Context context) {
        // The index in the string array is the stored orientation value, so reordering the array
        // changes what stored numbers mean.
        String[] names = ResUtils.getStringArray(context, R.array.orientation_of_room_item);
        List<HouseEditOption> options = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            options.add(new HouseEditOption(names[i], i));
        }
        return options;
    }

    /**
     * An orientation outside the array gives the first option.
     */
    public static HouseEditOption orientationOf(Context context, int orientation) {
        List<HouseEditOption> options = listOrientationOptions(context);
        // With an array of 8 entries, for example, 0 to 7 map directly, while -1 or 8 both give
        // entry 0.
        if (orientation >= 0 && orientation < options.size()) {
            return options.get(orientation);
        }
        return options.get(0);
    }
    // endregion

    // region 格局
    public static HousePatternVal patternOf(HomeInformation info) {
        // Rooms map to bedroom and offices to living room; the overload below does the same for
        // the home-net record.
        HousePatternVal val = new HousePatternVal();
        val.setBedroom(info.getRooms_num());
        val.setLivingroom(info.getOffices_num());
        val.setKitchen(info.getKitchen_num());
        val.setToilet(info.getToilet_num());
        val.setBalcony(info.getBalcony_num());
        return val;
    }

    public static HousePatternVal patternOf(HomeNetInformation info) {
        HousePatternVal val = new HousePatternVal();
        val.setBedroom(info.getRooms_num());
        val.setLivingroom(info.getOffices_num());
        val.setKitchen(info.getKitchen_num());
        val.setToilet(info.getToilet_num());
        val.setBalcony(info.getBalcony_num());
        return val;
    }

    /**
     * For example 2 bedrooms, 1 hall, 1 kitchen, 1 toilet and no balcony give "2室1厅1厨1卫";
     * parts with a count of 0 are left out, and a null pattern gives "".
     */
    public static String formatPattern(Context context, HousePatternVal val) {
        if (val == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        appendCount(sb, val.getBedroom(), "室");
        appendCount(sb, val.getLivingroom(), "厅");
        appendCount(sb, val.getKitchen(), "厨");
        appendCount(sb, val.getToilet(), "卫");
        appendCount(sb, val.getBalcony(), "阳台");
        return sb.toString();
    }

    /**
     * Counts of 0 or below add nothing. COUNT_MORE prints "多" in place of the number, so 99
     * bedrooms appear as "多室" and 3 as "3室".
     */
    public static void appendCount(StringBuilder sb, int count, String unit) {
        if (count <= 0) {
            return;
        }
        sb.append(count == COUNT_MORE ? "多" : String.valueOf(count)).append(unit);
    }
    // endregion

    // region 房型
    /**
     * The room type name from the client config, or "" when it is not known.
     */
    public static String getHomeTypeName(int homeTypeId) {
        // A null config and a config without a name both give "", so the form shows a blank rather
        // than null.
        Config config = HomeDataStore.getInstance().getHotelRoomTypeById(homeTypeId);
        if (config == null || config.getName() == null) {
            return "";
        }
        return config.getName();
    }
    // endregion

    // region 入住要求
    /**
     * Groups the check-in requirements by their name, in the order the names first appear; each
     * group's options are the configs shown by their value.
     */
    public static Map<String, List<Config>> toConfigMap(List<Config> configs) {
        // LinkedHashMap keeps groups in the order their names first appear. For names A, B, A the
        // result is A with the first and third configs, then B with the second.
        Map<String, List<Config>> map = new LinkedHashMap<>();
        if (configs == null) {
            return map;
        }
        for (Config config : configs) {
            String name = config.getName();
            // Configs without a name are gathered in one group under "".
            if (name == null) {
                name = "";
            }
            List<Config> group = map.get(name);
            if (group == null) {
                group = new ArrayList<>();
                map.put(name, group);
            }
            group.add(config);
        }
        return map;
    }

    /**
     * The chosen options' texts joined with "、", or "" for none.
     */
    public static String formatLiveConditionNames(List<Config> configs) {
        // The separator is added before every item but the first, so two configs give their two
        // values joined by one "、" and no trailing mark.
        if (configs == null || configs.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Config config : configs) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(config.getValue());
        }
        return sb.toString();
    }

    /**
     * The chosen options' ids joined with ",", e.g. "3,7", or "" for none.
     */
    public static String formatLiveConditionIds(List<Config> configs) {
        // Delegates to HomeDataStore.joinConfigIds; liveConditionNamesOf below reads a
        // comma-separated id list back into names.
        return HomeDataStore.getInstance().joinConfigIds(configs);
    }

    /**
     * The texts of the requirements whose ids are listed in ids ("3,7"); ids the client config
     * does not know are skipped.
     */
    public static String liveConditionNamesOf(String ids) {
        ClientConfig clientConfig = HomeDataStore.getInstance().getClientConfig();
        if (TextUtils.isEmpty(ids) || clientConfig == null || clientConfig.getCheckRequire() == null) {
            return "";
        }
        List<Config> selected = new ArrayList<>();
        // Names follow the order of ids, not of the config: "7,3" yields the name of 7 first. An
        // id listed twice appears twice.
        for (String id : ids.split(",")) {
            for (Config config : clientConfig.getCheckRequire()) {
                // Each id is trimmed and compared as text with the config's id, so "3, 7" still
                // matches both.
                if (id.trim().equals(String.valueOf(config.getId()))) {
                    selected.add(config);
                }
            }
        }
        return formatLiveConditionNames(selected);
    }
    // endregion
}
