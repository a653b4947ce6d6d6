/*
 * Checks what the menus show: the main menu's groups with their progress figures and its bottom
 * rows, a group's mode rows, the tablet grid's span sizes, back navigation and the reset dialog.
 * Each test starts on fresh data through Screens.start. Some tests change mode state through
 * ModeFactory before a menu is drawn, so the figures show that state.
 */
package com.dralerex.quiz.menu;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerex.quiz.QuizActivity;
import com.dralerex.quiz.Screens;
import com.dralerex.uspresidentsquiz.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.quiz.core.questions.BaseQuiz;
import app.quiz.mode.ModeFactory;
import app.quiz.mode.ModuleHolder;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    private static View screen(QuizActivity activity) {
        return activity.findViewById(R.id.container);
    }

    @Test
    public void mainMenuShowsGroupsAndBottomRows() {
        QuizActivity activity = Screens.start().get();
        assertEquals(Arrays.asList("Presidents", "0/9", "Vice Presidents", "0/9", "Reset progress", "Store", "Privacy"),
                Screens.texts(screen(activity)));
        assertEquals("Quiz", activity.getSupportActionBar().getTitle());
    }

    @Test
    @Config(qualifiers = "sw800dp")
    public void tabletMainMenuOfAModuleKeepsTheBottomRowsWhole() {
        ModuleHolder module = new ModuleHolder("app.quiz.mode.testmodule");
        ModeFactory.groupModules.put("MainMenu", module);
        try {
            RecyclerView list = Screens.start().get().findViewById(R.id.list_modes);
            GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
            StringBuilder spans = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++)
                spans.append(grid.getSpanSizeLookup().getSpanSize(i));
            // Four groups: three on a line, the fourth between two spacers, then three whole rows
            assertEquals("111111333", spans.toString());
        } finally {
            ModeFactory.groupModules.remove("MainMenu");
        }
    }

    @Test
    public void groupRowOpensItsMenuAndBackReturns() {
        QuizActivity activity = Screens.start().get();
        Screens.click(screen(activity), "Vice Presidents");
        RecyclerView list = activity.findViewById(R.id.list_modes);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Vice Presidents", activity.getSupportActionBar().getTitle());
        List<String> texts = Screens.texts(screen(activity));
        assertEquals(Arrays.asList("Table", "4 Names", "0/49"), texts.subList(0, 3));

        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle();
        assertEquals(2 + 3, ((RecyclerView) activity.findViewById(R.id.list_modes)).getAdapter().getItemCount());
    }

    @Test
    public void progressShowsInRowAndGroupFigures() {
        QuizActivity activity = Screens.start().get();
        BaseQuiz names = ModeFactory.getSelectableMode("ViceMultiple");
        names.getCurrentQuestion();
        names.nextQuestion();
        names.nextQuestion();
        ModeFactory.getSelectableMode("ViceTime").bestProgress = 25;

        Screens.click(screen(activity), "Vice Presidents");
        assertEquals(Arrays.asList("Table", "4 Names", "2/49"), Screens.texts(screen(activity)).subList(0, 3));
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle();
        assertEquals(Arrays.asList("Presidents", "0/9", "Vice Presidents", "1/9"), Screens.texts(screen(activity)).subList(0, 4));
    }

    @Test
    public void resetDialogZeroesGroupAndCancelKeeps() {
        QuizActivity activity = Screens.start().get();
        BaseQuiz time = ModeFactory.getSelectableMode("PresidentsTime");
        time.bestProgress = 25;
        Screens.click(screen(activity), "Reset progress");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(25, time.bestProgress);

        Screens.click(screen(activity), "Reset progress");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ModeFactory.getSelectableMode("ViceTime").bestProgress = 25;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(0, time.bestProgress);
        assertEquals(0, ModeFactory.getSelectableMode("ViceTime").bestProgress);
        assertEquals(Arrays.asList("Presidents", "0/9", "Vice Presidents", "0/9"), Screens.texts(screen(activity)).subList(0, 4));
    }
}
