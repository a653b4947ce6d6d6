/*
 * Privacy button row with view type 5; a tap finds the hosting Activity and hands it to
 * ConsentFormManager.
 */
package quiz.app.core.menuitems;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.dralerex.uspresidentsquiz.R;

import app.consent.ConsentFormManager;

/**
 * The main menu's last row: the privacy button shows the consent form again.
 */
public class FooterRow extends ButtonRow {
    public FooterRow() {
        super(5, R.string.Privacy);
    }

    @Override
    public void onClick(MenuRowHolder holder, View view) {
        Context context = view.getContext();
        // The view's context may wrap the Activity, so base contexts are unwrapped until an
        // Activity or a non-wrapper turns up.
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        ConsentFormManager.getInstance().setActivity((Activity) context);
    }
}
