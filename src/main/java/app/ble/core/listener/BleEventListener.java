package app.ble.core.listener;

/**
 * 蓝牙数据获取
 */
public interface BleEventListener {

    /**
     * 连接状态变化
     */
    void onConnectionStateChanged(boolean isConnection);

    /**
     * 连接断开
     */
    void onDisconnected();

    /**
     * 服务查找
     */
    void onServicesDiscovered();

    /**
     * 属性写入回调
     * @param serviceUuid 服务标识
     * @param uuid 属性标识
     * @param data 写入数据
     * @param bValid 写入结果 true 写入正确
     *                      false 写入错误
     */
    void onDescriptorWritten(String serviceUuid, String uuid, String descriptorUuid, byte[] data, boolean bValid);

    /**
     * 特征写入回调
     * @param serviceUuid 服务标识
     * @param uuid 特征标识
     * @param data 写入数据
     * @param bValid 写入结果 true 写入正确
     *                      false 写入错误
     */
    void onCharacteristicWritten(String serviceUuid, String uuid, byte[] data, boolean bValid);

    /**
     * 通知数据获取
     * @param serviceUuid 服务标识
     * @param uuid 特征标识
     * @param data 通知数据
     */
    void onCharacteristicChanged(String serviceUuid, String uuid, byte[] data);
}
