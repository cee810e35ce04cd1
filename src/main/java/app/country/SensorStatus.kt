package app.country

import android.content.Context
import android.util.TypedValue

/**
 * Screen helpers shared by views and screens.
 */
object SensorStatus {
    /** dp to whole pixels for the context's display density. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
