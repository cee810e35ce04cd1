/*
 * Defines fixed opaque colours as packed 32-bit ARGB ints, built by two static helpers that shift
 * 8-bit channel values into place. Every palette array element and every shade constant is
 * computed by one call to rgb while the class initialises, in textual order. That works because
 * rgb and argb are methods, not fields, so they are usable before any field below is set. The
 * palette arrays each hold three colours, and the numbered shade constants step through a
 * continuous 255-entry colour ramp. Nothing in the class writes to any field after loading, so
 * callers only read them.
 */
package app.chart;

/**
 * Has only static members and no instance state, so an instance made through the implicit public
 * constructor offers nothing beyond the static fields.
 */
public class Palette {

    /**
     * Packs alpha into bits 24-31, red into 16-23, green into 8-15 and blue into 0-7 with shifts
     * and bitwise OR, without masking any argument. Each component must therefore lie in 0..255.
     * For example, a green of 256 shifted left by 8 becomes 0x10000, which lands in the lowest red
     * bit and changes red instead of green. A negative component sign-extends and sets every
     * higher bit, overwriting alpha, red and green.
     */
    public static int argb( int a, int r, int g, int b ) {
        // Worked example: argb(0xFF, 201, 208, 184) gives 0xFF000000 | 0xC90000 | 0xD000 | 0xB8 =
        // 0xFFC9D0B8. Because alpha 0xFF fills the top byte, the int's sign bit is set and the
        // value is negative when read as a signed int.
        return ( a << 24 ) | ( r << 16 ) | ( g << 8 ) | b;
    }

    /**
     * Always passes alpha 0xFF, so every colour built here is fully opaque and every result is a
     * negative int. This includes black: rgb(0, 0, 0) is 0xFF000000, not 0, so checking a colour
     * against 0 never matches anything produced by this class.
     */
    public static int rgb( int r, int g, int b ) {
        return argb( 0xFF, r, g, b );
    }

    /**
     * Each palette array is built with exactly three packed colours, indexed 0 to 2. The final
     * modifier only fixes the array reference, so assigning an element (palette01[0] = x) changes
     * that colour for every reader of the field. Several arrays hold equal values but are separate
     * objects, so compare them with Arrays.equals, not ==.
     */
    public static final int[] palette01 = { rgb( 201, 208, 184 ), rgb( 67, 66, 60 ), rgb( 39, 36, 34 ) };
    /**
     * Holds the same three colours as palette13, palette14, palette37, palette45 and palette52;
     * changing one of these leaves the others untouched.
     */
    public static final int[] palette02 = { rgb( 255, 142, 64 ), rgb( 101, 54, 32 ), rgb( 87, 49, 26 ) };
    /**
     * Entry 0 is opaque black here, darker than entries 1 and 2, so code cannot assume index 0 is
     * the lightest colour in every palette. palette26, palette41, palette42 and palette46 also
     * start with black.
     */
    public static final int[] palette03 = { rgb( 0, 0, 0 ), rgb( 82, 81, 74 ), rgb( 72, 70, 64 ) };
    public static final int[] palette04 = { rgb( 161, 164, 146 ), rgb( 82, 81, 74 ), rgb( 72, 70, 64 ) };
    public static final int[] palette05 = { rgb( 201, 208, 184 ), rgb( 67, 66, 60 ), rgb( 59, 57, 53 ) };
    /**
     * Same contents as palette15, palette19 and palette50.
     */
    public static final int[] palette06 = { rgb( 255, 84, 113 ), rgb( 108, 37, 49 ), rgb( 86, 24, 21 ) };
    /**
     * Same contents as palette16, palette34 and palette51; in these, the second entry's green
     * (100) is higher than the third's (84).
     */
    public static final int[] palette07 = { rgb( 141, 255, 93 ), rgb( 60, 100, 42 ), rgb( 65, 84, 23 ) };
    public static final int[] palette08 = { rgb( 255, 247, 78 ), rgb( 109, 95, 36 ), rgb( 99, 79, 31 ) };
    public static final int[] palette09 = { rgb( 232, 69, 196 ), rgb( 103, 77, 93 ), rgb( 88, 30, 73 ) };
    /**
     * Same contents as palette21. palette54 keeps these last two entries but uses 232, 69, 196 as
     * its first.
     */
    public static final int[] palette10 = { rgb( 249, 189, 229 ), rgb( 85, 29, 70 ), rgb( 88, 30, 73 ) };
    public static final int[] palette11 = { rgb( 207, 170, 67 ), rgb( 79, 64, 30 ), rgb( 47, 38, 18 ) };
    public static final int[] palette12 = { rgb( 251, 255, 232 ), rgb( 101, 100, 91 ), rgb( 87, 86, 78 ) };
    public static final int[] palette13 = { rgb( 255, 142, 64 ), rgb( 101, 54, 32 ), rgb( 87, 49, 26 ) };
    public static final int[] palette14 = { rgb( 255, 142, 64 ), rgb( 101, 54, 32 ), rgb( 87, 49, 26 ) };
    public static final int[] palette15 = { rgb( 255, 84, 113 ), rgb( 108, 37, 49 ), rgb( 86, 24, 21 ) };
    public static final int[] palette16 = { rgb( 141, 255, 93 ), rgb( 60, 100, 42 ), rgb( 65, 84, 23 ) };
    public static final int[] palette17 = { rgb( 255, 247, 78 ), rgb( 109, 95, 36 ), rgb( 99, 79, 31 ) };
    public static final int[] palette18 = { rgb( 232, 69, 196 ), rgb( 103, 77, 93 ), rgb( 88, 30, 73 ) };
    public static final int[] palette19 = { rgb( 255, 84, 113 ), rgb( 108, 37, 49 ), rgb( 86, 24, 21 ) };
    /**
     * Differs from palette09 and palette18 only in entry 2, which is 115, 38, 96 instead of 88,
     * 30, 73.
     */
    public static final int[] palette20 = { rgb( 232, 69, 196 ), rgb( 103, 77, 93 ), rgb( 115, 38, 96 ) };
    public static final int[] palette21 = { rgb( 249, 189, 229 ), rgb( 85, 29, 70 ), rgb( 88, 30, 73 ) };
    public static final int[] palette22 = { rgb( 233, 212, 128 ), rgb( 69, 60, 41 ), rgb( 42, 36, 26 ) };
    public static final int[] palette23 = { rgb( 169, 124, 42 ), rgb( 103, 76, 28 ), rgb( 56, 41, 17 ) };
    public static final int[] palette24 = { rgb( 114, 114, 102 ), rgb( 82, 81, 74 ), rgb( 72, 70, 64 ) };
    /**
     * Same contents as palette28, palette40, palette43 and palette47.
     */
    public static final int[] palette25 = { rgb( 161, 164, 146 ), rgb( 67, 66, 60 ), rgb( 59, 57, 53 ) };
    public static final int[] palette26 = { rgb( 0, 0, 0 ), rgb( 101, 100, 91 ), rgb( 72, 70, 64 ) };
    public static final int[] palette27 = { rgb( 114, 114, 102 ), rgb( 82, 81, 74 ), rgb( 72, 70, 64 ) };
    public static final int[] palette28 = { rgb( 161, 164, 146 ), rgb( 67, 66, 60 ), rgb( 59, 57, 53 ) };
    /**
     * Entries 1 and 2 are both opaque black (0xFF000000), and palette48 holds the same values.
     * Code that uses indices 1 and 2 as distinct colours will get identical values from these two
     * arrays.
     */
    public static final int[] palette29 = { rgb( 251, 255, 232 ), rgb( 0, 0, 0 ), rgb( 0, 0, 0 ) };
    public static final int[] palette30 = { rgb( 226, 243, 222 ), rgb( 32, 29, 29 ), rgb( 0, 0, 0 ) };
    public static final int[] palette31 = { rgb( 197, 227, 237 ), rgb( 44, 45, 48 ), rgb( 30, 29, 32 ) };
    /**
     * Same contents as palette49.
     */
    public static final int[] palette32 = { rgb( 165, 211, 234 ), rgb( 48, 55, 60 ), rgb( 34, 36, 41 ) };
    public static final int[] palette33 = { rgb( 168, 208, 153 ), rgb( 45, 57, 46 ), rgb( 43, 47, 38 ) };
    public static final int[] palette34 = { rgb( 141, 255, 93 ), rgb( 60, 100, 42 ), rgb( 65, 84, 23 ) };
    public static final int[] palette35 = { rgb( 94, 167, 63 ), rgb( 43, 67, 30 ), rgb( 46, 57, 17 ) };
    public static final int[] palette36 = { rgb( 101, 196, 119 ), rgb( 53, 93, 60 ), rgb( 41, 67, 45 ) };
    public static final int[] palette37 = { rgb( 255, 142, 64 ), rgb( 101, 54, 32 ), rgb( 87, 49, 26 ) };
    /**
     * Same contents as palette53.
     */
    public static final int[] palette38 = { rgb( 121, 145, 235 ), rgb( 53, 59, 92 ), rgb( 53, 48, 84 ) };
    public static final int[] palette39 = { rgb( 209, 186, 61 ), rgb( 85, 74, 29 ), rgb( 99, 79, 31 ) };
    public static final int[] palette40 = { rgb( 161, 164, 146 ), rgb( 67, 66, 60 ), rgb( 59, 57, 53 ) };
    public static final int[] palette41 = { rgb( 0, 0, 0 ), rgb( 101, 100, 91 ), rgb( 87, 86, 78 ) };
    /**
     * Same contents as palette46; the first entry is black and the other two match palette12's
     * last two.
     */
    public static final int[] palette42 = { rgb( 0, 0, 0 ), rgb( 101, 100, 91 ), rgb( 87, 86, 78 ) };
    public static final int[] palette43 = { rgb( 161, 164, 146 ), rgb( 67, 66, 60 ), rgb( 59, 57, 53 ) };
    public static final int[] palette44 = { rgb( 248, 58, 49 ), rgb( 100, 27, 24 ), rgb( 97, 26, 24 ) };
    public static final int[] palette45 = { rgb( 255, 142, 64 ), rgb( 101, 54, 32 ), rgb( 87, 49, 26 ) };
    public static final int[] palette46 = { rgb( 0, 0, 0 ), rgb( 101, 100, 91 ), rgb( 87, 86, 78 ) };
    public static final int[] palette47 = { rgb( 161, 164, 146 ), rgb( 67, 66, 60 ), rgb( 59, 57, 53 ) };
    public static final int[] palette48 = { rgb( 251, 255, 232 ), rgb( 0, 0, 0 ), rgb( 0, 0, 0 ) };
    public static final int[] palette49 = { rgb( 165, 211, 234 ), rgb( 48, 55, 60 ), rgb( 34, 36, 41 ) };
    public static final int[] palette50 = { rgb( 255, 84, 113 ), rgb( 108, 37, 49 ), rgb( 86, 24, 21 ) };
    public static final int[] palette51 = { rgb( 141, 255, 93 ), rgb( 60, 100, 42 ), rgb( 65, 84, 23 ) };
    public static final int[] palette52 = { rgb( 255, 142, 64 ), rgb( 101, 54, 32 ), rgb( 87, 49, 26 ) };
    public static final int[] palette53 = { rgb( 121, 145, 235 ), rgb( 53, 59, 92 ), rgb( 53, 48, 84 ) };
    public static final int[] palette54 = { rgb( 232, 69, 196 ), rgb( 85, 29, 70 ), rgb( 88, 30, 73 ) };
    public static final int[] palette55 = { rgb( 161, 164, 146 ), rgb( 82, 81, 74 ), rgb( 72, 70, 64 ) };
    public static final int[] palette56 = { rgb( 233, 212, 128 ), rgb( 69, 60, 41 ), rgb( 42, 36, 26 ) };
    /**
     * All three entries equal rgb(0, 0, 0), so this palette gives the same opaque black at every
     * index, equal to shade222.
     */
    public static final int[] palette57 = { rgb( 0, 0, 0 ), rgb( 0, 0, 0 ), rgb( 0, 0, 0 ) };
    /**
     * Differs from palette22 and palette56 by one unit of red in entry 0 (232 versus 233); the
     * other two entries are equal.
     */
    public static final int[] palette58 = { rgb( 232, 212, 128 ), rgb( 69, 60, 41 ), rgb( 42, 36, 26 ) };
    /**
     * palette59 through palette63 hold the same three values; their third colour is pure black
     * rather than palette01's 39, 36, 34.
     */
    public static final int[] palette59 = { rgb( 201, 208, 184 ), rgb( 67, 66, 60 ), rgb( 0, 0, 0 ) };
    public static final int[] palette60 = { rgb( 201, 208, 184 ), rgb( 67, 66, 60 ), rgb( 0, 0, 0 ) };
    public static final int[] palette61 = { rgb( 201, 208, 184 ), rgb( 67, 66, 60 ), rgb( 0, 0, 0 ) };
    public static final int[] palette62 = { rgb( 201, 208, 184 ), rgb( 67, 66, 60 ), rgb( 0, 0, 0 ) };
    public static final int[] palette63 = { rgb( 201, 208, 184 ), rgb( 67, 66, 60 ), rgb( 0, 0, 0 ) };
    /**
     * Entry 0 is a very dark colour and entries 1 and 2 are pure black, so all three entries here
     * are close to black.
     */
    public static final int[] palette64 = { rgb( 36, 40, 34 ), rgb( 0, 0, 0 ), rgb( 0, 0, 0 ) };
    public static final int[] palette65 = { rgb( 49, 54, 48 ), rgb( 38, 42, 36 ), rgb( 19, 22, 12 ) };
    /**
     * In this palette and in palette67 to palette69, entries 0 and 1 differ by at most 16 per
     * channel, while entry 2 is much darker. For example, here green drops 141 to 132, then to 57.
     */
    public static final int[] palette66 = { rgb( 0, 141, 231 ), rgb( 0, 132, 215 ), rgb( 0, 57, 86 ) };
    public static final int[] palette67 = { rgb( 0, 156, 123 ), rgb( 0, 146, 115 ), rgb( 0, 62, 48 ) };

    /**
     * In this palette and in palette69, all three channels drop together from entry 1 to entry 2
     * (204, 85, 151 to 79, 37, 58 here), so the third colour keeps roughly the hue of the first
     * two.
     */
    public static final int[] palette68 = { rgb( 204, 85, 151 ), rgb( 191, 80, 142 ), rgb( 79, 37, 58 ) };
    public static final int[] palette69 = { rgb( 130, 138, 112 ), rgb( 122, 130, 106 ), rgb( 53, 56, 45 ) };


    /**
     * shade001 to shade255 form an ordered ramp with blue always 0. Red rises from 157 to 254
     * through shade019. Green then rises to 251 through shade083, and shade084 is yellow (255,
     * 255, 0). Red falls to 4 through shade135, and pure green fills shade136 to shade172. Green
     * falls to 5 through shade221, shade222 is black, and red rises again to 116. shade001 packs
     * to 0xFF9D0000 because 157 is 0x9D.
     */
    public static final int shade001 = rgb( 157, 0, 0 );
    /**
     * Red grows by 5 or 6 per step across this first stretch (157, 162, 168, 173, ...). The values
     * are literals, so changing the ramp means editing each entry rather than one formula.
     */
    public static final int shade002 = rgb( 162, 0, 0 );
    public static final int shade003 = rgb( 168, 0, 0 );
    public static final int shade004 = rgb( 173, 0, 0 );
    public static final int shade005 = rgb( 178, 0, 0 );
    public static final int shade006 = rgb( 184, 0, 0 );
    public static final int shade007 = rgb( 189, 0, 0 );
    public static final int shade008 = rgb( 194, 0, 0 );
    public static final int shade009 = rgb( 200, 0, 0 );
    public static final int shade010 = rgb( 205, 0, 0 );
    public static final int shade011 = rgb( 211, 0, 0 );
    public static final int shade012 = rgb( 216, 0, 0 );
    public static final int shade013 = rgb( 221, 0, 0 );
    public static final int shade014 = rgb( 227, 0, 0 );
    public static final int shade015 = rgb( 232, 0, 0 );
    public static final int shade016 = rgb( 237, 0, 0 );
    public static final int shade017 = rgb( 243, 0, 0 );
    public static final int shade018 = rgb( 248, 0, 0 );
    public static final int shade019 = rgb( 254, 0, 0 );
    /**
     * From here red stays at 254 while green climbs by 4 per step, with an occasional step of 3
     * (51 to 54 between shade032 and shade033), reaching 251 at shade083.
     */
    public static final int shade020 = rgb( 254, 3, 0 );
    public static final int shade021 = rgb( 254, 7, 0 );
    public static final int shade022 = rgb( 254, 11, 0 );
    public static final int shade023 = rgb( 254, 15, 0 );
    public static final int shade024 = rgb( 254, 19, 0 );
    public static final int shade025 = rgb( 254, 23, 0 );
    public static final int shade026 = rgb( 254, 27, 0 );
    public static final int shade027 = rgb( 254, 31, 0 );
    public static final int shade028 = rgb( 254, 35, 0 );
    public static final int shade029 = rgb( 254, 39, 0 );
    public static final int shade030 = rgb( 254, 43, 0 );
    public static final int shade031 = rgb( 254, 47, 0 );
    public static final int shade032 = rgb( 254, 51, 0 );
    public static final int shade033 = rgb( 254, 54, 0 );
    public static final int shade034 = rgb( 254, 58, 0 );
    public static final int shade035 = rgb( 254, 62, 0 );
    public static final int shade036 = rgb( 254, 66, 0 );
    public static final int shade037 = rgb( 254, 70, 0 );
    public static final int shade038 = rgb( 254, 74, 0 );
    public static final int shade039 = rgb( 254, 78, 0 );
    public static final int shade040 = rgb( 254, 82, 0 );
    public static final int shade041 = rgb( 254, 86, 0 );
    public static final int shade042 = rgb( 254, 90, 0 );
    public static final int shade043 = rgb( 254, 94, 0 );
    public static final int shade044 = rgb( 254, 98, 0 );
    public static final int shade045 = rgb( 254, 102, 0 );
    public static final int shade046 = rgb( 254, 105, 0 );
    public static final int shade047 = rgb( 254, 109, 0 );
    public static final int shade048 = rgb( 254, 113, 0 );
    public static final int shade049 = rgb( 254, 117, 0 );
    public static final int shade050 = rgb( 254, 121, 0 );
    public static final int shade051 = rgb( 254, 125, 0 );
    public static final int shade052 = rgb( 254, 129, 0 );
    public static final int shade053 = rgb( 254, 133, 0 );
    public static final int shade054 = rgb( 254, 137, 0 );
    public static final int shade055 = rgb( 254, 141, 0 );
    public static final int shade056 = rgb( 254, 145, 0 );
    public static final int shade057 = rgb( 254, 149, 0 );
    public static final int shade058 = rgb( 254, 153, 0 );
    public static final int shade059 = rgb( 254, 156, 0 );
    public static final int shade060 = rgb( 254, 160, 0 );
    public static final int shade061 = rgb( 254, 164, 0 );
    public static final int shade062 = rgb( 254, 168, 0 );
    public static final int shade063 = rgb( 254, 172, 0 );
    public static final int shade064 = rgb( 254, 176, 0 );
    public static final int shade065 = rgb( 254, 180, 0 );
    public static final int shade066 = rgb( 254, 184, 0 );
    public static final int shade067 = rgb( 254, 188, 0 );
    public static final int shade068 = rgb( 254, 192, 0 );
    public static final int shade069 = rgb( 254, 196, 0 );
    public static final int shade070 = rgb( 254, 200, 0 );
    public static final int shade071 = rgb( 254, 204, 0 );
    public static final int shade072 = rgb( 254, 207, 0 );
    public static final int shade073 = rgb( 254, 211, 0 );
    public static final int shade074 = rgb( 254, 215, 0 );
    public static final int shade075 = rgb( 254, 219, 0 );
    public static final int shade076 = rgb( 254, 223, 0 );
    public static final int shade077 = rgb( 254, 227, 0 );
    public static final int shade078 = rgb( 254, 231, 0 );
    public static final int shade079 = rgb( 254, 235, 0 );
    public static final int shade080 = rgb( 254, 239, 0 );
    public static final int shade081 = rgb( 254, 243, 0 );
    public static final int shade082 = rgb( 254, 247, 0 );
    public static final int shade083 = rgb( 254, 251, 0 );
    /**
     * The only shade with both red and green at 255, packing to 0xFFFFFF00. It is also the only
     * place the ramp uses red 255; the preceding entries hold red at 254.
     */
    public static final int shade084 = rgb( 255, 255, 0 );
    /**
     * Green now stays at 255 while red falls, mostly by 5 per step with the occasional 4 (205 to
     * 201 between shade094 and shade095), down to 4 at shade135.
     */
    public static final int shade085 = rgb( 250, 255, 0 );
    public static final int shade086 = rgb( 245, 255, 0 );
    public static final int shade087 = rgb( 240, 255, 0 );
    public static final int shade088 = rgb( 235, 255, 0 );
    public static final int shade089 = rgb( 230, 255, 0 );
    public static final int shade090 = rgb( 225, 255, 0 );
    public static final int shade091 = rgb( 220, 255, 0 );
    public static final int shade092 = rgb( 215, 255, 0 );
    public static final int shade093 = rgb( 210, 255, 0 );
    public static final int shade094 = rgb( 205, 255, 0 );
    public static final int shade095 = rgb( 201, 255, 0 );
    public static final int shade096 = rgb( 196, 255, 0 );
    public static final int shade097 = rgb( 191, 255, 0 );
    public static final int shade098 = rgb( 186, 255, 0 );
    public static final int shade099 = rgb( 181, 255, 0 );
    public static final int shade100 = rgb( 176, 255, 0 );
    public static final int shade101 = rgb( 171, 255, 0 );
    public static final int shade102 = rgb( 166, 255, 0 );
    public static final int shade103 = rgb( 161, 255, 0 );
    public static final int shade104 = rgb( 156, 255, 0 );
    public static final int shade105 = rgb( 152, 255, 0 );
    public static final int shade106 = rgb( 147, 255, 0 );
    public static final int shade107 = rgb( 142, 255, 0 );
    public static final int shade108 = rgb( 137, 255, 0 );
    public static final int shade109 = rgb( 132, 255, 0 );
    public static final int shade110 = rgb( 127, 255, 0 );
    public static final int shade111 = rgb( 122, 255, 0 );
    public static final int shade112 = rgb( 117, 255, 0 );
    public static final int shade113 = rgb( 112, 255, 0 );
    public static final int shade114 = rgb( 107, 255, 0 );
    public static final int shade115 = rgb( 102, 255, 0 );
    public static final int shade116 = rgb( 98, 255, 0 );
    public static final int shade117 = rgb( 93, 255, 0 );
    public static final int shade118 = rgb( 88, 255, 0 );
    public static final int shade119 = rgb( 83, 255, 0 );
    public static final int shade120 = rgb( 78, 255, 0 );
    public static final int shade121 = rgb( 73, 255, 0 );
    public static final int shade122 = rgb( 68, 255, 0 );
    public static final int shade123 = rgb( 63, 255, 0 );
    public static final int shade124 = rgb( 58, 255, 0 );
    public static final int shade125 = rgb( 53, 255, 0 );
    public static final int shade126 = rgb( 49, 255, 0 );
    public static final int shade127 = rgb( 44, 255, 0 );
    public static final int shade128 = rgb( 39, 255, 0 );
    public static final int shade129 = rgb( 34, 255, 0 );
    public static final int shade130 = rgb( 29, 255, 0 );
    public static final int shade131 = rgb( 24, 255, 0 );
    public static final int shade132 = rgb( 19, 255, 0 );
    public static final int shade133 = rgb( 14, 255, 0 );
    public static final int shade134 = rgb( 9, 255, 0 );
    public static final int shade135 = rgb( 4, 255, 0 );
    /**
     * shade136 through shade172 are 37 identical constants of pure green (0xFF00FF00). A lookup
     * landing anywhere in this range returns the same colour, and == treats them all as equal.
     */
    public static final int shade136 = rgb( 0, 255, 0 );
    public static final int shade137 = rgb( 0, 255, 0 );
    public static final int shade138 = rgb( 0, 255, 0 );
    public static final int shade139 = rgb( 0, 255, 0 );
    public static final int shade140 = rgb( 0, 255, 0 );
    public static final int shade141 = rgb( 0, 255, 0 );
    public static final int shade142 = rgb( 0, 255, 0 );
    public static final int shade143 = rgb( 0, 255, 0 );
    public static final int shade144 = rgb( 0, 255, 0 );
    public static final int shade145 = rgb( 0, 255, 0 );
    public static final int shade146 = rgb( 0, 255, 0 );
    public static final int shade147 = rgb( 0, 255, 0 );
    public static final int shade148 = rgb( 0, 255, 0 );
    public static final int shade149 = rgb( 0, 255, 0 );
    public static final int shade150 = rgb( 0, 255, 0 );
    public static final int shade151 = rgb( 0, 255, 0 );
    public static final int shade152 = rgb( 0, 255, 0 );
    public static final int shade153 = rgb( 0, 255, 0 );
    public static final int shade154 = rgb( 0, 255, 0 );
    public static final int shade155 = rgb( 0, 255, 0 );
    public static final int shade156 = rgb( 0, 255, 0 );
    public static final int shade157 = rgb( 0, 255, 0 );
    public static final int shade158 = rgb( 0, 255, 0 );
    public static final int shade159 = rgb( 0, 255, 0 );
    public static final int shade160 = rgb( 0, 255, 0 );
    public static final int shade161 = rgb( 0, 255, 0 );
    public static final int shade162 = rgb( 0, 255, 0 );
    public static final int shade163 = rgb( 0, 255, 0 );
    public static final int shade164 = rgb( 0, 255, 0 );
    public static final int shade165 = rgb( 0, 255, 0 );
    public static final int shade166 = rgb( 0, 255, 0 );
    public static final int shade167 = rgb( 0, 255, 0 );
    public static final int shade168 = rgb( 0, 255, 0 );
    public static final int shade169 = rgb( 0, 255, 0 );
    public static final int shade170 = rgb( 0, 255, 0 );
    public static final int shade171 = rgb( 0, 255, 0 );
    public static final int shade172 = rgb( 0, 255, 0 );
    /**
     * Green falls from 255, by 5 or 6 per step (255 to 249 first, then 249 to 244 onward),
     * reaching 5 at shade221, with red and blue held at 0.
     */
    public static final int shade173 = rgb( 0, 249, 0 );
    public static final int shade174 = rgb( 0, 244, 0 );
    public static final int shade175 = rgb( 0, 239, 0 );
    public static final int shade176 = rgb( 0, 234, 0 );
    public static final int shade177 = rgb( 0, 229, 0 );
    public static final int shade178 = rgb( 0, 224, 0 );
    public static final int shade179 = rgb( 0, 219, 0 );
    public static final int shade180 = rgb( 0, 214, 0 );
    public static final int shade181 = rgb( 0, 209, 0 );
    public static final int shade182 = rgb( 0, 204, 0 );
    public static final int shade183 = rgb( 0, 198, 0 );
    public static final int shade184 = rgb( 0, 193, 0 );
    public static final int shade185 = rgb( 0, 188, 0 );
    public static final int shade186 = rgb( 0, 183, 0 );
    public static final int shade187 = rgb( 0, 178, 0 );
    public static final int shade188 = rgb( 0, 173, 0 );
    public static final int shade189 = rgb( 0, 168, 0 );
    public static final int shade190 = rgb( 0, 163, 0 );
    public static final int shade191 = rgb( 0, 158, 0 );
    public static final int shade192 = rgb( 0, 153, 0 );
    public static final int shade193 = rgb( 0, 147, 0 );
    public static final int shade194 = rgb( 0, 142, 0 );
    public static final int shade195 = rgb( 0, 137, 0 );
    public static final int shade196 = rgb( 0, 132, 0 );
    public static final int shade197 = rgb( 0, 127, 0 );
    public static final int shade198 = rgb( 0, 122, 0 );
    public static final int shade199 = rgb( 0, 117, 0 );
    public static final int shade200 = rgb( 0, 112, 0 );
    public static final int shade201 = rgb( 0, 107, 0 );
    public static final int shade202 = rgb( 0, 102, 0 );
    public static final int shade203 = rgb( 0, 96, 0 );
    public static final int shade204 = rgb( 0, 91, 0 );
    public static final int shade205 = rgb( 0, 86, 0 );
    public static final int shade206 = rgb( 0, 81, 0 );
    public static final int shade207 = rgb( 0, 76, 0 );
    public static final int shade208 = rgb( 0, 71, 0 );
    public static final int shade209 = rgb( 0, 66, 0 );
    public static final int shade210 = rgb( 0, 61, 0 );
    public static final int shade211 = rgb( 0, 56, 0 );
    public static final int shade212 = rgb( 0, 51, 0 );
    public static final int shade213 = rgb( 0, 45, 0 );
    public static final int shade214 = rgb( 0, 40, 0 );
    public static final int shade215 = rgb( 0, 35, 0 );
    public static final int shade216 = rgb( 0, 30, 0 );
    public static final int shade217 = rgb( 0, 25, 0 );
    public static final int shade218 = rgb( 0, 20, 0 );
    public static final int shade219 = rgb( 0, 15, 0 );
    public static final int shade220 = rgb( 0, 10, 0 );
    public static final int shade221 = rgb( 0, 5, 0 );
    /**
     * The ramp's single black entry, 0xFF000000, sits between the falling green and the rising
     * dark red. Like every colour here, it is opaque.
     */
    public static final int shade222 = rgb( 0, 0, 0 );
    /**
     * Red climbs by 3 or 4 per step (3, 7, 10, 14, ...) from this point, reaching 116 at shade254,
     * so the ramp ends on a dark red well below shade001's 157.
     */
    public static final int shade223 = rgb( 3, 0, 0 );
    public static final int shade224 = rgb( 7, 0, 0 );
    public static final int shade225 = rgb( 10, 0, 0 );
    public static final int shade226 = rgb( 14, 0, 0 );
    public static final int shade227 = rgb( 18, 0, 0 );
    public static final int shade228 = rgb( 21, 0, 0 );
    public static final int shade229 = rgb( 25, 0, 0 );
    public static final int shade230 = rgb( 29, 0, 0 );
    public static final int shade231 = rgb( 32, 0, 0 );
    public static final int shade232 = rgb( 36, 0, 0 );
    public static final int shade233 = rgb( 39, 0, 0 );
    public static final int shade234 = rgb( 43, 0, 0 );
    public static final int shade235 = rgb( 47, 0, 0 );
    public static final int shade236 = rgb( 50, 0, 0 );
    public static final int shade237 = rgb( 54, 0, 0 );
    public static final int shade238 = rgb( 58, 0, 0 );
    public static final int shade239 = rgb( 61, 0, 0 );
    public static final int shade240 = rgb( 65, 0, 0 );
    public static final int shade241 = rgb( 68, 0, 0 );
    public static final int shade242 = rgb( 72, 0, 0 );
    public static final int shade243 = rgb( 76, 0, 0 );
    public static final int shade244 = rgb( 79, 0, 0 );
    public static final int shade245 = rgb( 83, 0, 0 );
    public static final int shade246 = rgb( 87, 0, 0 );
    public static final int shade247 = rgb( 90, 0, 0 );
    public static final int shade248 = rgb( 94, 0, 0 );
    public static final int shade249 = rgb( 97, 0, 0 );
    public static final int shade250 = rgb( 101, 0, 0 );
    public static final int shade251 = rgb( 105, 0, 0 );
    public static final int shade252 = rgb( 108, 0, 0 );
    public static final int shade253 = rgb( 112, 0, 0 );
    public static final int shade254 = rgb( 116, 0, 0 );
    /**
     * Repeats shade254's value (116, 0, 0), so the last two shades are equal and the ramp has no
     * distinct 255th step.
     */
    public static final int shade255 = rgb( 116, 0, 0 );
}
