/*
 * Binder interface exposing wrapped certificate data and an integer certificate version.
 */
package app.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface CertDataInterface extends IInterface {
  com.google.android.gms.dynamic.IObjectWrapper getCertData() throws RemoteException;

  int getCertVersion() throws RemoteException;
}
