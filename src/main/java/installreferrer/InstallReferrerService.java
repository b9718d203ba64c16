/*
 * Declares the binder interface of the install referrer service and a client-side proxy that turns
 * getInstallReferrer into a Parcel transaction. The proxy writes the interface token and the
 * extras, sends transaction code 1, rethrows any exception the remote side reported and rebuilds
 * the returned Bundle.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binderbase.BaseProxy;
import binderbase.BaseStub;
import binderbase.ParcelCodecs;

/** Binder interface of the Play Store install referrer service. */
public interface InstallReferrerService extends IInterface {

    /** Fetches the install referrer details. */
    Bundle getInstallReferrer(Bundle extras) throws RemoteException;

    /** Stub for actual Service. */
    abstract class Stub extends BaseStub implements InstallReferrerService {

        public static final int NONE = 0;

        public static final class Proxy2 extends BaseProxy implements InstallReferrerService {
            public Proxy2(IBinder base) {
                super(base);
            }

            @Override
            public Bundle getInstallReferrer(Bundle extras) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                dataParcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int codecDefault = ParcelCodecs.DEFAULT;
                // The 1 marks a non-null Bundle ahead of its contents; the reply uses the same
                // convention, where 0 means null.
                dataParcel.writeInt(1);
                extras.writeToParcel(dataParcel, 0);
                Parcel replyParcel = Parcel.obtain();
                // The data parcel is recycled in every outcome, and the reply parcel is recycled
                // on a RuntimeException or after the Bundle is read.
                try {
                    remote.transact(1, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                } catch (RuntimeException exception) {
                    replyParcel.recycle();
                    throw exception;
                } finally {
                    dataParcel.recycle();
                }

                Bundle response =
                        replyParcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(replyParcel);
                replyParcel.recycle();
                return response;
            }
        }
    }
}
