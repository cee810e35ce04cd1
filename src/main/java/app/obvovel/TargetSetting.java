/*
 * Holds one targetSetting row: a ship type key with a shape number, fill and line colour strings
 * and a view flag. Some Java names differ from their columns: shipType is stored in _shipType and
 * viewFlag in viewFL. The constructor and toString use a third naming (_fillColor, _lineColor,
 * _viewFL). Only the three strings are null-checked; the two ints accept any value.
 */
package app.obvovel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "targetSetting")
public final class TargetSetting {
    /**
     * _fillColor and _lineColor are assigned to fill and line, so the parameter names match
     * neither the fields nor the columns.
     */
    public TargetSetting(@NotNull String _shipType, int _shape, @NotNull String _fillColor, @NotNull String _lineColor, int _viewFL) {
        Intrinsics.checkNotNullParameter(_shipType, "_shipType");
        Intrinsics.checkNotNullParameter(_fillColor, "_fillColor");
        Intrinsics.checkNotNullParameter(_lineColor, "_lineColor");
        this.shipType = _shipType;
        this.shape = _shape;
        this.fill = _fillColor;
        this.line = _lineColor;
        this.viewFlag = _viewFL;
    }

    /**
     * Primary key: inserting another setting with the same shipType replaces the stored row under
     * the DAO's REPLACE strategy.
     */
    @NotNull @PrimaryKey @ColumnInfo(name = "_shipType")
    public String shipType;

    public final void setShipType(@NotNull String shipType) {
        Intrinsics.checkNotNullParameter(shipType, "<set-?>");
        this.shipType = shipType;
    }

    @NotNull
    public final String getShipType() {
        return this.shipType;
    }

    /**
     * No range is enforced; every seeded default stores 0.
     */
    @ColumnInfo(
            name = "shape"
    )
    public int shape;

    public final void setShape(int shape) {
        this.shape = shape;
    }

    public final int getShape() {
        return this.shape;
    }

    @NotNull @ColumnInfo(name = "fill")
    public String fill;

    public final void setFill(@NotNull String fill) {
        Intrinsics.checkNotNullParameter(fill, "<set-?>");
        this.fill = fill;
    }

    @NotNull
    public final String getFill() {
        return this.fill;
    }

    @NotNull @ColumnInfo(name = "line")
    public String line;

    public final void setLine(@NotNull String line) {
        Intrinsics.checkNotNullParameter(line, "<set-?>");
        this.line = line;
    }

    @NotNull
    public final String getLine() {
        return this.line;
    }

    /**
     * Stored in column viewFL; every seeded default sets it to 1, and updateViewFlag rewrites it
     * per ship type.
     */
    @ColumnInfo(
            name = "viewFL"
    )
    public int viewFlag;

    public final void setViewFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }

    public final int getViewFlag() {
        return this.viewFlag;
    }

    /**
     * component1 to component5 follow constructor order, so destructuring yields shipType, shape,
     * fill, line, viewFlag.
     */
    @NotNull
    public final String component1() {
        return this.shipType;
    }

    public final int component2() {
        return this.shape;
    }

    @NotNull
    public final String component3() {
        return this.fill;
    }

    @NotNull
    public final String component4() {
        return this.line;
    }

    public final int component5() {
        return this.viewFlag;
    }

    /**
     * Builds the result only from the arguments, with the same three null checks as the
     * constructor.
     */
    @NotNull
    public final TargetSetting copy(@NotNull String _shipType, int _shape, @NotNull String _fillColor, @NotNull String _lineColor, int _viewFL) {
        Intrinsics.checkNotNullParameter(_shipType, "_shipType");
        Intrinsics.checkNotNullParameter(_fillColor, "_fillColor");
        Intrinsics.checkNotNullParameter(_lineColor, "_lineColor");
        return new TargetSetting(_shipType, _shape, _fillColor, _lineColor, _viewFL);
    }

    // Each bit set in mask takes that argument from the given instance instead.
    public static TargetSetting copy$default(TargetSetting setting, String shipType, int shape, String fill, String line, int viewFlag, int mask, Object marker) {
        // Example: mask 10 (bits 2 and 8) keeps shape and line from setting, while shipType, fill
        // and viewFlag come from the arguments.
        if ((mask & 1) != 0) {
            shipType = setting.shipType;
        }

        if ((mask & 2) != 0) {
            shape = setting.shape;
        }

        if ((mask & 4) != 0) {
            fill = setting.fill;
        }

        if ((mask & 8) != 0) {
            line = setting.line;
        }

        if ((mask & 16) != 0) {
            viewFlag = setting.viewFlag;
        }

        // Non-masked string arguments must be non-null or copy throws.
        return setting.copy(shipType, shape, fill, line, viewFlag);
    }

    @Override
    @NotNull
    public String toString() {
        String shipType = this.shipType;
        int shape = this.shape;
        String fill = this.fill;
        String line = this.line;
        int viewFlag = this.viewFlag;
        // Produces e.g. TargetSetting(_shipType=A, _shape=0, _fillColor=#336504,
        // _lineColor=#000000, _viewFL=1), labelled by constructor parameter names.
        return "TargetSetting(_shipType=" + shipType + ", _shape=" + shape + ", _fillColor=" + fill + ", _lineColor=" + line + ", _viewFL=" + viewFlag + ")";
    }

    @Override
    public int hashCode() {
        int result = this.shipType.hashCode();
        // Integer.hashCode returns the int itself, so shape 0 adds nothing beyond the running
        // value times 31.
        result = result * 31 + Integer.hashCode(this.shape);
        result = result * 31 + this.fill.hashCode();
        result = result * 31 + this.line.hashCode();
        result = result * 31 + Integer.hashCode(this.viewFlag);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once; otherwise the strings are compared with areEqual and the
        // ints with !=, and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof TargetSetting)) {
                return false;
            }

            TargetSetting setting = (TargetSetting)other;
            if (!Intrinsics.areEqual(this.shipType, setting.shipType)) {
                return false;
            }

            if (this.shape != setting.shape) {
                return false;
            }

            if (!Intrinsics.areEqual(this.fill, setting.fill)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.line, setting.line)) {
                return false;
            }

            if (this.viewFlag != setting.viewFlag) {
                return false;
            }
        }

        return true;
    }
}
