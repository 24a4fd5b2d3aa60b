/*
 * Singleton over the "global_params" PreferenceCache holding the signed-in session: device id,
 * token and version, session id, user id, phone, alias, person data and push message data, with
 * objects stored as JSON. saveLoginData and saveRegistration spread server responses across these
 * keys; saveLoginData also stores the whole response in CacheManager2. isLoggedIn requires user
 * id, session id and phone, and buildUser reads them back. logout wipes both stores but keeps the
 * device id and message data. init must run before getInstance.
 */
package app.data;

import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.PreferenceCache;
import app.util2.MemoryCache;

import com.ralbedex.entity.AppMessageData;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.lock.YMApp;

import java.util.ArrayList;
import java.util.List;

public class GlobalParams {

    public static GlobalParams instance;

    public PreferenceCache store;

    public GlobalParams(Context context, String en) {
        this.store = PreferenceCache.getInstance(context, en);
    }

    public static void init(Context context) {
        if (instance == null) {
            // First call wins; later contexts are ignored.
            instance = new GlobalParams(context, "global_params");
        }
    }

    public static GlobalParams getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new RuntimeException("GlobalManager not init");
    }

    //region 设置
    public void setDeviceId(String deviceId) {
        store.putString("deviceId", deviceId);
    }

    public void setDeviceToken(String deviceToken) {
        store.putString("deviceToken", deviceToken);
    }

    public String getDeviceToken() {
        return store.getString("deviceToken");
    }

    /**
     * 锁云证书
     */
    public void setLockCloudCertificate(String certificate) {
        store.putString("lockCloudCertificate", certificate);
    }

    public String getLockCloudCertificate() {
        return store.getString("lockCloudCertificate");
    }

    public void setPhone(String phone) {
        store.putString("phone", phone);
    }

    public void setPushMsg(String pushMsg) {
        store.putString("pushMsg", pushMsg);
    }

    public void setRegPhone(String phone) {
        store.putString("regPhone", phone);
    }

    public void setSessionId(String sessionId) {
        store.putString("sessionId", sessionId);
    }

    public void setUserId(String userId) {
        store.putString("userId", userId);
    }
    //endregion

    //region 获取
    public String getPhone() {
        return store.getString("phone");
    }

    public long getPrimaryPersonId() {
        return store.getLong("primaryPersonId");
    }

    public String getPushMsg() {
        return store.getString("pushMsg");
    }

    public String getRegPhone() {
        return store.getString("regPhone");
    }

    public String getSessionId() {
        return store.getString("sessionId");
    }

    /**
     * Returns null unless isLoggedIn holds. The user id is kept as decimal text, so parseLong
     * turns it back into a number; a non-numeric value would throw NumberFormatException.
     */
    public User buildUser() {
        if (!isLoggedIn()) {
            return null;
        }

        User user = new User();
        user.setUserId(Long.parseLong(getUserId()));
        user.setPhone(getPhone());
        // getAlias falls back to the phone when no alias is stored.
        user.setAlias(getAlias());
        user.setPrimarypersonid(getPrimaryPersonId());
        // Reads the "personCardidNo" key written by setPersonCardIdNo.
        user.setPersoncardidno(getPersonCardIdNo());

        return user;
    }

    public String getUserId() {
        return store.getString("userId");
    }

    public boolean isLoggedIn() {
        // All three values must be non-empty; a stored user id with no session id counts as logged
        // out.
        return !TextUtils.isEmpty(getUserId())
                && !TextUtils.isEmpty(getSessionId())
                && !TextUtils.isEmpty(getPhone());
    }
    //endregion

    /**
     * 记录首要用户ID
     */
    public void setPrimaryPersonId(long primaryPersonId) {
        store.putLong("primaryPersonId", primaryPersonId);
    }

    public String getDeviceId() {
        return store.getString("deviceId");
    }

    public void setDeviceVersion(String version) {
        store.putString("deviceVersion", version);
    }

    public String getDeviceVersion() {
        return store.getString("deviceVersion");
    }

    public void setPersonCardIdNo(String idNo) {
        store.putString("personCardidNo", idNo);
    }

    public User getUser() {
        String userDetail = store.getString("user");
        return JsonUtils.fromJson(userDetail, User.class);
    }

    public void setUser(User user) {
        String json = JsonUtils.toJson(user);
        store.putString("user", json);
    }

    /**
     * 集中保存登录的返回数据
     */
    public static void saveLoginData(LoginData data) {
        if (data == null) {
            return;
        }
        // 保存LoginData到缓存中
        CacheManager2.getInstance().setLoginData(data);

        LogUtils.log("保存登录信息");

        if (!TextUtils.isEmpty(data.getSessionId())) {
            getInstance().setSessionId(data.getSessionId());
        }

        // The concatenation turns the numeric id into text, e.g. 42 becomes "42", which isLoggedIn
        // and buildUser read back.
        if (!TextUtils.isEmpty(data.getUserId() + "")) {
            getInstance().setUserId(data.getUserId() + "");
        }

        if (!TextUtils.isEmpty(data.getAlias())) {
            getInstance().setAlias(data.getAlias());
        }

        if (!TextUtils.isEmpty(data.getPhone())) {
            getInstance().setPhone(data.getPhone());
        }

        // Only positive ids are written; 0 or a negative id leaves the earlier value in place.
        if (data.getPrimarypersonid() > 0) {
            getInstance().setPrimaryPersonId(data.getPrimarypersonid());
        }

        if (!TextUtils.isEmpty(data.getPersoncardidno())) {
            getInstance().setPersonCardIdNo(data.getPersoncardidno());
        }

        if (data.getCompanyid() > 0) {
            getInstance().setCompanyId(data.getCompanyid());
        }

        // A null or empty person list keeps the stored list, while any non-null home list, even
        // empty, replaces the stored one.
        if (data.getPersonList() != null && data.getPersonList().size() > 0) {
            getInstance().setPersonList(data.getPersonList());
        }

        if (data.getHomeList() != null) {
            getInstance().setHomeList(data.getHomeList());
        }

        // 记录首要用户ID
        long primaryPersonId = data.getPrimarypersonid();
        if (primaryPersonId > 0) {
            // 保存
            getInstance().setPrimaryPersonId(primaryPersonId);
        }

        // 保存首要用户的Person对象
        Person person = findPrimaryPerson(data, data.getPersonList());
        if (person != null) {
            getInstance().setPerson(person);
        }

        if (data.getAppMessageData() != null) {
            LogUtils.log("保存推送的Msg信息");
            getInstance().setMsgData(data.getAppMessageData());
        }
    }

    /**
     * 根据LoginData对象的PrimaryPersonId属性，从person列表中找到首要用户的Person对象
     */
    public static Person findPrimaryPerson(LoginData data, List<Person> personList) {
        // Returns the first person whose id equals the primary person id, e.g. primary 5 in ids
        // [3, 5] returns the second; null input, an empty list or no match gives null.
        if (data == null || personList == null || personList.size() <= 0) {
            return null;
        }
        Person primaryPerson = null;
        for (Person p : personList) {
            if (p.getPersonid() == data.getPrimarypersonid()) {
                primaryPerson = p;
                break;
            }
        }
        return primaryPerson;
    }

    /**
     * 保存注册的返回数据
     */
    public static void saveRegistrationData(UserRegistrationData data) {

        // Unlike saveLoginData, nothing is checked, so each value replaces what was stored.
        getInstance().setSessionId(data.getSessionId());
        getInstance().setUserId("" + data.getUserId());
        getInstance().setAlias(data.getAlias());
        getInstance().setPhone(data.getPhone());

    }

    /**
     * 注册时保存用户信息
     */
    public static void saveRegistration(UserRegistrationData data, Person person) {

        // The registration fields are written first; savePerson then also sets the primary person
        // id from the person.
        saveRegistrationData(data);
        savePerson(person);
    }

    public void setAlias(String alias) {
        store.putString("alias", alias);
    }

    //region 设置
    public void setPerson(Person person) {
        String json = JsonUtils.toJson(person);
        store.putString("person", json);
    }

    /**
     * 缓存登录用户的个人档案
     */
    public static void savePerson(Person person) {
        GlobalParams.getInstance().setPerson(person);
        // Keeps the primary id in step with the stored person.
        GlobalParams.getInstance().setPrimaryPersonId(person.getPersonid());
    }
    //endregion

    public void logout() {
        // The in-memory cache and CacheManager2 are cleared before this store.
        MemoryCache.getDefault().clear();
        CacheManager2.getInstance().clear();
        // 保存需要保留的数据
        String deviceId = this.getDeviceId();
        AppMessageData msgData = this.getMsgData();
        store.clear();
        // 恢复保存的数据
        this.setDeviceId(deviceId);
        this.setMsgData(msgData); // 恢复
        YMApp.initSystemVersion();
    }

    // 保存User对象
    public static void saveUser(User user) {
        // 保存User
        GlobalParams.getInstance().setUser(user);
    }

    public void setMsgData(AppMessageData data) {
        String json = JsonUtils.toJson(data);
        store.putString("msgData", json);
    }

    public AppMessageData getMsgData() {
        String json = store.getString("msgData");
        return JsonUtils.fromJson(json, AppMessageData.class);
    }

    public Person getPerson() {
        String personJson = store.getString("person");
        return JsonUtils.fromJson(personJson, Person.class);
    }

    public String getPersonCardIdNo() {
        // The key spelling must match setPersonCardIdNo exactly.
        String personCardIdNoJson = store.getString("personCardidNo");
        return personCardIdNoJson;
    }

    public List<Person> getPersonList() {
        String personsJson = store.getString("listPerson");
        // Gives an empty list, not null, when nothing is stored.
        if (TextUtils.isEmpty(personsJson)) {
            return new ArrayList<>();
        }
        return JsonUtils.fromJsonList(personsJson, Person.class);
    }

    public static void savePersonList(List<Person> personList) {
        // A null or empty list leaves the stored list unchanged.
        if (personList != null && personList.size() > 0) {
            GlobalParams.getInstance().setPersonList(personList);
        }
    }

    public void setCompanyId(long companyId) {
        store.putLong("companyId", companyId);
    }

    public void setPersonList(List<Person> personList) {
        String personsJson = JsonUtils.toJson(personList);
        store.putString("listPerson", personsJson);
    }

    public void setHomeList(List<Home> homeList) {
        String homeListJson = JsonUtils.toJson(homeList);
        store.putString("listHome", homeListJson);
    }

    public String getAlias() {
        String alias = store.getString("alias");
        // With no alias stored, the phone number stands in for it.
        if (TextUtils.isEmpty(alias)) {
            return getPhone();
        }
        return alias;
    }

}
