package chart.symbols;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashMap;

/**
 * The chart symbols by S-52 symbol name (the "name" property of a sea mark). The symbol images
 * themselves are not part of the app, so each name gets a plain placeholder the first time it is
 * asked for: a small solid disc.
 */
public class SymbolRegistry {

    public static SymbolRegistry instance = null;

    public final HashMap<String, ChartSymbol> symbols = new HashMap<>();

    public static SymbolRegistry getInstance() {
        if (instance == null) {
            instance = new SymbolRegistry();
        }
        return instance;
    }

    /**
     * Null for a null name.
     */
    public synchronized ChartSymbol getSymbol(String name) {
        if (name == null) {
            return null;
        }
        ChartSymbol symbol = symbols.get(name);
        if (symbol == null) {
            Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.MAGENTA);
            new Canvas(icon).drawCircle(8f, 8f, 7f, paint);
            symbol = new ChartSymbol().setName(name).setIcon(icon).setPosition(0f, 0f);
            symbols.put(name, symbol);
        }
        return symbol;
    }
}
