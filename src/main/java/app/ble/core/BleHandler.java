/*
 * Client-side front end for the BLE service. One process-wide instance keeps the Context and
 * Bluetooth adapter, binds to BleService and holds the remote interface that the binding delivers.
 * When the binding connects, the shared BleListenerDispatcher is registered as the service's
 * callback, so GATT events return through it to listeners added with addListener. Each GATT
 * operation is forwarded over the binder; it returns false, or does nothing, while no service is
 * bound or when the remote call throws. init must run before getInstance, and bind must run before
 * any forwarded call can succeed.
 */
package app.ble.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.ble.core.listener.BleEventListener;
import app.ble.core.listener.BleHandlerContract;
import app.ble.gatt.BleListenerDispatcher;

import org.ble4.sdk.BleService;

/**
 * 蓝牙操作类
 */
public class BleHandler implements BleHandlerContract {

    // 客户端 ServiceConnection 业务
    public ServiceConnection connection = new ServiceConnection() {
        // Runs when the binding completes. The remote interface is stored first so the dispatcher
        // registration below reaches it, and any failure while registering sets service back to
        // null, so forwarded calls keep returning false.
        public void onServiceConnected(ComponentName component, IBinder binder) {
            try {
                service = app.ble.intface.BleHandler.BleHandlerStub.asInterface(binder);
                service.registerCallback(BleListenerDispatcher.getInstance());
            } catch (Exception exception) {
                exception.printStackTrace();
                service = null;
            }
        }

        // Unregistering can fail if the remote side is already gone. The exception is logged and
        // service is cleared either way, so later calls see no service.
        public void onServiceDisconnected(ComponentName component) {
            try {
                if (service != null) {
                    service.unregisterCallback(BleListenerDispatcher.getInstance());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            service = null;
        }
    };

    // 处理服务接口
    public app.ble.intface.BleHandler service;

    // 执行环境
    public Context context;

    // 蓝牙管理器
    public BluetoothManager bluetoothManager;

    // 蓝牙适配器
    public BluetoothAdapter bluetoothAdapter;

    /**
     * 安全获取操作
     * @return 实例对象
     */
    public static BleHandler getInstance() {
        // Throws instead of creating an instance because a Context is needed, so init must be
        // called first.
        if (instance == null) {
            throw new RuntimeException("BleHandler not init !");
        }
        return instance;
    }

    /**
     * 全局单例初始化<br/>
     * 注意：初始化必须保证再整个程序周期仅执行一次，当遇到配置改变和主题切换等情况，需要丢弃此次初始化
     * @param context 上下文
     */
    public static void init(Context context) {
        // Only the first call creates the instance; later calls leave it in place, whatever
        // Context they pass.
        if(null == instance){
            instance = new BleHandler(context);
        }
    }

    /**
     * 绑定处理类，建立与客户端的连接
     */
    public void bind() {
        if(context == null){
            return;
        }
        // BIND_AUTO_CREATE starts the service if it is not running. The remote interface arrives
        // later in onServiceConnected, not when bindService returns.
        Intent intent = new Intent(context, BleService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑服务通讯类
     */
    public void unbind(){
        if(context == null){
            return;
        }
        // Must follow a successful bind with this same connection object, since Android throws
        // IllegalArgumentException when unbinding a connection that is not bound.
        context.unbindService(connection);
    }

    // 全局单例
    public static BleHandler instance;

    public BleHandler(Context context){
        this.context = context;
        // With a null Context both Bluetooth fields stay null, so enableAdapter and
        // isAdapterEnabled return false and bind and unbind do nothing.
        if(this.context != null){
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if(bluetoothManager != null){
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * 打开蓝牙适配器
     * @return true 已开始打开，否则失败
     */
    public boolean enableAdapter() {
        // 是否具备蓝牙管理器，没有证明无法启动蓝牙管理
        if(bluetoothAdapter == null){
            return false;
        }
        // 强制打开蓝牙
        if (!bluetoothAdapter.enable()) {
            return false;
        }
        // true only means the enable request was accepted. The adapter turns on asynchronously, so
        // isAdapterEnabled may still return false right afterwards.
        return true;
    }

    /**
     * 检查蓝牙是否可用，返回蓝牙状态
     * @return true 打开，否则关闭
     */
    public boolean isAdapterEnabled(){
        // A null adapter, which means no Bluetooth or no Context, counts as disabled.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void addListener(BleEventListener listener){
        // Listeners are stored in the shared BleListenerDispatcher, not in this object, so one can
        // be added before binding and starts receiving events once the service calls back.
        BleListenerDispatcher.getInstance().addListener(listener);
    }

    public void removeListener(BleEventListener listener){
        BleListenerDispatcher.getInstance().removeListener(listener);
    }

    /**
     * 连接到 GATT 服务器
     * @param address 地址
     * @param autoConnect true 如果应该通过重新连接来尝试自动连接到设备，否则强制立即连接。
     * @return true 连接成功，或者连接有效，否则为 false.
     */
    public boolean connect(String address, boolean autoConnect){
        // service is null until the binding connects; until then nothing is sent and false is returned.
        if (service == null) {
            return false;
        }
        try {
            // Returns the service's own result: false for an empty address, otherwise the result
            // of gatt.connect on a new or reused connection.
            return service.connect(address, autoConnect);
        }catch (RemoteException exception){
            exception.printStackTrace();
        }
        return false;
    }

    public boolean disconnect() {
        // Uses the same null and RemoteException handling as connect, and is true only when the
        // service had an open connection to close.
        if (service == null) {
            return false;
        }
        try {
            return service.disconnect();
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public void discoverServices() {
        if (service == null) {
            return;
        }
        try {
            // The result arrives later as an onServicesDiscovered event through the dispatcher.
            service.discoverServices();
        }catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 向指定描述符写入数据
     * @param address 目标服务标识
     * @param serviceUuid 目标特征标识
     * @param charUuid 目标描述符标识
     * @param data 需要写入的数据
     * @return true 已加入写入队列
     *  false 无法写入
     */
    public boolean writeDescriptor(String address, String serviceUuid, String charUuid, byte[] data){
        if (service == null) {
            return false;
        }
        try{
            // The arguments go in order to the service's sendData, which resolves them as service
            // UUID, characteristic UUID and descriptor UUID, then writes data to that descriptor.
            return service.sendData(address, serviceUuid, charUuid, data);
        }catch(RemoteException exception){
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 启动/停用数据获取回调
     * @param address 服务标识
     * @param uuid 特征标识
     * @param enable 启用标识
     * @return true 启动成功
     *  false 启动失败
     */
    public boolean setNotification(String address, String uuid, boolean enable){
        if (service == null) {
            return false;
        }
        try{
            // address and uuid reach enableNotify as the service UUID and the characteristic UUID;
            // this call only toggles local delivery of notifications.
            return service.enableNotify(address, uuid, enable);
        }catch (RemoteException exception){
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 向特征写入数据
     * @param address 目标服务标识
     * @param uuid 目标特征的UUID
     * @param data 需要写入的数据
     * @return true 已加入写入队列
     * false 无法写入
     */
    public boolean writeCharacteristic(String address, String uuid, byte[] data){
        if (service == null) {
            return false;
        }
        try{
            // address and uuid reach the service as the service UUID and the characteristic UUID.
            // A true result means the write was started, and its completion comes later as
            // onCharacteristicWritten.
            return service.writeCharacteristic(address, uuid, data);
        }catch(RemoteException exception){
            exception.printStackTrace();
        }
        return false;
    }
}
