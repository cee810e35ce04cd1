/*
 * A DialogRedirect whose startResolution launches the stored intent from an androidx Fragment, so
 * the result comes back to that fragment.
 */
package app.service;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Starts its intent for a result through the given Fragment. */
final class FragmentRedirect extends DialogRedirect {
  final Intent intent;
  final Fragment fragment;
  /**
   * Matched against the code that comes back with the result.
   */
  final int requestCode;

  FragmentRedirect(Intent intent, Fragment fragment, int requestCode) {
    this.intent = intent;
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  @Override
  public void startResolution() {
    fragment.startActivityForResult(intent, requestCode);
  }
}
