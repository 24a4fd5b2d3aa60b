// Stand-in for the Bluetooth lock (a BLE peripheral; no SDK, no firmware served). It holds the
// lock's state (id, model and versions, bound persons with their validity, door-opening records,
// mobile network base station) and answers the commands written to it, bytes in, bytes out, in the
// frame format of the app's codec (app.protocol.lock.codec.CommandParser), written here again from
// the lock's side. Its GATT service is the one the app uses: service 0000ff92, write
// characteristic 00009600, notify characteristic 00009601 with its CCC descriptor 00002902.
// LockGattLink connects it to the app's GATT callback.
package standin.lock;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The lock's commands. A reply carries the code of its request. Numbers are big-endian; a string
 * is one length byte and that many ASCII bytes; a day is yyyymmdd as a 4-byte number, a time is
 * seconds since 1970 in 4 bytes.
 * <pre>
 *   code  request                                reply
 *   0x01  (read info)                            str lockId, str model, str hardware, str firmware
 *   0x02  (bound person ids)                     count(1), personId(4) x count
 *   0x04  personId(4) start(4) end(4)  (bind)    personId(4), result(1)
 *   0x08  personId(4) start(4) end(4)  (update;  personId(4), result(1)
 *         start and end both 0 unbind)
 *   0x05  day(4)  (door openings of a day)       day(4), count(2)
 *   0x06  day(4) index(2)  (one door opening)    day(4), index(2), result(1)
 *                                                [, personId(4), time(4), method(1) when result 0]
 *   0x07  (base station)                         signal(1), str cellId
 *   0xFF  any bytes  (pass through)              the same bytes
 * </pre>
 * Results: 0 done, 1 already bound, 2 no free place, 3 not found, 4 request not understood (also
 * the whole reply, code and 4, to an unknown code or a short request).
 */
public class BluetoothLock {

    public static final UUID SERVICE_UUID = UUID.fromString("0000ff92-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("00009600-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("00009601-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Bytes per write and per notification. */
    public static final int PACKET_SIZE = 20;

    public static final byte HEAD = (byte) 0xA5;
    public static final int MAX_BODY_SIZE = 1024;

    public static final byte READ_INFO = 0x01;
    public static final byte BIND_PERSON_ID = 0x02;
    public static final byte BIND_PERSON = 0x04;
    public static final byte OPEN_LOG_COUNT = 0x05;
    public static final byte OPEN_LOG = 0x06;
    public static final byte BASE_STATION = 0x07;
    public static final byte UPDATE_PERSON = 0x08;
    public static final byte PASS_THROUGH = (byte) 0xFF;

    public static final int RESULT_OK = 0;
    public static final int RESULT_ALREADY_BOUND = 1;
    public static final int RESULT_FULL = 2;
    public static final int RESULT_NOT_FOUND = 3;
    public static final int RESULT_BAD_REQUEST = 4;

    /** Door opened by card, fingerprint, password, app, key. */
    public static final int METHOD_CARD = 1;
    public static final int METHOD_FINGERPRINT = 2;
    public static final int METHOD_PASSWORD = 3;
    public static final int METHOD_APP = 4;
    public static final int METHOD_KEY = 5;

    public final String address;
    /** The lock's serial number; it is also the name it advertises. */
    public final String lockId;
    public final String lockModel;
    public final String hardwareVersion;
    public final String firmwareVersion;

    public int capacity = 100;
    public int signal = 20;
    public String cellId = "460-00-5A2B-01C7";

    /** personId to {start, end}, in binding order. */
    public final Map<Long, long[]> persons = new LinkedHashMap<>();
    public final List<OpenLog> openLogs = new ArrayList<>();

    /** Bodies of the commands received, in order. */
    public final List<byte[]> received = new ArrayList<>();

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private BluetoothGattService gattService;

    public BluetoothLock(String address, String lockId, String lockModel, String hardwareVersion, String firmwareVersion) {
        this.address = address;
        this.lockId = lockId;
        this.lockModel = lockModel;
        this.hardwareVersion = hardwareVersion;
        this.firmwareVersion = firmwareVersion;
    }

    public static class OpenLog {
        public final long personId;
        public final long time;
        public final int method;

        public OpenLog(long personId, long time, int method) {
            this.personId = personId;
            this.time = time;
            this.method = method;
        }
    }

    /** The lock's GATT service, made once, so every lookup finds the same characteristics. */
    public synchronized BluetoothGattService getGattService() {
        if (gattService == null) {
            gattService = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CCCD_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            gattService.addCharacteristic(write);
            gattService.addCharacteristic(notify);
        }
        return gattService;
    }

    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return getGattService().getCharacteristic(NOTIFY_UUID);
    }

    public synchronized void bindPerson(long personId, long start, long end) {
        persons.put(personId, new long[]{start, end});
    }

    /** Someone opened the door. */
    public synchronized void addOpenLog(long personId, long time, int method) {
        openLogs.add(new OpenLog(personId, time, method));
    }

    /**
     * Takes one write to the write characteristic. Returns the notifications the lock sends back,
     * each at most 20 bytes: the replies to every frame this write completed. Bytes of an
     * unfinished frame are kept; bytes before a start byte and frames with a wrong checksum are
     * dropped.
     */
    public synchronized List<byte[]> onWrite(byte[] data) {
        List<byte[]> out = new ArrayList<>();
        if (data == null) {
            return out;
        }
        pending.write(data, 0, data.length);
        byte[] buffer = pending.toByteArray();
        int start = 0;
        while (true) {
            while (start < buffer.length && buffer[start] != HEAD) {
                start++;
            }
            if (buffer.length - start < 3) {
                break;
            }
            int size = ((buffer[start + 1] & 0xFF) << 8) | (buffer[start + 2] & 0xFF);
            if (size == 0 || size > MAX_BODY_SIZE) {
                start++;
                continue;
            }
            if (buffer.length - start < size + 4) {
                break;
            }
            byte sum = 0;
            for (int i = start + 1; i < start + 3 + size; i++) {
                sum ^= buffer[i];
            }
            if (sum != buffer[start + 3 + size]) {
                start++;
                continue;
            }
            byte[] body = Arrays.copyOfRange(buffer, start + 3, start + 3 + size);
            start += size + 4;
            received.add(body);
            byte[] frame = frame(answer(body));
            for (int i = 0; i < frame.length; i += PACKET_SIZE) {
                out.add(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + PACKET_SIZE)));
            }
        }
        pending.reset();
        pending.write(buffer, start, buffer.length - start);
        return out;
    }

    /** The reply body to one request body. */
    public byte[] answer(byte[] body) {
        byte code = body[0];
        Reader in = new Reader(body);
        Writer out = new Writer(code);
        switch (code) {
            case READ_INFO:
                return out.str(lockId).str(lockModel).str(hardwareVersion).str(firmwareVersion).bytes();
            case BIND_PERSON_ID:
                out.u8(Math.min(persons.size(), 255));
                int n = 0;
                for (Long id : persons.keySet()) {
                    if (n++ == 255) {
                        break;
                    }
                    out.u32(id);
                }
                return out.bytes();
            case BIND_PERSON: {
                if (!in.has(12)) {
                    break;
                }
                long id = in.u32();
                long from = in.u32();
                long to = in.u32();
                int result;
                if (persons.containsKey(id)) {
                    result = RESULT_ALREADY_BOUND;
                } else if (persons.size() >= capacity) {
                    result = RESULT_FULL;
                } else {
                    persons.put(id, new long[]{from, to});
                    result = RESULT_OK;
                }
                return out.u32(id).u8(result).bytes();
            }
            case UPDATE_PERSON: {
                if (!in.has(12)) {
                    break;
                }
                long id = in.u32();
                long from = in.u32();
                long to = in.u32();
                int result = RESULT_NOT_FOUND;
                if (persons.containsKey(id)) {
                    if (from == 0 && to == 0) {
                        persons.remove(id);
                    } else {
                        persons.put(id, new long[]{from, to});
                    }
                    result = RESULT_OK;
                }
                return out.u32(id).u8(result).bytes();
            }
            case OPEN_LOG_COUNT: {
                if (!in.has(4)) {
                    break;
                }
                long day = in.u32();
                return out.u32(day).u16(logsOf(day).size()).bytes();
            }
            case OPEN_LOG: {
                if (!in.has(6)) {
                    break;
                }
                long day = in.u32();
                int index = in.u16();
                List<OpenLog> logs = logsOf(day);
                out.u32(day).u16(index);
                if (index >= logs.size()) {
                    return out.u8(RESULT_NOT_FOUND).bytes();
                }
                OpenLog log = logs.get(index);
                return out.u8(RESULT_OK).u32(log.personId).u32(log.time).u8(log.method).bytes();
            }
            case BASE_STATION:
                return out.u8(signal).str(cellId).bytes();
            case PASS_THROUGH:
                return body.clone();
            default:
                break;
        }
        return new byte[]{code, RESULT_BAD_REQUEST};
    }

    /** Door openings of one day (yyyymmdd, local time), oldest first. */
    public List<OpenLog> logsOf(long day) {
        List<OpenLog> logs = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (OpenLog log : openLogs) {
            calendar.setTimeInMillis(log.time * 1000L);
            long logDay = calendar.get(Calendar.YEAR) * 10000L
                    + (calendar.get(Calendar.MONTH) + 1) * 100L
                    + calendar.get(Calendar.DAY_OF_MONTH);
            if (logDay == day) {
                logs.add(log);
            }
        }
        return logs;
    }

    /** Start byte, length, body, checksum. */
    public static byte[] frame(byte[] body) {
        byte[] frame = new byte[body.length + 4];
        frame[0] = HEAD;
        frame[1] = (byte) (body.length >> 8);
        frame[2] = (byte) body.length;
        System.arraycopy(body, 0, frame, 3, body.length);
        byte sum = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            sum ^= frame[i];
        }
        frame[frame.length - 1] = sum;
        return frame;
    }

    static class Reader {
        final byte[] body;
        int at = 1;

        Reader(byte[] body) {
            this.body = body;
        }

        boolean has(int count) {
            return body.length - at >= count;
        }

        int u16() {
            int v = ((body[at] & 0xFF) << 8) | (body[at + 1] & 0xFF);
            at += 2;
            return v;
        }

        long u32() {
            long v = ((long) (body[at] & 0xFF) << 24) | ((body[at + 1] & 0xFF) << 16)
                    | ((body[at + 2] & 0xFF) << 8) | (body[at + 3] & 0xFF);
            at += 4;
            return v;
        }
    }

    static class Writer {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Writer(byte code) {
            out.write(code);
        }

        Writer u8(int v) {
            out.write(v & 0xFF);
            return this;
        }

        Writer u16(int v) {
            return u8(v >> 8).u8(v);
        }

        Writer u32(long v) {
            return u8((int) (v >> 24)).u8((int) (v >> 16)).u8((int) (v >> 8)).u8((int) v);
        }

        Writer str(String s) {
            byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.US_ASCII);
            int length = Math.min(b.length, 255);
            u8(length);
            out.write(b, 0, length);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
