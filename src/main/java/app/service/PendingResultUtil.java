/*
 * Bridges a PendingResult to a Task. transform attaches a status listener that receives the
 * pending result, a TaskCompletionSource, a converter and the shared statusConverter, then returns
 * the source's task at once. toTypedResult and toVoidResult are transform with a fixed converter:
 * one stores the result in a given Response, and the other yields null.
 */
package app.service;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

@KeepForSdk
public class PendingResultUtil {
  /**
   * Every transform call shares this one converter instance.
   */
  public static final StatusConverter statusConverter = new StatusConverterImpl();
  
  @KeepForSdk
  public static <R extends Result, T extends Response<R>> Task<T> toTypedResult(PendingResult<R> paramCoordinateCode, T paramT) {
    // The converter returns the same Response that is passed in here, with the result set into it.
    return transform(paramCoordinateCode, new ResultSetAdapter(paramT));
  }
  
  @KeepForSdk
  public static <R extends Result, T> Task<T> transform(PendingResult<R> paramCoordinateCode, com.google.android.gms.common.internal.PendingResultUtil.ResultConverter<R, T> paramCallbacks) {
    StatusConverter localStatusConverter = statusConverter;
    TaskCompletionSource taskSource = new TaskCompletionSource();
    paramCoordinateCode.addStatusListener(new PendingResultCallback(paramCoordinateCode, taskSource, paramCallbacks, localStatusConverter));
    return taskSource.getTask();
  }
  
  @KeepForSdk
  public static <R extends Result> Task<Void> toVoidResult(PendingResult<R> paramCoordinateCode) {
    return transform(paramCoordinateCode, new NullResultAdapter());
  }
  
  @KeepForSdk
  public static interface ResultMapper<R extends Result,T>
  {
    @KeepForSdk
    public abstract T map(R paramR);
  }
  
  public static interface StatusConverter
  {
    public abstract ApiException convert(Status paramStatus);
  }
}
