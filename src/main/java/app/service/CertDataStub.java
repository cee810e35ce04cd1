/*
 * Server side of the certificate data binder interface. Incoming transactions are dispatched by
 * code to getCertData or getCertVersion, and the results are written to the reply parcel.
 * asInterface returns a local implementation when one is found under the descriptor, and otherwise
 * a proxy around the binder.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends ipc.BinderStub implements CertDataInterface {
    public static CertDataInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A matching local object is used directly; any other result, including null, is
            // wrapped in CertDataProxy.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
            return (CertDataInterface) (iInterface instanceof CertDataInterface ? iInterface : new CertDataProxy(binder));
        }
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int version;
        switch (code) {
            case 1:
                com.google.android.gms.dynamic.IObjectWrapper certData = this.getCertData();
                reply.writeNoException();
                ipc.ParcelHelper.writeInterface(reply, certData);
                return true;
            case 2:
                version = this.getCertVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            default:
                return false;
        }
    }
}
