// Stand-in for the OPPO push SDK (not served): the result of a push command.
package com.coloros.mcssdk.mode;

public class CommandMessage {
    private final int command;
    private final int responseCode;
    private final String content;

    public CommandMessage(int command, int responseCode, String content) {
        this.command = command;
        this.responseCode = responseCode;
        this.content = content;
    }

    public int getCommand() {
        return command;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getContent() {
        return content;
    }
}
