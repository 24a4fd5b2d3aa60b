/*
 * Checks the command codec against BluetoothLock, which takes written packets and answers with
 * notification packets. The first test feeds the multi-packet reply to a read-info command into
 * one CommandParser: it expects nothing until the last packet, then a version command with the
 * lock's id, model and versions. The second shows that a frame with a corrupted last byte parses
 * to null, and that the same parser then finds a good frame behind leading bytes. The third
 * encodes hex text into a frame, splits it into 20-byte packets, and checks that the lock answers
 * only once the frame is whole, echoing the same hex.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.protocol.lock.codec.CommandFactory;
import app.protocol.lock.codec.CommandParser;
import app.protocol.lock.command.LockVersionCommand;
import app.protocol.lock.command.ParsedCommand;
import app.protocol.lock.command.PassThroughCommand;
import lib.ble.gatt.util.ByteUtils;
import standin.lock.BluetoothLock;

/** The rules the Bluetooth sync rests on: the lock command codec and the 20-byte packets. */
public class LockCodecTest {

    /**
     * The id, model, hardware and firmware strings given here are the values the version test
     * expects back.
     */
    private final BluetoothLock lock = new BluetoothLock("C8:FD:19:00:00:01", "LK20260001", "YM-S1", "H2.1", "F3.4");

    /** The lock's reply to the app's read-info command, as the notifications it sends (20 bytes each). */
    private List<byte[]> versionNotifications() {
        return lock.onWrite(CommandFactory.getInstance().createReadInfoCommand());
    }

    @Test
    public void aVersionReplyInSeveralNotificationsIsJoinedIntoOneCommand() {
        List<byte[]> packets = versionNotifications();
        assertTrue("the reply needs more than one notification", packets.size() > 1);
        CommandParser parser = new CommandParser();
        // Every packet but the last must give null, which shows the parser buffers a partial frame
        // across calls. One parser instance therefore has to see all the packets in order.
        for (int i = 0; i < packets.size() - 1; i++) {
            assertNull("incomplete frame", parser.parse(packets.get(i)));
        }
        ParsedCommand command = parser.parse(packets.get(packets.size() - 1));
        assertNotNull(command);
        assertEquals(ParsedCommand.LOCK_VERSION, command.getType());
        LockVersionCommand version = (LockVersionCommand) command.getData();
        assertEquals("LK20260001", version.getLockId());
        assertEquals("YM-S1", version.getLockModel());
        assertEquals("H2.1", version.getHardwareVersion());
        assertEquals("F3.4", version.getFirmwareVersion());
        // what goes on to the platform: the frame body as hex text
        assertEquals("01", new String(version.getData(), StandardCharsets.US_ASCII).substring(0, 2));
    }

    @Test
    public void aFrameWithAWrongChecksumIsDroppedAndTheNextGoodFrameStillReads() {
        byte[] bad = CommandParser.pack(new byte[]{ParsedCommand.BASE_STATION, 20, 0});
        // XOR with 0x5A changes the last byte of the packed frame, which is where its checksum
        // sits, so the frame no longer checks.
        bad[bad.length - 1] ^= 0x5A;
        CommandParser parser = new CommandParser();
        assertNull(parser.parse(bad));

        // Two stray bytes ahead of the good frame, fed to the same parser that just dropped the
        // bad one, show that the parser skips bytes that do not start a frame.
        byte[] noise = {0x11, 0x22};
        byte[] good = CommandParser.pack(new byte[]{ParsedCommand.OPEN_LOG_COUNT, 1, 52, 0x10, 0x21, 0, 3});
        byte[] both = new byte[noise.length + good.length];
        System.arraycopy(noise, 0, both, 0, noise.length);
        System.arraycopy(good, 0, both, noise.length, good.length);
        ParsedCommand command = parser.parse(both);
        assertNotNull(command);
        assertEquals(ParsedCommand.OPEN_LOG_COUNT, command.getType());
    }

    @Test
    public void platformHexCommandsAreFramedAndSplitInto20BytePacketsTheLockAccepts() {
        // a pass-through command from the platform (hex text), longer than one packet once framed
        String hex = "ff" + "00112233445566778899aabbccddeeff0123456789abcdef";
        byte[] frame = CommandParser.encode(hex.getBytes(StandardCharsets.US_ASCII));
        assertNotNull(frame);
        // The hex is 50 characters, which is 25 bytes, so the frame is 29 bytes: the decoded
        // payload plus 4 bytes of framing.
        assertEquals(hex.length() / 2 + 4, frame.length);
        // encode returns null for text that is not hex, so nothing is framed from it.
        assertNull("text that is not hex is not sent", CommandParser.encode("zz01".getBytes(StandardCharsets.US_ASCII)));

        List<byte[]> packets = ByteUtils.split(frame, 20);
        // Splitting 29 bytes at 20 gives one full packet and a 9-byte tail.
        assertEquals(2, packets.size());
        assertEquals(20, packets.get(0).length);
        assertEquals(frame.length - 20, packets.get(1).length);

        // The lock buffers like the parser, so the first packet alone gets no reply.
        assertTrue("no reply before the frame is whole", lock.onWrite(packets.get(0)).isEmpty());
        List<byte[]> reply = lock.onWrite(packets.get(1));
        CommandParser parser = new CommandParser();
        ParsedCommand echoed = null;
        // The reply may span several packets, and only the last parse returns the command, so
        // echoed holds it after the loop.
        for (byte[] packet : reply) {
            echoed = parser.parse(packet);
        }
        assertNotNull(echoed);
        assertEquals(ParsedCommand.PASS_THROUGH, echoed.getType());
        // the command came back whole: the app reads the same hex text the platform sent
        assertEquals(hex, new String(((PassThroughCommand) echoed.getData()).getData(), StandardCharsets.US_ASCII).toLowerCase());
    }
}
