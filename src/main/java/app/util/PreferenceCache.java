package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 偏好设置缓存
 */
@SuppressWarnings("ALL")
public class PreferenceCache {
  public SharedPreferences prefs;
  /**
   * One cache per file name, kept for the life of the process.
   */
  public static Map<String, PreferenceCache> instances = new HashMap<>();

  /**
   * Opened in private mode, so only this app can read the file.
   */
  public PreferenceCache(Context context, String name) {
    prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  /**
   * 取得 {@link PreferenceCache} 实例
   *
   * @param context {@link android.content.Context} 实例
   * @param name 偏好设置文件名
   */
  public static PreferenceCache getInstance(Context context, String name) {
    // A null or empty name returns null instead of opening a file.
    if (TextUtils.isEmpty(name)) {
      return null;
    }
    PreferenceCache prefCache = instances.get(name);
    // The first context given for a name is the one used to open it; later contexts are ignored.
    if (prefCache == null) {
      prefCache = new PreferenceCache(context, name);
      instances.put(name, prefCache);
    }
    return prefCache;
  }

  /**
   * 添加或修改一个字符串
   *
   * @param key 键值
   * @param value 数据
   */
  @SuppressLint("ApplySharedPref")
  public void putString(String key, String value) {
    // apply writes to disk asynchronously; the value can be read back at once from memory.
    prefs.edit().putString(key, value).apply();
  }

  /**
   * 取得字符串
   *
   * 使用默认值""
   *
   * @param key 键值
   */
  public String getString(String key) {
    return getString(key, "");
  }

  /**
   * 添加或修改一个长整数
   *
   * @param key 键值
   * @param value 数据
   */
  @SuppressLint("ApplySharedPref")
  public void putLong(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  /**
   * 取得一个字符串, 并指定一个默认值
   *
   * @param key 键值
   * @param defaultValue 默认值
   */
  public String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  /**
   * 取得一个整数
   * 使用默认值:-1
   *
   * @param key 键值
   */
  public long getLong(String key) {
    // A missing key reads as -1, which cannot be told apart from a stored -1.
    return getLong(key, -1);
  }

  /**
   * 取得一个整数, 并指定一个默认值
   *
   * @param key 键值
   * @param defaultValue 默认值
   */
  public long getLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  /**
   * 清除所有数据
   */
  @SuppressLint("ApplySharedPref")
  public void clear() {
    // Removes every key in this file asynchronously.
    prefs.edit().clear().apply();
  }
}
