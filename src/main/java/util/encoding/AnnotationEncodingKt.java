/*
 * Finds the position and encoding type for element i of a descriptor. The position comes from
 * e1_2.a when it gives one. Otherwise it is i if the previous element was optional and i + 1 if
 * not, so i = 3 yields 4 by default. The element's EncodingAnnotation, if any, supplies the type,
 * and DEFAULT is used when none is present.
 */
package util.encoding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import si.e1_2;
import si.k0_2;

public final class AnnotationEncodingKt {
   @NotNull
   public static final Pair<Integer, EncodingType> findEncoding(@NotNull k0_2 desc, int i, boolean previousOptional) {
      Intrinsics.checkNotNullParameter(desc, "desc");
      Integer id = e1_2.a(desc, i);
      int index = id != null ? id.intValue() : (previousOptional ? i : i + 1);
      Iterable<Annotation> annotations = (Iterable) desc.k(i);
      ArrayList matches = new ArrayList<>();

      for (Object element : annotations) {
         if (element instanceof EncodingAnnotation) {
            matches.add(element);
         }
      }

      int size = matches.size();
      Annotation annotation;
      // More than one EncodingAnnotation on the element is rejected with IllegalStateException
      // rather than picking one.
      if (size != 0) {
         if (size != 1) {
            throw new IllegalStateException("There are duplicate annotations of type " + Reflection.d(EncodingAnnotation.class)
                  + " in the descriptor " + desc);
         }

         annotation = (Annotation) matches.get(0);
      } else {
         annotation = null;
      }

      EncodingAnnotation encoding = (EncodingAnnotation) annotation;
      EncodingType type;
      // A null type, as from an annotation built with the no-argument constructor, also falls back
      // to DEFAULT.
      if (encoding == null || (type = encoding.type()) == null) {
         type = EncodingType.DEFAULT;
      }

      return new Pair<>(index, type);
   }

   // Bit 2 of the mask selects the default value of previousOptional.
   public static Pair findEncoding$default(k0_2 desc, int i, boolean previousOptional, int mask, Object marker) {
      if ((mask & 4) != 0) {
         previousOptional = false;
      }

      return findEncoding(desc, i, previousOptional);
   }
}
