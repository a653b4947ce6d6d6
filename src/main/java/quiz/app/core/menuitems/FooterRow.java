package quiz.app.core.menuitems;

import com.dralerex.uspresidentsquiz.R;

/**
 * The main menu's last row: the privacy button.
 */
public class FooterRow extends ButtonRow {
    public FooterRow() {
        super(5, R.string.Privacy);
    }
}
