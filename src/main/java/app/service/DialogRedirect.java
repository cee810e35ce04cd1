package app.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/** A helper for getting a dialog callback for the {@link DialogInterface.OnClickListener}. */
public abstract class DialogRedirect implements DialogInterface.OnClickListener {

  /** Creates a {@link DialogRedirect} that will start an {@link Intent} by the given activity. */
  public static DialogRedirect createForActivity(
      final Activity activity, final Intent intent, final int requestCode) {
    return new ActivityRedirect(intent, activity, requestCode);
  }

  /** Creates a {@link DialogRedirect} that will start an {@link Intent} by the given fragment. */
  public static DialogRedirect createForFragment(
      @NonNull final Fragment fragment, final Intent intent, final int requestCode) {
    return new FragmentRedirect(intent, fragment, requestCode);
  }

  /** Creates a {@link DialogRedirect} that will start an {@link Intent} by the given host. */
  public static DialogRedirect createForSupportFragment(
      @NonNull final LifecycleFragment call, final Intent intent, final int requestCode) {
    return new HostRedirect(intent, call, requestCode);
  }

  /**
   * Subclasses start their intent here. onClick catches only ActivityNotFoundException.
   */
  public abstract void startResolution();

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    try {
      startResolution();
    } catch (ActivityNotFoundException e) {
      Log.e("DialogRedirect", "Failed to start resolution intent", e);
    } finally {
      // The dialog is dismissed in every case. This includes exceptions other than
      // ActivityNotFoundException, which still propagate after the dismiss.
      dialogInterface.dismiss();
    }
  }
}
