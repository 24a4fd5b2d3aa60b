/*
 * Carries the lock's identity as read by CommandParser.toCommand. toCommand reads four
 * length-prefixed ASCII strings after the code byte and passes them in here in frame order.
 */
package app.protocol.lock.command;

/**
 * The lock's answer to the read-info command (command 0x01): its id (serial number), model,
 * hardware version and firmware version.
 * cmd is the command code; data is the whole command as received (code and payload) written as
 * hex text, the form in which it is uploaded to the lock platform.
 */
public class LockVersionCommand {

    public byte cmd;

    public byte[] data;

    /**
     * First string of the payload. It is empty when the lock sends a zero length byte.
     */
    public String lockId;

    public String lockModel;

    /**
     * Third string of the payload, between the model and the firmware version.
     */
    public String hardwareVersion;

    /**
     * Fourth string. Bytes after it in the payload are ignored by the parser.
     */
    public String firmwareVersion;

    public LockVersionCommand(byte cmd, byte[] data, String lockId, String lockModel, String hardwareVersion, String firmwareVersion) {
        this.cmd = cmd;
        this.data = data;
        this.lockId = lockId;
        this.lockModel = lockModel;
        this.hardwareVersion = hardwareVersion;
        this.firmwareVersion = firmwareVersion;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }

    public String getLockId() {
        return lockId;
    }

    public String getLockModel() {
        return lockModel;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}
