// Stand-in for the Vivo push SDK (vendor jar, not served): a notification message.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final String title;
    private final String content;
    private final String skipContent;

    public UPSNotificationMessage(String title, String content, String skipContent) {
        this.title = title;
        this.content = content;
        this.skipContent = skipContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The app's own payload for a tap (custom skip content). */
    public String getSkipContent() {
        return skipContent;
    }
}
