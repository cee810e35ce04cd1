package kr.co.beldalor.cymero;

/**
 * Every int here is an Android resource ID laid out as 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. For example, 0x7f0c0042 splits into package 0x7f, type 0x0c and entry
 * 0x0042. All values share the package byte 0x7f. A value changed here but not in the compiled
 * resource table either resolves to a different resource or raises Resources.NotFoundException at
 * lookup. The fields are static but not final, so they are not constant expressions. That means
 * they cannot be used as case labels in a switch, and callers read the field at run time instead
 * of having the number copied in. Assigning to any field therefore changes every lookup made after
 * it. Each field name ends in the hex digits of its own value, so a value and its name have to
 * change together or the name will point at the wrong number.
 */
public final class AppResources {

 /**
  * Animation resource IDs with type byte 0x03. The only entry is index 0x0000, so 0x7f030000 is
  * the first animation entry in the table.
  */
 public static final class Anim {

  // aapt resource value: 0x7f030000
  public static int anim_7f030000 = 0x7f030000;
 };

 /**
  * Array resource IDs with type byte 0x0e, the only class here with descriptive field names.
  * location_city is entry 0x0000 and location_city_code is entry 0x0001. Renaming either field
  * changes every reference to it, but the number stays the same.
  */
 public static final class Array {

  // aapt resource value: 0x7f0e0000
  public static int location_city = 0x7f0e0000;

  // aapt resource value: 0x7f0e0001
  public static int location_city_code = 0x7f0e0001;
 };

 /**
  * Attribute IDs with type byte 0x04. These values are the same numbers that make up the int[]
  * arrays in Styleable, so a value changed here has to change in the matching array as well. For
  * example, 0x7f040135 appears both as attr_7f040135 and as the second element of
  * styleable_7f040134. A changed value also breaks the index field styleable_7f040134_7f040135 = 1
  * that points at it.
  */
 public static final class Attr {

  // aapt resource value: 0x7f04003a
  public static int attr_7f04003a = 0x7f04003a;

  // aapt resource value: 0x7f040076
  public static int attr_7f040076 = 0x7f040076;

  // aapt resource value: 0x7f04007f
  public static int attr_7f04007f = 0x7f04007f;

  // aapt resource value: 0x7f040080
  public static int attr_7f040080 = 0x7f040080;

  // aapt resource value: 0x7f040099
  public static int attr_7f040099 = 0x7f040099;

  // aapt resource value: 0x7f04009a
  public static int attr_7f04009a = 0x7f04009a;

  // aapt resource value: 0x7f04009b
  public static int attr_7f04009b = 0x7f04009b;

  // aapt resource value: 0x7f04009c
  public static int attr_7f04009c = 0x7f04009c;

  // aapt resource value: 0x7f040134
  public static int attr_7f040134 = 0x7f040134;

  // aapt resource value: 0x7f040135
  public static int attr_7f040135 = 0x7f040135;

  // aapt resource value: 0x7f040136
  public static int attr_7f040136 = 0x7f040136;

  // aapt resource value: 0x7f040137
  public static int attr_7f040137 = 0x7f040137;

  // aapt resource value: 0x7f0403cf
  public static int attr_7f0403cf = 0x7f0403cf;

  // aapt resource value: 0x7f0403d3
  public static int attr_7f0403d3 = 0x7f0403d3;
 };

 /**
  * Boolean resource IDs with type byte 0x10. The field value is the resource ID, not the boolean
  * itself, so it must be resolved through Resources. For example, bool_7f100001 holds the nonzero
  * number 0x7f100001 whatever the stored value is.
  */
 public static final class Bool {

  // aapt resource value: 0x7f100000
  public static int bool_7f100000 = 0x7f100000;

  // aapt resource value: 0x7f100001
  public static int bool_7f100001 = 0x7f100001;
 };

 /**
  * Color resource IDs with type byte 0x06. Inside this file the simple name Color means this
  * nested class, so any code added to AppResources that needs android.graphics.Color must write
  * out the full name. The values are IDs, not packed ARGB colors, and have to be resolved through
  * Resources before use. For example, 0x7f06001b is a table reference, not a color with alpha
  * 0x7f.
  */
 public static final class Color {

  // aapt resource value: 0x7f06001b
  public static int color_7f06001b = 0x7f06001b;

  // aapt resource value: 0x7f060030
  public static int color_7f060030 = 0x7f060030;

  // aapt resource value: 0x7f06004a
  public static int color_7f06004a = 0x7f06004a;

  // aapt resource value: 0x7f06004b
  public static int color_7f06004b = 0x7f06004b;

  // aapt resource value: 0x7f06004c
  public static int color_7f06004c = 0x7f06004c;

  // aapt resource value: 0x7f06004d
  public static int color_7f06004d = 0x7f06004d;

  // aapt resource value: 0x7f060054
  public static int color_7f060054 = 0x7f060054;

  // aapt resource value: 0x7f060055
  public static int color_7f060055 = 0x7f060055;

  // aapt resource value: 0x7f060060
  public static int color_7f060060 = 0x7f060060;

  // aapt resource value: 0x7f060068
  public static int color_7f060068 = 0x7f060068;

  // aapt resource value: 0x7f060076
  public static int color_7f060076 = 0x7f060076;

  // aapt resource value: 0x7f060085
  public static int color_7f060085 = 0x7f060085;

  // aapt resource value: 0x7f060086
  public static int color_7f060086 = 0x7f060086;

  // aapt resource value: 0x7f0600a3
  public static int color_7f0600a3 = 0x7f0600a3;

  // aapt resource value: 0x7f0600d2
  public static int color_7f0600d2 = 0x7f0600d2;

  // aapt resource value: 0x7f0600d3
  public static int color_7f0600d3 = 0x7f0600d3;

  // aapt resource value: 0x7f0600d4
  public static int color_7f0600d4 = 0x7f0600d4;

  // aapt resource value: 0x7f0600d5
  public static int color_7f0600d5 = 0x7f0600d5;

  // aapt resource value: 0x7f0600f1
  public static int color_7f0600f1 = 0x7f0600f1;

  // aapt resource value: 0x7f060100
  public static int color_7f060100 = 0x7f060100;

  // aapt resource value: 0x7f060104
  public static int color_7f060104 = 0x7f060104;

  // aapt resource value: 0x7f060107
  public static int color_7f060107 = 0x7f060107;

  // aapt resource value: 0x7f06010f
  public static int color_7f06010f = 0x7f06010f;

  // aapt resource value: 0x7f06011e
  public static int color_7f06011e = 0x7f06011e;

  // aapt resource value: 0x7f06012d
  public static int color_7f06012d = 0x7f06012d;

  // aapt resource value: 0x7f06012e
  public static int color_7f06012e = 0x7f06012e;

  // aapt resource value: 0x7f06012f
  public static int color_7f06012f = 0x7f06012f;

  // aapt resource value: 0x7f060152
  public static int color_7f060152 = 0x7f060152;

  // aapt resource value: 0x7f060186
  public static int color_7f060186 = 0x7f060186;

  // aapt resource value: 0x7f06018b
  public static int color_7f06018b = 0x7f06018b;

  // aapt resource value: 0x7f06018c
  public static int color_7f06018c = 0x7f06018c;

  // aapt resource value: 0x7f06019b
  public static int color_7f06019b = 0x7f06019b;

  // aapt resource value: 0x7f06019c
  public static int color_7f06019c = 0x7f06019c;

  // aapt resource value: 0x7f06019d
  public static int color_7f06019d = 0x7f06019d;

  // aapt resource value: 0x7f0601b5
  public static int color_7f0601b5 = 0x7f0601b5;

  // aapt resource value: 0x7f0601b7
  public static int color_7f0601b7 = 0x7f0601b7;

  // aapt resource value: 0x7f0601bb
  public static int color_7f0601bb = 0x7f0601bb;

  // aapt resource value: 0x7f0601bd
  public static int color_7f0601bd = 0x7f0601bd;

  // aapt resource value: 0x7f0601c5
  public static int color_7f0601c5 = 0x7f0601c5;

  // aapt resource value: 0x7f0601d6
  public static int color_7f0601d6 = 0x7f0601d6;

  // aapt resource value: 0x7f0601d7
  public static int color_7f0601d7 = 0x7f0601d7;

  // aapt resource value: 0x7f0601dc
  public static int color_7f0601dc = 0x7f0601dc;

  // aapt resource value: 0x7f0601e3
  public static int color_7f0601e3 = 0x7f0601e3;

  // aapt resource value: 0x7f0601e4
  public static int color_7f0601e4 = 0x7f0601e4;

  // aapt resource value: 0x7f0601e5
  public static int color_7f0601e5 = 0x7f0601e5;

  // aapt resource value: 0x7f0601e7
  public static int color_7f0601e7 = 0x7f0601e7;

  // aapt resource value: 0x7f0601ed
  public static int color_7f0601ed = 0x7f0601ed;

  // aapt resource value: 0x7f0601f4
  public static int color_7f0601f4 = 0x7f0601f4;

  // aapt resource value: 0x7f0601f9
  public static int color_7f0601f9 = 0x7f0601f9;

  // aapt resource value: 0x7f0601fa
  public static int color_7f0601fa = 0x7f0601fa;

  // aapt resource value: 0x7f0601fb
  public static int color_7f0601fb = 0x7f0601fb;

  // aapt resource value: 0x7f0601fc
  public static int color_7f0601fc = 0x7f0601fc;

  // aapt resource value: 0x7f0601fd
  public static int color_7f0601fd = 0x7f0601fd;

  // aapt resource value: 0x7f0601fe
  public static int color_7f0601fe = 0x7f0601fe;
 };

 /**
  * Drawable resource IDs with type byte 0x08. The entry halves run in contiguous blocks separated
  * by gaps. For example, 0x0056 is followed by 0x005a, and 0x006e is followed by 0x0073. So a
  * neighbouring number is not always a valid drawable.
  */
 public static final class Drawable {

  // aapt resource value: 0x7f080056
  public static int drawable_7f080056 = 0x7f080056;

  // aapt resource value: 0x7f08005a
  public static int drawable_7f08005a = 0x7f08005a;

  // aapt resource value: 0x7f08005b
  public static int drawable_7f08005b = 0x7f08005b;

  // aapt resource value: 0x7f08005c
  public static int drawable_7f08005c = 0x7f08005c;

  // aapt resource value: 0x7f08005d
  public static int drawable_7f08005d = 0x7f08005d;

  // aapt resource value: 0x7f08005e
  public static int drawable_7f08005e = 0x7f08005e;

  // aapt resource value: 0x7f08005f
  public static int drawable_7f08005f = 0x7f08005f;

  // aapt resource value: 0x7f080060
  public static int drawable_7f080060 = 0x7f080060;

  // aapt resource value: 0x7f080061
  public static int drawable_7f080061 = 0x7f080061;

  // aapt resource value: 0x7f080062
  public static int drawable_7f080062 = 0x7f080062;

  // aapt resource value: 0x7f080063
  public static int drawable_7f080063 = 0x7f080063;

  // aapt resource value: 0x7f080064
  public static int drawable_7f080064 = 0x7f080064;

  // aapt resource value: 0x7f080065
  public static int drawable_7f080065 = 0x7f080065;

  // aapt resource value: 0x7f080066
  public static int drawable_7f080066 = 0x7f080066;

  // aapt resource value: 0x7f080067
  public static int drawable_7f080067 = 0x7f080067;

  // aapt resource value: 0x7f080068
  public static int drawable_7f080068 = 0x7f080068;

  // aapt resource value: 0x7f080069
  public static int drawable_7f080069 = 0x7f080069;

  // aapt resource value: 0x7f08006a
  public static int drawable_7f08006a = 0x7f08006a;

  // aapt resource value: 0x7f08006b
  public static int drawable_7f08006b = 0x7f08006b;

  // aapt resource value: 0x7f08006c
  public static int drawable_7f08006c = 0x7f08006c;

  // aapt resource value: 0x7f08006d
  public static int drawable_7f08006d = 0x7f08006d;

  // aapt resource value: 0x7f08006e
  public static int drawable_7f08006e = 0x7f08006e;

  // aapt resource value: 0x7f080073
  public static int drawable_7f080073 = 0x7f080073;

  // aapt resource value: 0x7f080074
  public static int drawable_7f080074 = 0x7f080074;

  // aapt resource value: 0x7f080075
  public static int drawable_7f080075 = 0x7f080075;

  // aapt resource value: 0x7f080076
  public static int drawable_7f080076 = 0x7f080076;

  // aapt resource value: 0x7f080077
  public static int drawable_7f080077 = 0x7f080077;

  // aapt resource value: 0x7f080078
  public static int drawable_7f080078 = 0x7f080078;

  // aapt resource value: 0x7f080079
  public static int drawable_7f080079 = 0x7f080079;

  // aapt resource value: 0x7f08007a
  public static int drawable_7f08007a = 0x7f08007a;

  // aapt resource value: 0x7f08007b
  public static int drawable_7f08007b = 0x7f08007b;

  // aapt resource value: 0x7f08007c
  public static int drawable_7f08007c = 0x7f08007c;

  // aapt resource value: 0x7f08007d
  public static int drawable_7f08007d = 0x7f08007d;

  // aapt resource value: 0x7f08007e
  public static int drawable_7f08007e = 0x7f08007e;

  // aapt resource value: 0x7f08007f
  public static int drawable_7f08007f = 0x7f08007f;

  // aapt resource value: 0x7f080080
  public static int drawable_7f080080 = 0x7f080080;

  // aapt resource value: 0x7f080081
  public static int drawable_7f080081 = 0x7f080081;

  // aapt resource value: 0x7f080082
  public static int drawable_7f080082 = 0x7f080082;

  // aapt resource value: 0x7f080083
  public static int drawable_7f080083 = 0x7f080083;

  // aapt resource value: 0x7f080084
  public static int drawable_7f080084 = 0x7f080084;

  // aapt resource value: 0x7f080085
  public static int drawable_7f080085 = 0x7f080085;

  // aapt resource value: 0x7f080086
  public static int drawable_7f080086 = 0x7f080086;

  // aapt resource value: 0x7f080087
  public static int drawable_7f080087 = 0x7f080087;

  // aapt resource value: 0x7f080088
  public static int drawable_7f080088 = 0x7f080088;

  // aapt resource value: 0x7f08008d
  public static int drawable_7f08008d = 0x7f08008d;

  // aapt resource value: 0x7f08008e
  public static int drawable_7f08008e = 0x7f08008e;

  // aapt resource value: 0x7f08008f
  public static int drawable_7f08008f = 0x7f08008f;

  // aapt resource value: 0x7f080090
  public static int drawable_7f080090 = 0x7f080090;

  // aapt resource value: 0x7f080091
  public static int drawable_7f080091 = 0x7f080091;

  // aapt resource value: 0x7f080092
  public static int drawable_7f080092 = 0x7f080092;

  // aapt resource value: 0x7f080093
  public static int drawable_7f080093 = 0x7f080093;

  // aapt resource value: 0x7f080094
  public static int drawable_7f080094 = 0x7f080094;

  // aapt resource value: 0x7f080095
  public static int drawable_7f080095 = 0x7f080095;

  // aapt resource value: 0x7f080096
  public static int drawable_7f080096 = 0x7f080096;

  // aapt resource value: 0x7f080097
  public static int drawable_7f080097 = 0x7f080097;

  // aapt resource value: 0x7f080098
  public static int drawable_7f080098 = 0x7f080098;

  // aapt resource value: 0x7f080099
  public static int drawable_7f080099 = 0x7f080099;

  // aapt resource value: 0x7f0800ae
  public static int drawable_7f0800ae = 0x7f0800ae;

  // aapt resource value: 0x7f0800b4
  public static int drawable_7f0800b4 = 0x7f0800b4;

  // aapt resource value: 0x7f0800b5
  public static int drawable_7f0800b5 = 0x7f0800b5;

  // aapt resource value: 0x7f0800b6
  public static int drawable_7f0800b6 = 0x7f0800b6;

  // aapt resource value: 0x7f0800bb
  public static int drawable_7f0800bb = 0x7f0800bb;

  // aapt resource value: 0x7f0800bc
  public static int drawable_7f0800bc = 0x7f0800bc;

  // aapt resource value: 0x7f0800bd
  public static int drawable_7f0800bd = 0x7f0800bd;

  // aapt resource value: 0x7f0800c2
  public static int drawable_7f0800c2 = 0x7f0800c2;

  // aapt resource value: 0x7f0800c3
  public static int drawable_7f0800c3 = 0x7f0800c3;

  // aapt resource value: 0x7f0800c4
  public static int drawable_7f0800c4 = 0x7f0800c4;

  // aapt resource value: 0x7f0800c5
  public static int drawable_7f0800c5 = 0x7f0800c5;

  // aapt resource value: 0x7f0800c6
  public static int drawable_7f0800c6 = 0x7f0800c6;

  // aapt resource value: 0x7f0800c7
  public static int drawable_7f0800c7 = 0x7f0800c7;

  // aapt resource value: 0x7f0800c8
  public static int drawable_7f0800c8 = 0x7f0800c8;

  // aapt resource value: 0x7f0800c9
  public static int drawable_7f0800c9 = 0x7f0800c9;

  // aapt resource value: 0x7f0800ca
  public static int drawable_7f0800ca = 0x7f0800ca;

  // aapt resource value: 0x7f0800cb
  public static int drawable_7f0800cb = 0x7f0800cb;

  // aapt resource value: 0x7f0800cc
  public static int drawable_7f0800cc = 0x7f0800cc;

  // aapt resource value: 0x7f0800cd
  public static int drawable_7f0800cd = 0x7f0800cd;

  // aapt resource value: 0x7f0800ce
  public static int drawable_7f0800ce = 0x7f0800ce;

  // aapt resource value: 0x7f0800cf
  public static int drawable_7f0800cf = 0x7f0800cf;

  // aapt resource value: 0x7f0800da
  public static int drawable_7f0800da = 0x7f0800da;

  // aapt resource value: 0x7f0800f2
  public static int drawable_7f0800f2 = 0x7f0800f2;

  // aapt resource value: 0x7f0800f3
  public static int drawable_7f0800f3 = 0x7f0800f3;

  // aapt resource value: 0x7f0800f4
  public static int drawable_7f0800f4 = 0x7f0800f4;

  // aapt resource value: 0x7f0800f5
  public static int drawable_7f0800f5 = 0x7f0800f5;

  // aapt resource value: 0x7f0800f6
  public static int drawable_7f0800f6 = 0x7f0800f6;

  // aapt resource value: 0x7f0800f7
  public static int drawable_7f0800f7 = 0x7f0800f7;

  // aapt resource value: 0x7f0800f8
  public static int drawable_7f0800f8 = 0x7f0800f8;

  // aapt resource value: 0x7f0800f9
  public static int drawable_7f0800f9 = 0x7f0800f9;

  // aapt resource value: 0x7f0800fa
  public static int drawable_7f0800fa = 0x7f0800fa;

  // aapt resource value: 0x7f0800fb
  public static int drawable_7f0800fb = 0x7f0800fb;

  // aapt resource value: 0x7f0800fc
  public static int drawable_7f0800fc = 0x7f0800fc;

  // aapt resource value: 0x7f0800fd
  public static int drawable_7f0800fd = 0x7f0800fd;

  // aapt resource value: 0x7f0800fe
  public static int drawable_7f0800fe = 0x7f0800fe;

  // aapt resource value: 0x7f0800ff
  public static int drawable_7f0800ff = 0x7f0800ff;

  // aapt resource value: 0x7f080100
  public static int drawable_7f080100 = 0x7f080100;

  // aapt resource value: 0x7f080101
  public static int drawable_7f080101 = 0x7f080101;

  // aapt resource value: 0x7f080102
  public static int drawable_7f080102 = 0x7f080102;

  // aapt resource value: 0x7f080103
  public static int drawable_7f080103 = 0x7f080103;

  // aapt resource value: 0x7f080104
  public static int drawable_7f080104 = 0x7f080104;

  // aapt resource value: 0x7f080105
  public static int drawable_7f080105 = 0x7f080105;

  // aapt resource value: 0x7f080106
  public static int drawable_7f080106 = 0x7f080106;

  // aapt resource value: 0x7f080107
  public static int drawable_7f080107 = 0x7f080107;

  // aapt resource value: 0x7f080108
  public static int drawable_7f080108 = 0x7f080108;

  // aapt resource value: 0x7f080109
  public static int drawable_7f080109 = 0x7f080109;

  // aapt resource value: 0x7f08010a
  public static int drawable_7f08010a = 0x7f08010a;

  // aapt resource value: 0x7f08010b
  public static int drawable_7f08010b = 0x7f08010b;

  // aapt resource value: 0x7f08010c
  public static int drawable_7f08010c = 0x7f08010c;

  // aapt resource value: 0x7f08010d
  public static int drawable_7f08010d = 0x7f08010d;

  // aapt resource value: 0x7f08010e
  public static int drawable_7f08010e = 0x7f08010e;

  // aapt resource value: 0x7f08010f
  public static int drawable_7f08010f = 0x7f08010f;

  // aapt resource value: 0x7f080110
  public static int drawable_7f080110 = 0x7f080110;

  // aapt resource value: 0x7f080111
  public static int drawable_7f080111 = 0x7f080111;

  // aapt resource value: 0x7f080116
  public static int drawable_7f080116 = 0x7f080116;

  // aapt resource value: 0x7f080117
  public static int drawable_7f080117 = 0x7f080117;

  // aapt resource value: 0x7f080118
  public static int drawable_7f080118 = 0x7f080118;
 };

 /**
  * View IDs with type byte 0x09, as used with findViewById. The entries are not contiguous:
  * id_7f090095 is followed by id_7f090097, and 0x7f0901a8 is followed by 0x7f090207. So the next
  * ID cannot be worked out by adding one, and an entry missing from this list may still exist in
  * the resource table. Because the type byte differs, no value here can equal a value in Layout
  * (0x0c) or Drawable (0x08), even when the entry halves match. For example, id_7f09006b and
  * drawable_7f08006b are different resources.
  */
 public static final class Id {

  // aapt resource value: 0x7f090062
  public static int id_7f090062 = 0x7f090062;

  // aapt resource value: 0x7f090067
  public static int id_7f090067 = 0x7f090067;

  // aapt resource value: 0x7f090068
  public static int id_7f090068 = 0x7f090068;

  // aapt resource value: 0x7f090069
  public static int id_7f090069 = 0x7f090069;

  // aapt resource value: 0x7f09006a
  public static int id_7f09006a = 0x7f09006a;

  // aapt resource value: 0x7f09006b
  public static int id_7f09006b = 0x7f09006b;

  // aapt resource value: 0x7f09006c
  public static int id_7f09006c = 0x7f09006c;

  // aapt resource value: 0x7f09006d
  public static int id_7f09006d = 0x7f09006d;

  // aapt resource value: 0x7f09006e
  public static int id_7f09006e = 0x7f09006e;

  // aapt resource value: 0x7f09006f
  public static int id_7f09006f = 0x7f09006f;

  // aapt resource value: 0x7f090070
  public static int id_7f090070 = 0x7f090070;

  // aapt resource value: 0x7f090071
  public static int id_7f090071 = 0x7f090071;

  // aapt resource value: 0x7f090072
  public static int id_7f090072 = 0x7f090072;

  // aapt resource value: 0x7f090073
  public static int id_7f090073 = 0x7f090073;

  // aapt resource value: 0x7f090074
  public static int id_7f090074 = 0x7f090074;

  // aapt resource value: 0x7f090075
  public static int id_7f090075 = 0x7f090075;

  // aapt resource value: 0x7f090076
  public static int id_7f090076 = 0x7f090076;

  // aapt resource value: 0x7f090077
  public static int id_7f090077 = 0x7f090077;

  // aapt resource value: 0x7f090078
  public static int id_7f090078 = 0x7f090078;

  // aapt resource value: 0x7f090079
  public static int id_7f090079 = 0x7f090079;

  // aapt resource value: 0x7f09007a
  public static int id_7f09007a = 0x7f09007a;

  // aapt resource value: 0x7f09007b
  public static int id_7f09007b = 0x7f09007b;

  // aapt resource value: 0x7f09007c
  public static int id_7f09007c = 0x7f09007c;

  // aapt resource value: 0x7f09007d
  public static int id_7f09007d = 0x7f09007d;

  // aapt resource value: 0x7f09007e
  public static int id_7f09007e = 0x7f09007e;

  // aapt resource value: 0x7f09007f
  public static int id_7f09007f = 0x7f09007f;

  // aapt resource value: 0x7f090080
  public static int id_7f090080 = 0x7f090080;

  // aapt resource value: 0x7f090081
  public static int id_7f090081 = 0x7f090081;

  // aapt resource value: 0x7f090082
  public static int id_7f090082 = 0x7f090082;

  // aapt resource value: 0x7f090083
  public static int id_7f090083 = 0x7f090083;

  // aapt resource value: 0x7f090084
  public static int id_7f090084 = 0x7f090084;

  // aapt resource value: 0x7f090085
  public static int id_7f090085 = 0x7f090085;

  // aapt resource value: 0x7f090086
  public static int id_7f090086 = 0x7f090086;

  // aapt resource value: 0x7f090087
  public static int id_7f090087 = 0x7f090087;

  // aapt resource value: 0x7f090088
  public static int id_7f090088 = 0x7f090088;

  // aapt resource value: 0x7f090089
  public static int id_7f090089 = 0x7f090089;

  // aapt resource value: 0x7f09008a
  public static int id_7f09008a = 0x7f09008a;

  // aapt resource value: 0x7f09008b
  public static int id_7f09008b = 0x7f09008b;

  // aapt resource value: 0x7f09008c
  public static int id_7f09008c = 0x7f09008c;

  // aapt resource value: 0x7f09008d
  public static int id_7f09008d = 0x7f09008d;

  // aapt resource value: 0x7f09008e
  public static int id_7f09008e = 0x7f09008e;

  // aapt resource value: 0x7f09008f
  public static int id_7f09008f = 0x7f09008f;

  // aapt resource value: 0x7f090090
  public static int id_7f090090 = 0x7f090090;

  // aapt resource value: 0x7f090091
  public static int id_7f090091 = 0x7f090091;

  // aapt resource value: 0x7f090092
  public static int id_7f090092 = 0x7f090092;

  // aapt resource value: 0x7f090093
  public static int id_7f090093 = 0x7f090093;

  // aapt resource value: 0x7f090094
  public static int id_7f090094 = 0x7f090094;

  // aapt resource value: 0x7f090095
  public static int id_7f090095 = 0x7f090095;

  // aapt resource value: 0x7f090097
  public static int id_7f090097 = 0x7f090097;

  // aapt resource value: 0x7f090098
  public static int id_7f090098 = 0x7f090098;

  // aapt resource value: 0x7f0900b4
  public static int id_7f0900b4 = 0x7f0900b4;

  // aapt resource value: 0x7f0900b5
  public static int id_7f0900b5 = 0x7f0900b5;

  // aapt resource value: 0x7f0900c5
  public static int id_7f0900c5 = 0x7f0900c5;

  // aapt resource value: 0x7f0900ce
  public static int id_7f0900ce = 0x7f0900ce;

  // aapt resource value: 0x7f0900cf
  public static int id_7f0900cf = 0x7f0900cf;

  // aapt resource value: 0x7f0900d7
  public static int id_7f0900d7 = 0x7f0900d7;

  // aapt resource value: 0x7f0900d8
  public static int id_7f0900d8 = 0x7f0900d8;

  // aapt resource value: 0x7f0900d9
  public static int id_7f0900d9 = 0x7f0900d9;

  // aapt resource value: 0x7f0900da
  public static int id_7f0900da = 0x7f0900da;

  // aapt resource value: 0x7f0900db
  public static int id_7f0900db = 0x7f0900db;

  // aapt resource value: 0x7f0900dc
  public static int id_7f0900dc = 0x7f0900dc;

  // aapt resource value: 0x7f0900dd
  public static int id_7f0900dd = 0x7f0900dd;

  // aapt resource value: 0x7f0900de
  public static int id_7f0900de = 0x7f0900de;

  // aapt resource value: 0x7f0900df
  public static int id_7f0900df = 0x7f0900df;

  // aapt resource value: 0x7f0900e0
  public static int id_7f0900e0 = 0x7f0900e0;

  // aapt resource value: 0x7f0900f1
  public static int id_7f0900f1 = 0x7f0900f1;

  // aapt resource value: 0x7f0900f2
  public static int id_7f0900f2 = 0x7f0900f2;

  // aapt resource value: 0x7f0900f8
  public static int id_7f0900f8 = 0x7f0900f8;

  // aapt resource value: 0x7f0900fa
  public static int id_7f0900fa = 0x7f0900fa;

  // aapt resource value: 0x7f090104
  public static int id_7f090104 = 0x7f090104;

  // aapt resource value: 0x7f090112
  public static int id_7f090112 = 0x7f090112;

  // aapt resource value: 0x7f090113
  public static int id_7f090113 = 0x7f090113;

  // aapt resource value: 0x7f090114
  public static int id_7f090114 = 0x7f090114;

  // aapt resource value: 0x7f090115
  public static int id_7f090115 = 0x7f090115;

  // aapt resource value: 0x7f090116
  public static int id_7f090116 = 0x7f090116;

  // aapt resource value: 0x7f090117
  public static int id_7f090117 = 0x7f090117;

  // aapt resource value: 0x7f090118
  public static int id_7f090118 = 0x7f090118;

  // aapt resource value: 0x7f090119
  public static int id_7f090119 = 0x7f090119;

  // aapt resource value: 0x7f09011a
  public static int id_7f09011a = 0x7f09011a;

  // aapt resource value: 0x7f09011b
  public static int id_7f09011b = 0x7f09011b;

  // aapt resource value: 0x7f090120
  public static int id_7f090120 = 0x7f090120;

  // aapt resource value: 0x7f090121
  public static int id_7f090121 = 0x7f090121;

  // aapt resource value: 0x7f090125
  public static int id_7f090125 = 0x7f090125;

  // aapt resource value: 0x7f09012a
  public static int id_7f09012a = 0x7f09012a;

  // aapt resource value: 0x7f090133
  public static int id_7f090133 = 0x7f090133;

  // aapt resource value: 0x7f090138
  public static int id_7f090138 = 0x7f090138;

  // aapt resource value: 0x7f090139
  public static int id_7f090139 = 0x7f090139;

  // aapt resource value: 0x7f09013a
  public static int id_7f09013a = 0x7f09013a;

  // aapt resource value: 0x7f09013b
  public static int id_7f09013b = 0x7f09013b;

  // aapt resource value: 0x7f09013c
  public static int id_7f09013c = 0x7f09013c;

  // aapt resource value: 0x7f09013d
  public static int id_7f09013d = 0x7f09013d;

  // aapt resource value: 0x7f09013e
  public static int id_7f09013e = 0x7f09013e;

  // aapt resource value: 0x7f09013f
  public static int id_7f09013f = 0x7f09013f;

  // aapt resource value: 0x7f090140
  public static int id_7f090140 = 0x7f090140;

  // aapt resource value: 0x7f090141
  public static int id_7f090141 = 0x7f090141;

  // aapt resource value: 0x7f090142
  public static int id_7f090142 = 0x7f090142;

  // aapt resource value: 0x7f090143
  public static int id_7f090143 = 0x7f090143;

  // aapt resource value: 0x7f090144
  public static int id_7f090144 = 0x7f090144;

  // aapt resource value: 0x7f090146
  public static int id_7f090146 = 0x7f090146;

  // aapt resource value: 0x7f090147
  public static int id_7f090147 = 0x7f090147;

  // aapt resource value: 0x7f090148
  public static int id_7f090148 = 0x7f090148;

  // aapt resource value: 0x7f090149
  public static int id_7f090149 = 0x7f090149;

  // aapt resource value: 0x7f09014a
  public static int id_7f09014a = 0x7f09014a;

  // aapt resource value: 0x7f09014b
  public static int id_7f09014b = 0x7f09014b;

  // aapt resource value: 0x7f09014c
  public static int id_7f09014c = 0x7f09014c;

  // aapt resource value: 0x7f09014d
  public static int id_7f09014d = 0x7f09014d;

  // aapt resource value: 0x7f09014e
  public static int id_7f09014e = 0x7f09014e;

  // aapt resource value: 0x7f09014f
  public static int id_7f09014f = 0x7f09014f;

  // aapt resource value: 0x7f090150
  public static int id_7f090150 = 0x7f090150;

  // aapt resource value: 0x7f090151
  public static int id_7f090151 = 0x7f090151;

  // aapt resource value: 0x7f090152
  public static int id_7f090152 = 0x7f090152;

  // aapt resource value: 0x7f090153
  public static int id_7f090153 = 0x7f090153;

  // aapt resource value: 0x7f090154
  public static int id_7f090154 = 0x7f090154;

  // aapt resource value: 0x7f090155
  public static int id_7f090155 = 0x7f090155;

  // aapt resource value: 0x7f090156
  public static int id_7f090156 = 0x7f090156;

  // aapt resource value: 0x7f090157
  public static int id_7f090157 = 0x7f090157;

  // aapt resource value: 0x7f090158
  public static int id_7f090158 = 0x7f090158;

  // aapt resource value: 0x7f090159
  public static int id_7f090159 = 0x7f090159;

  // aapt resource value: 0x7f09016c
  public static int id_7f09016c = 0x7f09016c;

  // aapt resource value: 0x7f090172
  public static int id_7f090172 = 0x7f090172;

  // aapt resource value: 0x7f090173
  public static int id_7f090173 = 0x7f090173;

  // aapt resource value: 0x7f090174
  public static int id_7f090174 = 0x7f090174;

  // aapt resource value: 0x7f090175
  public static int id_7f090175 = 0x7f090175;

  // aapt resource value: 0x7f090176
  public static int id_7f090176 = 0x7f090176;

  // aapt resource value: 0x7f090177
  public static int id_7f090177 = 0x7f090177;

  // aapt resource value: 0x7f090178
  public static int id_7f090178 = 0x7f090178;

  // aapt resource value: 0x7f090179
  public static int id_7f090179 = 0x7f090179;

  // aapt resource value: 0x7f09017a
  public static int id_7f09017a = 0x7f09017a;

  // aapt resource value: 0x7f09017b
  public static int id_7f09017b = 0x7f09017b;

  // aapt resource value: 0x7f09017c
  public static int id_7f09017c = 0x7f09017c;

  // aapt resource value: 0x7f09017d
  public static int id_7f09017d = 0x7f09017d;

  // aapt resource value: 0x7f09017e
  public static int id_7f09017e = 0x7f09017e;

  // aapt resource value: 0x7f09017f
  public static int id_7f09017f = 0x7f09017f;

  // aapt resource value: 0x7f090180
  public static int id_7f090180 = 0x7f090180;

  // aapt resource value: 0x7f090181
  public static int id_7f090181 = 0x7f090181;

  // aapt resource value: 0x7f090182
  public static int id_7f090182 = 0x7f090182;

  // aapt resource value: 0x7f090183
  public static int id_7f090183 = 0x7f090183;

  // aapt resource value: 0x7f090184
  public static int id_7f090184 = 0x7f090184;

  // aapt resource value: 0x7f090185
  public static int id_7f090185 = 0x7f090185;

  // aapt resource value: 0x7f090186
  public static int id_7f090186 = 0x7f090186;

  // aapt resource value: 0x7f090187
  public static int id_7f090187 = 0x7f090187;

  // aapt resource value: 0x7f090188
  public static int id_7f090188 = 0x7f090188;

  // aapt resource value: 0x7f090189
  public static int id_7f090189 = 0x7f090189;

  // aapt resource value: 0x7f09018a
  public static int id_7f09018a = 0x7f09018a;

  // aapt resource value: 0x7f09018b
  public static int id_7f09018b = 0x7f09018b;

  // aapt resource value: 0x7f09018c
  public static int id_7f09018c = 0x7f09018c;

  // aapt resource value: 0x7f09018d
  public static int id_7f09018d = 0x7f09018d;

  // aapt resource value: 0x7f09018e
  public static int id_7f09018e = 0x7f09018e;

  // aapt resource value: 0x7f09018f
  public static int id_7f09018f = 0x7f09018f;

  // aapt resource value: 0x7f090190
  public static int id_7f090190 = 0x7f090190;

  // aapt resource value: 0x7f090191
  public static int id_7f090191 = 0x7f090191;

  // aapt resource value: 0x7f090192
  public static int id_7f090192 = 0x7f090192;

  // aapt resource value: 0x7f090193
  public static int id_7f090193 = 0x7f090193;

  // aapt resource value: 0x7f090194
  public static int id_7f090194 = 0x7f090194;

  // aapt resource value: 0x7f090195
  public static int id_7f090195 = 0x7f090195;

  // aapt resource value: 0x7f090196
  public static int id_7f090196 = 0x7f090196;

  // aapt resource value: 0x7f090197
  public static int id_7f090197 = 0x7f090197;

  // aapt resource value: 0x7f090198
  public static int id_7f090198 = 0x7f090198;

  // aapt resource value: 0x7f090199
  public static int id_7f090199 = 0x7f090199;

  // aapt resource value: 0x7f09019a
  public static int id_7f09019a = 0x7f09019a;

  // aapt resource value: 0x7f09019b
  public static int id_7f09019b = 0x7f09019b;

  // aapt resource value: 0x7f09019c
  public static int id_7f09019c = 0x7f09019c;

  // aapt resource value: 0x7f09019d
  public static int id_7f09019d = 0x7f09019d;

  // aapt resource value: 0x7f09019e
  public static int id_7f09019e = 0x7f09019e;

  // aapt resource value: 0x7f09019f
  public static int id_7f09019f = 0x7f09019f;

  // aapt resource value: 0x7f0901a0
  public static int id_7f0901a0 = 0x7f0901a0;

  // aapt resource value: 0x7f0901a1
  public static int id_7f0901a1 = 0x7f0901a1;

  // aapt resource value: 0x7f0901a2
  public static int id_7f0901a2 = 0x7f0901a2;

  // aapt resource value: 0x7f0901a3
  public static int id_7f0901a3 = 0x7f0901a3;

  // aapt resource value: 0x7f0901a4
  public static int id_7f0901a4 = 0x7f0901a4;

  // aapt resource value: 0x7f0901a5
  public static int id_7f0901a5 = 0x7f0901a5;

  // aapt resource value: 0x7f0901a6
  public static int id_7f0901a6 = 0x7f0901a6;

  // aapt resource value: 0x7f0901a7
  public static int id_7f0901a7 = 0x7f0901a7;

  // aapt resource value: 0x7f0901a8
  public static int id_7f0901a8 = 0x7f0901a8;

  // aapt resource value: 0x7f090207
  public static int id_7f090207 = 0x7f090207;

  // aapt resource value: 0x7f09020c
  public static int id_7f09020c = 0x7f09020c;

  // aapt resource value: 0x7f09020d
  public static int id_7f09020d = 0x7f09020d;

  // aapt resource value: 0x7f09020f
  public static int id_7f09020f = 0x7f09020f;

  // aapt resource value: 0x7f090210
  public static int id_7f090210 = 0x7f090210;

  // aapt resource value: 0x7f090211
  public static int id_7f090211 = 0x7f090211;

  // aapt resource value: 0x7f090214
  public static int id_7f090214 = 0x7f090214;

  // aapt resource value: 0x7f090215
  public static int id_7f090215 = 0x7f090215;

  // aapt resource value: 0x7f090216
  public static int id_7f090216 = 0x7f090216;

  // aapt resource value: 0x7f090217
  public static int id_7f090217 = 0x7f090217;

  // aapt resource value: 0x7f090218
  public static int id_7f090218 = 0x7f090218;

  // aapt resource value: 0x7f090219
  public static int id_7f090219 = 0x7f090219;

  // aapt resource value: 0x7f09021a
  public static int id_7f09021a = 0x7f09021a;

  // aapt resource value: 0x7f09021f
  public static int id_7f09021f = 0x7f09021f;

  // aapt resource value: 0x7f090220
  public static int id_7f090220 = 0x7f090220;

  // aapt resource value: 0x7f090221
  public static int id_7f090221 = 0x7f090221;

  // aapt resource value: 0x7f090222
  public static int id_7f090222 = 0x7f090222;

  // aapt resource value: 0x7f090228
  public static int id_7f090228 = 0x7f090228;

  // aapt resource value: 0x7f090241
  public static int id_7f090241 = 0x7f090241;

  // aapt resource value: 0x7f090245
  public static int id_7f090245 = 0x7f090245;

  // aapt resource value: 0x7f090248
  public static int id_7f090248 = 0x7f090248;

  // aapt resource value: 0x7f090249
  public static int id_7f090249 = 0x7f090249;

  // aapt resource value: 0x7f09024a
  public static int id_7f09024a = 0x7f09024a;

  // aapt resource value: 0x7f09024b
  public static int id_7f09024b = 0x7f09024b;

  // aapt resource value: 0x7f090250
  public static int id_7f090250 = 0x7f090250;

  // aapt resource value: 0x7f09025a
  public static int id_7f09025a = 0x7f09025a;

  // aapt resource value: 0x7f090260
  public static int id_7f090260 = 0x7f090260;

  // aapt resource value: 0x7f090261
  public static int id_7f090261 = 0x7f090261;

  // aapt resource value: 0x7f090262
  public static int id_7f090262 = 0x7f090262;

  // aapt resource value: 0x7f090263
  public static int id_7f090263 = 0x7f090263;

  // aapt resource value: 0x7f090264
  public static int id_7f090264 = 0x7f090264;

  // aapt resource value: 0x7f090265
  public static int id_7f090265 = 0x7f090265;

  // aapt resource value: 0x7f090266
  public static int id_7f090266 = 0x7f090266;

  // aapt resource value: 0x7f090267
  public static int id_7f090267 = 0x7f090267;

  // aapt resource value: 0x7f090268
  public static int id_7f090268 = 0x7f090268;

  // aapt resource value: 0x7f09027f
  public static int id_7f09027f = 0x7f09027f;

  // aapt resource value: 0x7f090280
  public static int id_7f090280 = 0x7f090280;

  // aapt resource value: 0x7f090281
  public static int id_7f090281 = 0x7f090281;

  // aapt resource value: 0x7f090282
  public static int id_7f090282 = 0x7f090282;

  // aapt resource value: 0x7f090283
  public static int id_7f090283 = 0x7f090283;

  // aapt resource value: 0x7f090285
  public static int id_7f090285 = 0x7f090285;

  // aapt resource value: 0x7f09029e
  public static int id_7f09029e = 0x7f09029e;

  // aapt resource value: 0x7f0902a0
  public static int id_7f0902a0 = 0x7f0902a0;

  // aapt resource value: 0x7f0902a1
  public static int id_7f0902a1 = 0x7f0902a1;

  // aapt resource value: 0x7f0902a2
  public static int id_7f0902a2 = 0x7f0902a2;

  // aapt resource value: 0x7f0902a3
  public static int id_7f0902a3 = 0x7f0902a3;

  // aapt resource value: 0x7f0902a4
  public static int id_7f0902a4 = 0x7f0902a4;

  // aapt resource value: 0x7f0902a5
  public static int id_7f0902a5 = 0x7f0902a5;

  // aapt resource value: 0x7f0902a6
  public static int id_7f0902a6 = 0x7f0902a6;

  // aapt resource value: 0x7f0902a7
  public static int id_7f0902a7 = 0x7f0902a7;

  // aapt resource value: 0x7f0902a8
  public static int id_7f0902a8 = 0x7f0902a8;

  // aapt resource value: 0x7f0902a9
  public static int id_7f0902a9 = 0x7f0902a9;

  // aapt resource value: 0x7f0902aa
  public static int id_7f0902aa = 0x7f0902aa;

  // aapt resource value: 0x7f0902ab
  public static int id_7f0902ab = 0x7f0902ab;

  // aapt resource value: 0x7f0902ac
  public static int id_7f0902ac = 0x7f0902ac;

  // aapt resource value: 0x7f0902ad
  public static int id_7f0902ad = 0x7f0902ad;

  // aapt resource value: 0x7f0902ae
  public static int id_7f0902ae = 0x7f0902ae;

  // aapt resource value: 0x7f0902af
  public static int id_7f0902af = 0x7f0902af;

  // aapt resource value: 0x7f0902b0
  public static int id_7f0902b0 = 0x7f0902b0;

  // aapt resource value: 0x7f0902b1
  public static int id_7f0902b1 = 0x7f0902b1;

  // aapt resource value: 0x7f0902b2
  public static int id_7f0902b2 = 0x7f0902b2;

  // aapt resource value: 0x7f0902b3
  public static int id_7f0902b3 = 0x7f0902b3;

  // aapt resource value: 0x7f0902b4
  public static int id_7f0902b4 = 0x7f0902b4;

  // aapt resource value: 0x7f0902b5
  public static int id_7f0902b5 = 0x7f0902b5;

  // aapt resource value: 0x7f0902b6
  public static int id_7f0902b6 = 0x7f0902b6;

  // aapt resource value: 0x7f0902b7
  public static int id_7f0902b7 = 0x7f0902b7;

  // aapt resource value: 0x7f0902b8
  public static int id_7f0902b8 = 0x7f0902b8;

  // aapt resource value: 0x7f0902b9
  public static int id_7f0902b9 = 0x7f0902b9;

  // aapt resource value: 0x7f0902ba
  public static int id_7f0902ba = 0x7f0902ba;

  // aapt resource value: 0x7f0902bb
  public static int id_7f0902bb = 0x7f0902bb;

  // aapt resource value: 0x7f0902bc
  public static int id_7f0902bc = 0x7f0902bc;

  // aapt resource value: 0x7f0902bd
  public static int id_7f0902bd = 0x7f0902bd;

  // aapt resource value: 0x7f0902be
  public static int id_7f0902be = 0x7f0902be;

  // aapt resource value: 0x7f0902bf
  public static int id_7f0902bf = 0x7f0902bf;

  // aapt resource value: 0x7f0902c0
  public static int id_7f0902c0 = 0x7f0902c0;

  // aapt resource value: 0x7f0902c1
  public static int id_7f0902c1 = 0x7f0902c1;

  // aapt resource value: 0x7f0902c2
  public static int id_7f0902c2 = 0x7f0902c2;

  // aapt resource value: 0x7f0902c3
  public static int id_7f0902c3 = 0x7f0902c3;

  // aapt resource value: 0x7f0902c4
  public static int id_7f0902c4 = 0x7f0902c4;

  // aapt resource value: 0x7f0902c5
  public static int id_7f0902c5 = 0x7f0902c5;

  // aapt resource value: 0x7f0902c6
  public static int id_7f0902c6 = 0x7f0902c6;

  // aapt resource value: 0x7f0902c7
  public static int id_7f0902c7 = 0x7f0902c7;

  // aapt resource value: 0x7f0902c8
  public static int id_7f0902c8 = 0x7f0902c8;

  // aapt resource value: 0x7f0902c9
  public static int id_7f0902c9 = 0x7f0902c9;

  // aapt resource value: 0x7f0902ca
  public static int id_7f0902ca = 0x7f0902ca;

  // aapt resource value: 0x7f0902cb
  public static int id_7f0902cb = 0x7f0902cb;

  // aapt resource value: 0x7f0902cc
  public static int id_7f0902cc = 0x7f0902cc;

  // aapt resource value: 0x7f0902cd
  public static int id_7f0902cd = 0x7f0902cd;

  // aapt resource value: 0x7f0902ce
  public static int id_7f0902ce = 0x7f0902ce;

  // aapt resource value: 0x7f0902cf
  public static int id_7f0902cf = 0x7f0902cf;

  // aapt resource value: 0x7f0902d0
  public static int id_7f0902d0 = 0x7f0902d0;

  // aapt resource value: 0x7f0902d1
  public static int id_7f0902d1 = 0x7f0902d1;

  // aapt resource value: 0x7f0902d2
  public static int id_7f0902d2 = 0x7f0902d2;

  // aapt resource value: 0x7f0902d3
  public static int id_7f0902d3 = 0x7f0902d3;

  // aapt resource value: 0x7f0902d4
  public static int id_7f0902d4 = 0x7f0902d4;

  // aapt resource value: 0x7f0902d5
  public static int id_7f0902d5 = 0x7f0902d5;

  // aapt resource value: 0x7f0902d6
  public static int id_7f0902d6 = 0x7f0902d6;

  // aapt resource value: 0x7f0902d7
  public static int id_7f0902d7 = 0x7f0902d7;

  // aapt resource value: 0x7f0902d8
  public static int id_7f0902d8 = 0x7f0902d8;

  // aapt resource value: 0x7f0902d9
  public static int id_7f0902d9 = 0x7f0902d9;

  // aapt resource value: 0x7f0902da
  public static int id_7f0902da = 0x7f0902da;

  // aapt resource value: 0x7f0902db
  public static int id_7f0902db = 0x7f0902db;

  // aapt resource value: 0x7f0902dc
  public static int id_7f0902dc = 0x7f0902dc;

  // aapt resource value: 0x7f0902dd
  public static int id_7f0902dd = 0x7f0902dd;

  // aapt resource value: 0x7f0902de
  public static int id_7f0902de = 0x7f0902de;

  // aapt resource value: 0x7f0902e2
  public static int id_7f0902e2 = 0x7f0902e2;

  // aapt resource value: 0x7f0902e3
  public static int id_7f0902e3 = 0x7f0902e3;

  // aapt resource value: 0x7f0902e4
  public static int id_7f0902e4 = 0x7f0902e4;

  // aapt resource value: 0x7f0902e5
  public static int id_7f0902e5 = 0x7f0902e5;

  // aapt resource value: 0x7f0902e6
  public static int id_7f0902e6 = 0x7f0902e6;

  // aapt resource value: 0x7f0902e7
  public static int id_7f0902e7 = 0x7f0902e7;

  // aapt resource value: 0x7f0902e8
  public static int id_7f0902e8 = 0x7f0902e8;

  // aapt resource value: 0x7f0902e9
  public static int id_7f0902e9 = 0x7f0902e9;

  // aapt resource value: 0x7f0902ea
  public static int id_7f0902ea = 0x7f0902ea;

  // aapt resource value: 0x7f0902eb
  public static int id_7f0902eb = 0x7f0902eb;

  // aapt resource value: 0x7f0902ec
  public static int id_7f0902ec = 0x7f0902ec;

  // aapt resource value: 0x7f0902ed
  public static int id_7f0902ed = 0x7f0902ed;

  // aapt resource value: 0x7f0902ee
  public static int id_7f0902ee = 0x7f0902ee;

  // aapt resource value: 0x7f0902ef
  public static int id_7f0902ef = 0x7f0902ef;

  // aapt resource value: 0x7f0902f0
  public static int id_7f0902f0 = 0x7f0902f0;

  // aapt resource value: 0x7f0902f1
  public static int id_7f0902f1 = 0x7f0902f1;

  // aapt resource value: 0x7f0902f2
  public static int id_7f0902f2 = 0x7f0902f2;

  // aapt resource value: 0x7f0902f3
  public static int id_7f0902f3 = 0x7f0902f3;

  // aapt resource value: 0x7f0902f4
  public static int id_7f0902f4 = 0x7f0902f4;

  // aapt resource value: 0x7f0902f5
  public static int id_7f0902f5 = 0x7f0902f5;

  // aapt resource value: 0x7f0902f6
  public static int id_7f0902f6 = 0x7f0902f6;

  // aapt resource value: 0x7f0902f7
  public static int id_7f0902f7 = 0x7f0902f7;

  // aapt resource value: 0x7f0902f8
  public static int id_7f0902f8 = 0x7f0902f8;

  // aapt resource value: 0x7f0902f9
  public static int id_7f0902f9 = 0x7f0902f9;

  // aapt resource value: 0x7f0902fa
  public static int id_7f0902fa = 0x7f0902fa;

  // aapt resource value: 0x7f0902fb
  public static int id_7f0902fb = 0x7f0902fb;

  // aapt resource value: 0x7f0902fc
  public static int id_7f0902fc = 0x7f0902fc;

  // aapt resource value: 0x7f0902fd
  public static int id_7f0902fd = 0x7f0902fd;

  // aapt resource value: 0x7f0902fe
  public static int id_7f0902fe = 0x7f0902fe;

  // aapt resource value: 0x7f0902ff
  public static int id_7f0902ff = 0x7f0902ff;

  // aapt resource value: 0x7f090300
  public static int id_7f090300 = 0x7f090300;

  // aapt resource value: 0x7f090301
  public static int id_7f090301 = 0x7f090301;

  // aapt resource value: 0x7f090302
  public static int id_7f090302 = 0x7f090302;

  // aapt resource value: 0x7f090303
  public static int id_7f090303 = 0x7f090303;

  // aapt resource value: 0x7f090304
  public static int id_7f090304 = 0x7f090304;

  // aapt resource value: 0x7f090305
  public static int id_7f090305 = 0x7f090305;

  // aapt resource value: 0x7f090306
  public static int id_7f090306 = 0x7f090306;

  // aapt resource value: 0x7f090307
  public static int id_7f090307 = 0x7f090307;

  // aapt resource value: 0x7f090308
  public static int id_7f090308 = 0x7f090308;

  // aapt resource value: 0x7f090309
  public static int id_7f090309 = 0x7f090309;

  // aapt resource value: 0x7f09030a
  public static int id_7f09030a = 0x7f09030a;

  // aapt resource value: 0x7f09030b
  public static int id_7f09030b = 0x7f09030b;

  // aapt resource value: 0x7f09030c
  public static int id_7f09030c = 0x7f09030c;

  // aapt resource value: 0x7f09030d
  public static int id_7f09030d = 0x7f09030d;

  // aapt resource value: 0x7f09030e
  public static int id_7f09030e = 0x7f09030e;

  // aapt resource value: 0x7f09030f
  public static int id_7f09030f = 0x7f09030f;

  // aapt resource value: 0x7f090310
  public static int id_7f090310 = 0x7f090310;

  // aapt resource value: 0x7f090311
  public static int id_7f090311 = 0x7f090311;

  // aapt resource value: 0x7f090312
  public static int id_7f090312 = 0x7f090312;

  // aapt resource value: 0x7f090313
  public static int id_7f090313 = 0x7f090313;

  // aapt resource value: 0x7f090314
  public static int id_7f090314 = 0x7f090314;

  // aapt resource value: 0x7f090315
  public static int id_7f090315 = 0x7f090315;

  // aapt resource value: 0x7f090316
  public static int id_7f090316 = 0x7f090316;

  // aapt resource value: 0x7f090317
  public static int id_7f090317 = 0x7f090317;

  // aapt resource value: 0x7f090318
  public static int id_7f090318 = 0x7f090318;

  // aapt resource value: 0x7f090319
  public static int id_7f090319 = 0x7f090319;

  // aapt resource value: 0x7f09031a
  public static int id_7f09031a = 0x7f09031a;

  // aapt resource value: 0x7f09031b
  public static int id_7f09031b = 0x7f09031b;

  // aapt resource value: 0x7f09031c
  public static int id_7f09031c = 0x7f09031c;

  // aapt resource value: 0x7f09031d
  public static int id_7f09031d = 0x7f09031d;

  // aapt resource value: 0x7f09031e
  public static int id_7f09031e = 0x7f09031e;

  // aapt resource value: 0x7f09031f
  public static int id_7f09031f = 0x7f09031f;

  // aapt resource value: 0x7f090320
  public static int id_7f090320 = 0x7f090320;

  // aapt resource value: 0x7f090321
  public static int id_7f090321 = 0x7f090321;

  // aapt resource value: 0x7f090322
  public static int id_7f090322 = 0x7f090322;

  // aapt resource value: 0x7f090323
  public static int id_7f090323 = 0x7f090323;

  // aapt resource value: 0x7f09032a
  public static int id_7f09032a = 0x7f09032a;

  // aapt resource value: 0x7f09032b
  public static int id_7f09032b = 0x7f09032b;

  // aapt resource value: 0x7f09032c
  public static int id_7f09032c = 0x7f09032c;

  // aapt resource value: 0x7f09032d
  public static int id_7f09032d = 0x7f09032d;

  // aapt resource value: 0x7f09032e
  public static int id_7f09032e = 0x7f09032e;

  // aapt resource value: 0x7f09032f
  public static int id_7f09032f = 0x7f09032f;

  // aapt resource value: 0x7f090330
  public static int id_7f090330 = 0x7f090330;

  // aapt resource value: 0x7f090331
  public static int id_7f090331 = 0x7f090331;

  // aapt resource value: 0x7f090338
  public static int id_7f090338 = 0x7f090338;

  // aapt resource value: 0x7f09033c
  public static int id_7f09033c = 0x7f09033c;

  // aapt resource value: 0x7f09033d
  public static int id_7f09033d = 0x7f09033d;

  // aapt resource value: 0x7f09033e
  public static int id_7f09033e = 0x7f09033e;

  // aapt resource value: 0x7f090347
  public static int id_7f090347 = 0x7f090347;

  // aapt resource value: 0x7f090348
  public static int id_7f090348 = 0x7f090348;

  // aapt resource value: 0x7f090349
  public static int id_7f090349 = 0x7f090349;

  // aapt resource value: 0x7f09034a
  public static int id_7f09034a = 0x7f09034a;

  // aapt resource value: 0x7f09034b
  public static int id_7f09034b = 0x7f09034b;

  // aapt resource value: 0x7f09034c
  public static int id_7f09034c = 0x7f09034c;

  // aapt resource value: 0x7f09034d
  public static int id_7f09034d = 0x7f09034d;

  // aapt resource value: 0x7f09034e
  public static int id_7f09034e = 0x7f09034e;

  // aapt resource value: 0x7f09034f
  public static int id_7f09034f = 0x7f09034f;

  // aapt resource value: 0x7f090350
  public static int id_7f090350 = 0x7f090350;

  // aapt resource value: 0x7f090357
  public static int id_7f090357 = 0x7f090357;

  // aapt resource value: 0x7f09035f
  public static int id_7f09035f = 0x7f09035f;

  // aapt resource value: 0x7f090360
  public static int id_7f090360 = 0x7f090360;

  // aapt resource value: 0x7f090361
  public static int id_7f090361 = 0x7f090361;

  // aapt resource value: 0x7f090362
  public static int id_7f090362 = 0x7f090362;

  // aapt resource value: 0x7f090363
  public static int id_7f090363 = 0x7f090363;
  // aapt resource value: 0x7f090062
  public static int BODY_LAYOUT = 0x7f090062;

  // aapt resource value: 0x7f090067
  public static int CONTENT_FRAME = 0x7f090067;

  // aapt resource value: 0x7f090068
  public static int CONTENT_LAYOUT = 0x7f090068;

  // aapt resource value: 0x7f090069
  public static int FIRST_TEXT = 0x7f090069;

  // aapt resource value: 0x7f09006a
  public static int IMAGE = 0x7f09006a;

  // aapt resource value: 0x7f09006b
  public static int PROGRESS_BAR = 0x7f09006b;

  // aapt resource value: 0x7f09006c
  public static int RECYCLER_VIEW = 0x7f09006c;

  // aapt resource value: 0x7f09006d
  public static int SECOND_TEXT = 0x7f09006d;

  // aapt resource value: 0x7f09006e
  public static int TAB_LAYOUT = 0x7f09006e;

  // aapt resource value: 0x7f09006f
  public static int TITLE = 0x7f09006f;

  // aapt resource value: 0x7f090070
  public static int WEB_VIEW = 0x7f090070;

  // aapt resource value: 0x7f090071
  public static int addressText = 0x7f090071;

  // aapt resource value: 0x7f090072
  public static int ageText = 0x7f090072;

  // aapt resource value: 0x7f090073
  public static int backButton = 0x7f090073;

  // aapt resource value: 0x7f090074
  public static int bodyView = 0x7f090074;

  // aapt resource value: 0x7f090075
  public static int bottomLayout = 0x7f090075;

  // aapt resource value: 0x7f090077
  public static int button1 = 0x7f090077;

  // aapt resource value: 0x7f090078
  public static int button10 = 0x7f090078;

  // aapt resource value: 0x7f090079
  public static int button11 = 0x7f090079;

  // aapt resource value: 0x7f09007a
  public static int button12 = 0x7f09007a;

  // aapt resource value: 0x7f09007b
  public static int button13 = 0x7f09007b;

  // aapt resource value: 0x7f09007c
  public static int button2 = 0x7f09007c;

  // aapt resource value: 0x7f09007d
  public static int button3 = 0x7f09007d;

  // aapt resource value: 0x7f09007e
  public static int button4 = 0x7f09007e;

  // aapt resource value: 0x7f09007f
  public static int button5 = 0x7f09007f;

  // aapt resource value: 0x7f090080
  public static int button6 = 0x7f090080;

  // aapt resource value: 0x7f090081
  public static int button7 = 0x7f090081;

  // aapt resource value: 0x7f090082
  public static int button8 = 0x7f090082;

  // aapt resource value: 0x7f090083
  public static int button9 = 0x7f090083;

  // aapt resource value: 0x7f090087
  public static int constraintLayout1 = 0x7f090087;

  // aapt resource value: 0x7f090088
  public static int constraintLayout2 = 0x7f090088;

  // aapt resource value: 0x7f090089
  public static int constraintLayout3 = 0x7f090089;

  // aapt resource value: 0x7f09008a
  public static int container = 0x7f09008a;

  // aapt resource value: 0x7f09008b
  public static int contentFrame = 0x7f09008b;

  // aapt resource value: 0x7f09008c
  public static int contentLayout = 0x7f09008c;

  // aapt resource value: 0x7f09008d
  public static int detailContainer = 0x7f09008d;

  // aapt resource value: 0x7f09008e
  public static int detailEight = 0x7f09008e;

  // aapt resource value: 0x7f090090
  public static int detailEleven = 0x7f090090;

  // aapt resource value: 0x7f090095
  public static int detailFive = 0x7f090095;

  // aapt resource value: 0x7f090097
  public static int detailFour = 0x7f090097;

  // aapt resource value: 0x7f0900b5
  public static int detailNine = 0x7f0900b5;

  // aapt resource value: 0x7f0900ce
  public static int detailOne = 0x7f0900ce;

  // aapt resource value: 0x7f0900cf
  public static int detailProgress = 0x7f0900cf;

  // aapt resource value: 0x7f0900d8
  public static int detailSeven = 0x7f0900d8;

  // aapt resource value: 0x7f0900da
  public static int detailSix = 0x7f0900da;

  // aapt resource value: 0x7f0900dc
  public static int detailSpinner = 0x7f0900dc;

  // aapt resource value: 0x7f0900dd
  public static int detailTen = 0x7f0900dd;

  // aapt resource value: 0x7f0900df
  public static int detailText = 0x7f0900df;

  // aapt resource value: 0x7f0900e0
  public static int detailText1 = 0x7f0900e0;

  // aapt resource value: 0x7f0900f1
  public static int detailText10 = 0x7f0900f1;

  // aapt resource value: 0x7f0900f2
  public static int detailText11 = 0x7f0900f2;

  // aapt resource value: 0x7f0900f8
  public static int detailText12 = 0x7f0900f8;

  // aapt resource value: 0x7f0900fa
  public static int detailText13 = 0x7f0900fa;

  // aapt resource value: 0x7f090104
  public static int detailText14 = 0x7f090104;

  // aapt resource value: 0x7f090112
  public static int detailText15 = 0x7f090112;

  // aapt resource value: 0x7f090113
  public static int detailText16 = 0x7f090113;

  // aapt resource value: 0x7f090114
  public static int detailText17 = 0x7f090114;

  // aapt resource value: 0x7f090115
  public static int detailText18 = 0x7f090115;

  // aapt resource value: 0x7f090116
  public static int detailText2 = 0x7f090116;

  // aapt resource value: 0x7f090117
  public static int detailText3 = 0x7f090117;

  // aapt resource value: 0x7f090118
  public static int detailText4 = 0x7f090118;

  // aapt resource value: 0x7f090119
  public static int detailText5 = 0x7f090119;

  // aapt resource value: 0x7f09011a
  public static int detailText6 = 0x7f09011a;

  // aapt resource value: 0x7f09011b
  public static int detailText7 = 0x7f09011b;

  // aapt resource value: 0x7f090120
  public static int detailText8 = 0x7f090120;

  // aapt resource value: 0x7f090121
  public static int detailText9 = 0x7f090121;

  // aapt resource value: 0x7f09012a
  public static int detailThirteen = 0x7f09012a;

  // aapt resource value: 0x7f090138
  public static int detailThree = 0x7f090138;

  // aapt resource value: 0x7f09013a
  public static int detailTwelve = 0x7f09013a;

  // aapt resource value: 0x7f09013b
  public static int detailTwo = 0x7f09013b;

  // aapt resource value: 0x7f09013c
  public static int drawerImage = 0x7f09013c;

  // aapt resource value: 0x7f09013d
  public static int drawerLayout = 0x7f09013d;

  // aapt resource value: 0x7f09013e
  public static int emailText = 0x7f09013e;

  // aapt resource value: 0x7f09013f
  public static int expandableList = 0x7f09013f;

  // aapt resource value: 0x7f090151
  public static int fifthDetail = 0x7f090151;

  // aapt resource value: 0x7f090152
  public static int firstButton = 0x7f090152;

  // aapt resource value: 0x7f090153
  public static int firstColumn = 0x7f090153;

  // aapt resource value: 0x7f090154
  public static int firstDetail = 0x7f090154;

  // aapt resource value: 0x7f090155
  public static int firstLayout = 0x7f090155;

  // aapt resource value: 0x7f090156
  public static int firstRow = 0x7f090156;

  // aapt resource value: 0x7f090157
  public static int firstText = 0x7f090157;

  // aapt resource value: 0x7f090158
  public static int first_arrow_text = 0x7f090158;

  // aapt resource value: 0x7f090159
  public static int first_text = 0x7f090159;

  // aapt resource value: 0x7f090172
  public static int formEighthDetail = 0x7f090172;

  // aapt resource value: 0x7f090173
  public static int formEleventhDetail = 0x7f090173;

  // aapt resource value: 0x7f090174
  public static int formFifteenthDetail = 0x7f090174;

  // aapt resource value: 0x7f090175
  public static int formFifthDetail = 0x7f090175;

  // aapt resource value: 0x7f090176
  public static int formFirstDetail = 0x7f090176;

  // aapt resource value: 0x7f090177
  public static int formFourteenthDetail = 0x7f090177;

  // aapt resource value: 0x7f090178
  public static int formFourthDetail = 0x7f090178;

  // aapt resource value: 0x7f090179
  public static int formNinthDetail = 0x7f090179;

  // aapt resource value: 0x7f09017a
  public static int formProgress = 0x7f09017a;

  // aapt resource value: 0x7f09017b
  public static int formRow = 0x7f09017b;

  // aapt resource value: 0x7f09017c
  public static int formSecondDetail = 0x7f09017c;

  // aapt resource value: 0x7f09017d
  public static int formSeventeenthDetail = 0x7f09017d;

  // aapt resource value: 0x7f09017e
  public static int formSeventhDetail = 0x7f09017e;

  // aapt resource value: 0x7f09017f
  public static int formSixteenthDetail = 0x7f09017f;

  // aapt resource value: 0x7f090180
  public static int formSixthDetail = 0x7f090180;

  // aapt resource value: 0x7f090181
  public static int formSpinner = 0x7f090181;

  // aapt resource value: 0x7f090182
  public static int formTenthDetail = 0x7f090182;

  // aapt resource value: 0x7f090183
  public static int formThirdDetail = 0x7f090183;

  // aapt resource value: 0x7f090184
  public static int formThirteenthDetail = 0x7f090184;

  // aapt resource value: 0x7f090185
  public static int formTwelfthDetail = 0x7f090185;

  // aapt resource value: 0x7f090187
  public static int fourthDetail = 0x7f090187;

  // aapt resource value: 0x7f090188
  public static int fourthRow = 0x7f090188;

  // aapt resource value: 0x7f090189
  public static int fourth_arrow_text = 0x7f090189;

  // aapt resource value: 0x7f09018a
  public static int fragmentContainer = 0x7f09018a;

  // aapt resource value: 0x7f09018d
  public static int frame = 0x7f09018d;

  // aapt resource value: 0x7f09018e
  public static int frameContainer = 0x7f09018e;

  // aapt resource value: 0x7f09018f
  public static int frame_layout = 0x7f09018f;

  // aapt resource value: 0x7f090190
  public static int gridLayout = 0x7f090190;

  // aapt resource value: 0x7f090191
  public static int groupOne = 0x7f090191;

  // aapt resource value: 0x7f090192
  public static int groupTwo = 0x7f090192;

  // aapt resource value: 0x7f090193
  public static int header_divider = 0x7f090193;

  // aapt resource value: 0x7f090194
  public static int header_icon = 0x7f090194;

  // aapt resource value: 0x7f090195
  public static int header_title = 0x7f090195;

  // aapt resource value: 0x7f090197
  public static int imageButton = 0x7f090197;

  // aapt resource value: 0x7f090198
  public static int imageView = 0x7f090198;

  // aapt resource value: 0x7f090199
  public static int imageView1 = 0x7f090199;

  // aapt resource value: 0x7f09019a
  public static int imageView2 = 0x7f09019a;

  // aapt resource value: 0x7f09019b
  public static int imageView3 = 0x7f09019b;

  // aapt resource value: 0x7f09019c
  public static int imageView4 = 0x7f09019c;

  // aapt resource value: 0x7f09019d
  public static int imageView5 = 0x7f09019d;

  // aapt resource value: 0x7f09019e
  public static int imageView6 = 0x7f09019e;

  // aapt resource value: 0x7f09019f
  public static int imageView7 = 0x7f09019f;

  // aapt resource value: 0x7f0901a0
  public static int imageView8 = 0x7f0901a0;

  // aapt resource value: 0x7f0901a1
  public static int image_button = 0x7f0901a1;

  // aapt resource value: 0x7f0901a2
  public static int label = 0x7f0901a2;

  // aapt resource value: 0x7f0901a3
  public static int labelText = 0x7f0901a3;

  // aapt resource value: 0x7f0901a4
  public static int layout_bottom = 0x7f0901a4;

  // aapt resource value: 0x7f0901a5
  public static int layout_left = 0x7f0901a5;

  // aapt resource value: 0x7f0901a6
  public static int layout_middle = 0x7f0901a6;

  // aapt resource value: 0x7f0901a7
  public static int layout_overlay = 0x7f0901a7;

  // aapt resource value: 0x7f0901a8
  public static int layout_panel = 0x7f0901a8;

  // aapt resource value: 0x7f090207
  public static int layout_right = 0x7f090207;

  // aapt resource value: 0x7f09020c
  public static int layout_top = 0x7f09020c;

  // aapt resource value: 0x7f09020d
  public static int leftLayout = 0x7f09020d;

  // aapt resource value: 0x7f09020f
  public static int linearLayout1 = 0x7f09020f;

  // aapt resource value: 0x7f090210
  public static int linearLayout10 = 0x7f090210;

  // aapt resource value: 0x7f090211
  public static int linearLayout2 = 0x7f090211;

  // aapt resource value: 0x7f090214
  public static int linearLayout3 = 0x7f090214;

  // aapt resource value: 0x7f090215
  public static int linearLayout4 = 0x7f090215;

  // aapt resource value: 0x7f090216
  public static int linearLayout5 = 0x7f090216;

  // aapt resource value: 0x7f090217
  public static int linearLayout6 = 0x7f090217;

  // aapt resource value: 0x7f090218
  public static int linearLayout7 = 0x7f090218;

  // aapt resource value: 0x7f090219
  public static int linearLayout8 = 0x7f090219;

  // aapt resource value: 0x7f09021a
  public static int linearLayout9 = 0x7f09021a;

  // aapt resource value: 0x7f09021f
  public static int linear_layout = 0x7f09021f;

  // aapt resource value: 0x7f090221
  public static int listTitle = 0x7f090221;

  // aapt resource value: 0x7f090222
  public static int listView = 0x7f090222;

  // aapt resource value: 0x7f090228
  public static int main_back_button = 0x7f090228;

  // aapt resource value: 0x7f090241
  public static int main_bottom_bar = 0x7f090241;

  // aapt resource value: 0x7f090248
  public static int main_content_layout = 0x7f090248;

  // aapt resource value: 0x7f090249
  public static int main_fifth_button = 0x7f090249;

  // aapt resource value: 0x7f09024a
  public static int main_first_button = 0x7f09024a;

  // aapt resource value: 0x7f09024b
  public static int main_fourth_button = 0x7f09024b;

  // aapt resource value: 0x7f090250
  public static int main_left_frame = 0x7f090250;

  // aapt resource value: 0x7f09025a
  public static int main_logo_image = 0x7f09025a;

  // aapt resource value: 0x7f090260
  public static int main_right_frame = 0x7f090260;

  // aapt resource value: 0x7f090261
  public static int main_root_layout = 0x7f090261;

  // aapt resource value: 0x7f090262
  public static int main_second_button = 0x7f090262;

  // aapt resource value: 0x7f090263
  public static int main_sixth_button = 0x7f090263;

  // aapt resource value: 0x7f090264
  public static int main_third_button = 0x7f090264;

  // aapt resource value: 0x7f090265
  public static int mapView = 0x7f090265;

  // aapt resource value: 0x7f090266
  public static int map_subtitle_text = 0x7f090266;

  // aapt resource value: 0x7f090267
  public static int map_title_text = 0x7f090267;

  // aapt resource value: 0x7f090268
  public static int map_view = 0x7f090268;

  // aapt resource value: 0x7f09027f
  public static int memoText = 0x7f09027f;

  // aapt resource value: 0x7f090280
  public static int middleLayout = 0x7f090280;

  // aapt resource value: 0x7f090281
  public static int nameText = 0x7f090281;

  // aapt resource value: 0x7f090283
  public static int panelLayout1 = 0x7f090283;

  // aapt resource value: 0x7f090285
  public static int panelLayout2 = 0x7f090285;

  // aapt resource value: 0x7f09029e
  public static int phoneText = 0x7f09029e;

  // aapt resource value: 0x7f0902a1
  public static int progressBar = 0x7f0902a1;

  // aapt resource value: 0x7f0902a2
  public static int progress_bar = 0x7f0902a2;

  // aapt resource value: 0x7f0902a3
  public static int radioFive = 0x7f0902a3;

  // aapt resource value: 0x7f0902a4
  public static int radioFour = 0x7f0902a4;

  // aapt resource value: 0x7f0902a5
  public static int radioOne = 0x7f0902a5;

  // aapt resource value: 0x7f0902a6
  public static int radioThree = 0x7f0902a6;

  // aapt resource value: 0x7f0902a7
  public static int radioTwo = 0x7f0902a7;

  // aapt resource value: 0x7f0902a8
  public static int recyclerList = 0x7f0902a8;

  // aapt resource value: 0x7f0902a9
  public static int recyclerView = 0x7f0902a9;

  // aapt resource value: 0x7f0902aa
  public static int recycler_view = 0x7f0902aa;

  // aapt resource value: 0x7f0902ab
  public static int rightLayout = 0x7f0902ab;

  // aapt resource value: 0x7f0902ad
  public static int rootLayout = 0x7f0902ad;

  // aapt resource value: 0x7f0902af
  public static int search_icon = 0x7f0902af;

  // aapt resource value: 0x7f0902b0
  public static int search_title = 0x7f0902b0;

  // aapt resource value: 0x7f0902b1
  public static int secondButton = 0x7f0902b1;

  // aapt resource value: 0x7f0902b2
  public static int secondColumn = 0x7f0902b2;

  // aapt resource value: 0x7f0902b3
  public static int secondDetail = 0x7f0902b3;

  // aapt resource value: 0x7f0902b4
  public static int secondLayout = 0x7f0902b4;

  // aapt resource value: 0x7f0902b5
  public static int secondRow = 0x7f0902b5;

  // aapt resource value: 0x7f0902b6
  public static int secondText = 0x7f0902b6;

  // aapt resource value: 0x7f0902b7
  public static int second_arrow_text = 0x7f0902b7;

  // aapt resource value: 0x7f0902b8
  public static int second_text = 0x7f0902b8;

  // aapt resource value: 0x7f0902ba
  public static int seekBar = 0x7f0902ba;

  // aapt resource value: 0x7f0902bb
  public static int settingsRootLayout = 0x7f0902bb;

  // aapt resource value: 0x7f0902bc
  public static int singleText = 0x7f0902bc;

  // aapt resource value: 0x7f0902bd
  public static int spinner = 0x7f0902bd;

  // aapt resource value: 0x7f0902c0
  public static int spinnerDetail1 = 0x7f0902c0;

  // aapt resource value: 0x7f0902c1
  public static int spinnerDetail10 = 0x7f0902c1;

  // aapt resource value: 0x7f0902c2
  public static int spinnerDetail2 = 0x7f0902c2;

  // aapt resource value: 0x7f0902c3
  public static int spinnerDetail3 = 0x7f0902c3;

  // aapt resource value: 0x7f0902c4
  public static int spinnerDetail4 = 0x7f0902c4;

  // aapt resource value: 0x7f0902c5
  public static int spinnerDetail5 = 0x7f0902c5;

  // aapt resource value: 0x7f0902c6
  public static int spinnerDetail6 = 0x7f0902c6;

  // aapt resource value: 0x7f0902c7
  public static int spinnerDetail7 = 0x7f0902c7;

  // aapt resource value: 0x7f0902c8
  public static int spinnerDetail8 = 0x7f0902c8;

  // aapt resource value: 0x7f0902c9
  public static int spinnerDetail9 = 0x7f0902c9;

  // aapt resource value: 0x7f0902ca
  public static int spinnerText1 = 0x7f0902ca;

  // aapt resource value: 0x7f0902cb
  public static int spinnerText2 = 0x7f0902cb;

  // aapt resource value: 0x7f0902cc
  public static int statusText = 0x7f0902cc;

  // aapt resource value: 0x7f0902cd
  public static int status_text = 0x7f0902cd;

  // aapt resource value: 0x7f0902ce
  public static int subtitleText = 0x7f0902ce;

  // aapt resource value: 0x7f0902cf
  public static int subtitleView = 0x7f0902cf;

  // aapt resource value: 0x7f0902d0
  public static int subtitle_text = 0x7f0902d0;

  // aapt resource value: 0x7f0902d1
  public static int summaryFifthText = 0x7f0902d1;

  // aapt resource value: 0x7f0902d2
  public static int summaryFirstText = 0x7f0902d2;

  // aapt resource value: 0x7f0902d3
  public static int summaryFourthText = 0x7f0902d3;

  // aapt resource value: 0x7f0902d4
  public static int summarySecondText = 0x7f0902d4;

  // aapt resource value: 0x7f0902d5
  public static int summarySeventhText = 0x7f0902d5;

  // aapt resource value: 0x7f0902d6
  public static int summarySixthText = 0x7f0902d6;

  // aapt resource value: 0x7f0902d7
  public static int summaryText = 0x7f0902d7;

  // aapt resource value: 0x7f0902d8
  public static int summaryThirdText = 0x7f0902d8;

  // aapt resource value: 0x7f0902d9
  public static int summary_text1 = 0x7f0902d9;

  // aapt resource value: 0x7f0902da
  public static int summary_text2 = 0x7f0902da;

  // aapt resource value: 0x7f0902db
  public static int summary_text3 = 0x7f0902db;

  // aapt resource value: 0x7f0902dc
  public static int summary_text4 = 0x7f0902dc;

  // aapt resource value: 0x7f0902dd
  public static int summary_text5 = 0x7f0902dd;

  // aapt resource value: 0x7f0902de
  public static int summary_text6 = 0x7f0902de;

  // aapt resource value: 0x7f0902e2
  public static int summary_text7 = 0x7f0902e2;

  // aapt resource value: 0x7f0902e3
  public static int tabContentContainer = 0x7f0902e3;

  // aapt resource value: 0x7f0902e5
  public static int tab_layout = 0x7f0902e5;

  // aapt resource value: 0x7f0902e6
  public static int tab_web_view = 0x7f0902e6;

  // aapt resource value: 0x7f0902e7
  public static int tabs_back_button = 0x7f0902e7;

  // aapt resource value: 0x7f0902e8
  public static int tabs_bottom_bar = 0x7f0902e8;

  // aapt resource value: 0x7f0902e9
  public static int tabs_header_layout = 0x7f0902e9;

  // aapt resource value: 0x7f0902ea
  public static int tabs_list_view = 0x7f0902ea;

  // aapt resource value: 0x7f0902eb
  public static int tabs_menu_button = 0x7f0902eb;

  // aapt resource value: 0x7f0902ec
  public static int tabs_progress_bar = 0x7f0902ec;

  // aapt resource value: 0x7f0902ed
  public static int tabs_root_layout = 0x7f0902ed;

  // aapt resource value: 0x7f0902ee
  public static int tabs_search_edit = 0x7f0902ee;

  // aapt resource value: 0x7f0902ef
  public static int tabs_subtitle_text = 0x7f0902ef;

  // aapt resource value: 0x7f0902f0
  public static int tabs_tab_item = 0x7f0902f0;

  // aapt resource value: 0x7f0902f1
  public static int tabs_tab_layout = 0x7f0902f1;

  // aapt resource value: 0x7f0902f2
  public static int tabs_title_text = 0x7f0902f2;

  // aapt resource value: 0x7f0902f3
  public static int tabs_top_bar = 0x7f0902f3;

  // aapt resource value: 0x7f0902f4
  public static int textView1 = 0x7f0902f4;

  // aapt resource value: 0x7f0902f5
  public static int textView2 = 0x7f0902f5;

  // aapt resource value: 0x7f0902f6
  public static int textView3 = 0x7f0902f6;

  // aapt resource value: 0x7f0902f7
  public static int textView4 = 0x7f0902f7;

  // aapt resource value: 0x7f0902f8
  public static int textView5 = 0x7f0902f8;

  // aapt resource value: 0x7f090301
  public static int text_view = 0x7f090301;

  // aapt resource value: 0x7f090303
  public static int thirdColumn = 0x7f090303;

  // aapt resource value: 0x7f090304
  public static int thirdDetail = 0x7f090304;

  // aapt resource value: 0x7f090305
  public static int thirdRow = 0x7f090305;

  // aapt resource value: 0x7f090306
  public static int thirdText = 0x7f090306;

  // aapt resource value: 0x7f090307
  public static int third_arrow_text = 0x7f090307;

  // aapt resource value: 0x7f090308
  public static int titleText = 0x7f090308;

  // aapt resource value: 0x7f090309
  public static int titleView = 0x7f090309;

  // aapt resource value: 0x7f09030c
  public static int title_text = 0x7f09030c;

  // aapt resource value: 0x7f09030d
  public static int toggleButton = 0x7f09030d;

  // aapt resource value: 0x7f09030e
  public static int valueFive = 0x7f09030e;

  // aapt resource value: 0x7f09030f
  public static int valueFour = 0x7f09030f;

  // aapt resource value: 0x7f090310
  public static int valueOne = 0x7f090310;

  // aapt resource value: 0x7f090311
  public static int valueSix = 0x7f090311;

  // aapt resource value: 0x7f090312
  public static int valueText = 0x7f090312;

  // aapt resource value: 0x7f090313
  public static int valueThree = 0x7f090313;

  // aapt resource value: 0x7f090314
  public static int valueTwo = 0x7f090314;

  // aapt resource value: 0x7f090315
  public static int webContainer = 0x7f090315;

  // aapt resource value: 0x7f090316
  public static int webInput = 0x7f090316;

  // aapt resource value: 0x7f090317
  public static int webProgress = 0x7f090317;

  // aapt resource value: 0x7f090318
  public static int webView = 0x7f090318;

  // aapt resource value: 0x7f090319
  public static int web_view = 0x7f090319;

 };

 /**
  * Layout resource IDs with type byte 0x0c, used when inflating or setting a content view. The
  * entries run from 0x001c to 0x00b3 with gaps, for example 0x002b then 0x002d, and 0x005d then
  * 0x0098.
  */
 public static final class Layout {

  // aapt resource value: 0x7f0c001c
  public static int layout_7f0c001c = 0x7f0c001c;

  // aapt resource value: 0x7f0c001d
  public static int layout_7f0c001d = 0x7f0c001d;

  // aapt resource value: 0x7f0c001e
  public static int layout_7f0c001e = 0x7f0c001e;

  // aapt resource value: 0x7f0c001f
  public static int layout_7f0c001f = 0x7f0c001f;

  // aapt resource value: 0x7f0c0020
  public static int layout_7f0c0020 = 0x7f0c0020;

  // aapt resource value: 0x7f0c0021
  public static int layout_7f0c0021 = 0x7f0c0021;

  // aapt resource value: 0x7f0c0022
  public static int layout_7f0c0022 = 0x7f0c0022;

  // aapt resource value: 0x7f0c0023
  public static int layout_7f0c0023 = 0x7f0c0023;

  // aapt resource value: 0x7f0c0024
  public static int layout_7f0c0024 = 0x7f0c0024;

  // aapt resource value: 0x7f0c0025
  public static int layout_7f0c0025 = 0x7f0c0025;

  // aapt resource value: 0x7f0c0026
  public static int layout_7f0c0026 = 0x7f0c0026;

  // aapt resource value: 0x7f0c0027
  public static int layout_7f0c0027 = 0x7f0c0027;

  // aapt resource value: 0x7f0c0028
  public static int layout_7f0c0028 = 0x7f0c0028;

  // aapt resource value: 0x7f0c0029
  public static int layout_7f0c0029 = 0x7f0c0029;

  // aapt resource value: 0x7f0c002a
  public static int layout_7f0c002a = 0x7f0c002a;

  // aapt resource value: 0x7f0c002b
  public static int layout_7f0c002b = 0x7f0c002b;

  // aapt resource value: 0x7f0c002d
  public static int layout_7f0c002d = 0x7f0c002d;

  // aapt resource value: 0x7f0c002e
  public static int layout_7f0c002e = 0x7f0c002e;

  // aapt resource value: 0x7f0c002f
  public static int layout_7f0c002f = 0x7f0c002f;

  // aapt resource value: 0x7f0c0042
  public static int layout_7f0c0042 = 0x7f0c0042;

  // aapt resource value: 0x7f0c0044
  public static int layout_7f0c0044 = 0x7f0c0044;

  // aapt resource value: 0x7f0c0045
  public static int layout_7f0c0045 = 0x7f0c0045;

  // aapt resource value: 0x7f0c0046
  public static int layout_7f0c0046 = 0x7f0c0046;

  // aapt resource value: 0x7f0c0047
  public static int layout_7f0c0047 = 0x7f0c0047;

  // aapt resource value: 0x7f0c0048
  public static int layout_7f0c0048 = 0x7f0c0048;

  // aapt resource value: 0x7f0c0049
  public static int layout_7f0c0049 = 0x7f0c0049;

  // aapt resource value: 0x7f0c004a
  public static int layout_7f0c004a = 0x7f0c004a;

  // aapt resource value: 0x7f0c004b
  public static int layout_7f0c004b = 0x7f0c004b;

  // aapt resource value: 0x7f0c004c
  public static int layout_7f0c004c = 0x7f0c004c;

  // aapt resource value: 0x7f0c004d
  public static int layout_7f0c004d = 0x7f0c004d;

  // aapt resource value: 0x7f0c004e
  public static int layout_7f0c004e = 0x7f0c004e;

  // aapt resource value: 0x7f0c004f
  public static int layout_7f0c004f = 0x7f0c004f;

  // aapt resource value: 0x7f0c0050
  public static int layout_7f0c0050 = 0x7f0c0050;

  // aapt resource value: 0x7f0c0051
  public static int layout_7f0c0051 = 0x7f0c0051;

  // aapt resource value: 0x7f0c0052
  public static int layout_7f0c0052 = 0x7f0c0052;

  // aapt resource value: 0x7f0c0053
  public static int layout_7f0c0053 = 0x7f0c0053;

  // aapt resource value: 0x7f0c0054
  public static int layout_7f0c0054 = 0x7f0c0054;

  // aapt resource value: 0x7f0c0055
  public static int layout_7f0c0055 = 0x7f0c0055;

  // aapt resource value: 0x7f0c0056
  public static int layout_7f0c0056 = 0x7f0c0056;

  // aapt resource value: 0x7f0c0057
  public static int layout_7f0c0057 = 0x7f0c0057;

  // aapt resource value: 0x7f0c0058
  public static int layout_7f0c0058 = 0x7f0c0058;

  // aapt resource value: 0x7f0c0059
  public static int layout_7f0c0059 = 0x7f0c0059;

  // aapt resource value: 0x7f0c005a
  public static int layout_7f0c005a = 0x7f0c005a;

  // aapt resource value: 0x7f0c005b
  public static int layout_7f0c005b = 0x7f0c005b;

  // aapt resource value: 0x7f0c005c
  public static int layout_7f0c005c = 0x7f0c005c;

  // aapt resource value: 0x7f0c005d
  public static int layout_7f0c005d = 0x7f0c005d;

  // aapt resource value: 0x7f0c0098
  public static int layout_7f0c0098 = 0x7f0c0098;

  // aapt resource value: 0x7f0c009c
  public static int layout_7f0c009c = 0x7f0c009c;

  // aapt resource value: 0x7f0c009d
  public static int layout_7f0c009d = 0x7f0c009d;

  // aapt resource value: 0x7f0c00ae
  public static int layout_7f0c00ae = 0x7f0c00ae;

  // aapt resource value: 0x7f0c00af
  public static int layout_7f0c00af = 0x7f0c00af;

  // aapt resource value: 0x7f0c00b0
  public static int layout_7f0c00b0 = 0x7f0c00b0;

  // aapt resource value: 0x7f0c00b1
  public static int layout_7f0c00b1 = 0x7f0c00b1;

  // aapt resource value: 0x7f0c00b2
  public static int layout_7f0c00b2 = 0x7f0c00b2;

  // aapt resource value: 0x7f0c00b3
  public static int layout_7f0c00b3 = 0x7f0c00b3;
  // aapt resource value: 0x7f0c001c
  public static int drawer = 0x7f0c001c;

  // aapt resource value: 0x7f0c001d
  public static int mainContent = 0x7f0c001d;

  // aapt resource value: 0x7f0c001e
  public static int activity_main = 0x7f0c001e;

  // aapt resource value: 0x7f0c001f
  public static int root = 0x7f0c001f;

  // aapt resource value: 0x7f0c0020
  public static int arrow_text = 0x7f0c0020;

  // aapt resource value: 0x7f0c0021
  public static int BINDABLE_TEXT = 0x7f0c0021;

  // aapt resource value: 0x7f0c0023
  public static int detail_form = 0x7f0c0023;

  // aapt resource value: 0x7f0c0024
  public static int DETAIL_FORM2 = 0x7f0c0024;

  // aapt resource value: 0x7f0c0025
  public static int detail_form_4 = 0x7f0c0025;

  // aapt resource value: 0x7f0c0026
  public static int detailPanel = 0x7f0c0026;

  // aapt resource value: 0x7f0c0027
  public static int expandableList = 0x7f0c0027;

  // aapt resource value: 0x7f0c0028
  public static int form = 0x7f0c0028;

  // aapt resource value: 0x7f0c002a
  public static int fragment_tabs = 0x7f0c002a;

  // aapt resource value: 0x7f0c002b
  public static int header = 0x7f0c002b;

  // aapt resource value: 0x7f0c002d
  public static int IMAGE_TEXT = 0x7f0c002d;

  // aapt resource value: 0x7f0c002e
  public static int imageText = 0x7f0c002e;

  // aapt resource value: 0x7f0c002f
  public static int item_header = 0x7f0c002f;

  // aapt resource value: 0x7f0c0042
  public static int item_search = 0x7f0c0042;

  // aapt resource value: 0x7f0c0044
  public static int item_summary = 0x7f0c0044;

  // aapt resource value: 0x7f0c0045
  public static int itemSummary = 0x7f0c0045;

  // aapt resource value: 0x7f0c0046
  public static int item_text = 0x7f0c0046;

  // aapt resource value: 0x7f0c0049
  public static int FOOTER = 0x7f0c0049;

  // aapt resource value: 0x7f0c0049
  public static int footerLayout = 0x7f0c0049;

  // aapt resource value: 0x7f0c0049
  public static int layoutFooter = 0x7f0c0049;

  // aapt resource value: 0x7f0c0049
  public static int layout_footer = 0x7f0c0049;

  // aapt resource value: 0x7f0c004a
  public static int FRAGMENT_HEADER = 0x7f0c004a;

  // aapt resource value: 0x7f0c004a
  public static int fragmentHeaderLayout = 0x7f0c004a;

  // aapt resource value: 0x7f0c004a
  public static int fragment_header = 0x7f0c004a;

  // aapt resource value: 0x7f0c004a
  public static int layout_fragment_header = 0x7f0c004a;

  // aapt resource value: 0x7f0c004b
  public static int HEADER = 0x7f0c004b;

  // aapt resource value: 0x7f0c004b
  public static int headerLayout = 0x7f0c004b;

  // aapt resource value: 0x7f0c004b
  public static int imageButtons = 0x7f0c004b;

  // aapt resource value: 0x7f0c004b
  public static int layout_header = 0x7f0c004b;

  // aapt resource value: 0x7f0c0050
  public static int list = 0x7f0c0050;

  // aapt resource value: 0x7f0c0051
  public static int listDetail = 0x7f0c0051;

  // aapt resource value: 0x7f0c0052
  public static int LIST_FRAGMENT = 0x7f0c0052;

  // aapt resource value: 0x7f0c0053
  public static int MAIN_WEB = 0x7f0c0053;

  // aapt resource value: 0x7f0c0053
  public static int main_web = 0x7f0c0053;

  // aapt resource value: 0x7f0c0054
  public static int map = 0x7f0c0054;

  // aapt resource value: 0x7f0c0055
  public static int map_fragment = 0x7f0c0055;

  // aapt resource value: 0x7f0c0056
  public static int progress = 0x7f0c0056;

  // aapt resource value: 0x7f0c0057
  public static int ROOT_LAYOUT = 0x7f0c0057;

  // aapt resource value: 0x7f0c0059
  public static int seekBar = 0x7f0c0059;

  // aapt resource value: 0x7f0c005a
  public static int settingsLayout = 0x7f0c005a;

  // aapt resource value: 0x7f0c005b
  public static int single_text = 0x7f0c005b;

  // aapt resource value: 0x7f0c005c
  public static int SPINNER_FORM = 0x7f0c005c;

  // aapt resource value: 0x7f0c005d
  public static int status = 0x7f0c005d;

  // aapt resource value: 0x7f0c0098
  public static int tab = 0x7f0c0098;

  // aapt resource value: 0x7f0c009c
  public static int tab_layout = 0x7f0c009c;

  // aapt resource value: 0x7f0c009d
  public static int tabs = 0x7f0c009d;

  // aapt resource value: 0x7f0c00ae
  public static int title = 0x7f0c00ae;

  // aapt resource value: 0x7f0c00af
  public static int toggleForm = 0x7f0c00af;

  // aapt resource value: 0x7f0c00b0
  public static int two_text = 0x7f0c00b0;

  // aapt resource value: 0x7f0c00b1
  public static int twoText = 0x7f0c00b1;

  // aapt resource value: 0x7f0c00b2
  public static int web = 0x7f0c00b2;

  // aapt resource value: 0x7f0c00b3
  public static int web_form = 0x7f0c00b3;

  // aapt resource value: 0x7f0c00b4
  public static int activityEmpty = 0x7f0c00b4;

 };

 /**
  * Named StringIds rather than String, because a nested class called String would shadow
  * java.lang.String everywhere inside AppResources, including in field types and casts. Entries
  * use type byte 0x11 and start at entry 0x0000 (string_7f110000). The entries then jump to
  * 0x001c, skip 0x0028 and 0x002a, and skip other single values further on, such as 0x0089,
  * 0x009d, 0x00a1 and 0x0112. So a missing hex number does not mean the list has come to an end.
  */
 public static final class StringIds {

  // aapt resource value: 0x7f110000
  public static int string_7f110000 = 0x7f110000;

  // aapt resource value: 0x7f11001c
  public static int string_7f11001c = 0x7f11001c;

  // aapt resource value: 0x7f11001d
  public static int string_7f11001d = 0x7f11001d;

  // aapt resource value: 0x7f11001e
  public static int string_7f11001e = 0x7f11001e;

  // aapt resource value: 0x7f11001f
  public static int string_7f11001f = 0x7f11001f;

  // aapt resource value: 0x7f110020
  public static int string_7f110020 = 0x7f110020;

  // aapt resource value: 0x7f110021
  public static int string_7f110021 = 0x7f110021;

  // aapt resource value: 0x7f110022
  public static int string_7f110022 = 0x7f110022;

  // aapt resource value: 0x7f110023
  public static int string_7f110023 = 0x7f110023;

  // aapt resource value: 0x7f110024
  public static int string_7f110024 = 0x7f110024;

  // aapt resource value: 0x7f110025
  public static int string_7f110025 = 0x7f110025;

  // aapt resource value: 0x7f110026
  public static int string_7f110026 = 0x7f110026;

  // aapt resource value: 0x7f110027
  public static int string_7f110027 = 0x7f110027;

  // aapt resource value: 0x7f110029
  public static int string_7f110029 = 0x7f110029;

  // aapt resource value: 0x7f11002b
  public static int string_7f11002b = 0x7f11002b;

  // aapt resource value: 0x7f11002c
  public static int string_7f11002c = 0x7f11002c;

  // aapt resource value: 0x7f11002d
  public static int string_7f11002d = 0x7f11002d;

  // aapt resource value: 0x7f110030
  public static int string_7f110030 = 0x7f110030;

  // aapt resource value: 0x7f110031
  public static int string_7f110031 = 0x7f110031;

  // aapt resource value: 0x7f110032
  public static int string_7f110032 = 0x7f110032;

  // aapt resource value: 0x7f110033
  public static int string_7f110033 = 0x7f110033;

  // aapt resource value: 0x7f110034
  public static int string_7f110034 = 0x7f110034;

  // aapt resource value: 0x7f110035
  public static int string_7f110035 = 0x7f110035;

  // aapt resource value: 0x7f110036
  public static int string_7f110036 = 0x7f110036;

  // aapt resource value: 0x7f110037
  public static int string_7f110037 = 0x7f110037;

  // aapt resource value: 0x7f110038
  public static int string_7f110038 = 0x7f110038;

  // aapt resource value: 0x7f110039
  public static int string_7f110039 = 0x7f110039;

  // aapt resource value: 0x7f11003a
  public static int string_7f11003a = 0x7f11003a;

  // aapt resource value: 0x7f11003e
  public static int string_7f11003e = 0x7f11003e;

  // aapt resource value: 0x7f11003f
  public static int string_7f11003f = 0x7f11003f;

  // aapt resource value: 0x7f110040
  public static int string_7f110040 = 0x7f110040;

  // aapt resource value: 0x7f110041
  public static int string_7f110041 = 0x7f110041;

  // aapt resource value: 0x7f110042
  public static int string_7f110042 = 0x7f110042;

  // aapt resource value: 0x7f110043
  public static int string_7f110043 = 0x7f110043;

  // aapt resource value: 0x7f110044
  public static int string_7f110044 = 0x7f110044;

  // aapt resource value: 0x7f110045
  public static int string_7f110045 = 0x7f110045;

  // aapt resource value: 0x7f110046
  public static int string_7f110046 = 0x7f110046;

  // aapt resource value: 0x7f110048
  public static int string_7f110048 = 0x7f110048;

  // aapt resource value: 0x7f110049
  public static int string_7f110049 = 0x7f110049;

  // aapt resource value: 0x7f11004a
  public static int string_7f11004a = 0x7f11004a;

  // aapt resource value: 0x7f11004b
  public static int string_7f11004b = 0x7f11004b;

  // aapt resource value: 0x7f11004c
  public static int string_7f11004c = 0x7f11004c;

  // aapt resource value: 0x7f110060
  public static int string_7f110060 = 0x7f110060;

  // aapt resource value: 0x7f110061
  public static int string_7f110061 = 0x7f110061;

  // aapt resource value: 0x7f110062
  public static int string_7f110062 = 0x7f110062;

  // aapt resource value: 0x7f110063
  public static int string_7f110063 = 0x7f110063;

  // aapt resource value: 0x7f110064
  public static int string_7f110064 = 0x7f110064;

  // aapt resource value: 0x7f110065
  public static int string_7f110065 = 0x7f110065;

  // aapt resource value: 0x7f110066
  public static int string_7f110066 = 0x7f110066;

  // aapt resource value: 0x7f110067
  public static int string_7f110067 = 0x7f110067;

  // aapt resource value: 0x7f110068
  public static int string_7f110068 = 0x7f110068;

  // aapt resource value: 0x7f110069
  public static int string_7f110069 = 0x7f110069;

  // aapt resource value: 0x7f11006a
  public static int string_7f11006a = 0x7f11006a;

  // aapt resource value: 0x7f11006b
  public static int string_7f11006b = 0x7f11006b;

  // aapt resource value: 0x7f11006c
  public static int string_7f11006c = 0x7f11006c;

  // aapt resource value: 0x7f11006d
  public static int string_7f11006d = 0x7f11006d;

  // aapt resource value: 0x7f11006e
  public static int string_7f11006e = 0x7f11006e;

  // aapt resource value: 0x7f11006f
  public static int string_7f11006f = 0x7f11006f;

  // aapt resource value: 0x7f110070
  public static int string_7f110070 = 0x7f110070;

  // aapt resource value: 0x7f110071
  public static int string_7f110071 = 0x7f110071;

  // aapt resource value: 0x7f110072
  public static int string_7f110072 = 0x7f110072;

  // aapt resource value: 0x7f110073
  public static int string_7f110073 = 0x7f110073;

  // aapt resource value: 0x7f110074
  public static int string_7f110074 = 0x7f110074;

  // aapt resource value: 0x7f110075
  public static int string_7f110075 = 0x7f110075;

  // aapt resource value: 0x7f110076
  public static int string_7f110076 = 0x7f110076;

  // aapt resource value: 0x7f110077
  public static int string_7f110077 = 0x7f110077;

  // aapt resource value: 0x7f110078
  public static int string_7f110078 = 0x7f110078;

  // aapt resource value: 0x7f110079
  public static int string_7f110079 = 0x7f110079;

  // aapt resource value: 0x7f11007a
  public static int string_7f11007a = 0x7f11007a;

  // aapt resource value: 0x7f11007b
  public static int string_7f11007b = 0x7f11007b;

  // aapt resource value: 0x7f11007c
  public static int string_7f11007c = 0x7f11007c;

  // aapt resource value: 0x7f11007d
  public static int string_7f11007d = 0x7f11007d;

  // aapt resource value: 0x7f11007e
  public static int string_7f11007e = 0x7f11007e;

  // aapt resource value: 0x7f11007f
  public static int string_7f11007f = 0x7f11007f;

  // aapt resource value: 0x7f110080
  public static int string_7f110080 = 0x7f110080;

  // aapt resource value: 0x7f110081
  public static int string_7f110081 = 0x7f110081;

  // aapt resource value: 0x7f110082
  public static int string_7f110082 = 0x7f110082;

  // aapt resource value: 0x7f110083
  public static int string_7f110083 = 0x7f110083;

  // aapt resource value: 0x7f110084
  public static int string_7f110084 = 0x7f110084;

  // aapt resource value: 0x7f110085
  public static int string_7f110085 = 0x7f110085;

  // aapt resource value: 0x7f110086
  public static int string_7f110086 = 0x7f110086;

  // aapt resource value: 0x7f110087
  public static int string_7f110087 = 0x7f110087;

  // aapt resource value: 0x7f110088
  public static int string_7f110088 = 0x7f110088;

  // aapt resource value: 0x7f11008a
  public static int string_7f11008a = 0x7f11008a;

  // aapt resource value: 0x7f11008b
  public static int string_7f11008b = 0x7f11008b;

  // aapt resource value: 0x7f11008c
  public static int string_7f11008c = 0x7f11008c;

  // aapt resource value: 0x7f110090
  public static int string_7f110090 = 0x7f110090;

  // aapt resource value: 0x7f110091
  public static int string_7f110091 = 0x7f110091;

  // aapt resource value: 0x7f110092
  public static int string_7f110092 = 0x7f110092;

  // aapt resource value: 0x7f110093
  public static int string_7f110093 = 0x7f110093;

  // aapt resource value: 0x7f110094
  public static int string_7f110094 = 0x7f110094;

  // aapt resource value: 0x7f110095
  public static int string_7f110095 = 0x7f110095;

  // aapt resource value: 0x7f110096
  public static int string_7f110096 = 0x7f110096;

  // aapt resource value: 0x7f110097
  public static int string_7f110097 = 0x7f110097;

  // aapt resource value: 0x7f110098
  public static int string_7f110098 = 0x7f110098;

  // aapt resource value: 0x7f110099
  public static int string_7f110099 = 0x7f110099;

  // aapt resource value: 0x7f11009a
  public static int string_7f11009a = 0x7f11009a;

  // aapt resource value: 0x7f11009b
  public static int string_7f11009b = 0x7f11009b;

  // aapt resource value: 0x7f11009c
  public static int string_7f11009c = 0x7f11009c;

  // aapt resource value: 0x7f11009e
  public static int string_7f11009e = 0x7f11009e;

  // aapt resource value: 0x7f11009f
  public static int string_7f11009f = 0x7f11009f;

  // aapt resource value: 0x7f1100a0
  public static int string_7f1100a0 = 0x7f1100a0;

  // aapt resource value: 0x7f1100a2
  public static int string_7f1100a2 = 0x7f1100a2;

  // aapt resource value: 0x7f1100a3
  public static int string_7f1100a3 = 0x7f1100a3;

  // aapt resource value: 0x7f1100a4
  public static int string_7f1100a4 = 0x7f1100a4;

  // aapt resource value: 0x7f1100a5
  public static int string_7f1100a5 = 0x7f1100a5;

  // aapt resource value: 0x7f1100a6
  public static int string_7f1100a6 = 0x7f1100a6;

  // aapt resource value: 0x7f1100a7
  public static int string_7f1100a7 = 0x7f1100a7;

  // aapt resource value: 0x7f1100a8
  public static int string_7f1100a8 = 0x7f1100a8;

  // aapt resource value: 0x7f1100a9
  public static int string_7f1100a9 = 0x7f1100a9;

  // aapt resource value: 0x7f1100ab
  public static int string_7f1100ab = 0x7f1100ab;

  // aapt resource value: 0x7f1100ac
  public static int string_7f1100ac = 0x7f1100ac;

  // aapt resource value: 0x7f1100ad
  public static int string_7f1100ad = 0x7f1100ad;

  // aapt resource value: 0x7f1100ae
  public static int string_7f1100ae = 0x7f1100ae;

  // aapt resource value: 0x7f1100af
  public static int string_7f1100af = 0x7f1100af;

  // aapt resource value: 0x7f1100b0
  public static int string_7f1100b0 = 0x7f1100b0;

  // aapt resource value: 0x7f1100b1
  public static int string_7f1100b1 = 0x7f1100b1;

  // aapt resource value: 0x7f1100b2
  public static int string_7f1100b2 = 0x7f1100b2;

  // aapt resource value: 0x7f1100b3
  public static int string_7f1100b3 = 0x7f1100b3;

  // aapt resource value: 0x7f1100b4
  public static int string_7f1100b4 = 0x7f1100b4;

  // aapt resource value: 0x7f1100b5
  public static int string_7f1100b5 = 0x7f1100b5;

  // aapt resource value: 0x7f1100cd
  public static int string_7f1100cd = 0x7f1100cd;

  // aapt resource value: 0x7f1100ce
  public static int string_7f1100ce = 0x7f1100ce;

  // aapt resource value: 0x7f1100cf
  public static int string_7f1100cf = 0x7f1100cf;

  // aapt resource value: 0x7f1100d0
  public static int string_7f1100d0 = 0x7f1100d0;

  // aapt resource value: 0x7f1100d1
  public static int string_7f1100d1 = 0x7f1100d1;

  // aapt resource value: 0x7f1100d2
  public static int string_7f1100d2 = 0x7f1100d2;

  // aapt resource value: 0x7f1100d3
  public static int string_7f1100d3 = 0x7f1100d3;

  // aapt resource value: 0x7f1100d4
  public static int string_7f1100d4 = 0x7f1100d4;

  // aapt resource value: 0x7f1100f8
  public static int string_7f1100f8 = 0x7f1100f8;

  // aapt resource value: 0x7f1100f9
  public static int string_7f1100f9 = 0x7f1100f9;

  // aapt resource value: 0x7f1100fa
  public static int string_7f1100fa = 0x7f1100fa;

  // aapt resource value: 0x7f1100fb
  public static int string_7f1100fb = 0x7f1100fb;

  // aapt resource value: 0x7f1100fc
  public static int string_7f1100fc = 0x7f1100fc;

  // aapt resource value: 0x7f1100fd
  public static int string_7f1100fd = 0x7f1100fd;

  // aapt resource value: 0x7f1100fe
  public static int string_7f1100fe = 0x7f1100fe;

  // aapt resource value: 0x7f1100ff
  public static int string_7f1100ff = 0x7f1100ff;

  // aapt resource value: 0x7f110100
  public static int string_7f110100 = 0x7f110100;

  // aapt resource value: 0x7f110101
  public static int string_7f110101 = 0x7f110101;

  // aapt resource value: 0x7f110102
  public static int string_7f110102 = 0x7f110102;

  // aapt resource value: 0x7f110103
  public static int string_7f110103 = 0x7f110103;

  // aapt resource value: 0x7f110104
  public static int string_7f110104 = 0x7f110104;

  // aapt resource value: 0x7f110105
  public static int string_7f110105 = 0x7f110105;

  // aapt resource value: 0x7f110106
  public static int string_7f110106 = 0x7f110106;

  // aapt resource value: 0x7f110107
  public static int string_7f110107 = 0x7f110107;

  // aapt resource value: 0x7f110108
  public static int string_7f110108 = 0x7f110108;

  // aapt resource value: 0x7f110109
  public static int string_7f110109 = 0x7f110109;

  // aapt resource value: 0x7f11010a
  public static int string_7f11010a = 0x7f11010a;

  // aapt resource value: 0x7f11010b
  public static int string_7f11010b = 0x7f11010b;

  // aapt resource value: 0x7f11010c
  public static int string_7f11010c = 0x7f11010c;

  // aapt resource value: 0x7f11010d
  public static int string_7f11010d = 0x7f11010d;

  // aapt resource value: 0x7f11010e
  public static int string_7f11010e = 0x7f11010e;

  // aapt resource value: 0x7f11010f
  public static int string_7f11010f = 0x7f11010f;

  // aapt resource value: 0x7f110110
  public static int string_7f110110 = 0x7f110110;

  // aapt resource value: 0x7f110111
  public static int string_7f110111 = 0x7f110111;

  // aapt resource value: 0x7f110113
  public static int string_7f110113 = 0x7f110113;

  // aapt resource value: 0x7f110118
  public static int string_7f110118 = 0x7f110118;

  // aapt resource value: 0x7f110119
  public static int string_7f110119 = 0x7f110119;

  // aapt resource value: 0x7f11011a
  public static int string_7f11011a = 0x7f11011a;

  // aapt resource value: 0x7f11011b
  public static int string_7f11011b = 0x7f11011b;

  // aapt resource value: 0x7f11011c
  public static int string_7f11011c = 0x7f11011c;

  // aapt resource value: 0x7f11011d
  public static int string_7f11011d = 0x7f11011d;

  // aapt resource value: 0x7f11011e
  public static int string_7f11011e = 0x7f11011e;

  // aapt resource value: 0x7f11011f
  public static int string_7f11011f = 0x7f11011f;

  // aapt resource value: 0x7f110120
  public static int string_7f110120 = 0x7f110120;

  // aapt resource value: 0x7f110121
  public static int string_7f110121 = 0x7f110121;

  // aapt resource value: 0x7f110122
  public static int string_7f110122 = 0x7f110122;

  // aapt resource value: 0x7f110123
  public static int string_7f110123 = 0x7f110123;

  // aapt resource value: 0x7f110124
  public static int string_7f110124 = 0x7f110124;

  // aapt resource value: 0x7f110125
  public static int string_7f110125 = 0x7f110125;

  // aapt resource value: 0x7f110126
  public static int string_7f110126 = 0x7f110126;

  // aapt resource value: 0x7f110127
  public static int string_7f110127 = 0x7f110127;

  // aapt resource value: 0x7f110128
  public static int string_7f110128 = 0x7f110128;

  // aapt resource value: 0x7f110129
  public static int string_7f110129 = 0x7f110129;

  // aapt resource value: 0x7f11012a
  public static int string_7f11012a = 0x7f11012a;

  // aapt resource value: 0x7f11012b
  public static int string_7f11012b = 0x7f11012b;

  // aapt resource value: 0x7f11012c
  public static int string_7f11012c = 0x7f11012c;

  // aapt resource value: 0x7f11012d
  public static int string_7f11012d = 0x7f11012d;

  // aapt resource value: 0x7f11012e
  public static int string_7f11012e = 0x7f11012e;

  // aapt resource value: 0x7f11012f
  public static int string_7f11012f = 0x7f11012f;

  // aapt resource value: 0x7f110130
  public static int string_7f110130 = 0x7f110130;

  // aapt resource value: 0x7f110131
  public static int string_7f110131 = 0x7f110131;

  // aapt resource value: 0x7f110133
  public static int string_7f110133 = 0x7f110133;

  // aapt resource value: 0x7f110134
  public static int string_7f110134 = 0x7f110134;

  // aapt resource value: 0x7f110135
  public static int string_7f110135 = 0x7f110135;

  // aapt resource value: 0x7f110136
  public static int string_7f110136 = 0x7f110136;

  // aapt resource value: 0x7f110137
  public static int string_7f110137 = 0x7f110137;

  // aapt resource value: 0x7f110138
  public static int string_7f110138 = 0x7f110138;

  // aapt resource value: 0x7f110139
  public static int string_7f110139 = 0x7f110139;

  // aapt resource value: 0x7f11013a
  public static int string_7f11013a = 0x7f11013a;

  // aapt resource value: 0x7f11013b
  public static int string_7f11013b = 0x7f11013b;

  // aapt resource value: 0x7f11013c
  public static int string_7f11013c = 0x7f11013c;

  // aapt resource value: 0x7f11013d
  public static int string_7f11013d = 0x7f11013d;

  // aapt resource value: 0x7f11013e
  public static int string_7f11013e = 0x7f11013e;

  // aapt resource value: 0x7f11013f
  public static int string_7f11013f = 0x7f11013f;

  // aapt resource value: 0x7f110140
  public static int string_7f110140 = 0x7f110140;

  // aapt resource value: 0x7f110141
  public static int string_7f110141 = 0x7f110141;

  // aapt resource value: 0x7f110142
  public static int string_7f110142 = 0x7f110142;

  // aapt resource value: 0x7f110143
  public static int string_7f110143 = 0x7f110143;

  // aapt resource value: 0x7f110144
  public static int string_7f110144 = 0x7f110144;

  // aapt resource value: 0x7f110145
  public static int string_7f110145 = 0x7f110145;

  // aapt resource value: 0x7f110146
  public static int string_7f110146 = 0x7f110146;

  // aapt resource value: 0x7f110147
  public static int string_7f110147 = 0x7f110147;

  // aapt resource value: 0x7f110148
  public static int string_7f110148 = 0x7f110148;

  // aapt resource value: 0x7f110149
  public static int string_7f110149 = 0x7f110149;

  // aapt resource value: 0x7f11014a
  public static int string_7f11014a = 0x7f11014a;

  // aapt resource value: 0x7f11014b
  public static int string_7f11014b = 0x7f11014b;

  // aapt resource value: 0x7f11014c
  public static int string_7f11014c = 0x7f11014c;

  // aapt resource value: 0x7f11014d
  public static int string_7f11014d = 0x7f11014d;

  // aapt resource value: 0x7f11014e
  public static int string_7f11014e = 0x7f11014e;

  // aapt resource value: 0x7f11014f
  public static int string_7f11014f = 0x7f11014f;

  // aapt resource value: 0x7f110150
  public static int string_7f110150 = 0x7f110150;

  // aapt resource value: 0x7f110151
  public static int string_7f110151 = 0x7f110151;

  // aapt resource value: 0x7f110152
  public static int string_7f110152 = 0x7f110152;

  // aapt resource value: 0x7f110153
  public static int string_7f110153 = 0x7f110153;

  // aapt resource value: 0x7f110154
  public static int string_7f110154 = 0x7f110154;

  // aapt resource value: 0x7f110155
  public static int string_7f110155 = 0x7f110155;

  // aapt resource value: 0x7f110156
  public static int string_7f110156 = 0x7f110156;

  // aapt resource value: 0x7f110157
  public static int string_7f110157 = 0x7f110157;

  // aapt resource value: 0x7f110158
  public static int string_7f110158 = 0x7f110158;

  // aapt resource value: 0x7f110159
  public static int string_7f110159 = 0x7f110159;

  // aapt resource value: 0x7f11015a
  public static int string_7f11015a = 0x7f11015a;

  // aapt resource value: 0x7f11015c
  public static int string_7f11015c = 0x7f11015c;

  // aapt resource value: 0x7f11015d
  public static int string_7f11015d = 0x7f11015d;

  // aapt resource value: 0x7f11015e
  public static int string_7f11015e = 0x7f11015e;

  // aapt resource value: 0x7f11015f
  public static int string_7f11015f = 0x7f11015f;

  // aapt resource value: 0x7f110160
  public static int string_7f110160 = 0x7f110160;

  // aapt resource value: 0x7f110161
  public static int string_7f110161 = 0x7f110161;

  // aapt resource value: 0x7f110163
  public static int string_7f110163 = 0x7f110163;

  // aapt resource value: 0x7f110164
  public static int string_7f110164 = 0x7f110164;

  // aapt resource value: 0x7f110165
  public static int string_7f110165 = 0x7f110165;

  // aapt resource value: 0x7f110166
  public static int string_7f110166 = 0x7f110166;

  // aapt resource value: 0x7f110167
  public static int string_7f110167 = 0x7f110167;

  // aapt resource value: 0x7f110168
  public static int string_7f110168 = 0x7f110168;

  // aapt resource value: 0x7f110169
  public static int string_7f110169 = 0x7f110169;

  // aapt resource value: 0x7f11016a
  public static int string_7f11016a = 0x7f11016a;

  // aapt resource value: 0x7f11016b
  public static int string_7f11016b = 0x7f11016b;

  // aapt resource value: 0x7f11016c
  public static int string_7f11016c = 0x7f11016c;

  // aapt resource value: 0x7f11016d
  public static int string_7f11016d = 0x7f11016d;

  // aapt resource value: 0x7f11016e
  public static int string_7f11016e = 0x7f11016e;

  // aapt resource value: 0x7f11016f
  public static int string_7f11016f = 0x7f11016f;

  // aapt resource value: 0x7f110170
  public static int string_7f110170 = 0x7f110170;

  // aapt resource value: 0x7f110171
  public static int string_7f110171 = 0x7f110171;

  // aapt resource value: 0x7f110172
  public static int string_7f110172 = 0x7f110172;

  // aapt resource value: 0x7f110173
  public static int string_7f110173 = 0x7f110173;

  // aapt resource value: 0x7f110174
  public static int string_7f110174 = 0x7f110174;

  // aapt resource value: 0x7f110175
  public static int string_7f110175 = 0x7f110175;

  // aapt resource value: 0x7f110176
  public static int string_7f110176 = 0x7f110176;

  // aapt resource value: 0x7f110177
  public static int string_7f110177 = 0x7f110177;

  // aapt resource value: 0x7f110178
  public static int string_7f110178 = 0x7f110178;

  // aapt resource value: 0x7f110179
  public static int string_7f110179 = 0x7f110179;

  // aapt resource value: 0x7f11017a
  public static int string_7f11017a = 0x7f11017a;

  // aapt resource value: 0x7f11017b
  public static int string_7f11017b = 0x7f11017b;

  // aapt resource value: 0x7f11017c
  public static int string_7f11017c = 0x7f11017c;

  // aapt resource value: 0x7f11017d
  public static int string_7f11017d = 0x7f11017d;

  // aapt resource value: 0x7f11017e
  public static int string_7f11017e = 0x7f11017e;

  // aapt resource value: 0x7f11017f
  public static int string_7f11017f = 0x7f11017f;

  // aapt resource value: 0x7f110180
  public static int string_7f110180 = 0x7f110180;

  // aapt resource value: 0x7f110181
  public static int string_7f110181 = 0x7f110181;

  // aapt resource value: 0x7f110182
  public static int string_7f110182 = 0x7f110182;

  // aapt resource value: 0x7f110183
  public static int string_7f110183 = 0x7f110183;

  // aapt resource value: 0x7f110184
  public static int string_7f110184 = 0x7f110184;

  // aapt resource value: 0x7f110185
  public static int string_7f110185 = 0x7f110185;

  // aapt resource value: 0x7f110000
  public static int LABEL = 0x7f110000;

  // aapt resource value: 0x7f11001c
  public static int cymero = 0x7f11001c;

  // aapt resource value: 0x7f11001e
  public static int drawer1 = 0x7f11001e;

  // aapt resource value: 0x7f11001f
  public static int drawer1_sub1 = 0x7f11001f;

  // aapt resource value: 0x7f110020
  public static int drawer1_sub2 = 0x7f110020;

  // aapt resource value: 0x7f110021
  public static int drawer2 = 0x7f110021;

  // aapt resource value: 0x7f110022
  public static int drawer2_sub1 = 0x7f110022;

  // aapt resource value: 0x7f110023
  public static int drawer2_sub2 = 0x7f110023;

  // aapt resource value: 0x7f110024
  public static int drawer2_sub3 = 0x7f110024;

  // aapt resource value: 0x7f110025
  public static int drawer2_sub4 = 0x7f110025;

  // aapt resource value: 0x7f110026
  public static int drawer2_sub5 = 0x7f110026;

  // aapt resource value: 0x7f110027
  public static int drawer3 = 0x7f110027;

  // aapt resource value: 0x7f110029
  public static int drawer3_sub3 = 0x7f110029;

  // aapt resource value: 0x7f11002b
  public static int drawer3_sub4 = 0x7f11002b;

  // aapt resource value: 0x7f11002c
  public static int drawer3_sub5 = 0x7f11002c;

  // aapt resource value: 0x7f11002d
  public static int drawer3_sub6 = 0x7f11002d;

  // aapt resource value: 0x7f110030
  public static int drawer4 = 0x7f110030;

  // aapt resource value: 0x7f110031
  public static int drawer4_sub1 = 0x7f110031;

  // aapt resource value: 0x7f110032
  public static int drawer4_sub2 = 0x7f110032;

  // aapt resource value: 0x7f110033
  public static int drawer4_sub3 = 0x7f110033;

  // aapt resource value: 0x7f110034
  public static int drawer4_sub4 = 0x7f110034;

  // aapt resource value: 0x7f110035
  public static int drawer5 = 0x7f110035;

  // aapt resource value: 0x7f110036
  public static int drawer5_sub2 = 0x7f110036;

  // aapt resource value: 0x7f110037
  public static int drawer5_sub3 = 0x7f110037;

  // aapt resource value: 0x7f110038
  public static int drawer5_sub5 = 0x7f110038;

  // aapt resource value: 0x7f110039
  public static int drawer5_sub6 = 0x7f110039;

  // aapt resource value: 0x7f11003a
  public static int drawer5_sub7 = 0x7f11003a;

  // aapt resource value: 0x7f11003e
  public static int drawer6 = 0x7f11003e;

  // aapt resource value: 0x7f11003f
  public static int drawer6_sub1 = 0x7f11003f;

  // aapt resource value: 0x7f110040
  public static int drawer6_sub2 = 0x7f110040;

  // aapt resource value: 0x7f110041
  public static int drawer6_sub3 = 0x7f110041;

  // aapt resource value: 0x7f110042
  public static int drawer6_sub4 = 0x7f110042;

  // aapt resource value: 0x7f110043
  public static int drawer6_sub5 = 0x7f110043;

  // aapt resource value: 0x7f110044
  public static int drawer6_sub6 = 0x7f110044;

  // aapt resource value: 0x7f110045
  public static int drawer6_sub7 = 0x7f110045;

  // aapt resource value: 0x7f11004a
  public static int header_footer_web_title = 0x7f11004a;

  // aapt resource value: 0x7f11004c
  public static int label = 0x7f11004c;

  // aapt resource value: 0x7f110069
  public static int ocean_safety = 0x7f110069;

  // aapt resource value: 0x7f11006a
  public static int ocean_safety_statistics = 0x7f11006a;

  // aapt resource value: 0x7f11006b
  public static int ocean_safety_statistics_tab1 = 0x7f11006b;

  // aapt resource value: 0x7f11006c
  public static int ocean_safety_statistics_tab2 = 0x7f11006c;

  // aapt resource value: 0x7f11006d
  public static int ocean_safety_statistics_tab3 = 0x7f11006d;

  // aapt resource value: 0x7f11006e
  public static int ocean_safety_statistics_tab4 = 0x7f11006e;

  // aapt resource value: 0x7f11006f
  public static int ocean_safety_tab3 = 0x7f11006f;

  // aapt resource value: 0x7f110070
  public static int ocean_safety_tab4 = 0x7f110070;

  // aapt resource value: 0x7f110071
  public static int ocean_safety_tab5 = 0x7f110071;

  // aapt resource value: 0x7f110072
  public static int ocean_safety_tab6 = 0x7f110072;

  // aapt resource value: 0x7f110074
  public static int pirate_info = 0x7f110074;

  // aapt resource value: 0x7f110075
  public static int pirate_info_tab5 = 0x7f110075;

  // aapt resource value: 0x7f110076
  public static int pirate_info_tab6 = 0x7f110076;

  // aapt resource value: 0x7f110077
  public static int pirate_info_tab7 = 0x7f110077;

  // aapt resource value: 0x7f110078
  public static int pirate_info_tab8 = 0x7f110078;

  // aapt resource value: 0x7f110079
  public static int pirate_info_tab9 = 0x7f110079;

  // aapt resource value: 0x7f11007d
  public static int search_vessel_company = 0x7f11007d;

  // aapt resource value: 0x7f11007e
  public static int search_vessel_company_tab1 = 0x7f11007e;

  // aapt resource value: 0x7f11007f
  public static int search_vessel_company_tab2 = 0x7f11007f;

  // aapt resource value: 0x7f110080
  public static int shipInfo_open = 0x7f110080;

  // aapt resource value: 0x7f110081
  public static int sslErrorMessage = 0x7f110081;

  // aapt resource value: 0x7f110083
  public static int title = 0x7f110083;

  // aapt resource value: 0x7f110085
  public static int typhoonTitle = 0x7f110085;

  // aapt resource value: 0x7f110087
  public static int weather_info = 0x7f110087;

  // aapt resource value: 0x7f110088
  public static int weather_info_tab1 = 0x7f110088;

  // aapt resource value: 0x7f11008a
  public static int weather_info_tab2 = 0x7f11008a;

  // aapt resource value: 0x7f11008b
  public static int weather_info_tab3 = 0x7f11008b;

  // aapt resource value: 0x7f11008c
  public static int weather_info_tab4 = 0x7f11008c;

  // aapt resource value: 0x7f110090
  public static int weather_info_tab5 = 0x7f110090;

  // aapt resource value: 0x7f110091
  public static int web_title = 0x7f110091;

 };

 /**
  * The name some callers use for StringIds; each field holds the StringIds value of the same name.
  */
 public static final class Strings {

  // aapt resource value: 0x7f110085
  public static int typhoonTitle = StringIds.typhoonTitle;
 };

 /**
  * Style resource IDs with type byte 0x12. The listed entries are sparse, for example 0x00f3, then
  * 0x0133 to 0x0135, and they run up to 0x02e4. A style ID is a different kind of value from the
  * Styleable arrays, even where both concern the same attributes.
  */
  /**
  * Raw resource IDs with type byte 0x0f. serverCert is the CA certificate the app server is pinned to.
  */
 public static final class Raw {

  // aapt resource value: 0x7f0f0000
  public static int serverCert = 0x7f0f0000;
 };

 public static final class Style {

  // aapt resource value: 0x7f1200f3
  public static int style_7f1200f3 = 0x7f1200f3;

  // aapt resource value: 0x7f120133
  public static int style_7f120133 = 0x7f120133;

  // aapt resource value: 0x7f120134
  public static int style_7f120134 = 0x7f120134;

  // aapt resource value: 0x7f120135
  public static int style_7f120135 = 0x7f120135;

  // aapt resource value: 0x7f1201ab
  public static int style_7f1201ab = 0x7f1201ab;

  // aapt resource value: 0x7f12020e
  public static int style_7f12020e = 0x7f12020e;

  // aapt resource value: 0x7f1202dd
  public static int style_7f1202dd = 0x7f1202dd;

  // aapt resource value: 0x7f1202de
  public static int style_7f1202de = 0x7f1202de;

  // aapt resource value: 0x7f1202df
  public static int style_7f1202df = 0x7f1202df;

  // aapt resource value: 0x7f1202e0
  public static int style_7f1202e0 = 0x7f1202e0;

  // aapt resource value: 0x7f1202e1
  public static int style_7f1202e1 = 0x7f1202e1;

  // aapt resource value: 0x7f1202e2
  public static int style_7f1202e2 = 0x7f1202e2;

  // aapt resource value: 0x7f1202e3
  public static int style_7f1202e3 = 0x7f1202e3;

  // aapt resource value: 0x7f1202e4
  public static int style_7f1202e4 = 0x7f1202e4;
  // aapt resource value: 0x7f1200f3
  public static int dialogTheme = 0x7f1200f3;

 };

 /**
  * Each int[] lists attribute IDs in ascending order, and each field named after it plus one
  * attribute holds that attribute's position in the array. For example,
  * styleable_7f040076_7f040080 is 2 because 0x7f040080 is the third entry of styleable_7f040076. A
  * TypedArray obtained with one of these arrays is indexed in that same order, so reordering,
  * inserting or removing an array entry without renumbering the matching index fields makes every
  * later read return a different attribute's value. The index fields with no initializer rely on
  * the Java default of 0 for a static int, which is the correct position for each array's first
  * entry. Every ID in Attr belongs to exactly one of these five arrays: six, one, three, two and
  * two entries, fourteen in all.
  */
 public static final class Styleable {

  // aapt resource value:
  // { 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137, 0x7f0403cf, 0x7f0403d3
  // }
  public static int[] styleable_7f040134 = {
    0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137,
    0x7f0403cf, 0x7f0403d3
  };

  // aapt resource value: 0
  public static int styleable_7f040134_7f040134;

  // aapt resource value: 1
  public static int styleable_7f040134_7f040135 = 1;

  // aapt resource value: 2
  public static int styleable_7f040134_7f040136 = 2;

  // aapt resource value: 3
  public static int styleable_7f040134_7f040137 = 3;

  // aapt resource value: 4
  public static int styleable_7f040134_7f0403cf = 4;

  // aapt resource value: 5
  public static int styleable_7f040134_7f0403d3 = 5;

  // aapt resource value: { 0x7f04003a }
  public static int[] styleable_7f04003a = { 0x7f04003a };

  // aapt resource value: 0
  public static int styleable_7f04003a_7f04003a;

  // aapt resource value: { 0x7f040076, 0x7f04007f, 0x7f040080 }
  public static int[] styleable_7f040076 = { 0x7f040076, 0x7f04007f, 0x7f040080 };

  // aapt resource value: 0
  public static int styleable_7f040076_7f040076;

  // aapt resource value: 1
  public static int styleable_7f040076_7f04007f = 1;

  // aapt resource value: 2
  public static int styleable_7f040076_7f040080 = 2;

  // aapt resource value: { 0x7f040099, 0x7f04009a }
  public static int[] styleable_7f040099 = { 0x7f040099, 0x7f04009a };

  // aapt resource value: 0
  public static int styleable_7f040099_7f040099;

  // aapt resource value: 1
  public static int styleable_7f040099_7f04009a = 1;

  // aapt resource value: { 0x7f04009b, 0x7f04009c }
  public static int[] styleable_7f04009b = { 0x7f04009b, 0x7f04009c };

  // aapt resource value: 0
  public static int styleable_7f04009b_7f04009b;

  // aapt resource value: 1
  public static int styleable_7f04009b_7f04009c = 1;
  // The custom views' arrays. aapt1 gives attr the first type (0x01), so these hold the attrs
  // pinned at the same entries as the arrays above under type 0x01.

  // aapt resource value: { 0x7f010134, 0x7f010135, 0x7f010136, 0x7f010137, 0x7f0103cf, 0x7f0103d3 }
  public static int[] DetailText = {
    0x7f010134, 0x7f010135, 0x7f010136, 0x7f010137,
    0x7f0103cf, 0x7f0103d3
  };

  // aapt resource value: 0
  public static int detail;

  // aapt resource value: 1
  public static int detailColor = 1;

  // aapt resource value: 2
  public static int detailStyle = 2;

  // aapt resource value: 4
  public static int title = 4;

  // aapt resource value: 5
  public static int titleWidth = 5;

  // aapt resource value: { 0x7f01003a }
  public static int[] JArrowText = { 0x7f01003a };

  // aapt resource value: 0
  public static int arrowText;

  // aapt resource value: { 0x7f010076, 0x7f01007f, 0x7f010080 }
  public static int[] JButton = { 0x7f010076, 0x7f01007f, 0x7f010080 };

  // aapt resource value: 0
  public static int buttonIcon;

  // aapt resource value: 1
  public static int buttonText = 1;

  // aapt resource value: { 0x7f010099, 0x7f01009a }
  public static int[] JCenterButton = { 0x7f010099, 0x7f01009a };

  // aapt resource value: 0
  public static int JCenterButton_icon;

  // aapt resource value: 1
  public static int JCenterButton_title = 1;

  // aapt resource value: { 0x7f01009b, 0x7f01009c }
  public static int[] JImgButton = { 0x7f01009b, 0x7f01009c };

  // aapt resource value: 0
  public static int JImgButton_image;

  // aapt resource value: 1
  public static int JImgButton_title = 1;

 };
}
