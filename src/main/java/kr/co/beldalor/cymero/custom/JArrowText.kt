/*
 * Compound view wrapping a single label. The constructor inflates SingleTextBinding2 into this
 * layout and fills the label from the arrowText attribute; setText replaces that text later.
 */
package kr.co.beldalor.cymero.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SingleTextBinding2
import kr.co.beldalor.cymero.AppResources

class JArrowText@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: SingleTextBinding2;
    init {
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.JArrowText)
        binding = SingleTextBinding2.inflate(LayoutInflater.from(context), this, true)
        // getString returns null when arrowText is not set in XML, which leaves the label empty.
        binding.label.text = typedArray.getString(AppResources.Styleable.arrowText)
        typedArray.recycle()
    }
    fun setText(value: String) {
        binding.label.text = value
    }
}
