/*
 * Applies the same Binder stub pattern to android.content.pm.IPackageStatsObserver. The first call
 * transaction delivers a PackageStats result and a success flag to onStatsReceived. The interface
 * query is answered with the descriptor, and unknown codes fall through to Binder.
 */
package app.galdatra;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageStatsObserver extends IInterface {

    public static abstract class Stub extends Binder implements PackageStatsObserver {

        public Stub() {
            attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("android.content.pm.IPackageStatsObserver");
                return true;
            } else if (code == FIRST_CALL_TRANSACTION) {
                data.enforceInterface("android.content.pm.IPackageStatsObserver");
                PackageStats pStats;
                // The stats arrive as a nullable parcelable, preceded by an int marker.
                // PackageStats.CREATOR reads the object only when the marker is nonzero, so a zero
                // marker delivers null.
                if (0 != data.readInt()) {
                    pStats = PackageStats.CREATOR.createFromParcel(data);
                } else {
                    pStats = null;
                }
                // The success flag follows the stats in the parcel, so reading it first would
                // misalign both values.
                boolean succeeded = data.readInt() != 0;
                onStatsReceived(pStats, succeeded);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Incoming transactions run on a Binder thread, and pStats may be null.
     */
    void onStatsReceived(PackageStats pStats, boolean succeeded) throws RemoteException;

}
