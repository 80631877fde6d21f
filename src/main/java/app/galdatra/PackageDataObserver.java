/*
 * Provides a Binder stub under the descriptor android.content.pm.IPackageDataObserver, through
 * which an implementation receives a package-data removal result from another process. onTransact
 * answers the interface query with the descriptor and turns the first call transaction into
 * onRemoveCompleted. Any other code goes to Binder's default handling.
 */
package app.galdatra;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageDataObserver extends IInterface {

    public static abstract class Stub extends Binder implements PackageDataObserver {

        public Stub() {
            attachInterface(this, "android.content.pm.IPackageDataObserver");
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("android.content.pm.IPackageDataObserver");
                return true;
            } else if (code == FIRST_CALL_TRANSACTION) {
                // enforceInterface checks the interface token the caller wrote and throws
                // SecurityException if it differs. The arguments are then read in the caller's
                // write order: the package name, then an int whose nonzero value means success.
                data.enforceInterface("android.content.pm.IPackageDataObserver");
                String pkg = data.readString();
                boolean succeeded = data.readInt() != 0;
                onRemoveCompleted(pkg, succeeded);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onRemoveCompleted(String pkg, boolean succeeded) throws RemoteException;

}
