/*
 * Builds a compound view that inflates the ImageTextBinding layout into this ConstraintLayout,
 * then fills its image and title from the XML attributes declared under Styleable.JImgButton.
 */
package kr.co.beldalor.cymero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageTextBinding;

import kr.co.beldalor.cymero.AppResources.Styleable;

/**
 * 1. 클래스명:
 * - JImgButton
 *
 * 2. 주요기능
 * - 이미지와 텍스트로 구성된 버튼
 */
public final class JImgButton extends ConstraintLayout {

    /**
     * With null attrs there are no XML values, so the image gets a null drawable and the title
     * gets null text.
     */
    public JImgButton(Context context) {
        this(context, null);
    }

    public JImgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The whole setup happens here. Attributes are read before inflation, and the values are
     * applied once the children exist.
     */
    public JImgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //-- Attr 처리
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.JImgButton);

        //-- LayoutInflater 변수화
        ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true);

        //-- Image 적용
        binding.image.setImageDrawable(typedArray.getDrawable(Styleable.JImgButton_image));

        //-- Text 적용
        binding.title.setText(typedArray.getString(Styleable.JImgButton_title));

        // Recycling must follow the last read from typedArray.
        typedArray.recycle();
    }

}
