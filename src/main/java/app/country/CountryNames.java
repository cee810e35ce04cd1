/*
 * Maps a maritime identification digit code to a Korean display name through one switch whose
 * branches return Unicode-escaped string literals. Callers reach it through the shared instance
 * field. No state is kept, so calls need no order and the same code always yields the same text.
 * Codes that are not listed fall through to a fixed fallback text instead of failing.
 */
package app.country;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no fields other than the shared instance, so every instance behaves the same and the
 * lookup depends only on the argument passed in.
 */
public final class CountryNames {
  /**
   * Shared entry point created when the class is initialised; because the class keeps no state,
   * callers can hold and reuse this one reference freely.
   */
  @NotNull
  public static final CountryNames instance = new CountryNames();

  /** Returns the Korean country name for a maritime identification digit (MID) code. */
  @NotNull
  public String getCountryName(int countryCode) {
    // The switch compares the whole int against each case label, so the argument must already be
    // the bare three-digit code. A longer identifier that merely begins with a listed code matches
    // nothing and reaches the default. Every branch, the default included, returns a string
    // literal, so the result is never null, as the annotation promises.
    switch (countryCode) {
      // Zero is a listed code with its own literal, separate from the default. A call with 0
      // returns this text, not the fallback used for unlisted codes.
      case 0: return "\uc54c \uc218 \uc5c6\uc74c";
      case 303: return "\uc54c\ub77c\uc2a4\uce74";
      case 304: return "\uc548\ud2f0\uacfc";
      // This literal is identical to the one returned for 366 to 369 further down. Changing the
      // name for this code means editing both places, or the codes will start returning different
      // texts.
      case 338: return "\ubbf8\uad6d";
      case 339: return "\uc790\uba54\uc774\uce74";
      case 224: return "\uc2a4\ud398\uc778";
      case 242: return "\ubaa8\ub85c\ucf54";
      case 243: return "\ud5dd\uac00\ub9ac";
      // Labels without a return fall through to the next one. For example, getCountryName(245)
      // matches here, drops past the 245 label and returns at 246, giving the same literal as 244
      // and 246.
      case 244:
      case 245:
      case 246: return "\ub124\ub35c\ub780\ub4dc";
      case 247: return "\uc774\ud0c8\ub9ac\uc544";
      // The group joins codes that are not adjacent (248, 249, 256), so 250 to 255 between them
      // keep their own branches. Code 215 later in the switch returns this same literal on its
      // own.
      case 248:
      case 249:
      case 256: return "\ubab0\ud0c0";
      case 250: return "\uc544\uc77c\ub79c\ub4dc";
      case 251: return "\uc544\uc774\uc2ac\ub79c\ub4dc";
      case 252: return "\ub9ac\ud788\ud150\uc288\ud0c0\uc778";
      case 253: return "\ub8e9\uc148\ubd80\ub974\ud06c";
      case 254: return "\ubaa8\ub098\ucf54";
      case 255: return "\ub9c8\ub370\uc774\ub77c";
      case 257:
      case 258:
      case 259: return "\ub178\ub974\uc6e8\uc774";
      case 261: return "\ud3f4\ub780\ub4dc";
      case 301: return "\uc559\uadc8\ub77c";
      case 314: return "\ubc14\ubca0\uc774\ub3c4\uc2a4";
      case 316: return "\uce90\ub098\ub2e4";
      case 319: return "\ucf00\uc774\ub9cc \uc81c\ub3c4";
      case 321: return "\ucf54\uc2a4\ud0c0\ub9ac\uce74";
      case 323: return "\ucfe0\ubc14";
      case 325: return "\ub3c4\ubbf8\ub2c8\uce74";
      case 327: return "\ub3c4\ubbf8\ub2c8\uce74 \uacf5\ud654\uad6d";
      case 334: return "\uc628\ub450\ub77c\uc2a4";
      case 336: return "\uc544\uc774\ud2f0 \uacf5\ud654\uad6d";
      case 341: return "\uc138\uc778\ud2b8 \ud0a4\uce20\ub124\ube44\uc2a4";
      case 343: return "\uc138\uc778\ud2b8 \ub8e8\uc2dc\uc544";
      case 345: return "\uba55\uc2dc\ucf54";
      case 347: return "\ub9c8\ub974\ud2f0\ub2c8\ud06c";
      case 348: return "\ubaac\ud2b8\uc138\ub77c\ud2b8";
      case 350: return "\ub2c8\uce74\ub77c\uacfc";
      // Seven consecutive codes, 351 through 357, share one literal. A code added inside this run
      // must be taken out of the group, or it will keep this name.
      case 351:
      case 352:
      case 353:
      case 354:
      case 355:
      case 356:
      case 357: return "\ud30c\ub098\ub9c8";
      case 358: return "\ud478\uc5d0\ub974\ud1a0\ub9ac\ucf54";
      case 359: return "\uc5d8\uc0b4\ubc14\ub3c4\ub974";
      case 361: return "\uc30d\ubeec\uc5d0\ub974\ubbf8\ucf08\ub860 \uc12c";
      case 362: return "\ud2b8\ub9ac\ub2c8\ub2e4\ub4dc\ud1a0\ubc14\uace0";
      case 364: return "\uce74\uc774\ucf54\uc2a4\ud22c\ub974\ud06c";
      // Returns the same escaped literal as 338 above, so these five codes resolve to one name
      // even though their labels sit in two places.
      case 366:
      case 367:
      case 368:
      case 369: return "\ubbf8\uad6d";
      case 375:
      case 376:
      case 377: return "\uc138\uc778\ud2b8 \ube48\uc13c\ud2b8 \uadf8\ub808\ub098\ub518";
      case 378: return "\uc601\uad6d\ub839 \ubc84\uc9c4 \uc81c\ub3c4";
      case 379: return "\ubbf8\uad6d\ub839 \ubc84\uc9c4 \uc81c\ub3c4";
      case 401: return "\uc544\ud504\uac00\ub2c8\uc2a4\ud0c4";
      case 403: return "\uc0ac\uc6b0\ub514\uc544\ub77c\ube44\uc544";
      case 405: return "\ubc29\uae00\ub77c\ub370\uc2dc";
      case 408: return "\ubc14\ub808\uc778";
      case 410: return "\ubd80\ud0c4";
      case 412:
      case 413: return "\uc911\uad6d";
      case 416: return "\ud0c0\uc774\uc644";
      case 417: return "\uc2a4\ub9ac\ub791\uce74";
      case 419: return "\uc778\ub3c4";
      case 422: return "\uc774\ub780";
      case 423: return "\uc544\uc81c\ub974\ubc14\uc774\uc794";
      case 425: return "\uc774\ub77c\ud06c";
      case 428: return "\uc774\uc2a4\ub77c\uc5d8";
      case 431:
      case 432: return "\uc77c\ubcf8";
      case 434: return "\ucfe0\ub974\ud06c\ub9e4\ub2c8\uc2a4\ud0c4";
      case 436: return "\uce74\uc790\ud750\uc2a4\ud0c4";
      case 438: return "\uc694\ub974\ub2e8";
      case 440:
      case 441: return "\ub300\ud55c\ubbfc\uad6d";
      case 445: return "\ubd81\ud55c";
      case 447: return "\ucfe0\uc6e8\uc774\ud2b8";
      case 450: return "\ub808\ubc14\ub17c";
      case 455: return "\ubab0\ub514\ube0c";
      case 457: return "\ubabd\uace8";
      case 459: return "\ub124\ud314";
      case 461: return "\uc624\ub9cc";
      case 463: return "\ud30c\ud0a4\uc2a4\ud0c4";
      case 466: return "\uce74\ud0c0\ub974";
      case 468: return "\uc2dc\ub9ac\uc544";
      case 470: return "\uc544\ub78d\uc5d0\ubbf8\ub9ac\ud2b8";
      case 473:
      case 475: return "\uc608\uba58";
      case 477: return "\ud64d\ucf69";
      case 501: return "\uc544\ub378\ub9ac\ub79c\ub4dc";
      case 503: return "\ud638\uc8fc";
      case 506: return "\ubbf8\uc580\ub9c8";
      case 508: return "\ube0c\ub8e8\ub098\uc774";
      case 510: return "\ubbf8\ud06c\ub85c\ub124\uc2dc\uc544";
      case 511: return "\ud314\ub77c\uc6b0";
      case 512: return "\ub274\uc9c8\ub79c\ub4dc";
      case 514:
      case 515: return "\uce84\ubcf4\ub514\uc544";
      case 516: return "\ud06c\ub9ac\uc2a4\ub9c8\uc2a4 \uc12c (\uc778\ub3c4\uc591)";
      case 518: return "\ucfe1 \uc81c\ub3c4";
      case 520: return "\ud53c\uc9c0";
      case 523: return "\ucf54\ucf54\uc2a4 \uc81c\ub3c4";
      case 525: return "\uc778\ub3c4\ub124\uc2dc\uc544";
      case 529: return "\ud0a4\ub9ac\ubc14\uc2dc";
      case 531: return "\ub77c\uc624\uc2a4";
      case 533: return "\ub9d0\ub808\uc774\uc2dc\uc544";
      case 536: return "\ubd81 \ub9c8\ub9ac\uc544\ub098\uc81c\ub3c4 \uc5f0\ubc29";
      case 538: return "\ub9c8\uc15c \uc81c\ub3c4";
      case 540: return "\ub274\uce7c\ub808\ub3c4\ub2c8\uc544";
      case 542: return "\ub2c8\uc6b0\uc5d0";
      case 544: return "\ub098\uc6b0\ub8e8";
      case 546: return "\ud504\ub791\uc2a4\ub839 \ud3f4\ub9ac\ub124\uc2dc\uc544";
      case 548: return "\ud544\ub9ac\ud540";
      case 553: return "\ud30c\ud478\uc544\ub274\uae30\ub2c8";
      case 555: return "\ud53c\ud2f0\ucf04 \uc81c\ub3c4";
      case 557: return "\uc194\ub85c\ubaac \uc81c\ub3c4";
      case 559: return "\ubbf8\uad6d\ub839 \uc0ac\ubaa8\uc544";
      case 561: return "\uc0ac\ubaa8\uc544 \uacf5\ud654\uad6d";
      case 563:
      case 564: return "\uc2f1\uac00\ud3ec\ub974";
      case 567: return "\ud0c0\uc774";
      case 570: return "\ud241\uac00";
      case 572: return "\ud22c\ubc1c\ub8e8";
      case 574: return "\ubca0\ud2b8\ub0a8";
      case 576: return "\ubc14\ub204\uc544\ud22c";
      case 578: return "\uc648\ub9ac\uc2a4\ud478\ud22c\ub098 \uc81c\ub3c4";
      case 601: return "\ub0a8 \uc544\ud504\ub9ac\uce74";
      case 603: return "\uc559\uace8\ub77c";
      case 605: return "\uc54c\uc81c\ub9ac";
      case 607: return "\uc138\uc778\ud2b8 \ud3f4\uc554\uc2a4\ud14c\ub974\ub2f4";
      case 608: return "\uc5b4\uc13c\uc158 \uc12c";
      case 609: return "\ubd80\ub8ec\ub514";
      case 610: return "\ubca0\ub0c9";
      case 611: return "\ubcf4\uce20\uc640\ub098";
      case 612: return "\uc911\uc559 \uc544\ud504\ub9ac\uce74 \uacf5\ud654\uad6d";
      case 613: return "\uce74\uba54\ub8ec";
      case 615: return "\ucf69\uace0";
      case 616: return "\ucf54\ubaa8\ub85c";
      case 617: return "\uce74\ubcf4\ubca0\ub974\ub370";
      case 618: return "\ud06c\ub85c\uc81c \uc81c\ub3c4";
      case 619: return "\uc544\uc774\ubcf4\ub9ac \ucf54\uc2a4\ud2b8";
      case 621: return "\uc9c0\ubd80\ud2f0";
      case 622: return "\uc774\uc9d1\ud2b8";
      case 624: return "\uc5d0\ud2f0\uc624\ud53c\uc544";
      case 625: return "\uc5d0\ub9ac\ud2b8\ub808\uc544";
      case 626: return "\uac00\ubd09";
      case 627: return "\uac00\ub098";
      case 629: return "\uac10\ube44\uc544";
      case 630: return "\uae30\ub2c8\ubc14\uc0ac\uc6b0";
      case 631: return "\uc801\ub3c4\uae30\ub2c8";
      case 632: return "\uae30\ub2c8";
      case 633: return "\ubd80\ub974\ud0a4\ub098\ud30c\uc18c";
      case 634: return "\ucf00\ub0d0";
      case 635: return "\ucf00\ub974\uac94\ub80c \uc12c";
      case 636:
      case 637: return "\ub77c\uc774\ubca0\ub9ac\uc544";
      case 642: return "\ub9ac\ube44\uc544";
      case 644: return "\ub808\uc18c\ud1a0";
      case 645: return "\ubaa8\ub9ac\uc154\uc2a4";
      case 647: return "\ub9c8\ub2e4\uac00\uc2a4\uce74";
      case 649: return "\ub9d0\ub9ac";
      case 650: return "\ubaa8\uc7a0\ube44\ud06c";
      case 654: return "\ubaa8\ub9ac\ud0c0\ub2c8\uc544";
      case 655: return "\ub9d0\ub77c\uc704";
      case 656: return "\ub2c8\uc81c\ub974";
      case 657: return "\ub098\uc774\uc9c0\ub9ac\uc544";
      case 659: return "\ub098\ubbf8\ube44\uc544";
      case 660: return "\ub9ac\uc720\ub2c8\uc5b8";
      case 661: return "\ub974\uc644\ub2e4";
      case 662: return "\uc218\ub2e8";
      case 663: return "\uc138\ub124\uac08";
      case 664: return "\uc138\uc774\uc178";
      case 665: return "\uc138\uc778\ud2b8 \ud5ec\ub808\ub098";
      case 666: return "\uc18c\ub9d0\ub9ac\uc544";
      case 667: return "\uc2dc\uc5d0\ub77c\ub9ac\uc628";
      case 668: return "\uc0c1\ud22c\uba54\ud504\ub9b0\uc2dc\ud398";
      case 669: return "\uc2a4\uc640\uc9c8\ub780\ub4dc";
      case 670: return "\ucc28\ub4dc";
      case 671: return "\ud1a0\uace0 \uacf5\ud654\uad6d";
      case 672: return "\ud280\ub2c8\uc9c0";
      // 674 and 677 share a literal while 675 and 676 between them return different ones. Matching
      // depends only on the label value, not on where the case appears.
      case 674:
      case 677: return "\ud0c4\uc790\ub2c8\uc544";
      case 675: return "\uc6b0\uac04\ub2e4";
      case 676: return "\ucf69\uace0 \ubbfc\uc8fc\uacf5\ud654\uad6d";
      case 678: return "\uc7a0\ube44\uc544";
      case 679: return "\uc9d0\ubc14\ube0c\uc6e8";
      case 701: return "\uc544\ub974\ud5e8\ud2f0\ub098";
      case 710: return "\ube0c\ub77c\uc9c8";
      case 720: return "\ubcfc\ub9ac\ube44\uc544";
      case 725: return "\uce60\ub808";
      case 730: return "\ucf5c\ub86c\ube44\uc544";
      case 735: return "\uc5d0\ucf70\ub3c4\ub974";
      case 740: return "\ud3ec\ud074\ub79c\ub4dc";
      case 745:
      case 750: return "\uac00\uc774\uc544\ub098";
      case 755: return "\ud30c\ub77c\uacfc\uc774";
      case 760: return "\ud398\ub8e8";
      case 765: return "\uc218\ub9ac\ub0a8";
      case 770: return "\uc6b0\ub8e8\uacfc\uc774";
      case 775: return "\ubca0\ub124\uc218\uc5d8\ub77c";
      // The 2xx codes come after the 7xx ones. Their order has no effect on the result, because a
      // switch jumps straight to the equal label. A label that duplicates one already present
      // anywhere in this switch is a compile error, so any new code must not already appear
      // elsewhere.
      case 201: return "\uc54c\ubc14\ub2c8\uc544";
      case 202: return "\uc548\ub3c4\ub77c";
      case 203: return "\uc624\uc2a4\ud2b8\ub9ac\uc544";
      case 204: return "\uc544\uc870\ub808";
      case 205: return "\ubca8\uae30\uc5d0";
      case 206: return "\ubca8\ub85c\ub8e8\uc2dc";
      case 207: return "\ubd88\uac00\ub9ac\uc544";
      case 208: return "\ubc14\ud2f0\uce78\uc2dc\uad6d";
      case 209:
      case 210:
      case 212: return "\uc0ac\uc774\ud504\ub7ec\uc2a4";
      // Code 218 below returns this same literal, so two separate branches must be kept in step if
      // the name changes.
      case 211: return "\ub3c5\uc77c";
      case 213: return "\uadf8\ub8e8\uc9c0\uc544";
      case 214: return "\ubab0\ub3c4\ubc14";
      case 215: return "\ubab0\ud0c0";
      case 218: return "\ub3c5\uc77c";
      case 219:
      case 220: return "\ub374\ub9c8\ud06c";
      case 226:
      case 227:
      case 228: return "\ud504\ub791\uc2a4";
      case 230: return "\ud540\ub780\ub4dc";
      case 231: return "\ud30c\ub85c \uacf5\ud654\uad6d";
      case 232:
      case 233:
      case 234:
      case 235: return "\uc601\uad6d";
      case 236: return "\uc9c0\ube0c\ub864\ud130";
      // 237, 239 and 240 share a literal, while 238 between them has its own branch on the next
      // lines.
      case 237:
      case 239:
      case 240: return "\uadf8\ub9ac\uc2a4";
      case 238: return "\ud06c\ub85c\uc544\ud2f0\uc544";
      case 263: return "\ud3ec\ub974\ud22c\uac08";
      case 264: return "\ub8e8\ub9c8\ub2c8\uc544";
      case 265:
      case 266: return "\uc2a4\uc6e8\ub374";
      case 267: return "\uc2ac\ub85c\ubc14\ud0a4\uc544";
      case 268: return "\uc0b0\ub9c8\ub9ac\ub178";
      case 269: return "\uc2a4\uc704\uc2a4";
      case 270: return "\uccb4\ucf54";
      case 271: return "\ud130\ud0a4";
      case 272: return "\uc6b0\ud06c\ub77c\uc774\ub098";
      case 273: return "\ub7ec\uc2dc\uc544";
      case 274: return "\ub9c8\ucf00\ub3c4\ub2c8\uc544";
      case 275: return "\ub77c\ud2b8\ube44\uc544";
      case 276: return "\uc5d0\uc2a4\ud1a0\ub2c8\uc544";
      case 277: return "\ub9ac\ud22c\uc544\ub2c8\uc544";
      case 278: return "\uc2ac\ub85c\ubca0\ub2c8\uc544";
      case 279: return "\uc720\uace0\uc2ac\ub77c\ube44\uc544";
      // This literal is identical to the one for 244 to 246, so four codes in two separate places
      // give the same name.
      case 306: return "\ub124\ub35c\ub780\ub4dc";
      case 307: return "\uc544\ub8e8\ubc14";
      // 308, 309 and 311 fall through to one return; 310, which sits numerically among them, has
      // its own branch just after.
      case 308:
      case 309:
      case 311: return "\ubc14\ud558\ub9c8";
      case 310: return "\ubc84\ubba4\ub2e4";
      case 312: return "\ubca8\ub9ac\uc988";
      case 329: return "\uacfc\ub4e4\ub8e8\ud504";
      case 330: return "\uadf8\ub808\ub098\ub2e4";
      case 331: return "\uadf8\ub9b0\ub780\ub4dc";
      case 332: return "\uacfc\ud14c\ub9d0\ub77c";
      // Any value without a label ends here, including unlisted three-digit codes such as 260,
      // negative numbers such as -5, and values above three digits such as 1000. All of them
      // return "N/A", so callers can tell an unknown code apart from 0, which has its own listed
      // text.
      default:
        return "N/A";
    }
  }
}
