/*
 * Holds what parse returns: the frame's command code and, for known codes, the matching command
 * class instance. Consumers switch on type and cast data to the class listed for that code.
 */
package app.protocol.lock.command;

/**
 * One command taken from the lock's notifications: its command code (the type) and the command
 * object made for it. A code the app does not know carries no object.
 */
public class ParsedCommand {

    // Command codes. A reply from the lock carries the code of the request it answers.
    /** Read info / lock version. */
    public static final byte LOCK_VERSION = 0x01;
    /** The person ids bound on the lock. */
    public static final byte BIND_PERSON_ID = 0x02;
    /** Bind a person / its result. */
    public static final byte BIND_PERSON_RESULT = 0x04;
    /** Number of door openings on one day. */
    public static final byte OPEN_LOG_COUNT = 0x05;
    /** One door-opening record. */
    public static final byte OPEN_LOG_RESPONSE = 0x06;
    /** Mobile network base station the lock is attached to. */
    public static final byte BASE_STATION = 0x07;
    /** Update a bound person / its result. */
    public static final byte UPDATE_PERSON_RESULT = 0x08;
    /** Data relayed as is between the lock platform and the lock. */
    public static final byte PASS_THROUGH = (byte) 0xFF;

    /**
     * This is a signed Java byte, so PASS_THROUGH reads as -1. Compare against the constants, not
     * against the int literal 0xFF, which never matches.
     */
    public byte type;

    /**
     * The class chosen by CommandParser.toCommand for the code, or null for codes not listed
     * above. Check type before casting.
     */
    public Object data;

    public ParsedCommand(byte type, Object data) {
        this.type = type;
        this.data = data;
    }

    public byte getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
