/*
 * Holds one process-wide boolean in a static field with accessors.
 */
package app.data;

public class AppFlags {

    public static boolean flag;

    public static void setFlag(boolean flag) {
        AppFlags.flag = flag;
    }

    public static boolean isFlag() {
        return flag;
    }
}
