/*
 * Static helpers shared by many screens. Launchers start lock-related activities, passing each
 * entity as a JSON string under a fixed extra key. Other helpers check passwords, names, aliases
 * and version strings, judge face-match results, look up media paths and GPS state, and map a date
 * to a weekday text. The class keeps no fields; it reads state from GlobalParams, CacheManager and
 * the YMApp instance. An intent extra is found only under the key it was put with, so a key
 * renamed here must also change where the extra is read.
 */
package app.util2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import androidx.core.content.FileProvider;

import app.data.CacheManager;
import app.data.GlobalParams;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.PersonFaceMatchResult;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.ScoreResponse;
import com.ixrera.lock.YMApp;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.lock.active.LockActiveActivity;
import com.ixrera.lock.module.lock.add.LockAddActivity;
import com.ixrera.lock.module.lock.alarm.LockAlarmActivity;
import com.ixrera.lock.module.lock.list.LockerListActivity;
import com.ixrera.lock.module.lock.locker.LockerActivity;
import com.ixrera.lock.module.lock.main.LockMainActivity;
import com.ixrera.lock.module.lock.record.LockRecordActivity;
import com.ixrera.lock.module.lock.scanner.LockScannerActivity;
import com.ixrera.lock.module.lock.temp.LockTempActivity;
import com.ixrera.lock.module.login.LoginActivity;
import com.ixrera.lock.module.main.MainActivity;
import com.ixrera.xiaoyu.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppNavigator {
    /**
     * The whole home list goes as one JSON string under "homeList".
     */
    public static void openLockScanner(Context context, List<Home> homes) {
        Intent intent = new Intent(context, LockScannerActivity.class);
        intent.putExtra("homeList", JsonUtils.toJson(homes));
        context.startActivity(intent);
    }

    /**
     * Returns false as soon as the input matches one of four all-digit patterns, and true when
     * none match. For example, "111111" fails the first check, "123456" fails the ascending check,
     * and "135790" passes all four. Any string that contains a non-digit matches none of the
     * patterns and so returns true. A null input throws NullPointerException.
     */
    public static boolean isWeakPassword(String enterPassword) {
        //连续6个相同数字
        String regex = "(\\d)\\1{5}";
        if (enterPassword.matches(regex)) {
            return false;
        }
        //含有5个连续相同数字
        regex = "\\d*(\\d)\\1{4}\\d*";
        if (enterPassword.matches(regex)) {
            return false;
        }
        //顺序数字递增
        regex = "(0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5}\\d";
        if (enterPassword.matches(regex)) {
            return false;
        }
        //顺序数字递减
        regex = "(9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5}\\d";
        if (enterPassword.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * Starts the login screen, then logs out through GlobalParams and clears CacheManager.
     */
    public static void goToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        GlobalParams.getInstance().logout();
        CacheManager.getInstance().clear();
    }

    /**
     * Unlike goToLogin, this clears CacheManager but does not call GlobalParams logout.
     */
    public static void goToMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
        CacheManager.getInstance().clear();

    }

    /**
     * The lock travels as JSON under "ymLock".
     */
    public static void openLockMain(Context context, YMLock ymLock) {
        Intent intent = new Intent(context, LockMainActivity.class);
        intent.putExtra("ymLock", JsonUtils.toJson(ymLock));
        context.startActivity(intent);
    }

    /**
     * Returns ["i = 0", "i = 1", "i = 2"].
     */
    public static List<String> createTestList() {
        List<String> list = new ArrayList();
        for (int i = 0; i < 3; i++) {
            list.add("i = " + i);
        }
        return list;
    }

    /**
     * Returns true only when both strings are non-empty, both have a dot after the first
     * character, both split into the same number of parts, and the first differing part is larger
     * in currVersion. For example, ("1.3.0", "1.2.9") gives true at the second part. ("1.2",
     * "1.2.0") gives false because the part counts differ, and equal versions give false. A part
     * that is not a number throws NumberFormatException.
     */
    public static boolean isVersionGreater(String currVersion, String newVersion) {
        if (!TextUtils.isEmpty(currVersion) && !TextUtils.isEmpty(newVersion)) {
            if (currVersion.indexOf(".") > 0 && newVersion.indexOf(".") > 0) {
                String[] curr = currVersion.split("[.]");
                String[] updated = newVersion.split("[.]");
                if (curr.length != updated.length) {
                    return false;
                }
                for (int i = 0; i < curr.length; i++) {
                    int currNum = Integer.parseInt(curr[i]);
                    int newNum = Integer.parseInt(updated[i]);
                    if (currNum == newNum) {
                        continue;
                    }
                    if (currNum > newNum) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Requires at least six characters, made only of ASCII letters and digits, with at least one
     * uppercase letter, one lowercase letter and one digit. Each regex below checks the whole
     * string for one of those classes. For example, "Abc123" passes, "abc123" fails for lack of an
     * uppercase letter, and "Abc12!" fails on the symbol. A null password throws
     * NullPointerException.
     */
    public static boolean isValidPassword(String password) {
        if (password.length() < 6) {
            return false;
        }
        if (!password.matches("^[A-Za-z0-9]*[A-Z]{1}[A-Za-z0-9]*$")) {
            return false;
        }
        if (!password.matches("^[A-Za-z0-9]*[a-z]{1}[A-Za-z0-9]*$")) {
            return false;
        }
        if (!password.matches("^[A-Za-z0-9]*[0-9]{1}[A-Za-z0-9]*$")) {
            return false;
        }
        return true;
    }

    /**
     * Math.random() lies in [0, 1), so the product lies in [10000, 100000) and the int cast
     * truncates it to 10000..99999. The result always has five digits; for example, 0.5 gives 5.5
     * × 10000 = 55000.
     */
    public static int generateVerifyCode() {
        int rand = (int) ((Math.random() * 9 + 1) * 10000);
        return rand;
    }

    //检查一下人脸识别是否通过
    public static boolean hasFaceMatched(Person person) {
        // Returns true when either check passes. The government check needs code 1000 together
        // with result 1. The API check needs a return of 0 and a person-card score of at least
        // ScoreResponse.lowScore. A null person or a null match result gives false.
        boolean flag = false;
        if (person != null && person.getPersonFaceMatchResult() != null) {
            PersonFaceMatchResult result = person.getPersonFaceMatchResult();
            if (result != null) {
                //政务接口
                boolean govPass = (result.getFaceMatchGovCode() == 1000 && result.getFaceMatchGovApiResult() == 1);
                boolean apiPass = (result.getFaceMatchApiRet() == 0 && result.getFaceMatchPersonCardScore() >= ScoreResponse.lowScore);
                if (govPass || apiPass) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Accepts non-empty names of up to 15 characters.
     */
    public static boolean isNameValid(String newName) {
        return isLengthWithin(newName, 15);
    }

    /**
     * Null or empty input is always rejected, even when length is 0. Otherwise it compares the
     * char count, so 15 characters pass a limit of 15 and 16 fail.
     */
    public static boolean isLengthWithin(String phone, int length) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return phone.length() <= length;
    }

    /**
     * Scans the GlobalParams person list for someone else with exactly this alias. The person
     * whose id equals pid is skipped, so keeping one's own current alias does not count as taken.
     * Empty input returns false without scanning.
     */
    public static boolean isAliasTaken(String input, long pid) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        List<Person> persons = GlobalParams.getInstance().getPersonList();
        for (Person person : persons) {
            String alias = person.getAlias();
            if (input.equals(alias) && person.getPersonid() != pid) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断GPS是否开启
     *
     * @return true-已开启  false-未开启
     */
    public static boolean isGpsEnabled() {
        // Checks only the GPS provider, so a location coming from network alone still gives false.
        boolean result = false;
        LocationManager lm = (LocationManager) YMApp.getInstanceSynchronized().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            result = true;
        }

        return result;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is what Android requires when the context that starts the activity is
     * not an Activity.
     */
    public static void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        YMApp.getInstanceSynchronized().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 返回media数据库中的文件路径
     *
     * @param context context
     * @param uri     uri
     * @return path
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Queries just the MediaStore DATA column and reads it from the first row. A null cursor
        // gives null, and the cursor is closed on each path that opened it.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        // An empty cursor also gives null, since moveToFirst then finds no row.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        String realPath = cursor.getString(cursor.getColumnIndex(proj[0]));
        cursor.close();
        return realPath;
    }

    /**
     * Prefers the name, then the alias, and otherwise returns an empty string. A null person also
     * yields "".
     */
    public static String getDisplayName(Person person) {
        String nickname = "";
        if (person == null) {
            return nickname;
        }
        if (!TextUtils.isEmpty(person.getName())) {
            nickname = person.getName();
        } else if (!TextUtils.isEmpty(person.getAlias())) {
            nickname = person.getAlias();
        }
        return nickname;
    }

    /**
     * 智能锁展开
     *
     * @param homeList 列表
     * @return 拍平后列表
     */
    public static List<YMLock> flattenHomeLocks(List<Home> homeList) {
        // Each home first yields a YMLock that carries only the home, followed by one YMLock for
        // each of its locks. For example, home A with locks L1 and L2 and home B with no locks
        // give [A, A+L1, A+L2, B]. A null or empty input returns a new empty list.
        if (homeList == null || homeList.size() <= 0) {
            return new ArrayList<>();
        }
        List<YMLock> list = new ArrayList<>();
        for (Home home : homeList) {
            YMLock ymLock = new YMLock();
            ymLock.setHome(home);
            list.add(ymLock);
            List<HomeLock> homeLocks = home.getLocks();
            if (homeLocks != null) {
                for (HomeLock lock : homeLocks) {
                    YMLock ymLock1 = new YMLock();
                    ymLock1.setHome(home);
                    ymLock1.setHomeLock(lock);
                    list.add(ymLock1);
                }
            }
        }
        return list;
    }

    /**
     * cropImage passes this authority to FileProvider, which throws IllegalArgumentException if no
     * provider is declared under it.
     */
    public static String getFileProviderAuthority(Context context) {
        return AppUtils.getPackageName(context) + ".fileprovider";
    }

    /**
     * Falls back to the personid followed by the alias when no scanned photo exists. For example,
     * id 42 and alias "Tom" give "42Tom", and a null alias yields "42null" through string
     * concatenation.
     */
    public static String getPhotoOrId(Person person) {
        if (person == null) {
            return "";
        }
        String photo = person.getScannedphoto();
        if (TextUtils.isEmpty(photo)) {
            photo = person.getPersonid() + person.getAlias();
        }
        return photo;
    }

    /**
     * Each entity goes as its own JSON string under home, homeLock, smartLock and lockerList.
     */
    public static void openLockerList(Context context, Home home, HomeLock lock, SmartLock slock,
                                      List<UnlockerPerson> lockerList) {
        Intent intent = new Intent(context, LockerListActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(lock));
        intent.putExtra("smartLock", JsonUtils.toJson(slock));
        intent.putExtra("lockerList", JsonUtils.toJson(lockerList));
        context.startActivity(intent);
    }

    /**
     * personIds goes as given, not as JSON.
     */
    public static void openLockAdd(Context context, Home home, HomeLock lock, SmartLock slock, String personIds) {
        Intent intent = new Intent(context, LockAddActivity.class);
        intent.putExtra("smartLock", JsonUtils.toJson(slock));
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(lock));
        intent.putExtra("personIds", personIds);
        context.startActivity(intent);
    }


    public static void openLockRecord(Context context, Home home, SmartLock slock) {
        Intent intent = new Intent(context, LockRecordActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("smartLock", JsonUtils.toJson(slock));
        context.startActivity(intent);
    }

    public static void openLockAlarm(Context context, Home home, HomeLock lock, SmartLock slock) {
        Intent intent = new Intent(context, LockAlarmActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(lock));
        intent.putExtra("smartLock", JsonUtils.toJson(slock));
        context.startActivity(intent);
    }

    public static void openLockTemp(Context context, Home home, HomeLock lock, SmartLock slock,
                                    List<BindingLockTempPasswd> bindingLockTempPasswdList) {
        Intent intent = new Intent(context, LockTempActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(lock));
        intent.putExtra("smartLock", JsonUtils.toJson(slock));
        // A null list goes as an empty string instead of through JsonUtils, so the receiver gets
        // "" in that case.
        intent.putExtra("bindingLockTempPasswdList", bindingLockTempPasswdList == null ?
                "" : JsonUtils.toJson(bindingLockTempPasswdList));
        context.startActivity(intent);
    }

    public static void openLocker(Context context, Home home, HomeLock lock, SmartLock slock, UnlockerPerson unlockerPerson) {
        Intent intent = new Intent(context, LockerActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(lock));
        intent.putExtra("smartLock", JsonUtils.toJson(slock));
        intent.putExtra("unlockerPerson", JsonUtils.toJson(unlockerPerson));
        context.startActivity(intent);
    }

    public static void openLockActive(Context context, Home home, String lockName, String serialNum) {
        Intent intent = new Intent(context, LockActiveActivity.class);
        // The keys come from LockActiveActivity's own constants, so the sender and receiver share
        // the same names.
        intent.putExtra(LockActiveActivity.homeExtra, JsonUtils.toJson(home));
        intent.putExtra(LockActiveActivity.lockNameExtra, lockName);
        intent.putExtra(LockActiveActivity.serialExtra, serialNum);
        context.startActivity(intent);
    }

    /**
     * 图片裁剪
     *
     * @param activity      activity
     * @param uri           uri
     * @param requestCode   RequestCode
     * @param outPutCorFile output
     */
    public static void cropImage(Activity activity, Uri uri, int requestCode, File outPutCorFile) {

        // If no installed activity handles this crop action, resolveActivity returns null further
        // down and a toast is shown instead.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The grants let the cropping app read the input uri and write to the output uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // 按5：6 比例裁剪
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 6);
        // 300 × 360 keeps the 5:6 ratio, since 300 / 5 = 360 / 6 = 60.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 360);
        Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(activity, getFileProviderAuthority(activity), outPutCorFile) : Uri.fromFile(outPutCorFile);
        // Placing the output URI in ClipData makes the permission flags set above cover it as well
        // as the data URI.
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("circleCrop", true);
        intent.putExtra("return-data", false);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.showToastResMessage(activity, R.string.no_view_picture);
        }
    }

    /**
     * 比较大小
     *
     * @param oldVersion 本地版本
     * @param version    新版本
     * @return 0一样；-1小；1大
     */
    public static int compareVersion(String oldVersion, String version) {
        // Identical strings return 0 at once. A null oldVersion throws NullPointerException here.
        if (oldVersion.equals(version)) {
            return 0;
        }
        String[] oldArr = oldVersion.split("\\.");
        String[] newArr = version.split("\\.");
        int minLength = Math.min(oldArr.length, newArr.length);
        int diff = 0;
        // Compares the parts numerically up to the shorter length, and the first nonzero
        // difference decides the result. For example, "1.10" against "1.9" gives 10 - 9 = 1, so
        // the method returns 1. A part that is not a number throws NumberFormatException.
        for (int i = 0; i < minLength; i++) {
            diff = Integer.parseInt(oldArr[i]) - Integer.parseInt(newArr[i]);
            if (diff != 0) {
                break;
            }
        }
        // When the shared parts are equal, any nonzero extra part on the longer side decides.
        // "1.2.1" against "1.2" gives 1, while "1.2.0" against "1.2" gives 0.
        if (diff == 0) {
            for (int i = minLength; i < oldArr.length; i++) {
                if (Integer.parseInt(oldArr[i]) > 0) {
                    return 1;
                }
            }
            for (int i = minLength; i < newArr.length; i++) {
                if (Integer.parseInt(newArr[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    public static void dialAdminPhone(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is involved.
        intent.setData(Uri.parse("tel:" + ResUtils.getString(context, R.string.admin_phone)));//adminPhone
        context.startActivity(intent);
    }

    /**
     * 日期转星期
     */
    public static String getWeekDay(Context context, String date) {
        // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls
        // over instead of failing. Text that cannot be parsed prints the stack trace and returns
        // null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//注意月份是MM
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives index 0 for
            // Sunday and 1 for Monday. week_array therefore needs seven entries, starting with
            // Sunday.
            int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
            String[] week_array = context.getResources().getStringArray(R.array.week_array);
            return week_array[weekDay];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
