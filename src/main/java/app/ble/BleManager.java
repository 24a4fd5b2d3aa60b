/*
 * Entry points for the BLE layer: init creates the BleHandler singleton and binds it to
 * BleService, and unbind releases that binding.
 */
package app.ble;

import android.content.Context;

import app.ble.core.BleHandler;

/**
 * 蓝牙管理器
 */
public class BleManager {

    /**
     * 初始化蓝牙配置
     * @param context 上下文
     */
    public static void init(Context context){
        BleHandler.init(context);
        BleHandler.getInstance().bind();
    }

    /**
     * 解除蓝牙服务绑定
     */
    public static void unbind(){
        BleHandler.getInstance().unbind();
    }

}
