/*
 * Defines the Bluetooth operations a client calls on a bound service and carries each one across
 * Binder by hand. A client wraps the service's IBinder with BleHandlerStub.asInterface and gets
 * the stub itself in the same process. Otherwise it gets a Proxy, which writes the interface token
 * and arguments into a Parcel, transacts it under the method's code, and reads back an exception
 * marker and, for methods with a result, an int. On the service side onTransact checks the token,
 * reads the arguments in the same order, calls the abstract method and writes the marker and
 * result. The write order in Proxy and the read order in onTransact must always match.
 */
package app.ble.intface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ble.intface.BleCallback;

/**
 * Binder interface of the Bluetooth service (AIDL form). BleServiceImpl extends BleHandlerStub on
 * the service side; app.ble.core.BleHandler reaches it through asInterface on the client side.
 */
public interface BleHandler extends IInterface {

    boolean connect(String address, boolean autoConnect) throws RemoteException;

    boolean disconnect() throws RemoteException;

    boolean writeCharacteristic(String serviceUuid, String uuid, byte[] data) throws RemoteException;

    boolean sendData(String serviceUuid, String uuid, String descriptorUuid, byte[] data) throws RemoteException;

    void discoverServices() throws RemoteException;

    boolean enableNotify(String serviceUuid, String uuid, boolean enable) throws RemoteException;

    void registerCallback(BleCallback callback) throws RemoteException;

    void unregisterCallback(BleCallback callback) throws RemoteException;

    /**
     * Service end of the interface. In the same process asInterface hands back the stub itself;
     * across processes the calls travel as transactions through Proxy and onTransact.
     */
    abstract class BleHandlerStub extends Binder implements BleHandler {

        /**
         * Interface token: Proxy puts it at the head of every request, enforceInterface rejects
         * any other, and queryLocalInterface finds the local stub by it. Both ends must therefore
         * use the same string.
         */
        public static final String DESCRIPTOR = "app.ble.intface.BleHandler";

        /**
         * Codes are the shared contract between Proxy and onTransact, so each method needs the
         * same number on both ends. Inserting or reordering entries shifts every later code.
         */
        static final int TRANSACTION_connect = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_disconnect = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_writeCharacteristic = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendData = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_discoverServices = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_enableNotify = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 7;

        public BleHandlerStub() {
            // Registering the stub under DESCRIPTOR is what lets queryLocalInterface in the same
            // process return it, so asInterface skips the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static BleHandler asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder gives null, which the caller has to check before use.
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Only a local object that really implements BleHandler is returned directly; anything
            // else under this token falls through to a Proxy.
            if (local instanceof BleHandler) {
                return (BleHandler) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // A descriptor query is answered without enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_connect: {
                    // enforceInterface throws SecurityException when the token differs, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    // Booleans cross as ints: Proxy writes 1 or 0, and any nonzero value reads as
                    // true.
                    boolean autoConnect = data.readInt() != 0;
                    boolean result = connect(address, autoConnect);
                    // The marker must precede the result, because Proxy's call runs readException
                    // before readInt. An exception thrown by connect leaves onTransact before
                    // either is written.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_disconnect: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = disconnect();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_writeCharacteristic: {
                    data.enforceInterface(DESCRIPTOR);
                    String serviceUuid = data.readString();
                    String uuid = data.readString();
                    // A null array written by Proxy comes back from createByteArray as null, so
                    // writeCharacteristic can receive null data.
                    byte[] value = data.createByteArray();
                    boolean result = writeCharacteristic(serviceUuid, uuid, value);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_sendData: {
                    data.enforceInterface(DESCRIPTOR);
                    String serviceUuid = data.readString();
                    String uuid = data.readString();
                    String descriptorUuid = data.readString();
                    byte[] value = data.createByteArray();
                    boolean result = sendData(serviceUuid, uuid, descriptorUuid, value);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // No result follows the marker here; Proxy passes hasResult false and reads
                // nothing after it.
                case TRANSACTION_discoverServices:
                    data.enforceInterface(DESCRIPTOR);
                    discoverServices();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableNotify: {
                    data.enforceInterface(DESCRIPTOR);
                    String serviceUuid = data.readString();
                    String uuid = data.readString();
                    boolean enable = data.readInt() != 0;
                    boolean result = enableNotify(serviceUuid, uuid, enable);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // The callback crosses as its binder, null included, and is wrapped again
                    // through BleCallbackStub.asInterface before reaching registerCallback.
                    registerCallback(BleCallback.BleCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterCallback(BleCallback.BleCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed above get Binder's default handling, which returns false
                    // for a code it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements BleHandler {

            /**
             * The service's binder; every call transacts through it and asBinder hands it out.
             */
            public IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public Parcel obtain() {
                Parcel data = Parcel.obtain();
                // Every request starts with the interface token that onTransact's enforceInterface
                // checks, and each method then appends its arguments after it.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Sends the transaction and reads back the boolean result; a call that returns nothing
             * reads false, which its caller ignores.
             */
            public boolean call(int code, Parcel data, boolean hasResult) throws RemoteException {
                // A fresh reply parcel is used per call, and both it and the request are recycled
                // in finally. The caller must not use data once call returns.
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes a two-way call that waits for onTransact to finish; a dead
                    // service process surfaces here as a RemoteException.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the service side recorded in the reply, before any
                    // result is read.
                    reply.readException();
                    // With hasResult false the short-circuit never reaches readInt, so a void
                    // transaction, whose reply holds only the marker, is not read past its end.
                    return hasResult && reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean connect(String address, boolean autoConnect) throws RemoteException {
                Parcel data = obtain();
                data.writeString(address);
                data.writeInt(autoConnect ? 1 : 0);
                // Arguments go in the order onTransact reads them: address first, then autoConnect
                // as 1 or 0.
                return call(TRANSACTION_connect, data, true);
            }

            @Override
            public boolean disconnect() throws RemoteException {
                return call(TRANSACTION_disconnect, obtain(), true);
            }

            @Override
            public boolean writeCharacteristic(String serviceUuid, String uuid, byte[] value) throws RemoteException {
                Parcel data = obtain();
                data.writeString(serviceUuid);
                data.writeString(uuid);
                data.writeByteArray(value);
                return call(TRANSACTION_writeCharacteristic, data, true);
            }

            @Override
            public boolean sendData(String serviceUuid, String uuid, String descriptorUuid, byte[] value) throws RemoteException {
                Parcel data = obtain();
                data.writeString(serviceUuid);
                data.writeString(uuid);
                data.writeString(descriptorUuid);
                data.writeByteArray(value);
                return call(TRANSACTION_sendData, data, true);
            }

            @Override
            public void discoverServices() throws RemoteException {
                // The false hasResult matches onTransact writing only the marker for this code.
                call(TRANSACTION_discoverServices, obtain(), false);
            }

            @Override
            public boolean enableNotify(String serviceUuid, String uuid, boolean enable) throws RemoteException {
                Parcel data = obtain();
                data.writeString(serviceUuid);
                data.writeString(uuid);
                data.writeInt(enable ? 1 : 0);
                return call(TRANSACTION_enableNotify, data, true);
            }

            @Override
            public void registerCallback(BleCallback callback) throws RemoteException {
                Parcel data = obtain();
                // A null callback is sent as a null binder rather than failing on this side.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerCallback, data, false);
            }

            @Override
            public void unregisterCallback(BleCallback callback) throws RemoteException {
                Parcel data = obtain();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_unregisterCallback, data, false);
            }
        }
    }
}
