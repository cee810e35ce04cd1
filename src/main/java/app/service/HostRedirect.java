/*
 * A DialogRedirect whose startResolution launches the stored intent through a LifecycleFragment
 * instead of a Fragment.
 */
package app.service;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/** Starts its intent for a result through the given LifecycleFragment. */
final class HostRedirect extends DialogRedirect {
  final Intent intent;
  final LifecycleFragment host;
  final int requestCode;

  HostRedirect(Intent intent, LifecycleFragment host, int requestCode) {
    this.intent = intent;
    this.host = host;
    this.requestCode = requestCode;
  }

  @Override
  public void startResolution() {
    // All three values are fixed at construction, and requestCode is passed through as given.
    host.startActivityForResult(intent, requestCode);
  }
}
