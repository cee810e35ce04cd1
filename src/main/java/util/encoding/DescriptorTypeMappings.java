/*
 * Both tables map DEFAULT to 1, SIGNED to 2 and FIXED to 3 by ordinal. This order differs from the
 * alternate mappings, so a switch must read the table it was numbered against.
 */
package util.encoding;

// Maps each encoding type to its branch number in a switch.
public final class DescriptorTypeMappings {
   public static final int[] $SwitchMap$util$encoding$EncodingType = new int[EncodingType.values().length];
   public static final int[] $SwitchMap$util$encoding$EncodingType$;

   static {
      EncodingType defaultType = EncodingType.DEFAULT;
      $SwitchMap$util$encoding$EncodingType[defaultType.ordinal()] = 1;
      EncodingType signedType = EncodingType.SIGNED;
      $SwitchMap$util$encoding$EncodingType[signedType.ordinal()] = 2;
      EncodingType fixedType = EncodingType.FIXED;
      $SwitchMap$util$encoding$EncodingType[fixedType.ordinal()] = 3;
      // The second table repeats the first one's numbering.
      $SwitchMap$util$encoding$EncodingType$ = new int[EncodingType.values().length];
      $SwitchMap$util$encoding$EncodingType$[defaultType.ordinal()] = 1;
      $SwitchMap$util$encoding$EncodingType$[signedType.ordinal()] = 2;
      $SwitchMap$util$encoding$EncodingType$[fixedType.ordinal()] = 3;
   }
}
