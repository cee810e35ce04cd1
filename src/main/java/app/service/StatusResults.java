/*
 * Turns a Status into an exception: a ResolvableApiException when the status carries a resolution,
 * otherwise a plain ApiException. It only builds the exception and never throws it.
 */
package app.service;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.common.api.Status;

@KeepForSdk
public class StatusResults {
  @KeepForSdk
  @NonNull
  public static ApiException toApiResult(@NonNull Status paramStatus) {
    // The same status object goes into whichever wrapper hasResolution() selects.
    if (paramStatus.hasResolution()) return new ResolvableApiException(paramStatus);
    return new ApiException(paramStatus);
  }
}
