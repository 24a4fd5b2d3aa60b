// Stand-in for the Xiaomi MiPush SDK (vendor jar, not served): a pushed message.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
    private final String content;
    private final Map<String, String> extra;

    MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        this.extra = extra != null ? extra : new HashMap<String, String>();
    }

    public String getContent() {
        return content;
    }

    /** The key/value pairs sent with the message. */
    public Map<String, String> getExtra() {
        return extra;
    }
}
