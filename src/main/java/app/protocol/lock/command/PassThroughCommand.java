/*
 * Holds the code 0xFF command that toCommand builds and wraps in a ParsedCommand. The relayed
 * payload stays unread inside the hex text.
 */
package app.protocol.lock.command;

/**
 * Data the lock sends back for the lock platform as is (command 0xFF).
 * cmd is the command code; data is the whole command as received (code and payload) written as
 * hex text, the form in which it is uploaded to the lock platform.
 */
public class PassThroughCommand {

    public byte cmd;

    public byte[] data;

    public PassThroughCommand(byte cmd, byte[] data) {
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
