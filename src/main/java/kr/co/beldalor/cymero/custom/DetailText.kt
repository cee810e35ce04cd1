/*
 * Compound view holding a title and a detail text from TwoTextBinding2. The constructor reads the
 * DetailText styleable attributes once: title goes to secondText, detail to firstText, and the
 * title width, detail colour and detail style are applied too. setTitle and setDetail replace
 * either text afterwards.
 */
package kr.co.beldalor.cymero.custom

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoTextBinding2
import app.country.SensorStatus
import kr.co.beldalor.cymero.AppResources

class DetailText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding:TwoTextBinding2;
    init {
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.DetailText)
        binding = TwoTextBinding2.inflate(LayoutInflater.from(context), this, true)
        binding.secondText.text = typedArray.getString(AppResources.Styleable.title)
        binding.firstText.text = typedArray.getString(AppResources.Styleable.detail)
        // If titleWidth is unset, the width falls back to 100 dp, converted to pixels through
        // SensorStatus.dpToPx.
        binding.secondText.layoutParams.width = typedArray.getDimensionPixelSize(AppResources.Styleable.titleWidth, SensorStatus.dpToPx(context,100));
        binding.firstText.setTextColor(typedArray.getColor(AppResources.Styleable.detailColor, Color.BLACK))
        // Keeps the current typeface and applies only the style flags from detailStyle, which
        // defaults to NORMAL.
        binding.firstText.setTypeface(binding.firstText.typeface, typedArray.getInt(AppResources.Styleable.detailStyle, Typeface.NORMAL));
        // Recycled only after every attribute has been read; the typed array must not be used
        // after this.
        typedArray.recycle()
    }
    fun setDetail(value: String) {
        binding.firstText.text = value
    }

    fun setTitle(value: String) {
        binding.secondText.text = value
    }
}
