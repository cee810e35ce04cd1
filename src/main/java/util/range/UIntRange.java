/*
 * Closed range of 32-bit values read as unsigned, with step 1 fixed through UIntProgression.
 * Membership, emptiness and ordering use Integer.compareUnsigned, so -1 stands for the largest
 * unsigned value. Bounds are exposed boxed as UInt through the ClosedRange and OpenEndRange views.
 */
package util.range;

import fn.NotNull;
import fn.Nullable;

import ph.DefaultConstructorMarker;

import qg.Deprecated;
import qg.SinceKotlin;
import qg.UInt;
import qg.q2_2;
import qg.r_2;
import qg.t_2;

@SinceKotlin(version = "1.5")
@q2_2(markerClass = t_2.class)
public final class UIntRange extends UIntProgression implements ClosedRange, OpenEndRange {
   @NotNull
   public static final UIntRange.Companion Companion = new UIntRange.Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final UIntRange EMPTY = new UIntRange(-1, 0, (DefaultConstructorMarker)null);

   public UIntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   public static final UIntRange getEMPTY() {
      return EMPTY;
   }

   // Carries the annotations of the exclusive end bound.
   @Deprecated(
      message = "Can throw an exception when it's impossible to represent the value with UInt type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
   )
   @SinceKotlin(
      version = "1.7"
   )
   @r_2
   public static void checkNoOverflow() {
   }

   @Override
   public boolean contains(Comparable value) {
      // Casts to UInt and defers to the unsigned int check below; any other Comparable fails the
      // cast.
      return this.contains(((UInt)value).X);
   }

   @Override
   public Comparable getStart() {
      return UInt.b(this.getFirst());
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other instanceof UIntRange) {
         // The step is always 1, so only the bounds are compared, and every empty range equals
         // every other.
         return this.isEmpty() && ((UIntRange)other).isEmpty() || this.getFirst() == ((UIntRange)other).getFirst() && this.getLast() == ((UIntRange)other).getLast();
      } else {
         return false;
      }
   }

   @Override
   public Comparable getEndExclusive() {
      return UInt.b(this.exclusiveEnd());
   }

   @Override
   public Comparable getEndInclusive() {
      return UInt.b(this.getLast());
   }

   @Override
   public int hashCode() {
      // -1 for empty ranges keeps hashCode in line with equals; otherwise 0..4 hashes to 31 * 0 +
      // 4 = 4.
      return this.isEmpty() ? -1 : 31 * this.getFirst() + this.getLast();
   }

   @Override
   public boolean isEmpty() {
      return Integer.compareUnsigned(this.getFirst(), this.getLast()) > 0;
   }

   public boolean contains(int value) {
      // Both ends are inclusive: 3..7 contains 3 and 7, while a range with first 5 and last 2
      // contains nothing.
      return Integer.compareUnsigned(this.getFirst(), value) <= 0 && Integer.compareUnsigned(value, this.getLast()) <= 0;
   }

   public int exclusiveEnd() {
      int last = this.getLast();
      // A last of -1 is the unsigned maximum, and adding 1 would wrap to 0, so no exclusive end
      // exists; 0..4 gives 5.
      if (last == -1) {
         String message = "Cannot return the exclusive upper bound of a range that includes MAX_VALUE.".toString();
         throw new IllegalStateException(message);
      } else {
         return UInt.h(last + 1);
      }
   }

   public int getLast() {
      return this.last;
   }

   @Override
   @NotNull
   public String toString() {
      return UInt.f0(this.getFirst()) + ".." + UInt.f0(this.getLast());
   }

   public int getFirst() {
      return this.first;
   }

   public UIntRange(int start, int endInclusive, DefaultConstructorMarker $constructor_marker) {
      this(start, endInclusive);
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final UIntRange getEMPTY() {
         return UIntRange.getEMPTY();
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
