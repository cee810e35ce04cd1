/*
 * Bridges a PendingResult to a Task. Registered as the result's status listener, onComplete
 * settles taskSource with converter's output on success, or with statusConverter's exception on
 * failure.
 */
package app.service;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.PendingResultUtil.ResultConverter;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

/**
 * Completes the task source when the pending result does: with the converted result on success,
 * else with the converted status.
 */
public final class PendingResultCallback implements PendingResult.StatusListener {
  public final PendingResult pendingResult;
  public final TaskCompletionSource taskSource;
  public final ResultConverter converter;
  public final PendingResultUtil.StatusConverter statusConverter;

  public PendingResultCallback(PendingResult pendingResult, TaskCompletionSource taskSource, ResultConverter converter, PendingResultUtil.StatusConverter statusConverter) {
    this.pendingResult = pendingResult;
    this.taskSource = taskSource;
    this.converter = converter;
    this.statusConverter = statusConverter;
  }

  @Override
  public final void onComplete(Status status) {
    if (status.isSuccess()) {
      // Uses a zero timeout, reading the result that is expected to be set once the status has
      // been reported. The converter gets the whole result, not the status.
      this.taskSource.setResult(this.converter.convert(this.pendingResult.await(0L, TimeUnit.MILLISECONDS)));
    } else {
      // There is no retry: the task fails with the exception built from the status.
      this.taskSource.setException(this.statusConverter.convert(status));
    }
  }
}
