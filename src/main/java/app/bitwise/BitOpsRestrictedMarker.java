package app.bitwise;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qg.c1_2;
import qg.g1_2;

import rg.e_2;
import rg.f_2;

/** Marker annotation that applies to annotation classes, at error level. */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@rg.c_2
@e_2(rg.a_2.BINARY)
@f_2(allowedTargets = rg.b_2.ANNOTATION_CLASS)
@c1_2(level = c1_2.a_2.ERROR)
@g1_2(version = "1.3")
public @interface BitOpsRestrictedMarker {
}
