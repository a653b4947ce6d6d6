package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;

import com.dralerex.uspresidentsquiz.R;

import java.util.Locale;

import app.quiz.core.questions.TableItemUtils;
import app.quiz.presidents.WikiLinks;

/**
 * Opens the dialog's entry on Wikipedia: in the device language when WikiLinks knows it, else in
 * English; the article is WikiLinks' title for the name, else the full name with underscores.
 */
public class WikiListener implements View.OnClickListener {
    public final TableItemDialog dialog;

    public WikiListener(TableItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // WikiLinks fills the titles as it is constructed: once, when first needed
        if (TableItemUtils.articles.size() == 0)
            new WikiLinks();
        Context context = dialog.requireContext();
        String lang = Locale.getDefault().getLanguage();
        // For "de" this looks up the id lang_de; a language with no such id or no titles falls
        // back to English below.
        SparseArray<String> titles = TableItemUtils.articles.get(
                context.getResources().getIdentifier("lang_" + lang, "id", context.getPackageName()));
        if (titles == null) {
            // The host must match the titles used, so the language changes with them.
            lang = "en";
            titles = TableItemUtils.articles.get(R.id.lang_en);
        }
        int nameRes = dialog.item.getResource("wiki");
        // Without a stored title the full name is used, spaces made underscores: "Ab Cd" gives
        // Ab_Cd.
        String article = titles.get(nameRes, context.getString(nameRes).replace(' ', '_'));
        dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + lang + ".wikipedia.org/wiki/" + article)));
    }
}
