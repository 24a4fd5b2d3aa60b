/*
 * In-memory singleton, created on first use and never persisted, holding homes with their locks,
 * lock binding items, people keyed by id and the client config. addHomes and addBindingInfo merge
 * by id: an incoming entry replaces a stored one with the same id and is appended at the end.
 * Lookups scan the lists and give null or an empty list when nothing matches. The config helpers
 * turn comma-separated id text into Config objects and join them back. clear empties homes,
 * bindings and people but keeps clientConfig.
 */
package app.data;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeDataStore {

    public static HomeDataStore dataStore;
    public List<Home> homes = new ArrayList<>();
    public List<SmartLockBindingItemInfo> bindingItems = new ArrayList<>();
    public ClientConfig clientConfig;

    /**
     * Keyed by person id; putPeople overwrites an existing entry with the same id.
     */
    public Map<Long, Person> personsById = new TreeMap<>();

    public static HomeDataStore getInstance() {
        if (dataStore == null) {
            dataStore = new HomeDataStore();
        }
        return dataStore;
    }

    public void setClientConfig(ClientConfig cc) {
        this.clientConfig = cc;
    }

    public ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    public String joinConfigIds(List<Config> configs) {
        if (configs != null && configs.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Config c : configs) {
                sb.append(c.getId());
                sb.append(",");
            }
            // Drops the trailing comma, e.g. ids 1 and 2 build "1,2," and return "1,2".
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    public String joinConfigNames(List<Config> configs) {
        if (configs != null && configs.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Config c : configs) {
                sb.append(c.getName());
                sb.append("、");
            }
            // The separator is a single character, so removing one character drops it: names A and
            // B give "A、B".
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    public Config getOpenDoorMode(long id) {
        if (clientConfig == null) {
            return null;
        }
        List<Config> configs = this.clientConfig.getOpenDoorModes();
        for (Config c : configs) {
            // Returns the first mode with this id; null when the config is unset or nothing
            // matches.
            if (c.getId() == id) {
                return c;
            }
        }
        return null;
    }

    public List<Person> getPeopleByIds(List<Long> ids) {
        // Null or empty input gives null, but ids with no known person are skipped, so a non-null
        // result can be shorter than the input or empty.
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        List<Person> persons = new ArrayList<>();
        for (Long id : ids) {
            Person person = getPerson(id);
            if (person != null) {
                persons.add(person);
            }
        }
        return persons;
    }

    public Person getPerson(long personId) {
        if (personsById != null) {
            return this.personsById.get(personId);
        }
        return null;
    }

    public Config getHotelRoomType(long roomTypeId) {
        if (clientConfig == null) {
            return null;
        }
        List<Config> types = clientConfig.getHotelRoomTypes();
        if (types == null) {
            return null;
        }
        for (Config c : types) {
            if (roomTypeId == c.getId()) {
                return c;
            }
        }
        return null;
    }

    public List<Config> parseRoomConfigs(String nums) {
        // Each id in the text is compared as a string with every room config id, so the result
        // follows the input order and repeats: "3,1,3" gives configs 3, 1, 3. An unknown id adds
        // nothing, and an unset config gives an empty list.
        String[] idStrs = nums.split(",");
        if (clientConfig != null && idStrs.length > 0) {
            List<Config> roomConfigs = clientConfig.getHotelRoomConfigs();
            List<Config> selectedConfigs = new ArrayList<>();
            for (String idStr : idStrs) {
                for (Config config : roomConfigs) {
                    String configId = config.getId() + "";
                    if (idStr.equalsIgnoreCase(configId)) {
                        selectedConfigs.add(config);
                    }
                }
            }
            return selectedConfigs;
        }
        return new ArrayList<Config>();
    }

    /**
     * 根据ID返回酒店亮点对象
     */
    public List<Config> parseHotelHighlights(String nums) {
        // Same matching as parseRoomConfigs, but against the hotel highlights list.
        String[] idStrs = nums.split(",");
        if (clientConfig != null && idStrs.length > 0) {
            List<Config> highlights = clientConfig.getHotelHighlights();
            List<Config> selectedHighlights = new ArrayList<>();
            for (String idStr : idStrs) {
                for (Config config : highlights) {
                    String configId = config.getId() + "";
                    if (idStr.equalsIgnoreCase(configId)) {
                        selectedHighlights.add(config);
                    }
                }
            }
            return selectedHighlights;
        }
        return new ArrayList<>();
    }

    public List<HomeLock> getHomeLocks(long houseId) {
        if (homes == null) {
            return new ArrayList<>();
        }
        // The first home with this id supplies its locks; no match gives an empty list.
        for (Home h : homes) {
            if (h.getId() == houseId) {
                return h.getLocks();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 获取酒店房间类型
     *
     * @param roomTypeId 房间类型ID
     */
    public Config getHotelRoomTypeById(long roomTypeId) {
        // Same lookup as getHotelRoomType.
        if (clientConfig == null) {
            return null;
        }

        List<Config> types = clientConfig.getHotelRoomTypes();

        if (types == null) {
            return null;
        }

        for (Config c : types) {
            if (roomTypeId == c.getId()) {
                return c;
            }
        }

        return null;
    }

    public SmartLockBindingItemInfo getBindingItemByLockId(long lockId) {
        for (SmartLockBindingItemInfo item : bindingItems) {
            // Items that are null or have no lock are skipped; the first lock id match wins.
            if (item != null && item.getLock() != null &&
                    item.getLock().getLockid() == lockId) {
                return item;
            }
        }
        return null;
    }

    public SmartLock getLockBySerial(String serial) {
        if (bindingItems == null) {
            return null;
        }
        for (SmartLockBindingItemInfo item : bindingItems) {
            SmartLock lock = item.getLock();
            // Compares each item's serial with the argument and returns the first match.
            if (lock.getSerialnumber().equals(serial)) {
                return lock;
            }
        }
        return null;
    }

    /**
     * clientConfig is kept across clear.
     */
    public void clear() {
        homes.clear();
        bindingItems.clear();
        personsById.clear();
    }

    public HomeLock getHomeLock(long lockId) {
        for (Home h : homes) {
            // Null homes and homes without a lock list are skipped; the first lock with this id in
            // any home is returned.
            if (h == null || h.getLocks() == null) {
                continue;
            }
            for (HomeLock l : h.getLocks()) {
                if (l != null && l.getLockId() == lockId) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * The first lock of any home with this serial number, or null.
     */
    public HomeLock getHomeLock(String serialNumber) {
        for (Home h : homes) {
            if (h == null || h.getLocks() == null) {
                continue;
            }
            for (HomeLock l : h.getLocks()) {
                // A null serial never matches, so the result is null.
                if (l != null && serialNumber != null && serialNumber.equals(l.getSerialNumber())) {
                    return l;
                }
            }
        }
        return null;
    }

    public Home getHome(long houseId) {
        for (Home h : homes) {
            if (h != null && h.getId() == houseId) {
                return h;
            }
        }
        return null;
    }

    public void putPeople(List<Person> persons) {
        if (persons != null && !persons.isEmpty()) {
            for (Person p : persons) {
                personsById.put(p.getPersonid(), p);
            }
        }
    }

    public void addHomes(List<Home> homes) {
        if (homes == null || homes.isEmpty()) {
            return;
        }
        // With nothing stored, the homes are added as given. Otherwise each stored home with a
        // matching id is removed first, so updated homes move to the end: stored [A(1), B(2)] plus
        // [B'(2)] becomes [A(1), B'(2)].
        if (this.homes.size() <= 0) {
            this.homes.addAll(homes);
        }
        else {
            for (Home h : homes) {
                removeHome(h);
            }
            this.homes.addAll(homes);
        }
    }

    public void addBindingInfo(SmartLockBindingInfo info) {
        if (info == null || info.getBindingInfoList() == null) {
            return;
        }
        // Binding items merge the same way, keyed by lock id. A null info or item list returns
        // early, so its people are not added.
        if (bindingItems.size() <= 0) {
            bindingItems.addAll(info.getBindingInfoList());
        }
        else {
            List<SmartLockBindingItemInfo> infoList = info.getBindingInfoList();
            for (SmartLockBindingItemInfo l : infoList) {
                removeBindingItem(l);
            }
            bindingItems.addAll(infoList);

        }
        // People are merged in both branches.
        putPeople(info.getPeople());
    }

    /**
     * 移除ID相同的房屋
     */
    public final void removeHome(Home home) {
        // Only the first home with a matching id is removed, and the argument must be non-null.
        Home target = null;
        for (Home h : homes) {
            if (h != null && h.getId() == home.getId()) {
                target = h;
                break;
            }
        }
        if (target != null) {
            homes.remove(target);
        }
    }

    /**
     * 移除绑定项
     */
    public final void removeBindingItem(SmartLockBindingItemInfo info) {
        // An incoming item without a lock removes nothing and is still appended by addBindingInfo.
        if (info.getLock() == null) {
            return;
        }
        SmartLockBindingItemInfo target = null;
        for (SmartLockBindingItemInfo i : bindingItems) {
            if (i.getLock() != null && i.getLock().getLockid() == info.getLock().getLockid()) {
                target = i;
                break;
            }
        }
        if (target != null) {
            bindingItems.remove(target);
        }
    }

}
