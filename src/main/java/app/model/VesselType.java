/*
 * Sorts vessels into eight categories, each with a Korean display label. The companion parser
 * turns a label back into a category and sends any unknown label to NON. Passing any constant's
 * label() to fromLabel returns that same constant, because NON's own label falls through to the
 * default branch.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum VesselType {
    PUB,
    PASSENGER,
    FISHING,
    CARGO,
    OILTANKER,
    FAVORITE,
    ETC,
    NON;

    public static VesselType[] all() {
        return new VesselType[]{PUB, PASSENGER, FISHING, CARGO, OILTANKER, FAVORITE, ETC, NON};
    }

    /**
     * The default branch cannot be reached, since each of the eight constants has its own case.
     */
    public final @NotNull String label() {
        switch (this) {
            case PUB:
                return "관공선";
            case PASSENGER:
                return "여객선";
            case FISHING:
                return "어선";
            case CARGO:
                return "화물선";
            case OILTANKER:
                return "유조선";
            case FAVORITE:
                return "즐겨찾기";
            case ETC:
                return "기타";
            case NON:
                return "미분류";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final @NotNull VesselTypeParser Companion = new VesselTypeParser();

    public static final class VesselTypeParser {
        /**
         * Matching is exact and case sensitive on the whole string, so a label with extra spaces
         * also resolves to NON; a null label makes the string switch throw NullPointerException.
         */
        public final @NotNull VesselType fromLabel(@NotNull String label) {
            switch (label) {
                case "기타":
                    return VesselType.ETC;
                case "어선":
                    return VesselType.FISHING;
                case "관공선":
                    return VesselType.PUB;
                case "여객선":
                    return VesselType.PASSENGER;
                case "유조선":
                    return VesselType.OILTANKER;
                case "화물선":
                    return VesselType.CARGO;
                case "즐겨찾기":
                    return VesselType.FAVORITE;
                default:
                    break;
            }
            return VesselType.NON;
        }
    }
}
