/*
 * Empty binder interface used as the callback type passed to RemoteInvoker.invoke.
 */
package app.ipc;

import android.os.IInterface;

public interface Callback extends IInterface
{

}
