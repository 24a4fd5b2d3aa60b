/*
 * Configures the Logger library under the LogHttpInfo tag, logging everything in debug builds and
 * nothing otherwise, and forwards messages at error level.
 */
package com.ixrera.xiaoyu.okhttp;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class MyLogUtil {

  public static void init(boolean debug) {
    Logger.init("LogHttpInfo")
        .hideThreadInfo()
        .logLevel(debug ? LogLevel.FULL : LogLevel.NONE)
        .methodOffset(2);
  }

  public static void e(String message) {
    Logger.e(message);
  }
}
