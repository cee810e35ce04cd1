package app.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for certificate data. Both calls can fail with RemoteException across
 * processes.
 */
public interface CertDataInterface extends IInterface {
  dynamic.WrappedObject getCertData() throws RemoteException;

  int getCertVersion() throws RemoteException;
}
