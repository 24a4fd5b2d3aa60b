// Stand-in for the OPPO push SDK (not served): a notification message of the app.
package com.coloros.mcssdk.mode;

public class AppMessage {
    private final String title;
    private final String content;

    public AppMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
