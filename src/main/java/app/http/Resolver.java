package app.http;

import java.io.IOException;

import javax.annotation.Nullable;

public interface Resolver {
   /**
    * DEFAULT is a NullResolver, so it always resolves to null.
    */
   Resolver DEFAULT = new NullResolver();

   /**
    * Both static helpers ignore their arguments and return null.
    */
   static FourByteReading resolveDefault(Request request, Response response) {
      return null;
   }

   static FourByteReading resolveStrict(Request request, Response response) throws IOException {
      return null;
   }

   @Nullable
   FourByteReading resolve(@Nullable Request request, Response response) throws IOException;
}
