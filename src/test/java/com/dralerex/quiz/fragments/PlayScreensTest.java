/*
 * Plays each mode of the Presidents and Vice Presidents groups through its real screens under
 * Robolectric, checking both the shown texts and the mode's state read back from
 * ModeFactory.getSelectableMode. Each test starts the app on fresh data through Screens.start, so
 * hints begin at 30, and the hint counts checked below rely on that. It then taps its way to a
 * mode with open, which also sets the activity field. That field is read by screen and text, so
 * open, or an assignment of activity, must come before either is used.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerex.quiz.QuizActivity;
import com.dralerex.quiz.Screens;
import com.dralerex.uspresidentsquiz.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.quiz.core.questions.BaseQuiz;
import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.LettersQuestion;
import app.quiz.core.questions.Question;
import app.quiz.core.questions.SequenceQuestion;
import app.quiz.mode.Hints;
import app.quiz.mode.ModeFactory;
import app.ui.dialog.TableItemDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayScreensTest {
    /**
     * Set by open on each test; every later lookup of views, strings and fragments goes through
     * it.
     */
    private QuizActivity activity;

    /**
     * Starts the app, opens the group and taps the mode's row.
     */
    private View open(String group, String title) {
        activity = Screens.start().get();
        Screens.click(screen(), group);
        RecyclerView list = activity.findViewById(R.id.list_modes);
        list.scrollToPosition(title.equals("Flashcards") ? 10 : 0);
        Screens.idle();
        Screens.click(screen(), title);
        return screen();
    }

    /**
     * Looked up anew on each call, so it reflects whatever screen a navigation has just put in
     * place.
     */
    private View screen() {
        return activity.findViewById(R.id.container);
    }

    /**
     * Resolves an entry's field to the string it shows, so expected texts follow the app's
     * resources rather than fixed names.
     */
    private String text(DataEntry entry, String field) {
        return activity.getString(entry.getResource(field));
    }

    /**
     * Taps the current question's right name and then Next; in the multiple-choice tests this
     * leaves progress at 1.
     */
    private void answerRightAndGoOn(View root, BaseQuiz quiz) {
        Screens.click(root, text(quiz.currentQuestion.getEntry(), "name"));
        Screens.click(root, "Next");
    }

    /**
     * Images arrive asynchronously, so this runs main-looper tasks and sleeps 10 ms up to 500
     * times, about five seconds, before failing if still no drawable is set.
     */
    private static void waitForImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Screens.idle();
            Thread.sleep(10);
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void multipleChoiceWrongCostsALifeRightCountsOnNext() {
        View root = open("Presidents", "4 Names");
        BaseQuiz quiz = ModeFactory.getSelectableMode("PresidentsMultiple");
        Question question = quiz.currentQuestion;
        assertTrue(((ViewGroup) root.findViewById(R.id.question)).getChildAt(0) instanceof ImageView);
        List<String> texts = Screens.texts(root);
        assertEquals("Lives: 3", texts.get(0));
        for (int i = 0; i < 4; i++)
            assertEquals(text(question.entryAt(i), "name"), texts.get(1 + i));
        assertEquals("4 Names", activity.getSupportActionBar().getTitle());

        // (correctChoice + 1) % 4 is always a wrong choice; for example, a correctChoice of 3
        // gives 0. It costs one of the three lives, and Next stays disabled until the right name
        // is tapped.
        Screens.click(root, text(question.entryAt((question.correctChoice + 1) % 4), "name"));
        assertEquals("Lives: 2", Screens.texts(root).get(0));
        assertFalse(root.findViewById(R.id.button_next).isEnabled());
        Screens.click(root, text(question.getEntry(), "name"));
        assertTrue(question.finished);
        // The right answer finishes the question and adds one hint to the 30 that Screens.start
        // left, giving 31; progress only counts once Next is tapped.
        assertEquals(31, Hints.instance.getHints());
        Screens.click(root, "Next");
        assertEquals(1, quiz.progress);
        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
        assertEquals(1, activity.mProgressBar.getProgress());
        assertEquals(45, activity.mProgressBar.getMax());

        // Leaving and coming back resumes the same question
        Question shown = quiz.currentQuestion;
        // Going back hides the progress bar; reopening the mode must give back the very same
        // question object.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle();
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
        Screens.click(screen(), "4 Names");
        assertSame(shown, quiz.currentQuestion);
    }

    @Test
    public void noLivesLeftEndsTheGameAndKeepsTheBest() {
        View root = open("Presidents", "4 Names");
        BaseQuiz quiz = ModeFactory.getSelectableMode("PresidentsMultiple");
        answerRightAndGoOn(root, quiz);
        Question question = quiz.currentQuestion;
        for (int i = 1; i < 4; i++)
            Screens.click(root, text(question.entryAt((question.correctChoice + i) % 4), "name"));
        assertEquals("Game over! Score: 1", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.progress);
        assertEquals(1, quiz.bestProgress);
        assertEquals("Lives: 3", Screens.texts(root).get(0));
        assertNotSame(question, quiz.currentQuestion);
    }

    @Test
    public void timedModeEndsWhenTheTimeRunsOut() {
        View root = open("Presidents", "4 Names: 1 Minute");
        BaseQuiz quiz = ModeFactory.getSelectableMode("PresidentsTime");
        answerRightAndGoOn(root, quiz);
        // The countdown starts as the screen opens, less than a second before the clock below runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(root).get(0).matches("Lives: 3   Time: [12] s"));
        // Two more seconds pass the one-minute mark whatever part of a second went by before the
        // clock ran, so the time-up toast carries the score 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Time is up! Score: 1", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.progress);
        assertEquals(1, quiz.bestProgress);
    }

    @Test
    public void hintTakesAWrongChoiceThenNoneIsLeft() {
        // addHints takes a difference, here 1 - 30 = -29, which leaves exactly one hint. That hint
        // then hides one choice as INVISIBLE, spends the last hint and disables the Hint button.
        View root = open("Presidents", "4 Names");
        Hints.instance.addHints(1 - Hints.instance.getHints());
        Screens.click(root, "Hint");
        ViewGroup choices = root.findViewById(R.id.choices);
        int hidden = 0;
        for (int i = 0; i < 4; i++)
            hidden += choices.getChildAt(i).getVisibility() == View.INVISIBLE ? 1 : 0;
        assertEquals(1, hidden);
        assertEquals(0, Hints.instance.getHints());
        assertFalse(root.findViewById(R.id.button_hint).isEnabled());
    }

    @Test
    public void tappingTheFlashcardShowsTheNextOne() throws InterruptedException {
        // A flashcard shows only the entry's name and info1. The portrait is awaited so a late
        // image load does not disturb the tap. Tapping the name then replaces the card with
        // another entry.
        View root = open("Presidents", "Flashcards");
        BaseQuiz quiz = ModeFactory.getSelectableMode("PresidentsFlashcards");
        DataEntry first = quiz.currentQuestion.getEntry();
        assertEquals(List.of(text(first, "name"), text(first, "info1")), Screens.texts(root));
        waitForImage(root.findViewById(R.id.image_portrait));

        Screens.click(root, text(first, "name"));
        DataEntry second = quiz.currentQuestion.getEntry();
        assertNotSame(first, second);
        assertEquals(List.of(text(second, "name"), text(second, "info1")), Screens.texts(root));
    }

    @Test
    public void lettersRefuseAWrongLetterAndCompleteTheName() {
        // On fresh data, the first Easy question is the entry whose last name gives WASHINGTON,
        // shown as one underscore per letter. The hint reveals W and sets hintCount to 4. The pad
        // then holds 13 shown letters, nine of them being the length of ASHINGTON. A pad letter
        // that does not appear in WASHINGTON is refused, so the letters typed stay "W". Typing the
        // nine remaining letters completes the spaced name, shows the term below it and enables
        // Next.
        View root = open("Presidents", "Easy");
        LettersQuestion question = (LettersQuestion) ModeFactory.getSelectableMode("PresidentsEasy").currentQuestion;
        assertEquals("WASHINGTON", LettersQuestion.lettersOf(text(question.getEntry(), "lastname")));
        assertEquals("_ _ _ _ _ _ _ _ _ _", Screens.texts(root).get(0));

        Screens.click(root, "Hint");
        assertEquals("W _ _ _ _ _ _ _ _ _", Screens.texts(root).get(0));
        assertEquals(4, question.hintCount);
        List<String> pad = Screens.texts(root.findViewById(R.id.letters));
        assertEquals(9 + 4, pad.size());
        String wrong = pad.stream().filter(letter -> !"WASHINGTON".contains(letter)).findFirst().get();
        Screens.click(root, wrong);
        assertEquals("W", question.letters);

        for (char letter : "ASHINGTON".toCharArray())
            Screens.click(root, String.valueOf(letter));
        assertEquals(List.of("W A S H I N G T O N", "1789 – 1797"), Screens.texts(root).subList(0, 2));
        assertTrue(root.findViewById(R.id.button_next).isEnabled());
    }

    @Test
    public void sequenceIsMatchedEntryByEntry() {
        // The sequence question shows six choices, with the lives label followed by the asked
        // entry's name. A wrong choice, (correctChoice + 1) % 6, costs a life. The view of the
        // asked entry is captured before the hint, because the hint answers that step: it disables
        // that choice, moves step to 1 and spends one of the 30 hints. The loop taps the asked
        // entry's choice for the five remaining steps. After all six steps the question finishes,
        // its area empties and only Next stays enabled.
        View root = open("Presidents", "Sequential");
        SequenceQuestion question = (SequenceQuestion) ModeFactory.getSelectableMode("PresidentsSequential").currentQuestion;
        ViewGroup choices = root.findViewById(R.id.choices);
        assertEquals(6, choices.getChildCount());
        assertEquals(List.of("Lives: 3", text(question.askedEntry(), "name")), Screens.texts(root).subList(0, 2));

        choices.getChildAt((question.correctChoice + 1) % 6).performClick();
        Screens.idle();
        assertEquals("Lives: 2", Screens.texts(root).get(0));
        // A hint picks the asked entry's answer, from the player's hints
        View asked = choices.getChildAt(question.entries.indexOf(question.askedEntry()));
        Screens.click(root, "Hint");
        assertEquals(1, question.step);
        assertFalse(asked.isEnabled());
        assertEquals(29, Hints.instance.getHints());
        for (int step = 1; step < 6; step++) {
            assertEquals(text(question.askedEntry(), "name"), Screens.texts(root).get(1));
            choices.getChildAt(question.entries.indexOf(question.askedEntry())).performClick();
            Screens.idle();
        }
        assertTrue(question.finished);
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.question)).getChildCount());
        assertFalse(root.findViewById(R.id.button_hint).isEnabled());
        assertTrue(root.findViewById(R.id.button_next).isEnabled());
    }

    @Test
    public void tableHeaderReordersTheRows() {
        // The first row changes after tapping the Presidency header, so the header reorders the
        // rows rather than only redrawing them.
        View root = open("Presidents", "Table");
        assertEquals(List.of("President", "Presidency", "John Adams", "1797–1801"), Screens.texts(root).subList(0, 4));
        Screens.click(root, "Presidency");
        assertEquals(List.of("President", "Presidency", "George Washington", "1789–1797"), Screens.texts(root).subList(0, 4));
    }

    @Test
    public void itemDialogShowsTheEntryAndOpensItsWikiArticle() throws InterruptedException {
        View root = open("Vice Presidents", "Table");
        Screens.click(root, "George Clinton");
        TableItemDialog dialog = (TableItemDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(List.of("George Clinton", "Wikipedia"), Screens.texts(dialog.requireView()));
        waitForImage(dialog.requireView().findViewById(R.id.item_image));
        Screens.click(dialog.requireView(), "Wikipedia");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://en.wikipedia.org/wiki/George_Clinton_(vice_president)", intent.getDataString());

        dialog.requireView().performClick();
        Screens.idle();
        Screens.click(root, "Mike Pence");
        dialog = (TableItemDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        Screens.click(dialog.requireView(), "Wikipedia");
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://en.wikipedia.org/wiki/Mike_Pence", intent.getDataString());
    }

    @Test
    public void itemDialogForAMissingIdShowsNothing() {
        open("Presidents", "Table");
        TableItemDialog dialog = ModeFragment.withMode(new TableItemDialog(), "PresidentsTable");
        dialog.requireArguments().putInt("id", 99);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        Screens.idle();
        assertNull(dialog.item);
        assertEquals(List.of(), Screens.texts(dialog.requireView()));
    }
}
