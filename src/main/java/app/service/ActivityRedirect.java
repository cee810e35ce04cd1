/*
 * Holds an intent, an activity and a request code; startResolution launches the intent from that
 * activity, so the result comes back under that request code.
 */
package app.service;

import android.content.Intent;

import android.app.Activity;

/** Starts its intent for a result through the given Activity. */
final class ActivityRedirect extends DialogRedirect {
  final Intent intent;
  final Activity activity;
  final int requestCode;

  ActivityRedirect(Intent intent, Activity activity, int requestCode) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void startResolution() {
    activity.startActivityForResult(intent, requestCode);
  }
}
