/*
 * RecyclerView that measures itself at its full content height instead of a bounded one, then pins
 * its layout height to that result.
 */
package kr.co.beldalor.cymero.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NonScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure at the full content height so the list never scrolls by itself
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        // The size Int.MAX_VALUE shr 2 (536870911) fits in the 30 size bits a MeasureSpec keeps
        // below its mode bits, so AT_MOST acts as an unbounded cap.
        super.onMeasure(widthMeasureSpec, expandSpec)
        // Stores the measured height in the existing layout params, so the parent sees this fixed
        // height on following passes.
        layoutParams.height = measuredHeight
    }
}
