/*
 * Holds the code 0x04 command produced by toCommand inside a ParsedCommand. It keeps only the code
 * and the hex text of the body; the payload is never read here.
 */
package app.protocol.lock.command;

/**
 * The lock's result of binding a person (command 0x04).
 * cmd is the command code; data is the whole command as received (code and payload) written as
 * hex text, the form in which it is uploaded to the lock platform.
 */
public class BindPersonResultCommand {

    public byte cmd;

    public byte[] data;

    public BindPersonResultCommand(byte cmd, byte[] data) {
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
