/*
 * Maps every result to null, so a task built with it carries no value.
 */
package app.service;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class NullResultAdapter implements PendingResultUtil.ResultConverter {
  @Override
  public final Object convert(Result paramResult) {
    return null;
  }
}
