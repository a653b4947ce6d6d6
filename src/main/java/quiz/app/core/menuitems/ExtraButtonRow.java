package quiz.app.core.menuitems;

import com.dralerex.uspresidentsquiz.R;

/**
 * The main menu's store button.
 */
public class ExtraButtonRow extends ButtonRow {
    public ExtraButtonRow() {
        super(4, R.string.Store);
    }
}
