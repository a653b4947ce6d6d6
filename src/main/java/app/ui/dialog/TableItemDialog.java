/*
 * Shows one table entry, its picture and name, in a title-less dialog card sized to the screen,
 * and closes when tapped anywhere. onCreate resolves the entry from the "mode-name" and "id"
 * arguments unless item was set beforehand. onCreateDialog makes a transparent window, and
 * onCreateView sizes the card and binds the entry. A wiki button appears only when
 * TableItemUtils.hasWiki reports one for the entry.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.TableItemUtils;
import app.quiz.mode.ModeFactory;
import app.quiz.mode.TableMode;
import app.text.TextFormatter;

public class TableItemDialog extends DialogFragment implements View.OnClickListener {
    /**
     * May be set directly before the fragment is created; onCreate looks it up only while it is
     * still null, and it stays null when the mode cannot be found.
     */
    public DataEntry item;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before the Dialog is built and its window made transparent, so the
        // layout draws over a transparent window.
        setStyle(STYLE_NO_TITLE, 0);

        final Dialog dialog = new Dialog(requireContext(), getTheme());

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    public void bindItemView(final View rootView, final DataEntry item) {
        final ImageView imageView = (ImageView) rootView.findViewById(R.id.item_image);
        // Field type 1 loads with the layout's scale type and 5 switches to CENTER_INSIDE first;
        // any other type leaves the image empty.
        switch (item.getFieldType("picture")) {
            case 1:
                loadPicture(item.getResource("picture"), imageView, true);
                break;
            case 5:
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                loadPicture(item.getResource("picture"), imageView, true);
                break;
        }

        final ScalableTextView textView = (ScalableTextView) rootView.findViewById(R.id.item_text);
        final CharSequence text = (item.getFieldType("name") == 2)?
                TextFormatter.formatTitle(requireContext(), item.getResource("name")) : TextFormatter.formatText(requireContext(), item.getResource("name"));
        textView.setText(text);
    }

    public void loadPicture(int resourceId, ImageView imageView, boolean crossFade) {
        // SIZE_ORIGINAL loads at full resolution, and Glide.with(this) ties the request to this
        // fragment's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(this).load(resourceId).override(Target.SIZE_ORIGINAL);
        (crossFade ? request.transition(DrawableTransitionOptions.withCrossFade()) : request).into(imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The item is looked up by the "mode-name" and "id" arguments.
        if (item == null) {
            final Bundle arguments = getArguments();
            // The cast throws ClassCastException if the name resolves to a mode that is not a
            // TableMode.
            TableMode mode = (arguments != null)?
                    (TableMode) ModeFactory.getMode(arguments.getString("mode-name")) : null;

            // A non-null mode implies the arguments exist, so the second getArguments() call
            // cannot be null here.
            if (mode != null)
                item = mode.target.dataSource.findById(getArguments().getInt("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_table_item, container, false);

        final View card = rootView.findViewById(R.id.root);

        // Fit the dialog into 5/6 of the screen.
        Point displaySize = new Point();
        final Activity activity = getActivity();

        // Without an activity the card keeps its layout size, no entry is bound and no tap handler
        // is set.
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

            // For a 1080x1920 screen: maxWidth 900, maxHeight 1600, heightLimit 1125, so height
            // 1125, widthLimit 1500 and width 900; for 1920x1080: height 900, widthLimit 1200,
            // width 1200.
            final int maxWidth = (displaySize.x * 5) / 6;
            final int maxHeight = (displaySize.y * 5) / 6;
            final int heightLimit = maxWidth * 5 / 4;
            int width = maxWidth;

            // Limit the height to 5/4 of the width, otherwise the width to 4/3 of the height.
            int height = (maxHeight > heightLimit)? heightLimit : maxHeight;

            final int widthLimit = height * 4 / 3;
            if (width > widthLimit) {
                width = widthLimit;
            }

            // Set the card's size.
            ViewGroup.LayoutParams params = card.getLayoutParams();
            params.width = width;
            params.height = height;
            card.setLayoutParams(params);

            if (item != null) {
                bindItemView(rootView, item);

                final View wikiButton = rootView.findViewById(R.id.button_wiki);
                if (wikiButton != null) {
                    if (TableItemUtils.hasWiki(item)) {
                        wikiButton.setVisibility(View.VISIBLE);
                        wikiButton.setClickable(true);
                        wikiButton.setOnClickListener(new WikiListener(this));
                    } else {
                        wikiButton.setVisibility(View.GONE);
                    }
                }
            }

            // A tap anywhere on the root closes the dialog through onClick.
            rootView.setClickable(true);
            rootView.setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dismissing after the state is saved would commit a fragment transaction and throw
        // IllegalStateException, so such taps are ignored.
        final FragmentManager fragmentManager = isAdded()? getParentFragmentManager() : null;
        if (fragmentManager != null && !fragmentManager.isStateSaved())
            dismiss();
    }
}
