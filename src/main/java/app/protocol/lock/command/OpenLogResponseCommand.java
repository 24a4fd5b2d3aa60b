/*
 * Holds the code 0x06 command that toCommand builds and wraps in a ParsedCommand. The record stays
 * unread inside the hex text, set once by the constructor.
 */
package app.protocol.lock.command;

/**
 * One door-opening record from the lock (command 0x06).
 * cmd is the command code; data is the whole command as received (code and payload) written as
 * hex text, the form in which it is uploaded to the lock platform.
 */
public class OpenLogResponseCommand {

    public byte cmd;

    public byte[] data;

    public OpenLogResponseCommand(byte cmd, byte[] data) {
        this.cmd = cmd;
        this.data = data;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }
}
