/*
 * Builds the frames for requests the app starts on its own. Each body goes through
 * CommandParser.pack, so outgoing frames match what parse expects in return.
 */
package app.protocol.lock.codec;

import app.protocol.lock.command.ParsedCommand;

/**
 * Builds the commands the app itself sends to the lock, framed as CommandParser describes.
 * Everything else written to the lock comes from the lock platform and is framed by
 * CommandParser.encode.
 */
public class CommandFactory {

    public static CommandFactory instance;

    /**
     * Created on the first call. The factory holds no state, so any instance builds the same
     * frames.
     */
    public static CommandFactory getInstance() {
        if (instance == null) {
            instance = new CommandFactory();
        }
        return instance;
    }

    /**
     * Read info: the bare command code 0x01. The lock answers with a version frame of the same
     * code carrying its id, model, hardware version and firmware version.
     */
    public byte[] createReadInfoCommand() {
        // Body {0x01} is framed as A5 00 01 01 00; the checksum is 00 ^ 01 ^ 01 = 00.
        return CommandParser.pack(new byte[]{ParsedCommand.LOCK_VERSION});
    }
}
