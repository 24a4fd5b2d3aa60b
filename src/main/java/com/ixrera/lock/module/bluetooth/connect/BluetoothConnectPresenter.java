/*
 * Runs a Bluetooth sync session between a lock and a remote platform. `GattSubscription` connects
 * to the lock and feeds this presenter through its callbacks. Each parsed notification is uploaded
 * with `UploadDataRequest`. The platform's reply, or a list fetched with `DownDataListRequest`,
 * becomes `DownDataDto` batches; each batch is encoded, cut into chunks of at most 20 bytes and
 * written one chunk per confirmed write. `lockId`, `downDatas`, `packetQueue`, `currentPacket` and
 * the timeout thread are shared across these steps, and the session ends through `finishSync` once
 * 15 seconds pass with no new batch and no cancel.
 */
package com.ixrera.lock.module.bluetooth.connect;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import app.protocol.lock.command.BaseStationCommand;
import app.protocol.lock.command.BindPersonIdCommand;
import app.protocol.lock.command.BindPersonResultCommand;
import app.protocol.lock.command.LockVersionCommand;
import app.protocol.lock.command.OpenLogCountCommand;
import app.protocol.lock.command.OpenLogResponseCommand;
import app.protocol.lock.command.ParsedCommand;
import app.protocol.lock.command.PassThroughCommand;
import app.protocol.lock.command.UpdatePersonResultCommand;
import app.protocol.lock.codec.CommandParser;
import app.protocol.lock.codec.CommandFactory;
import app.util.LogUtils;
import app.data.GlobalParams;
import app.bluetooth.view.BluetoothMarker;
import app.bluetooth.view.BluetoothLockView;
import app.util2.ErrorMessageMapper;
import app.api.ErrorObserver;
import app.remote.request.lock.DownDataListRequest;
import app.remote.request.lock.UploadDataRequest;
import app.util.JsonUtils;
import app.ble.core.GattSubscription;
import lib.ble.gatt.util.ByteUtils;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.bluetooth.DownDataDto;
import com.ixrera.lock.model.entity.bluetooth.DownDataListDto;
import com.ixrera.lock.model.entity.bluetooth.DownDataPacketsDto;
import com.ixrera.lock.model.entity.bluetooth.ReplyData;
import com.ixrera.lock.model.entity.bluetooth.ResponseEntity;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the data callback of its own `GattSubscription`, so writes, notifications and link
 * changes all arrive here; network uploads triggered by notifications are posted to the UI thread
 * with `runOnUiThread`.
 */
public class BluetoothConnectPresenter extends YMBasePresenter<BluetoothLockView> implements BluetoothMarker, GattSubscription.DataCallback {

    /**
     * Created and bound to this presenter in the constructor, then used for every connect, write
     * and teardown.
     */
    public GattSubscription bleClient;

    /**
     * Turns raw notification bytes into a `ParsedCommand`; outgoing frames use the static
     * `CommandParser.encode` instead.
     */
    public CommandParser commandParser;

    /**
     * Pending downlink batches: `fetchDownData` and `enqueueDownData` append, and `queueDownDatas`
     * takes one from the front per call.
     */
    public List<DownDataDto> downDatas;

    /**
     * Chunks still to be written, consumed from the front by `sendNextPacket`.
     */
    public List<byte[]> packetQueue;

    /**
     * Set from the first version reply that arrives while it is empty, and sent with every
     * download and upload request.
     */
    public String lockId;

    /**
     * The last chunk handed to `writeCharacteristic`, kept so the write callback can confirm it
     * before the next chunk goes out.
     */
    public byte[] currentPacket;

    /**
     * At most one polling thread is kept here; `startTimeoutTimer` interrupts the previous one
     * before making a new one.
     */
    public Thread timeoutThread;

    /**
     * Absolute time in epoch milliseconds at which the polling thread ends the sync; rewritten by
     * each `startTimeoutTimer` call.
     */
    public long deadlineMillis;

    /**
     * Builds the parser, empty queues and GATT subscription with its four UUID strings, and
     * registers itself as the subscription's data listener.
     */
    public BluetoothConnectPresenter(BluetoothLockView view) {
        super(view);
        commandParser = new CommandParser();
        downDatas = new ArrayList<>();
        packetQueue = new ArrayList<>();
        currentPacket = null;
        bleClient=new GattSubscription("0000ff92-0000-1000-8000-00805f9b34fb",
                "00009600-0000-1000-8000-00805f9b34fb",
                "00009601-0000-1000-8000-00805f9b34fb",
                "00002902-0000-1000-8000-00805f9b34fb");
        bleClient.setOnBleDatListener(this);
        GlobalParams.getInstance().getLockCloudCertificate();
    }

    /**
     * Drops any current link, then connects to the address of the view's device; the outcome
     * arrives later through `onStateChanged`.
     */
    public void connectDevice() {
        disconnectBle();
        BluetoothDevice device = view.getBluetoothDevice();
        bleClient.disconnect();
        bleClient.connect(device.getAddress());
        view.onStatusChanged(R.string.connecting);
    }

    /**
     * Cancels the timer before unregistering so a pending timeout cannot call `finishSync` after
     * teardown.
     */
    public void disconnect() {
        cancelTimeoutTimer();
        bleClient.unregister();
    }

    /**
     * Null or empty data is ignored and leaves `currentPacket` untouched; otherwise the data
     * becomes `currentPacket` so `onCharacteristicWritten` can match it.
     */
    public void sendBlePacket(byte[] data) {
        if (data != null && data.length > 0) {
            currentPacket = data;
            bleClient.writeCharacteristic(currentPacket);
        }
    }

    /**
     * Any exception from the disconnect is logged and swallowed so callers such as `connectDevice`
     * continue.
     */
    public void disconnectBle() {
        try {
            bleClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("exception exception");
        }
    }

    /**
     * On connect, writes the read-info command from `CommandFactory`; on loss of the link, reports
     * the closed channel and tells the view to disconnect.
     */
    @Override
    public void onStateChanged(boolean connected) {
        if (connected) {
            view.onStatusChanged(R.string.ble_connect_success);
            byte[] bytes = CommandFactory.getInstance().createReadInfoCommand();
            if (bytes != null && bytes.length > 0) {
                sendBlePacket(bytes);
                view.onStatusChanged(R.string.reading_basic_information);
            }
        } else {
            view.onStatusChanged(R.string.bluetooth_passthrough_channel_is_closed);
            view.disconnect();
        }
    }

    /**
     * Advances to the next queued chunk only when the write succeeded and the bytes equal
     * `currentPacket`; otherwise it shows an error status and sends nothing more from here.
     */
    @Override
    public void onCharacteristicWritten(byte[] packet, boolean success) {
        if (success && ByteUtils.bytesEqual(packet, getCurrentPacket())) {
            sendNextPacket();
        } else {
            view.onStatusChanged(R.string.synchronization_instruction_error);
        }
    }

    /**
     * Every recognised type casts `getData()` to its own command class and forwards `cmd` and data
     * to `uploadUplinkData` on the UI thread. A failed cast is caught and only logged, and a null
     * parse result is dropped silently.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        ParsedCommand command = commandParser.parse(data);
        if (command == null) {
            return;
        }
        switch (command.getType()) {
            case 1:
                LogUtils.log("lock version");
                try {
                    LockVersionCommand verCmd = (LockVersionCommand) command.getData();
                    if (verCmd != null) {
                        // Only the first version reply fills `lockId`; later ones keep the earlier
                        // value.
                        if (TextUtils.isEmpty(lockId)) {
                            lockId = verCmd.getLockId();
                        }
                        view.sendCommand(verCmd.getLockModel(), verCmd.getHardwareVersion(), verCmd.getFirmwareVersion());
                        String devId = view.getDeviceName();
                        // Uploads only when the connected device's name equals the lock id; any
                        // exception here, including a null name, falls into the catch below and is
                        // only logged.
                        if (devId.equals(lockId)) {
                            view.getActivity().runOnUiThread(() -> uploadUplinkData(verCmd.getCmd(), verCmd.getData()));
                        } else {
                            view.showMessageRes(R.string.plz_confirm_you_lock);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log("type conversion failure " + e.getStackTrace());
                }
                break;
            case 2:
                LogUtils.log("bind person id");
                try {
                    BindPersonIdCommand ver2Cmd = (BindPersonIdCommand) command.getData();
                    if (ver2Cmd != null) {
                        view.getActivity().runOnUiThread(() -> uploadUplinkData(ver2Cmd.getCmd(), ver2Cmd.getData()));
                    }
                } catch (Exception e) {
                    LogUtils.log("BIND_PERSON_ID failure " + e.getStackTrace());
                }
                break;
            case 4:
                LogUtils.log("bind person result");
                try {
                    BindPersonResultCommand ver4Cmd = (BindPersonResultCommand) command.getData();
                    if (ver4Cmd != null) {
                        view.getActivity().runOnUiThread(() -> uploadUplinkData(ver4Cmd.getCmd(), ver4Cmd.getData()));
                    }
                } catch (Exception e) {
                    LogUtils.log("data error");
                }
                break;
            case 8:
                LogUtils.log("update person result");
                try {
                    UpdatePersonResultCommand ver8Cmd = (UpdatePersonResultCommand) command.getData();
                    if (ver8Cmd != null) {
                        view.getActivity().runOnUiThread(() -> uploadUplinkData(ver8Cmd.getCmd(), ver8Cmd.getData()));
                    }
                } catch (Exception e) {
                    LogUtils.log("data error " + e.getStackTrace());
                }
                break;
            case 5:
                LogUtils.log("open log cnt of day");
                try {
                    OpenLogCountCommand ver5Cmd = (OpenLogCountCommand) command.getData();
                    if (ver5Cmd != null) {
                        view.getActivity().runOnUiThread(() -> uploadUplinkData(ver5Cmd.getCmd(), ver5Cmd.getData()));
                    }
                } catch (Exception e) {
                    LogUtils.log("log count error");
                }
                break;
            case 6:
                LogUtils.log("open log response");
                try {
                    OpenLogResponseCommand ver6Cmd = (OpenLogResponseCommand) command.getData();
                    if (ver6Cmd != null) {
                        view.getActivity().runOnUiThread(() -> uploadUplinkData(ver6Cmd.getCmd(), ver6Cmd.getData()));
                    }
                } catch (Exception e) {
                    LogUtils.log("open log response" + e.getStackTrace());
                }
                break;
            case 7:
                LogUtils.log("base station");
                try {
                    BaseStationCommand ver7Cmd = (BaseStationCommand) command.getData();
                    if (ver7Cmd != null) {
                        view.getActivity().runOnUiThread(() -> uploadUplinkData(ver7Cmd.getCmd(), ver7Cmd.getData()));
                    }
                } catch (Exception e) {
                    LogUtils.log("BASE_STATION error " + e.getStackTrace());
                }
                break;
            // Type -1 carries pass-through data, which is uploaded like the other types.
            case -1:
                LogUtils.log("pass through");
                try {
                    PassThroughCommand verFFCmd = (PassThroughCommand) command.getData();
                    if (verFFCmd != null) {
                        view.getActivity().runOnUiThread(() -> uploadUplinkData(verFFCmd.getCmd(), verFFCmd.getData()));
                    }
                } catch (Exception e) {
                    LogUtils.log("PASS_THROUGH error " + e.getStackTrace());
                }
                break;
            // Unknown types are logged and nothing is uploaded.
            default:
                LogUtils.log("unidentified command " + command.getType());
        }
    }

    public byte[] getCurrentPacket() {
        return currentPacket;
    }

    /**
     * Removes the head chunk even when it is null or empty; such a chunk is not written, so no
     * write callback follows from it.
     */
    public void sendNextPacket() {
        if (packetQueue.size() == 0) {
            return;
        }
        currentPacket = packetQueue.remove(0);
        if (currentPacket != null && currentPacket.length > 0) {
            bleClient.writeCharacteristic(currentPacket);
        }
    }

    /**
     * Asks the platform for pending downlink batches for `lockId`. Success is a code of "0" after
     * trimming. A null body or empty list starts the finishing timer, while a non-empty list is
     * appended and its first batch is queued. A failing code or request error only updates the
     * status and starts no timer.
     */
    public void fetchDownData() {
        view.onStatusChanged(R.string.getDownData);
        new DownDataListRequest(view, lockId, new ErrorObserver<ResponseEntity<DownDataListDto>>(view) {
            @Override
            public void onNext(ResponseEntity<DownDataListDto> response) {
                if (response == null) {
                    return;
                }
                if (response.getCode()!=null && "0".equals(response.getCode().trim())) {
                    LogUtils.log("获取指令成功");
                    LogUtils.log("获取指令：" + JsonUtils.toJson(response.getData()));
                    // `downDatas` is re-created if it was cleared, so `addAll` below cannot fail
                    // on null.
                    if (downDatas == null) {
                        downDatas = new ArrayList<>();
                    }
                    DownDataListDto downDataList = response.getData();
                    if (downDataList == null) {
                        LogUtils.log("云端没有同步指令");
                        showTransferAndStartTimer();
                        return;
                    } else if (downDataList.getDownDatas() != null && downDataList.getDownDatas().size() != 0) {
                        view.onStatusChanged(R.string.synchronous_instruction);
                        downDatas.addAll(downDataList.getDownDatas());
                        LogUtils.log("同步指令中");
                        LogUtils.log("Gson=" + JsonUtils.toJson(downDataList.getDownDatas()));
                        queueDownDatas();
                    } else {
                        showTransferAndStartTimer();
                    }
                } else {
                    LogUtils.log("获取指令失败");
                    view.onStatusChanged(R.string.data_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onStatusChanged(R.string.get_request_failed);
            }
        }, clearSession()).execute();
    }

    /**
     * Handles one batch per call: with nothing pending it starts the finishing timer instead. Each
     * packet's data string is converted with `getBytes`, encoded by `CommandParser.encode`, and
     * queued whole when 20 bytes or fewer. A 21-byte frame, for example, goes through
     * `ByteUtils.split` with a size of 20. Later batches wait for the next call, which comes
     * through `enqueueDownData` after the lock's reply is uploaded.
     */
    public final void queueDownDatas() {
        if (downDatas == null) {
            downDatas = new ArrayList<>();
        }
        if (downDatas.size() == 0) {
            showTransferAndStartTimer();
            return;
        }
        List<byte[]> packetList = new ArrayList<>();
        // Removing the batch before writing it means a batch is never queued twice, even if its
        // packets turn out empty.
        DownDataDto downData = downDatas.remove(0);
        if (downData != null) {
            List<DownDataPacketsDto> packets = downData.getPackets();
            if (packets != null && packets.size() > 0) {
                for (DownDataPacketsDto packet : packets) {
                    if (packet != null && packet.getData() != null && packet.getData().getBytes() != null) {
                        packetList.add(packet.getData().getBytes());
                    }
                }
            }
        }
        List<byte[]> encodeList = new ArrayList<>();
        for (byte[] bytes : packetList) {
            if (bytes != null && bytes.length > 0) {
                encodeList.add(CommandParser.encode(bytes));
            }
        }
        // Packets longer than 20 bytes are written in 20-byte chunks
        for (byte[] bytes : encodeList) {
            if (bytes != null) {
                if (bytes.length > 20) {
                    List<byte[]> cutBytes = ByteUtils.split(bytes, 20);
                    if (cutBytes != null && cutBytes.size() > 0) {
                        packetQueue.addAll(cutBytes);
                    }
                } else {
                    packetQueue.add(bytes);
                }
            }
        }
        // Writes only the first chunk; the rest follow one by one from `onCharacteristicWritten`.
        // The 15-second timer starts at the same moment and is not restarted by later chunks of
        // the same batch.
        sendNextPacket();
        startTimeoutTimer();
    }

    /**
     * Uploads lock data as a string built with the platform's default charset, plus the current
     * time in milliseconds as a string. On `Message.ok`, a non-empty body is parsed as `ReplyData`
     * and any reply is queued as a new batch. An empty body instead asks the platform for more
     * batches.
     */
    public void uploadUplinkData(byte cmd, byte[] data) {
        view.onStatusChanged(R.string.received_lock_uplink_data_uploading_to_lock_platform);
        new UploadDataRequest(view, lockId, new String(data), "" + System.currentTimeMillis(), new ErrorObserver<ApiResponseObj<String>>(view) {
            @Override
            public void onNext(ApiResponseObj<String> response) {
                if (response == null) {
                    return;
                }
                if (response.getRet() == Message.ok) {
                    view.onStatusChanged(R.string.synchronous_success);
                    LogUtils.log("同步指令成功");
                    String replyData = response.getObj();
                    if (replyData != null && replyData.length() > 0) {
                        ReplyData dto = JsonUtils.fromJson(replyData, ReplyData.class);
                        DownDataDto downData = null;
                        if (dto != null && !TextUtils.isEmpty(dto.getReply())) {
                            downData = createDownData(dto.getReply());
                        }
                        // `downData` may be null here, for example when the reply text is empty;
                        // `enqueueDownData` then falls back to pending batches or a new fetch.
                        enqueueDownData(downData);
                    } else {
                        fetchDownData();
                    }
                } else {
                    view.onStatusChanged(R.string.synchronous_failed);
                    LogUtils.log("同步指令失败");
                    // Non-ok results are mapped to a string resource by `ErrorMessageMapper` and
                    // shown to the user.
                    int err = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(err);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onStatusChanged(R.string.synchronous_request_failed);
            }
        }, clearSession()).execute();
    }

    /**
     * Appends a non-null batch and, whenever anything is pending, queues the next one. With
     * nothing pending and a null argument, it fetches from the platform instead.
     */
    public final void enqueueDownData(DownDataDto downData) {
        if (downDatas == null) {
            downDatas = new ArrayList<>();
        }
        if (downData != null) {
            downDatas.add(downData);
        }
        if (downDatas != null && downDatas.size() > 0) {
            queueDownDatas();
            return;
        }
        if (downData == null) {
            fetchDownData();
            return;
        } else {
            List<DownDataPacketsDto> packets = downData.getPackets();
            if (packets == null || packets.isEmpty()) {
                showTransferAndStartTimer();
                return;
            } else {
                fetchDownData();
                return;
            }
        }
    }

    /**
     * Runs on the UI thread from the timeout thread; it reports success and asks the view to
     * reconnect.
     */
    public final void finishSync() {
        view.onStatusChanged(R.string.sync_success);
        view.reconnect();
    }

    // Treats the sync as finished once 15 seconds pass without the timer being cancelled
    public final void startTimeoutTimer() {
        // Cancelling first keeps a single polling thread alive, so an old deadline cannot end the
        // sync early.
        cancelTimeoutTimer();
        deadlineMillis = System.currentTimeMillis() + 15000;
        // Wakes once per second, so the sync ends between 15 and about 16 seconds after the start.
        // For example, starting at t=0, the check at about t=15000 ms is the first to reach the
        // deadline.
        timeoutThread = new Thread(() -> {
            boolean timeout;
            while (true) {
                try {
                    Thread.sleep(1000);
                    if (System.currentTimeMillis() >= deadlineMillis) {
                        timeout = true;
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    timeout = false;
                    break;
                }
            }
            if (timeout) {
                view.getActivity().runOnUiThread(this::finishSync);
            }
        });
        timeoutThread.start();
    }

    /**
     * Interrupting makes the thread's `sleep` throw, so it exits with `timeout` false; the field
     * is cleared so a later cancel is a no-op.
     */
    public void cancelTimeoutTimer() {
        LogUtils.log("打断线程");
        try {
            if (timeoutThread != null) {
                timeoutThread.interrupt();
                timeoutThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("打断线程 异常");
        }
    }

    /**
     * Wraps a platform reply string as a one-packet batch, with -1 ids and sequence numbers since
     * it has no server record. It returns null for empty text, which `enqueueDownData` accepts.
     */
    public final DownDataDto createDownData(String reply) {
        if (TextUtils.isEmpty(reply)) {
            return null;
        }
        DownDataDto downData = new DownDataDto();
        downData.setId(-1);
        downData.setRequestSeq("-1");
        downData.setType(-1);
        downData.setTypeName(view.getContext2().getResources().getString(R.string.inverse_transfer_data));
        downData.setCreateTime(System.currentTimeMillis());
        downData.setReplyCode("");
        downData.setNoNeedWait(true);
        DownDataPacketsDto packet = new DownDataPacketsDto();
        packet.setId(-1);
        packet.setCmdId(-1);
        packet.setSeq(-1);
        packet.setData(reply);
        List<DownDataPacketsDto> packets = new ArrayList<>();
        packets.add(packet);
        downData.setPackets(packets);
        return downData;
    }

    /**
     * Used whenever no downlink is left to send: it shows the reverse-transfer status and starts
     * the 15-second timer, which ends the sync unless new work cancels or restarts it.
     */
    public final void showTransferAndStartTimer() {
        view.onStatusChanged(R.string.inverse_transfer_data);
        startTimeoutTimer();
    }
}
