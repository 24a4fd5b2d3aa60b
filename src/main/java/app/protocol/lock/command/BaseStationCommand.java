/*
 * Holds the code 0x07 command that toCommand builds and wraps in a ParsedCommand. Both fields are
 * set once in the constructor, and the payload is never read here.
 */
package app.protocol.lock.command;

/**
 * The mobile network base station the lock reports (command 0x07).
 * cmd is the command code; data is the whole command as received (code and payload) written as
 * hex text, the form in which it is uploaded to the lock platform.
 */
public class BaseStationCommand {

    public byte cmd;

    public byte[] data;

    public BaseStationCommand(byte cmd, byte[] data) {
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
