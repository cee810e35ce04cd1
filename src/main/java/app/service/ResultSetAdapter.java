/*
 * Puts each converted result into the single Response given at construction and returns that same
 * Response, so each later conversion overwrites its result.
 */
package app.service;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class ResultSetAdapter implements PendingResultUtil.ResultConverter {
  public final Response result;

  public ResultSetAdapter(Response result) {
    this.result = result;
  }

  @Override
  public final Object convert(Result paramResult) {
    this.result.setResult(paramResult);
    return this.result;
  }
}
