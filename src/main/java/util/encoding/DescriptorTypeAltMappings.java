/*
 * Both tables here map FIXED to 1, DEFAULT to 2 and SIGNED to 3, indexed by ordinal. Each array is
 * sized from EncodingType.values(), so every constant has a slot, and all three constants are
 * filled in.
 */
package util.encoding;

// Maps each encoding type to its branch number in a switch.
public final class DescriptorTypeAltMappings {
   public static final int[] $SwitchMap$util$encoding$EncodingType = new int[EncodingType.values().length];
   public static final int[] $SwitchMap$util$encoding$EncodingType$;

   static {
      EncodingType fixedType = EncodingType.FIXED;
      $SwitchMap$util$encoding$EncodingType[fixedType.ordinal()] = 1;
      EncodingType defaultType = EncodingType.DEFAULT;
      $SwitchMap$util$encoding$EncodingType[defaultType.ordinal()] = 2;
      EncodingType signedType = EncodingType.SIGNED;
      $SwitchMap$util$encoding$EncodingType[signedType.ordinal()] = 3;
      // The second table is filled with the same numbers as the first.
      $SwitchMap$util$encoding$EncodingType$ = new int[EncodingType.values().length];
      $SwitchMap$util$encoding$EncodingType$[fixedType.ordinal()] = 1;
      $SwitchMap$util$encoding$EncodingType$[defaultType.ordinal()] = 2;
      $SwitchMap$util$encoding$EncodingType$[signedType.ordinal()] = 3;
   }
}
