/*
 * Static logging front end over android.util.Log with a single tag, a global on/off switch and
 * optional caller location. Most calls log at error level, while d uses debug level. getCallerInfo
 * appends the caller's file, class, method and line only when showStackTrace is set.
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static String TAG= "exampleapp";
    public static boolean enabled = true; //Logger开关
    public static boolean showStackTrace = false;

    /**
     *  描述：Log日志开关
     */
    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    /**
     *  描述：日志消息模板
     */
    public static String wrap(String msg) {
        return "LOG[ " + msg + " ]\n";
    }


    public static void logResponse(String msg) {
        if (enabled) {
            Log.e(TAG, wrap("response = " + msg) + getCallerInfo());
        }
    }

    public static void log(String msg) {
        if (enabled) {
            Log.e(TAG, wrap(msg) + getCallerInfo());
        }
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, wrap(msg) + getCallerInfo());
        }
    }

    public static void logPair(String key, String value) {
        if (enabled) {
            Log.e(TAG,key+"--->"+value + getCallerInfo());
        }
    }

    public static void logThrowable(Throwable e) {
        if (e == null) {
            log("throwable == null");
        } else {
            // The enabled switch does not gate this call, so the stack trace prints even when
            // logging is off; the log calls below still respect the switch.
            e.printStackTrace();
            log("Message:" + e.getMessage() +
                    "||" + e.getLocalizedMessage());
            log("toString" + e.toString());
        }
    }

    public static  String getCallerInfo() {
        if (!showStackTrace) {
            return "";
        }

        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements.length < 5) {
            return "Unknown class info !!!";
        } else {
            // Index 4 is taken as the code that called the LogUtils method, past the frames of the
            // stack walk, getCallerInfo and that method.
            StackTraceElement caller = elements[4];
            return "FileName : " + caller.getFileName() + "||ClassName : " +
                    caller.getClassName() + "\nMethodName : " + caller.getMethodName()
                    + "||LineNumber : " + caller.getLineNumber() + "\n";
        }
    }
}
