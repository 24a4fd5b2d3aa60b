/*
 * Carries Bluetooth connection and data events from the service to a client over Binder.
 * BleCallbackStub is the receiving side: asInterface gives the caller either the local object or a
 * Proxy. Proxy writes an interface token and the arguments into a Parcel in a fixed order.
 * onTransact reads them back in the same order and calls the abstract method. The transaction
 * codes and the argument order are the shared contract; changing one side alone makes the other
 * misread every call.
 */
package ble.intface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the Bluetooth service to its clients (AIDL form). The service side
 * (BleEventBroadcaster) sends GATT events through it, and the client side (BleListenerDispatcher)
 * extends BleCallbackStub to receive them.
 */
public interface BleCallback extends IInterface {

    void onConnectState(boolean isConnection) throws RemoteException;

    void onConnected() throws RemoteException;

    void onDisconnected() throws RemoteException;

    /**
     * Besides the value, this carries the descriptor UUID it belongs to and a validity flag.
     */
    void onDataReceived(String serviceUuid, String uuid, String descriptorUuid, byte[] data, boolean bValid) throws RemoteException;

    void onNotifyData(String serviceUuid, String uuid, byte[] data, boolean bValid) throws RemoteException;

    void onReadData(String serviceUuid, String uuid, byte[] data) throws RemoteException;

    /**
     * Local end of the callback. In the same process asInterface hands back the stub itself; across
     * processes the calls travel as transactions through Proxy and onTransact.
     */
    abstract class BleCallbackStub extends Binder implements BleCallback {

        /**
         * Interface token written first into every call; enforceInterface on the receiving side
         * throws if the token differs.
         */
        public static final String DESCRIPTOR = "ble.intface.BleCallback";

        /**
         * Codes follow declaration order. Proxy and onTransact both use these constants, so
         * renumbering changes which method a call reaches.
         */
        static final int TRANSACTION_onConnectState = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onConnected = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onDisconnected = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onDataReceived = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onNotifyData = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onReadData = IBinder.FIRST_CALL_TRANSACTION + 5;

        public BleCallbackStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface finds it when caller
            // and stub share a process.
            attachInterface(this, DESCRIPTOR);
        }

        public static BleCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process, calls go straight to the object without parcels.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BleCallback) {
                return (BleCallback) local;
            }
            // Otherwise each call is marshalled to the other process through the binder.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the system's request for the interface name with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onConnectState:
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints; any non-zero value reads as true.
                    onConnectState(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnected:
                    data.enforceInterface(DESCRIPTOR);
                    onConnected();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDisconnected:
                    data.enforceInterface(DESCRIPTOR);
                    onDisconnected();
                    reply.writeNoException();
                    return true;
                // The read order must match Proxy.onDataReceived: service, characteristic,
                // descriptor, bytes, flag.
                case TRANSACTION_onDataReceived: {
                    data.enforceInterface(DESCRIPTOR);
                    String serviceUuid = data.readString();
                    String uuid = data.readString();
                    String descriptorUuid = data.readString();
                    // A null array written by the sender comes back as null.
                    byte[] value = data.createByteArray();
                    boolean valid = data.readInt() != 0;
                    onDataReceived(serviceUuid, uuid, descriptorUuid, value, valid);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onNotifyData: {
                    data.enforceInterface(DESCRIPTOR);
                    String serviceUuid = data.readString();
                    String uuid = data.readString();
                    byte[] value = data.createByteArray();
                    boolean valid = data.readInt() != 0;
                    onNotifyData(serviceUuid, uuid, value, valid);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReadData: {
                    data.enforceInterface(DESCRIPTOR);
                    String serviceUuid = data.readString();
                    String uuid = data.readString();
                    byte[] value = data.createByteArray();
                    onReadData(serviceUuid, uuid, value);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Other codes, including ones Binder handles itself, go to the base class.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements BleCallback {

            public IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 make this a two-way call, so the sender's thread waits until the
                    // receiver's method returns.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception recorded by the receiving side.
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when the call fails. Callers hand data over
                    // and must not touch it afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            public Parcel obtain() {
                Parcel data = Parcel.obtain();
                // The token goes first so the receiver's enforceInterface passes.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void onConnectState(boolean isConnection) throws RemoteException {
                Parcel data = obtain();
                // Written as 1 or 0 to match the readInt() != 0 on the receiving side.
                data.writeInt(isConnection ? 1 : 0);
                call(TRANSACTION_onConnectState, data);
            }

            @Override
            public void onConnected() throws RemoteException {
                call(TRANSACTION_onConnected, obtain());
            }

            @Override
            public void onDisconnected() throws RemoteException {
                call(TRANSACTION_onDisconnected, obtain());
            }

            @Override
            public void onDataReceived(String serviceUuid, String uuid, String descriptorUuid, byte[] value, boolean bValid) throws RemoteException {
                Parcel data = obtain();
                data.writeString(serviceUuid);
                data.writeString(uuid);
                data.writeString(descriptorUuid);
                // The array is written with its length, so null and empty arrays stay distinct.
                data.writeByteArray(value);
                data.writeInt(bValid ? 1 : 0);
                call(TRANSACTION_onDataReceived, data);
            }

            @Override
            public void onNotifyData(String serviceUuid, String uuid, byte[] value, boolean bValid) throws RemoteException {
                Parcel data = obtain();
                data.writeString(serviceUuid);
                data.writeString(uuid);
                data.writeByteArray(value);
                data.writeInt(bValid ? 1 : 0);
                call(TRANSACTION_onNotifyData, data);
            }

            @Override
            public void onReadData(String serviceUuid, String uuid, byte[] value) throws RemoteException {
                Parcel data = obtain();
                data.writeString(serviceUuid);
                data.writeString(uuid);
                // Unlike the notify and receive events, a read event carries no validity flag.
                data.writeByteArray(value);
                call(TRANSACTION_onReadData, data);
            }
        }
    }
}
