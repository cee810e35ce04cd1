/*
 * Walks from first toward last by step, returning each value as a ULong. hasNext is decided once
 * up front and cleared only when the value equal to finalElement is returned, so the stop test is
 * equality, not comparison. For first 1, last 5 and step 2 it yields 1, 3, 5.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ph.DefaultConstructorMarker;

import qh.a_2;

import qg.SinceKotlin;
import qg.ULong;

@SinceKotlin(version = "1.3")
public final class LongProgressionIterator implements Iterator, a_2 {
   public final long finalElement;
   public boolean hasNext;
   public final long step;
   public long next;

   public LongProgressionIterator(long first, long last, long step) {
      super();
      this.finalElement = last;
      this.hasNext = step > 0L ? Long.compareUnsigned(first, last) <= 0 : Long.compareUnsigned(first, last) >= 0;
      this.step = ULong.h(step);
      // An empty range starts at finalElement with hasNext false, so the first nextLong throws
      // NoSuchElementException.
      this.next = this.hasNext ? first : this.finalElement;
   }

   public LongProgressionIterator(long first, long last, long step, DefaultConstructorMarker $constructor_marker) {
      this(first, last, step);
   }

   @Override
   public boolean hasNext() {
      return this.hasNext;
   }

   public long nextLong() {
      long value = this.next;
      if (value == this.finalElement) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next = ULong.h(this.step + this.next);
      }

      return value;
   }

   @Override
   public Object next() {
      return ULong.b(this.nextLong());
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
