/*
 * Arithmetic progression over 64-bit values read as unsigned, iterated as ULong. first is kept as
 * given, last comes from r_2.c applied to the bounds and step, and iteration is handed to
 * LongProgressionIterator. Order tests use Long.compareUnsigned, so -1L counts as the largest
 * value rather than below zero.
 */
package util.range;

import java.util.Iterator;

import fh.r_2;

import ph.DefaultConstructorMarker;

import qh.a_2;

import qg.SinceKotlin;
import qg.ULong;
import qg.p2_2;
import qg.q2_2;
import qg.t_2;

import fn.NotNull;
import fn.Nullable;

@SinceKotlin(version = "1.5")
@q2_2(markerClass = t_2.class)
public class LongProgression implements Iterable<ULong>, a_2 {
   @NotNull
   public static final LongProgression.Companion Companion = new LongProgression.Companion((DefaultConstructorMarker)null);
   public final long first;
   public final long last;
   public final long step;

   public LongProgression(long start, long endInclusive, long step) {
      super();
      // Zero would never advance, and Long.MIN_VALUE cannot be negated, which toString does for
      // downward progressions.
      if (step == 0L) {
         throw new IllegalArgumentException("Step must be non-zero.");
      } else if (step == Long.MIN_VALUE) {
         throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
      } else {
         this.first = start;
         this.last = r_2.c(start, endInclusive, step);
         this.step = step;
      }
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other instanceof LongProgression) {
         // All empty progressions are equal whatever their bounds or step; the others must match
         // first, last and step exactly.
         return this.isEmpty() && ((LongProgression)other).isEmpty() || this.first == ((LongProgression)other).first && this.last == ((LongProgression)other).last && this.step == ((LongProgression)other).step;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Empty progressions hash to -1 so they agree with equals.
      return this.isEmpty() ? -1 : ((int) (this.first ^ ULong.h(this.first >>> 32)) * 31 + (int) (this.last ^ this.last >>> 32)) * 31 + (int) (this.step >>> 32 ^ this.step);
   }

   public final long getFirst() {
      return this.first;
   }

   public boolean isEmpty() {
      // With step 1, first 0 and last -1L the progression is not empty, since 0 is below the
      // unsigned maximum; with a negative step it is empty when first is below last.
      return this.step > 0L ? Long.compareUnsigned(this.first, this.last) > 0 : Long.compareUnsigned(this.first, this.last) < 0;
   }

   @Override
   @NotNull
   public final Iterator<ULong> iterator() {
      return new LongProgressionIterator(this.first, this.last, this.step);
   }

   public final long getLast() {
      return this.last;
   }

   public final long getStep() {
      return this.step;
   }

   @Override
   @NotNull
   public String toString() {
      return this.step > 0L ? ULong.f0(this.first) + ".." + p2_2.k(this.last) + " step " + this.step : ULong.f0(this.first) + " downTo " + p2_2.k(this.last) + " step " + -this.step;
   }

   public LongProgression(long start, long endInclusive, long step, DefaultConstructorMarker $constructor_marker) {
      this(start, endInclusive, step);
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final LongProgression fromClosedRange(long rangeStart, long rangeEnd, long step) {
         return new LongProgression(rangeStart, rangeEnd, step);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
