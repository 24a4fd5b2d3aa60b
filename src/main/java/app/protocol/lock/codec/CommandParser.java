/*
 * Turns the lock's Bluetooth notifications into command objects, and wraps outgoing bodies in
 * frames. parse appends each notification to pending, scans for a start byte, checks the length
 * and checksum, and hands the body to toCommand. toCommand picks a command class by the first byte
 * and keeps the body as hex text. encode and pack run the other way, from hex text or a raw body
 * to a framed byte array with the same checksum. pending is the only state, so one parser instance
 * serves one stream of notifications.
 */
package app.protocol.lock.codec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.protocol.lock.command.BaseStationCommand;
import app.protocol.lock.command.BindPersonIdCommand;
import app.protocol.lock.command.BindPersonResultCommand;
import app.protocol.lock.command.LockVersionCommand;
import app.protocol.lock.command.OpenLogCountCommand;
import app.protocol.lock.command.OpenLogResponseCommand;
import app.protocol.lock.command.ParsedCommand;
import app.protocol.lock.command.PassThroughCommand;
import app.protocol.lock.command.UpdatePersonResultCommand;
import app.util.codec.HexUtils;
import app.util.codec.StringCodec;

/**
 * Frames of the lock's Bluetooth channel, the same in both directions:
 * <pre>
 *   0        0xA5, start byte
 *   1..2     body length n, big-endian
 *   3..n+2   body: command code (1 byte), then its payload
 *   n+3      checksum: XOR of the two length bytes and the body
 * </pre>
 * A frame longer than 20 bytes travels in 20-byte pieces, both as writes and as notifications;
 * parse joins the pieces of one frame. In a payload, numbers are big-endian and a string is one
 * length byte followed by that many ASCII bytes. The lock platform sends and takes commands (the
 * body) as hex text.
 */
public class CommandParser {

    public static final byte HEAD = (byte) 0xA5;

    /** Start byte and length. */
    public static final int HEADER_SIZE = 3;

    /** Longest body accepted; a longer length means the start byte was not a real one. */
    public static final int MAX_BODY_SIZE = 1024;

    /** Bytes received that do not yet make a whole frame. */
    public ByteArrayOutputStream pending = new ByteArrayOutputStream();

    /**
     * Adds one notification to what was received before and returns the next whole frame as a
     * command. Returns null while a frame is incomplete, and skips bytes before a start byte,
     * frames with a wrong checksum and commands whose payload does not read; bytes after a whole
     * frame are kept for the next call.
     */
    public synchronized ParsedCommand parse(byte[] data) {
        // Returning here leaves pending as it is, so a frame already buffered waits for the next
        // non-empty notification.
        if (data == null || data.length == 0) {
            return null;
        }
        pending.write(data, 0, data.length);
        byte[] buffer = pending.toByteArray();
        int start = 0;
        ParsedCommand command = null;
        // Loops past bodies that toCommand rejects. At most one command is returned per call; any
        // further whole frames stay buffered.
        while (command == null) {
            while (start < buffer.length && buffer[start] != HEAD) {
                start++;
            }
            // Fewer than three bytes from the start byte on means the length is not known yet, so
            // wait for more data.
            if (buffer.length - start < HEADER_SIZE) {
                break;
            }
            // Unsigned big-endian length: bytes 00 01 give 1, bytes 01 00 give 256.
            int size = ((buffer[start + 1] & 0xFF) << 8) | (buffer[start + 2] & 0xFF);
            // A zero or oversized length means this 0xA5 was not a frame start. Step one byte and
            // search again.
            if (size == 0 || size > MAX_BODY_SIZE) {
                start++;
                continue;
            }
            // The start byte, length, body and checksum must all be present; a length of 1 needs 5
            // bytes from start.
            if (buffer.length - start < HEADER_SIZE + size + 1) {
                break;
            }
            // The checksum covers the two length bytes and the body, not the start byte. A
            // mismatch is treated as a false start.
            if (checksum(buffer, start + 1, size + 2) != buffer[start + HEADER_SIZE + size]) {
                start++;
                continue;
            }
            byte[] body = Arrays.copyOfRange(buffer, start + HEADER_SIZE, start + HEADER_SIZE + size);
            // The frame is consumed before it is parsed, so a rejected body is not scanned again.
            start += HEADER_SIZE + size + 1;
            command = toCommand(body);
        }
        // Keeps only the unprocessed tail, which is a partial frame or frames after the one
        // returned. Bytes before start are dropped.
        pending.reset();
        pending.write(buffer, start, buffer.length - start);
        return command;
    }

    /**
     * Makes the command object for one frame body. Codes the app does not know give a command
     * with no object; a version reply that does not read gives null.
     */
    public ParsedCommand toCommand(byte[] body) {
        byte code = body[0];
        // Hex text of the whole body, code included, as ASCII bytes. Body 07 1A gives the bytes of
        // "071a".
        byte[] text = StringCodec.toBytes(HexUtils.toHexString(body));
        switch (code) {
            case ParsedCommand.LOCK_VERSION: {
                List<String> fields = readStrings(body, 1, 4);
                // A version payload too short for four strings drops the frame; parse then goes on
                // looking for the next one.
                if (fields == null) {
                    return null;
                }
                return new ParsedCommand(code, new LockVersionCommand(code, text,
                        fields.get(0), fields.get(1), fields.get(2), fields.get(3)));
            }
            case ParsedCommand.BIND_PERSON_ID:
                return new ParsedCommand(code, new BindPersonIdCommand(code, text));
            case ParsedCommand.BIND_PERSON_RESULT:
                return new ParsedCommand(code, new BindPersonResultCommand(code, text));
            case ParsedCommand.OPEN_LOG_COUNT:
                return new ParsedCommand(code, new OpenLogCountCommand(code, text));
            case ParsedCommand.OPEN_LOG_RESPONSE:
                return new ParsedCommand(code, new OpenLogResponseCommand(code, text));
            case ParsedCommand.BASE_STATION:
                return new ParsedCommand(code, new BaseStationCommand(code, text));
            case ParsedCommand.UPDATE_PERSON_RESULT:
                return new ParsedCommand(code, new UpdatePersonResultCommand(code, text));
            case ParsedCommand.PASS_THROUGH:
                return new ParsedCommand(code, new PassThroughCommand(code, text));
            default:
                // Unknown codes still produce a ParsedCommand, so parse returns it and stops;
                // callers see the code with null data.
                return new ParsedCommand(code, null);
        }
    }

    /**
     * Reads count length-prefixed strings from offset; null when the payload is too short.
     */
    public static List<String> readStrings(byte[] body, int offset, int count) {
        // Payload 02 'A' 'B' 01 'C' 00 00 after the code gives "AB", "C", "", "". If one byte is
        // missing, the result is null.
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (offset >= body.length) {
                return null;
            }
            // The length byte is masked to 0..255, so 0x80 means 128, not -128.
            int length = body[offset] & 0xFF;
            if (offset + 1 + length > body.length) {
                return null;
            }
            fields.add(new String(body, offset + 1, length, StandardCharsets.US_ASCII));
            offset += 1 + length;
        }
        return fields;
    }

    /**
     * Frames a command that the lock platform sent down. data is the command body as hex text;
     * text that is not hex, or is empty, gives null.
     */
    public static byte[] encode(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] body = HexUtils.fromHexString(new String(data, StandardCharsets.US_ASCII).trim());
        // Longer bodies are refused here, so every frame sent stays within what parse on this side
        // accepts.
        if (body == null || body.length == 0 || body.length > MAX_BODY_SIZE) {
            return null;
        }
        return pack(body);
    }

    /**
     * Puts start byte, length and checksum around a command body.
     */
    public static byte[] pack(byte[] body) {
        byte[] frame = new byte[HEADER_SIZE + body.length + 1];
        frame[0] = HEAD;
        frame[1] = (byte) (body.length >> 8);
        frame[2] = (byte) body.length;
        System.arraycopy(body, 0, frame, HEADER_SIZE, body.length);
        // Covers the same range that parse checks. Body {0x07} gives 00 ^ 01 ^ 07 = 06, so the
        // frame is A5 00 01 07 06.
        frame[frame.length - 1] = checksum(frame, 1, body.length + 2);
        return frame;
    }

    /**
     * XOR of bytes[offset] through bytes[offset + length - 1]; an empty range gives 0.
     */
    public static byte checksum(byte[] bytes, int offset, int length) {
        byte sum = 0;
        for (int i = offset; i < offset + length; i++) {
            sum ^= bytes[i];
        }
        return sum;
    }
}
