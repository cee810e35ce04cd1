package app.service;

public final class ResultSetAdapter implements PendingResultUtil.ResultMapper {
  public final c8.s_2 result;

  public ResultSetAdapter(c8.s_2 result) {
    this.result = result;
  }

  /**
   * Stores the incoming result in the wrapper and returns that same wrapper.
   */
  @Override
  public final Object map(c8.t_2 paramResult) {
    this.result.c(paramResult);
    return this.result;
  }
}
