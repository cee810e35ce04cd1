package app.service;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Turns a failed status into the exception PendingResultUtil's tasks fail with. */
public final class StatusConverterImpl implements PendingResultUtil.StatusConverter {
  @Override
  public final ApiException convert(Status paramStatus) {
    return StatusResults.toApiResult(paramStatus);
  }
}
