package app.service;

/**
 * Drops the result; toVoidResult uses this, so its task yields null.
 */
public final class NullResultAdapter implements PendingResultUtil.ResultMapper {
  @Override
  public final Object map(c8.t_2 paramResult) {
    return null;
  }
}
