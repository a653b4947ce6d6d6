package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

/**
 * Turns string resources into the texts the screens show.
 */
public final class TextFormatter {
    public static CharSequence formatText(Context context, int resId) {
        // getText keeps the resource's styling, unlike getString.
        return context.getText(resId);
    }

    /**
     * The text in bold.
     */
    public static CharSequence formatTitle(Context context, int resId) {
        SpannableString text = new SpannableString(context.getText(resId));
        // The bold span covers the whole text.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * The text with each '$' shown as the icon, width x height pixels, on the baseline or at the
     * bottom of the line.
     */
    public static SpannableString formatWithIcon(Context context, String text, int iconRes, int width, int height, boolean baseline) {
        SpannableString result = new SpannableString(text);
        // Visits every '$'; text without one comes back unchanged.
        for (int i = text.indexOf('$'); i >= 0; i = text.indexOf('$', i + 1)) {
            // A new drawable for each '$', so each span holds its own bounds.
            Drawable icon = context.getDrawable(iconRes);
            icon.setBounds(0, 0, width, height);
            // Each span covers only its '$': "Use $ now" puts one icon at index 4.
            result.setSpan(new ImageSpan(icon, baseline ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
