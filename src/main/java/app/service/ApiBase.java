package app.service;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.IGmsServiceBroker;

/**
 * Exposed SDK base class that only forwards to IGmsServiceBroker.Stub.
 */
@KeepForSdk
public abstract class ApiBase extends IGmsServiceBroker.Stub {

  @KeepForSdk
  public ApiBase() {
    super();
  }
}
