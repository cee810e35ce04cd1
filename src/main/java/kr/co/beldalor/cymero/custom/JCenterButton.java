/*
 * Builds a compound view that inflates the ItemSearchBinding layout into this ConstraintLayout,
 * then sets its icon drawable and title text from the XML attributes declared under
 * Styleable.JCenterButton.
 */
package kr.co.beldalor.cymero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemSearchBinding;

import kr.co.beldalor.cymero.AppResources.Styleable;

/**
 * 1. 클래스명:
 * - JCenterButton
 *
 * 2. 주요기능
 * - 이미지와 텍스트로 구성된 버튼
 */
public final class JCenterButton extends ConstraintLayout {

    /**
     * Without an AttributeSet, the lookups find no values, so the icon gets a null drawable and
     * the title gets null text.
     */
    public JCenterButton(Context context) {
        this(context, null);
    }

    public JCenterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here. The order is: read attributes, inflate children into
     * this, apply values, then recycle.
     */
    public JCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //-- Attr 처리
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.JCenterButton);

        //-- LayoutInflater 변수화
        ItemSearchBinding binding = ItemSearchBinding.inflateWithParent(LayoutInflater.from(context), this, true);

        //-- Image 적용
        binding.icon.setImageDrawable(typedArray.getDrawable(Styleable.JCenterButton_icon));

        //-- Text 적용
        binding.title.setText(typedArray.getString(Styleable.JCenterButton_title));

        // Recycle only after both reads, because the TypedArray must not be used afterwards.
        typedArray.recycle();
    }

}
