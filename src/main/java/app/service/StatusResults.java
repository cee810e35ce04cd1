package app.service;

import com.google.android.gms.common.api.Status;

@b8.a_2
public class StatusResults {
  @b8.a_2
  @f.m0_2
  public static c8.b_2 toApiResult(@f.m0_2 Status paramStatus) {
    // The same status object goes into whichever wrapper Q2() selects.
    if (paramStatus.Q2()) return new c8.q_2(paramStatus);
    return new c8.b_2(paramStatus);
  }
}
