/*
 * Compound view with an icon and a title. Both are read from the buttonIcon and buttonText
 * attributes at construction, and setButtonText changes the title afterwards.
 */
package kr.co.beldalor.cymero.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemHeaderBinding
import kr.co.beldalor.cymero.AppResources

class JButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: ItemHeaderBinding;
    init {
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.JButton)
        // Inflated with a null parent and false, so the root is attached only by the explicit
        // addView on the next line.
        binding = ItemHeaderBinding.inflateWithParent(LayoutInflater.from(context), null, false)
        addView(binding.rootLayout);
        // getDrawable yields null when buttonIcon is unset, which leaves the icon cleared.
        binding.icon.setImageDrawable(typedArray.getDrawable(AppResources.Styleable.buttonIcon))
        binding.title.text = typedArray.getString(AppResources.Styleable.buttonText)
        typedArray.recycle()
    }
    fun setButtonText(text: String) { binding.title.text = text; }
}
