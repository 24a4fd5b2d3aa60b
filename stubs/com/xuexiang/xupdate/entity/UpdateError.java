// Stand-in for XUpdate 1.1.x (not served): the error handed to OnUpdateFailureListener.
package com.xuexiang.xupdate.entity;

/**
 * An update failure: a numeric code plus a message. Codes 2xxx come from checking, 3xxx from
 * prompting, 4xxx from downloading and 5xxx from installing; 2004 means "no new version", which
 * the app treats as no error.
 */
public class UpdateError extends Throwable {

    /**
     * Only the listed codes exist in this stub. The library also defines 2007, for a version the
     * user chose to ignore.
     */
    public static final class ERROR {
        public static final int CHECK_NET_REQUEST = 2000;
        public static final int CHECK_NO_WIFI = 2001;
        public static final int CHECK_NO_NETWORK = 2002;
        public static final int CHECK_UPDATING = 2003;
        public static final int CHECK_NO_NEW_VERSION = 2004;
        public static final int CHECK_JSON_EMPTY = 2005;
        public static final int CHECK_PARSE = 2006;
        public static final int CHECK_APK_CACHE_DIR_EMPTY = 2008;
        public static final int PROMPT_UNKNOWN = 3000;
        public static final int DOWNLOAD_FAILED = 4000;
        public static final int INSTALL_FAILED = 5000;

        private ERROR() {
        }
    }

    private final int mCode;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        super(message != null ? message : defaultMessage(code));
        mCode = code;
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(message != null ? message : defaultMessage(code), cause);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    private static String defaultMessage(int code) {
        switch (code) {
            case ERROR.CHECK_NET_REQUEST:
                return "Version check request failed";
            case ERROR.CHECK_NO_WIFI:
                return "Not on a Wi-Fi network";
            case ERROR.CHECK_NO_NETWORK:
                return "No network connection";
            case ERROR.CHECK_UPDATING:
                return "A version check is already running";
            case ERROR.CHECK_NO_NEW_VERSION:
                return "Already the newest version";
            case ERROR.CHECK_JSON_EMPTY:
                return "Version check returned nothing";
            case ERROR.CHECK_PARSE:
                return "Version information could not be parsed";
            case ERROR.CHECK_APK_CACHE_DIR_EMPTY:
                return "No directory for the downloaded apk";
            case ERROR.DOWNLOAD_FAILED:
                return "Download failed";
            case ERROR.INSTALL_FAILED:
                return "Install failed";
            default:
                return "Update error";
        }
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + mCode + ", message=" + getMessage() + "}";
    }
}
