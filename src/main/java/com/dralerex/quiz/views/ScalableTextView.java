package com.dralerex.quiz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text size shrinks until the text fits the view's width.
 */
public class ScalableTextView extends AppCompatTextView {
    /**
     * The text size the layout gives.
     */
    public final float maxSize;

    /**
     * Read once, before onMeasure can shrink the text, so it keeps the size the layout attributes
     * gave.
     */
    public ScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room left for text once the compound padding, drawables included, is taken off the
        // measured width.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float textWidth = getPaint().measureText(getText().toString());
        // Shrinks only for a bounded, positive width, and never grows back; e.g. 300px of text in
        // 200px at 30px gives 20px.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && textWidth > width)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * width / textWidth);
        // Called after resizing so the measure uses the new text size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
