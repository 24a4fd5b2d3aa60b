/*
 * Client side of a Binder interface with one call that sends a Bundle request plus an optional
 * callback binder and gets a Bundle back. Stub.asInterface chooses the object to return. If an
 * implementation in the same process is registered under the descriptor, it is returned directly.
 * Otherwise a Proxy wraps the IBinder and marshals each call into a Parcel transaction.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteInvoker extends IInterface
{
    Bundle invoke(Bundle request, Callback callback) throws RemoteException;


    abstract class Stub extends Binder implements RemoteInvoker
    {
        public static RemoteInvoker asInterface(IBinder binder)
        {
            if(binder == null)
            {
                return null;
            }

            // The same descriptor string is written as the interface token in invoke. A local
            // match skips Parcel marshalling entirely.
            IInterface iInterface = binder.queryLocalInterface("com.vivo.vms.IPCInvoke");
            if(iInterface != null && iInterface instanceof RemoteInvoker)
            {
                return (RemoteInvoker)iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements RemoteInvoker
        {
            public IBinder remote;

            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public Bundle invoke(Bundle request, Callback callback) throws RemoteException
            {
                Bundle result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The wire layout is the interface token, a 1/0 presence flag, the Bundle when
                    // present, and then the callback binder or null. The receiving side must read
                    // the fields in this order.
                    data.writeInterfaceToken("com.vivo.vms.IPCInvoke");
                    if(request != null)
                    {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Transaction code 1 with flags 0 is a blocking two-way call.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the 1/0
                    // result flag and Bundle are read.
                    reply.readException();
                    if(0 != reply.readInt())
                    {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    }
                }
                finally
                {
                    // Both parcels return to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }
        }
    }
}
