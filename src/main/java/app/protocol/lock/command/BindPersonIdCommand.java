/*
 * Holds the code 0x02 command that toCommand builds and wraps in a ParsedCommand. The payload
 * stays unread; the fields are set once by the constructor and read through getters.
 */
package app.protocol.lock.command;

/**
 * The lock's list of bound person ids (command 0x02).
 * cmd is the command code; data is the whole command as received (code and payload) written as
 * hex text, the form in which it is uploaded to the lock platform.
 */
public class BindPersonIdCommand {

    public byte cmd;

    public byte[] data;

    public BindPersonIdCommand(byte cmd, byte[] data) {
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
