/*
 * Holds the code 0x05 command that toCommand builds and wraps in a ParsedCommand. The count itself
 * is left inside the hex text and not read here.
 */
package app.protocol.lock.command;

/**
 * The number of door openings the lock holds for one day (command 0x05).
 * cmd is the command code; data is the whole command as received (code and payload) written as
 * hex text, the form in which it is uploaded to the lock platform.
 */
public class OpenLogCountCommand {

    public byte cmd;

    public byte[] data;

    public OpenLogCountCommand(byte cmd, byte[] data) {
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
