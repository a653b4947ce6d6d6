package app.quiz.mode.testmodule;

import app.quiz.mode.GroupCatalog;
import app.quiz.mode.Module;
import app.quiz.mode.ScreenConfig;
import app.quiz.presidents.PresidentsHelper;

/**
 * Test helper: the module that ModuleHolder("app.quiz.mode.testmodule") loads. Its main menu lists
 * four groups of the root catalog.
 */
public class ModuleFactory extends Module {
    @Override
    public PresidentsHelper createResources() {
        // This module supplies no resources.
        return null;
    }

    @Override
    public GroupCatalog createGroups() {
        ScreenConfig.Builder mainMenu = new ScreenConfig.Builder("MainMenu", 0, 0);
        // Repeated aliases list the same two groups twice, four rows in all.
        mainMenu.aliases = new String[]{"Presidents", "Vice", "Presidents", "Vice"};
        return new GroupCatalog(new ScreenConfig[]{mainMenu.build()}) {
        };
    }
}
