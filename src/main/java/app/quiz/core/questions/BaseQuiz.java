/*
 * Keeps the state of one quiz run for a QuizInfo target: the current and previous question,
 * progress, best progress, lives, elapsed time and a set of recently used entries. It saves that
 * state to JSON and restores it with range checks. Subclasses supply generateQuestion, which
 * normally calls createQuestion. createQuestion picks the answer and question fields, samples
 * distinct entries from the database array, builds the question, shifts the current question to
 * previous and records the entries in the avoid set. nextQuestion counts progress before
 * generating, prepareForStart resets timed or flagged runs, and question ids come from
 * nextQuestionId, which onLoad rebuilds from the saved questions.
 */
package app.quiz.core.questions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quiz.core.Logger;
import app.quiz.mode.JsonCallback;
import app.quiz.core.util.RandomUtils;

public abstract class BaseQuiz extends JsonCallback<QuizInfo> {
    /**
     * Scratch lists shared by every quiz instance; createQuestion clears and refills both on each
     * call, so their contents only mean anything during that call.
     */
    public static final List<String> questionFieldPool = new ArrayList<>();
    public static final List<String> answerFieldPool = new ArrayList<>();

    /**
     * Returns a uniformly chosen element, or "" when the list is null or empty or the chosen
     * element is null, so callers test isEmpty() rather than null.
     */
    public static String pickRandom(List<String> list) {
        String result = (list != null && list.size() != 0) ? list.get(RandomUtils.random.nextInt(list.size())) : null;
        return result == null ? "" : result;
    }

    public final AvoidSet avoidSet;
    /**
     * Id given to the next question built by createQuestion; it is transient, and onLoad
     * recomputes it from the saved question ids instead of storing it.
     */
    public transient int nextQuestionId;

    public Question currentQuestion;
    public Question previousQuestion;
    public int progress;

    public int bestProgress;
    public int lives;
    public int totalTime;
    public boolean resetOnStart;

    public BaseQuiz(QuizInfo target) {
        super(target);
        avoidSet = new AvoidSet(target.recentEntries);

        // resetState calls onReset, which runs here before any subclass field initializers, so
        // subclass overrides must cope with their own fields still being null.
        resetState();
    }

    @Override
    public void resetProgress() {
        // Unlike resetState alone, this also drops the best progress.
        resetState();
        bestProgress = 0;
    }

    @Override
    public void onLoad(JSONObject src) {
        resetOnStart = src.optBoolean("reset-on-start", false);
        bestProgress = src.optInt("best-progress", 0);
        progress = src.optInt("progress", 0);
        lives = src.optInt("lives", 0);
        totalTime = src.optInt("time", 0);

        // The avoid set is cleared first, so a save without "avoid-set" leaves it empty;
        // entriesFromJson skips ids the database does not know, and a malformed array leaves the
        // set empty.
        avoidSet.clear();
        JSONArray avoidArray = src.optJSONArray("avoid-set");
        if (avoidArray != null) {
            try {
                QuizDatabase db = getDatabase();
                avoidSet.clear();
                avoidSet.addAll( db.entriesFromJson(avoidArray) );
                avoidSet.refresh();
            } catch (JSONException err) {
                err.printStackTrace();
                avoidSet.clear();
            }
        }

        currentQuestion = loadQuestion( src.optJSONObject("question") );
        previousQuestion = loadQuestion( src.optJSONObject("prev-question") );

        // The next id is one past the larger of the two loaded ids, so new questions never reuse
        // them; for example, current id 7 and previous id 9 give 10.
        nextQuestionId = 0;
        if (currentQuestion != null)
            nextQuestionId = currentQuestion.id + 1;
        if (previousQuestion != null)
            nextQuestionId = nextQuestionId > previousQuestion.id + 1 ? nextQuestionId : previousQuestion.id + 1;
        // A previous question with the same id as the current one is treated as the same question
        // and dropped.
        if (currentQuestion != null && previousQuestion != null && currentQuestion.id == previousQuestion.id)
            previousQuestion = null;

        // Lives are clamped to 0..maxLives, and a quiz that has lives but saved none gets them
        // refilled; with maxLives 3, a saved 5 becomes 3 and a saved 0 also becomes 3.
        lives = Math.max(0, Math.min(lives, getMaxLives()));
        if (getMaxLives() > 0 && lives <= 0)
            lives = getMaxLives();

        if (bestProgress < 0)
            bestProgress = 0;
        else if (bestProgress > 9_997_997) {
            Logger.warn("'%s': The best progress is too large: best = %d", target.name, bestProgress);
            bestProgress = 9_997_997;
        }
        if (progress < 0)
            progress = 0;
        // Progress may not exceed best progress, matching nextQuestion, which keeps best >=
        // progress.
        if (progress > bestProgress) {
            Logger.warn("'%s': Inconsistent progress: best = %d, progress = %d", target.name, bestProgress, progress);
            progress = bestProgress;
        }
        // For an untimed quiz timeLimit is 0, so any saved positive time is discarded here.
        if (totalTime > target.timeLimit * 2) {
            Logger.warn("Total time is too large: %d", totalTime);
            totalTime = 0;
        }
    }

    @Override
    public void onSave(JSONObject dst) throws JSONException {
        dst.put("reset-on-start", resetOnStart);
        dst.put("best-progress", bestProgress);
        dst.put("progress", progress);
        dst.put("lives", lives);
        // Time is written only when positive; onLoad reads a missing "time" as 0.
        if (totalTime > 0)
            dst.put("time", totalTime);
        if (!avoidSet.list.isEmpty()) {
            // Each optional part is written in its own try block, so one failing part does not
            // stop the later keys from being written.
            try {
                dst.put("avoid-set", Logger.toJsonArray(avoidSet.list));
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
        if (currentQuestion != null) {
            try {
                dst.put("question", currentQuestion.toJson(new JSONObject()));
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
        if (previousQuestion != null) {
            try {
                dst.put("prev-question", previousQuestion.toJson(new JSONObject()));
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Only the current and previous questions can be looked up; any older id gives null.
     */
    public Question findQuestion(int id) {
        Question q = currentQuestion;
        if (q != null && q.id == id)
            return q;
        q = previousQuestion;
        if (q != null && q.id == id)
            return q;
        return null;
    }

    public abstract Question generateQuestion(boolean isStart);

    public void adjustRating(Question question, int action) {
    }

    /**
     * Builds a question with max entries, where firstEntry, if given, becomes the correct choice;
     * it returns null when max is not positive, when no field can be chosen, or when there are not
     * enough entries.
     */
    public final Question createQuestion(int max, DataEntry firstEntry) {
        if (max <= 0)
            return null;

        List<String> questionFields = getQuestionFields();
        List<String> answerFields = getAnswerFields();
        questionFieldPool.clear();
        answerFieldPool.clear();
        // With a seed entry, only fields where that entry has a nonzero resource are offered, so
        // both the question and the answer can be shown for it.
        if (firstEntry != null) {
            for (String name : questionFields)
                if (firstEntry.getResource(name) != 0)
                    questionFieldPool.add(name);
            for (String name : answerFields)
                if (firstEntry.getResource(name) != 0)
                    answerFieldPool.add(name);
        } else {
            questionFieldPool.addAll(questionFields);
            answerFieldPool.addAll(answerFields);
        }

        String qfield, afield;
        // The smaller pool is drawn from first and its pick is removed from the other pool, so the
        // two fields differ when possible; for example, question pool [a, b] and answer pool [a]
        // give afield a, then qfield b.
        if (questionFieldPool.size() >= answerFieldPool.size()) {
            afield = pickRandom(answerFieldPool);
            questionFieldPool.remove(afield);
            qfield = pickRandom(questionFieldPool);
        } else {
            qfield = pickRandom(questionFieldPool);
            answerFieldPool.remove(qfield);
            afield = pickRandom(answerFieldPool);
        }
        // pickRandom yields "" for an empty pool; the first configured field is then used as a
        // fallback.
        if (afield.isEmpty()) {
            //  Must never happen
            Logger.warn("cannot select answer field");
            if (getAnswerFields().isEmpty()) {
                return null;
            }
            afield = getAnswerFields().get(0);
        }
        if (qfield.isEmpty()) {
            //  Must never happen
            Logger.warn("cannot select question field");
            if (getQuestionFields().isEmpty()) {
                return null;
            }
            qfield = getQuestionFields().get(0);
        }

        ArrayList<DataEntry> list = new ArrayList<>();
        if (firstEntry != null)
            list.add(firstEntry);

        FieldMatch fm = null;
        // When a link field is set and the seed entry has a nonzero value for it, only entries
        // sharing that value are accepted below.
        if (target.linkField != null && !target.linkField.isEmpty() && firstEntry != null) {
            int value = firstEntry.getResource(target.linkField);
            if (value != 0)
                fm = new FieldMatch(this, value);
        }

        QuizDatabase db = getDatabase();
        //  Shuffle the database backward, from the end (len-1) to the beginning (0),
        //  while picking suitable entries
        for (int i = db.entryArray.length - 1; i >= 0; --i) {
            if (max <= list.size())
                break;
            int k = RandomUtils.between(0, i);
            DataEntry q = db.entryArray[k];
            db.entryArray[k] = db.entryArray[i];
            db.entryArray[i] = q;
            //  Only entries sharing the first entry's link field value
            if (fm != null && q.getResource(((QuizInfo) fm.quiz.target).linkField) != fm.value)
                continue;
            // An entry is kept only if it is not recent and its answer and question values are
            // nonzero and differ from every entry already kept; the seed entry itself is rejected
            // here because its values match its own copy at the head of the list.
            if (!avoidSet.set.contains(q) && !db.conflicts(q, list, afield) && !db.conflicts(q, list, qfield)) {
                list.add(q);
            }
        }

        if (list.size() < max) {
            Logger.warn("not enough data entries");
            //  Allow duplicates
            for (DataEntry q : db.entryArray) {
                list.add(q);
                if (list.size() >= max)
                    break;
            }
        }

        // Reached only when even the fallback runs out of database entries.
        if (list.size() != max) {
            Logger.warn("Cannot select data entries for a new question");
            return null;
        }

        Question result;
        // The seed entry is swapped into the randomly chosen correct slot; for example, max 4 and
        // correctChoice 2 swap list[0] and list[2]. Without a seed, the entry already at that
        // index becomes the correct one.
        int correctChoice = RandomUtils.between(0, max - 1);
        if (firstEntry != null && correctChoice > 0)
            Collections.swap(list, 0, correctChoice);

        int id = nextQuestionId++;
        switch (getQuestionType()) {
            case LETTER_EASY:
            case LETTER_HARD:
                result = new LettersQuestion(id, getQuestionType(), list, afield, qfield, correctChoice);
                break;

            case SEQUENTIAL_CHOICE:
                result = new SequenceQuestion(id, getQuestionType(), list, afield, qfield, correctChoice);
                break;

            default:
                result = new Question(id, getQuestionType(), list, afield, qfield, correctChoice);
                break;
        }

        result.hintCount = target.hintCount;
        result.options.addAll( EnumSet.copyOf(target.answerOptions) );

        // The new question replaces the current one and the old current question becomes previous,
        // which keeps both visible to findQuestion.
        previousQuestion = currentQuestion;
        currentQuestion = result;

        //  Remember the chosen entries
        avoidSet.addAll(list);
        avoidSet.refresh();

        return result;
    }

    public void onReset() {
    }

    public List<String> getAnswerFields() {
        return target.answerFields;
    }

    public boolean isCompleted() {
        // A quiz with no entries, including one whose total is -1, never counts as completed.
        if (! hasEntries())
            return false;
        return (bestProgress >= getTotalQuestions());
    }

    public int getTotalQuestions() {
        return target.totalEntries;
    }

    public Question getCurrentQuestion() {
        // With no current question this generates one, which also changes state through
        // nextQuestion.
        return currentQuestion == null ? nextQuestion() : currentQuestion;
    }

    public QuizDatabase getDatabase() {
        return target.database;
    }

    public int getMaxLives() {
        return target.maxLives;
    }

    public List<String> getQuestionFields() {
        return target.questionFields;
    }

    public int getEntriesPerQuestion() {
        return target.entriesPerQuestion;
    }

    public Question.QuestionType getQuestionType() {
        return target.questionType;
    }

    public boolean shouldReset() {
        return resetOnStart || isTimed();  //  Timed quizzes always start over
    }

    public boolean isTimed() {
        return target.timed;
    }

    public boolean hasEntries() {
        return getTotalQuestions() > 0;
    }

    public final Question loadQuestion(JSONObject src) {
        if (src == null)
            return null;

        QuizDatabase database = getDatabase();
        Question.QuestionKind qkind = null;
        // An explicit "class" code picks the question class; otherwise the class is derived from
        // the saved "type", and a code that matches no case leaves the kind null, so null is
        // returned.
        switch (src.optInt("class", -1)) {
            case 0: qkind = Question.QuestionKind.BASE; break;
            case 1: qkind = Question.QuestionKind.LETTERS; break;
            case 2: qkind = Question.QuestionKind.SEQ; break;
        }

        Question question = null;
        if (qkind == null) {
            Question.QuestionType qtype = Question.QuestionType.fromId( src.optInt("type", 0) );
            switch (qtype) {
                case MULTIPLE_CHOICE:
                case FLASHCARD:
                    qkind = Question.QuestionKind.BASE;
                    break;

                case LETTER_EASY:
                case LETTER_HARD:
                    qkind = Question.QuestionKind.LETTERS;
                    break;

                case SEQUENTIAL_CHOICE:
                    qkind = Question.QuestionKind.SEQ;
                    break;
            }
        }

        if (qkind != null) {
            try {
                switch (qkind) {
                    case BASE:
                        question = new Question(database, src);
                        break;
                    case LETTERS:
                        question = new LettersQuestion(database, src);
                        break;
                    case SEQ:
                        question = new SequenceQuestion(database, src);
                        break;
                }
            } catch (JSONException err) {
                err.printStackTrace();
                Logger.warn("Bad saved question: %s", src.toString());
                question = null;
            }
        }

        if (question == null)
            return null;

        // The target's answer options are added before validation, and a question failing isValid
        // is discarded with a warning.
        question.options.addAll( EnumSet.copyOf(target.answerOptions) );
        if (question.isValid(target))
            return question;

        Logger.warn("Bad question: %s", src.toString());
        return null;
    }

    public Question nextQuestion() {
        boolean isStart = true;
        // Progress advances only when a current question exists, so the first question after a
        // reset is generated with isStart true and progress 0.
        if (currentQuestion != null) {
            isStart = false;
            progress += 1;
            if (progress > bestProgress)
                bestProgress = progress;
        }
        return generateQuestion(isStart);
    }

    public void resetState() {
        // The subclass hook runs first; then the current question moves to previous before
        // previous is cleared, so both end up null.
        onReset();

        retireCurrent(null);
        previousQuestion = null;

        progress = 0;
        lives = getMaxLives();
        totalTime = 0;
        resetOnStart = false;
    }

    /**
     * Moves the current question into previous and leaves no current question.
     */
    public final void retireCurrent(Question question) {
        previousQuestion = currentQuestion;
        currentQuestion = null;
    }

    public void prepareForStart() {
        // Timed quizzes and runs flagged reset-on-start start over here, and best progress is kept
        // because resetState does not touch it.
        if (shouldReset()) {
            resetOnStart = false;
            resetState();
        }

        //  Move on from a question that is already finished
        if (currentQuestion != null && currentQuestion.finished)
            nextQuestion();
    }
}
