/*
 * Turns an int into text for display, as HintsObserver does with the hint count.
 */
package com.dralerex.quiz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view showing a count.
 */
public class Label extends TextView {
    public Label(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        setText(String.valueOf(count));
    }
}
