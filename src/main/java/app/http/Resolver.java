/*
 * Contract for producing a follow-up Request from a route, which may be null, and a response; a
 * null result means no request.
 */
package app.http;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;

import javax.annotation.Nullable;

public interface Resolver {
   /**
    * Shared default whose resolve always returns null.
    */
   Resolver DEFAULT = new NullResolver();

   static Request resolveDefault(Route request, Response response) {
      return null;
   }

   static Request resolveStrict(Route request, Response response) throws IOException {
      return null;
   }

   @Nullable
   Request resolve(@Nullable Route request, Response response) throws IOException;
}
