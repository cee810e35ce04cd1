/*
 * Resolver that always declines, returning null for every route and response.
 */
package app.http;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NullResolver implements Resolver {
   @Override
   public final Request resolve(Route request, Response response) {
      return null;
   }
}
