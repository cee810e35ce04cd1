package app.http;

public final class NullResolver implements Resolver {
   @Override
   public final FourByteReading resolve(Request request, Response response) {
      // Returns null for every request and response.
      return null;
   }
}
