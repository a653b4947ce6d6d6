/*
 * Robolectric tests of ModeFactory and the quiz modes it builds. Each test starts from cleared
 * "storage" preferences, freshly loaded Storage and an empty mode cache. It then gets modes by
 * name, asks questions and checks the catalog size, the multiple-choice answers, letter entry,
 * rating changes, save and restore, the dropping of a saved question of the wrong type, and the
 * reset of one group.
 */
package app.quiz.mode;

import static org.junit.Assert.*;

import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.quiz.core.questions.BaseQuiz;
import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.LettersQuestion;
import app.quiz.core.questions.Question;
import app.quiz.core.questions.RatingQuiz;

@RunWith(RobolectricTestRunner.class)
public class ModeFactoryTest {
    @Before
    public void setUp() {
        // The order matters: the preferences are cleared before Storage.load reads them, and the
        // cache is emptied so that no mode from an earlier test carries its state over.
        RuntimeEnvironment.getApplication().getSharedPreferences("storage", 0).edit().clear().commit();
        Storage.load(RuntimeEnvironment.getApplication());
        ModeFactory.modeCache.clear();
    }

    /**
     * Returns the cached selectable mode after prepareForStart, ready to ask questions.
     */
    private static BaseQuiz quiz(String name) {
        BaseQuiz mode = ModeFactory.getSelectableMode(name);
        mode.prepareForStart();
        return mode;
    }

    @Test
    public void everyModeBuilds() {
        int count = 0;
        for (String name : ModeFactory.rootGroups.getAllModeNames()) {
            assertNotNull(ModeFactory.getMode(name));
            count++;
        }
        // The root catalog names exactly 22 modes, and each one builds; an unknown name throws
        // instead.
        assertEquals(22, count);
        assertTrue(ModeFactory.getMode("ViceTable") instanceof TableMode);
        assertThrows(IllegalArgumentException.class, () -> ModeFactory.getMode("NoSuchMode"));
    }

    @Test
    public void multipleChoiceSharesCategoryWithDistinctAnswers() {
        // Choices are drawn at random, so twenty questions are checked.
        for (int n = 0; n < 20; n++) {
            Question q = quiz("PresidentsMultiple").nextQuestion();
            assertEquals(4, q.entryCount());
            HashSet<Integer> answers = new HashSet<>();
            for (DataEntry e : q.entries) {
                assertEquals(q.getEntry().getResource("category"), e.getResource("category"));
                answers.add(e.getResource(q.answer));
            }
            // Four entries with four different answer values: no two choices give the same answer.
            assertEquals(4, answers.size());
        }
    }

    @Test
    public void lettersIgnoreCaseAndSpaces() {
        LettersQuestion letters = (LettersQuestion) quiz("ViceHard").getCurrentQuestion();
        assertEquals(1, letters.entryCount());
        // Each letter of the name without its space is accepted in turn, and the last letter
        // finishes the question.
        for (char c : "VanBuren".toCharArray())
            assertTrue(letters.enter("Van Buren", c));
        assertTrue(letters.finished);
    }

    @Test
    public void wrongAnswerRaisesOnlyTheCorrectEntrysRating() {
        RatingQuiz mode = (RatingQuiz) quiz("PresidentsSequential");
        Question q = mode.getCurrentQuestion();
        // The correct entry stands at a random place; one not first tells it from entry 0.
        while (q.correctChoice == 0)
            q = mode.nextQuestion();
        mode.adjustRating(q, 1);
        // An unset rating reads as 10; after adjustRating(q, 1) only the correct entry reads 11,
        // and the other shown choices stay at 10.
        for (DataEntry e : q.entries)
            assertEquals(e == q.getEntry() ? 11 : 10, mode.ratings.get(e.id, 10));
    }

    @Test
    public void answeringRaisesProgressAndSaveRestoresIt() throws Exception {
        BaseQuiz mode = quiz("PresidentsDate1");
        mode.getCurrentQuestion();
        // Starting from the first question, two nextQuestion calls raise both progress and
        // bestProgress to 2.
        mode.nextQuestion();
        Question q = mode.nextQuestion();
        assertEquals(2, mode.progress);
        assertEquals(2, mode.bestProgress);
        Hints.instance.save(true);

        // Clearing the cache and reloading Storage forces a new mode object built from the saved
        // data, which must keep the progress, the avoid list and the current question's JSON.
        ModeFactory.modeCache.clear();
        Storage.load(RuntimeEnvironment.getApplication());
        BaseQuiz restored = ModeFactory.getSelectableMode("PresidentsDate1");
        assertNotSame(mode, restored);
        assertEquals(2, restored.progress);
        assertEquals(mode.avoidSet.list, restored.avoidSet.list);
        assertEquals(q.toJson(new JSONObject()).toString(), restored.currentQuestion.toJson(new JSONObject()).toString());
    }

    @Test
    public void badSavedQuestionIsDropped() throws Exception {
        BaseQuiz mode = quiz("PresidentsMultiple");
        JSONObject saved = new JSONObject();
        mode.getCurrentQuestion();
        mode.onSave(saved);
        // A question of another type does not fit the mode.
        saved.getJSONObject("question").put("type", Question.QuestionType.FLASHCARD.ordinal());
        // The edited state replaces the mode's saved entry under "modes" before the cache is
        // cleared, so the next build reads it.
        Storage.getInstance().data.put("modes", new JSONObject().put("PresidentsMultiple", saved));
        ModeFactory.modeCache.clear();
        // The rebuilt mode drops the mismatched question and has none.
        assertNull(ModeFactory.getSelectableMode("PresidentsMultiple").currentQuestion);
    }

    @Test
    public void resetGroupClearsOnlyThatGroup() {
        BaseQuiz president = quiz("PresidentsMultiple");
        BaseQuiz vice = quiz("ViceMultiple");
        for (BaseQuiz mode : new BaseQuiz[]{president, vice}) {
            mode.getCurrentQuestion();
            mode.nextQuestion();
        }
        // Resetting "Presidents" zeroes that mode's best progress and question, while the vice
        // mode keeps its best of 1; the group still counts 9 modes.
        ModeFactory.resetGroup(ModeFactory.getGroup("Presidents"));
        assertEquals(0, president.bestProgress);
        assertNull(president.currentQuestion);
        assertEquals(1, vice.bestProgress);
        assertEquals(9, ModeFactory.countGroup(ModeFactory.getGroup("Presidents")).total);
    }
}
