/*
 * Runtime-retained serial-info annotation that tags a Kotlin property with an EncodingType;
 * findEncoding reads it from a descriptor element. The empty Java @Target means it cannot be
 * placed on Java declarations.
 */
package util.encoding;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.SerialInfo;

import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
@SerialInfo
public @interface EncodingAnnotation {
   EncodingType type();

   @Deprecated(
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
   expression = "",
   imports = {}
),
      level = DeprecationLevel.HIDDEN
   )
   public static final class EncodingAnnotationImpl implements EncodingAnnotation {
      // Left null by the no-argument constructor; findEncoding then treats the type as DEFAULT.
      public EncodingType encodingType;

      public EncodingAnnotationImpl(@NotNull EncodingType type) {
         super();
         Intrinsics.checkNotNullParameter(type, "type");
         this.encodingType = type;
      }

      public EncodingAnnotationImpl() {
         super();
      }

      @Override
      @NotNull
      public final EncodingType  type() {
         return this.encodingType;
      }

      @Override
      public Class<? extends Annotation> annotationType() {
         // Reports EncodingAnnotation as the annotation type, as the annotation contract requires
         // of implementations.
         return EncodingAnnotation.class;
      }
   }
}
