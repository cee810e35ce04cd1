/*
 * Declares a hook that turns a Chain into a Response; the Chain gives the current request, a
 * proceed step from request to response, the call, and connect, read and write timeouts.
 */
package app.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {
   Response intercept(Interceptor.Chain chain) throws IOException;

   public interface Chain {

      Request request();

      Response proceed(Request request) throws IOException;

      /**
       * May return null, so callers must check before using the connection.
       */
      @Nullable
      Connection connection();

      Call call();

      int connectTimeoutMillis();

      Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit);

      int readTimeoutMillis();

      Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit);

      int writeTimeoutMillis();

      Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit);
   }
}
