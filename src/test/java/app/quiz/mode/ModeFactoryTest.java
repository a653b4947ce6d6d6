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
import app.quiz.core.questions.SequenceQuestion;

@RunWith(RobolectricTestRunner.class)
public class ModeFactoryTest {
    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("storage", 0).edit().clear().commit();
        Storage.load(RuntimeEnvironment.getApplication());
        ModeFactory.modeCache.clear();
    }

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
        assertEquals(22, count);
        assertTrue(ModeFactory.getMode("ViceTable") instanceof TableMode);
        assertThrows(IllegalArgumentException.class, () -> ModeFactory.getMode("NoSuchMode"));
    }

    @Test
    public void multipleChoiceSharesCategoryWithDistinctAnswers() {
        for (int n = 0; n < 20; n++) {
            Question q = quiz("PresidentsMultiple").nextQuestion();
            assertEquals(4, q.entryCount());
            HashSet<Integer> answers = new HashSet<>();
            for (DataEntry e : q.entries) {
                assertEquals(q.getEntry().getResource("category"), e.getResource("category"));
                answers.add(e.getResource(q.answer));
            }
            assertEquals(4, answers.size());
        }
    }

    @Test
    public void lettersAndSequentialModesGiveTheirKinds() {
        LettersQuestion letters = (LettersQuestion) quiz("ViceHard").getCurrentQuestion();
        assertEquals(1, letters.entryCount());
        assertFalse(letters.enter("Van Buren", 'X'));
        for (char c : "VanBuren".toCharArray())
            assertTrue(letters.enter("Van Buren", c));
        assertTrue(letters.finished);
        // Easy letters go through the entries in id order first.
        assertEquals(1, quiz("PresidentsEasy").getCurrentQuestion().getEntry().id);

        SequenceQuestion seq = (SequenceQuestion) quiz("PresidentsSequential").getCurrentQuestion();
        assertEquals(6, seq.entryCount());
        for (int step = 0; step < 6; step++) {
            int right = seq.entries.indexOf(seq.askedEntry());
            assertFalse(seq.pick((right + 1) % 6));
            assertTrue(seq.pick(right));
        }
        assertTrue(seq.finished);
        assertNull(seq.askedEntry());
    }

    @Test
    public void answeringRaisesProgressAndSaveRestoresIt() throws Exception {
        BaseQuiz mode = quiz("PresidentsDate1");
        mode.getCurrentQuestion();
        mode.nextQuestion();
        Question q = mode.nextQuestion();
        assertEquals(2, mode.progress);
        assertEquals(2, mode.bestProgress);
        Hints.instance.save(true);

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
        mode.onError(saved);
        // A question of another type does not fit the mode.
        saved.getJSONObject("question").put("type", Question.QuestionType.FLASHCARD.ordinal());
        Storage.getInstance().data.put("modes", new JSONObject().put("PresidentsMultiple", saved));
        ModeFactory.modeCache.clear();
        assertNull(ModeFactory.getSelectableMode("PresidentsMultiple").currentQuestion);
    }

    @Test
    public void loadGroupResetsTheGroup() {
        BaseQuiz president = quiz("PresidentsMultiple");
        BaseQuiz vice = quiz("ViceMultiple");
        for (BaseQuiz mode : new BaseQuiz[]{president, vice}) {
            mode.getCurrentQuestion();
            mode.nextQuestion();
        }
        ModeFactory.loadGroup(ModeFactory.getGroup("Presidents"));
        assertEquals(0, president.bestProgress);
        assertNull(president.currentQuestion);
        assertEquals(1, vice.bestProgress);
        assertEquals(9, ModeFactory.countGroup(ModeFactory.getGroup("Presidents")).width);
    }
}
