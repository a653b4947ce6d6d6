/*
 * Builds the quiz's three screen configurations once, in a static block, and hands them to
 * GroupCatalog through the constructor. Index 0 is the main menu, whose aliases name the other two
 * screens. Indexes 1 and 2 list the mode tags offered for presidents and for vice presidents.
 */
package quiz.catalog;

import com.dralerex.uspresidentsquiz.R;

import app.quiz.mode.GroupCatalog;
import app.quiz.mode.ScreenConfig;

public class PresidentModeCatalog extends GroupCatalog {
    /**
     * Single-key arrays naming record fields; several hold the same key under different names.
     */
    public static final String[] lastNameKeys = {"lastname"};
    public static final String[] pictureKeys = {"picture"};
    public static final String[] nameKeys = {"name"};
    public static final String[] pictureKeysAlt = {"picture"};
    public static final String[] nameKeysAlt = {"name"};
    public static final String[] pictureKeysExtra = {"picture"};
    public static final String[] info1Keys = {"info1"};
    public static final String[] nameKeysExtra = {"name"};

    public static final ScreenConfig[] modes;

    static {
        ScreenConfig[] screens = new ScreenConfig[3];
        ScreenConfig.Builder mainMenu = new ScreenConfig.Builder("MainMenu", R.string.app_name, 0);
        // The main menu lists no modes of its own: it leads to the two group screens.
        mainMenu.aliases = new String[]{"Presidents", "Vice"};
        screens[0] = mainMenu.build();
        ScreenConfig.Builder presidents = new ScreenConfig.Builder("Presidents", R.string.Presidents, R.drawable.main_presidents);
        // Both group screens follow one pattern: their own name as prefix plus the same eleven
        // mode suffixes in the same order, from Table through Flashcards.
        presidents.tags = new String[]{"PresidentsTable", "PresidentsMultiple", "PresidentsMultiplePics",
                "PresidentsEasy", "PresidentsSequential", "PresidentsTime",
                "PresidentsTimePics", "PresidentsHard", "PresidentsDate2", "PresidentsDate1", "PresidentsFlashcards"};
        screens[1] = presidents.build();
        ScreenConfig.Builder vice = new ScreenConfig.Builder("Vice", R.string.VicePresidents, R.drawable.main_vice);
        vice.tags = new String[]{"ViceTable", "ViceMultiple", "ViceMultiplePics",
                "ViceEasy", "ViceSequential", "ViceTime",
                "ViceTimePics", "ViceHard", "ViceDate2", "ViceDate1", "ViceFlashcards"};
        screens[2] = vice.build();
        // modes is assigned only after all three slots are built, and static initialisation
        // finishes before any constructor runs, so super always receives the full array.
        modes = screens;
    }

    public PresidentModeCatalog() {
        super(modes);
    }
}
