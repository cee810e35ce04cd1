package app.service;

import com.google.android.gms.common.api.Status;

@b8.a_2
public class PendingResultUtil {
  /**
   * One shared converter is handed to every callback that transform creates.
   */
  public static final StatusConverter statusConverter = new StatusConverterImpl();
  
  @b8.a_2
  public static <R extends c8.t_2, T extends c8.s_2<R>> f9.l_2<T> toTypedResult(c8.n_2<R> paramCoordinateCode, T paramT) {
    // The task yields paramT itself after the result has been stored in it.
    return transform(paramCoordinateCode, new ResultSetAdapter(paramT));
  }
  
  @b8.a_2
  public static <R extends c8.t_2, T> f9.l_2<T> transform(c8.n_2<R> paramCoordinateCode, ResultMapper<R, T> paramCallbacks) {
    StatusConverter localStatusConverter = statusConverter;
    f9.m_2 taskSource = new f9.m_2();
    // The callback holds the pending result, the task source, the mapper and the converter.
    paramCoordinateCode.c(new PendingResultCallback(paramCoordinateCode, taskSource, paramCallbacks, localStatusConverter));
    // Returned at once; the callback registered above holds this same task source.
    return taskSource.a;
  }
  
  @b8.a_2
  public static <R extends c8.t_2> f9.l_2<Void> toVoidResult(c8.n_2<R> paramCoordinateCode) {
    return transform(paramCoordinateCode, new NullResultAdapter());
  }
  
  @b8.a_2
  public static interface ResultMapper<R extends c8.t_2,T>
  {
    @b8.a_2
    public abstract T map(R paramR);
  }
  
  public static interface StatusConverter
  {
    public abstract c8.b_2 convert(Status paramStatus);
  }
}
