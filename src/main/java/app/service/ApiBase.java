package app.service;

/**
 * Exposed SDK base class that only forwards to NibbleReading.Base.
 */
@sdk.ExposedApi
public abstract class ApiBase extends NibbleReading.Base {

  @sdk.ExposedApi
  public ApiBase() {
    super();
  }
}
