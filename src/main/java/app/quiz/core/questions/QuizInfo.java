/*
 * Holds the fixed settings of one quiz, built from a QuizInfoBuilder. The constructor resolves the
 * named database, copies the builder's field lists and options, and normalizes entry counts and
 * lives. It also derives per-question-type values such as entries per question, hint count, bonus
 * points, hint penalty and lives change. Construction fails for an unknown or null question type,
 * for missing field lists, and for a database smaller than one question.
 */
package app.quiz.core.questions;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import app.quiz.content.scoring.ScoreSettings;
import app.quiz.core.Logger;
import app.quiz.mode.ModeInfo;
import app.AppConfig;

/**
 * Use a {@link QuizInfoBuilder builder} to create a new instance of this class.
 */
public class QuizInfo extends ModeInfo {
    public static class QuizInfoBuilder<B extends QuizInfoBuilder<B>> extends ModeInfo.Builder<B> {
        public String database;
        public int timeLimit = 0;
        public int lives = 3;
        public int hintCount = 0;
        /**
         * Starts empty; the defaults for each question type are added to QuizInfo's copy, not to
         * this set.
         */
        public EnumSet<Question.QuestionOption> answerOptions = EnumSet.noneOf(Question.QuestionOption.class);
        public List<String> answerFields;
        public List<String> questionFields;
        public String linkField;
        public Question.QuestionType questionType;
        public int totalEntries;
        public int recentEntries;

        public QuizInfo build() {
            return new QuizInfo(this);
        }

        /**
         * Arrays.asList gives a fixed-size view that the constructor copies, so both field lists
         * must be set before build, or copying a null list throws.
         */
        public B setAnswerFields(String... names) {
            this.answerFields = Arrays.asList(names);
            //noinspection unchecked
            return (B) this;
        }

        public B setQuestionFields(String... names) {
            this.questionFields = Arrays.asList(names);
            //noinspection unchecked
            return (B) this;
        }
    }

    public final QuizDatabase database;
    public final List<String> answerFields;
    public final List<String> questionFields;
    public final String linkField;
    public final Question.QuestionType questionType;
    public final EnumSet<Question.QuestionOption> answerOptions;
    public final int totalEntries;
    public final int recentEntries;
    public final int maxLives;
    public final int entriesPerQuestion;
    public final int bonusPoints;
    public final int livesDelta;
    public final int hintPenalty;
    public final int hintCount;
    public final int timeLimit;
    public final int maxTimeMillis;
    public final boolean timed;
    public final boolean hideTitle;

    private QuizInfo(QuizInfoBuilder<?> builder) {
        super(builder);
        // The database is looked up by name; database.size() is read below, so the name must
        // resolve to a database.
        database = QuizDatabases.find(builder.database);
        timeLimit = builder.timeLimit;
        maxTimeMillis = 5_000;
        timed = (timeLimit > 0);
        questionType = builder.questionType;
        // Copied so that the type-specific options added below do not change the builder's set.
        answerOptions = EnumSet.copyOf(builder.answerOptions);
        answerFields = Collections.unmodifiableList(new ArrayList<>(builder.answerFields));
        questionFields = Collections.unmodifiableList(new ArrayList<>(builder.questionFields));
        linkField = builder.linkField;

        // A positive count is kept, 0 means the whole database, and any negative count becomes -1;
        // for example, 0 with a 40-entry database gives 40.
        if (builder.totalEntries > 0) {
            totalEntries = builder.totalEntries;
        } else {
            totalEntries = builder.totalEntries == 0 ? database.size() : -1;
        }

        // Lives outside 0..10 are replaced by 3, with a warning.
        if (builder.lives < 0 || builder.lives > 10) {
            Logger.warn("%s: bad max-lives: %d", name, builder.lives);
            maxLives = 3;
        } else {
            maxLives = builder.lives;
        }

        // Every branch below requires these score settings to be non-null.
        ScoreSettings settings = AppConfig.getScoreSettings();
        // Switching on a null questionType throws NullPointerException; a type with no case
        // reaches default and throws IllegalArgumentException.
        switch (questionType) {
            case MULTIPLE_CHOICE:
                entriesPerQuestion = 4;
                answerOptions.add(Question.QuestionOption.SHOW_HINTS);
                if (timed) {
                    // Timed multiple-choice quizzes get one hint more than configured.
                    hintCount = builder.hintCount + 1;
                    Objects.requireNonNull(settings);
                    bonusPoints = 300;
                    hintPenalty = 0;
                    livesDelta = 1;
                } else {
                    answerOptions.add(Question.QuestionOption.BONUS_HINTS_FOR_CORRECT_ANSWER);
                    hintCount = builder.hintCount;
                    Objects.requireNonNull(settings);
                    bonusPoints = 200;
                    hintPenalty = 20;
                    livesDelta = 1;
                }
                break;

            case LETTER_EASY:
            case LETTER_HARD:
                entriesPerQuestion = 1;
                answerOptions.add(Question.QuestionOption.SHOW_HINTS);
                answerOptions.add(Question.QuestionOption.SHOW_EXTRA_HINTS);
                hintCount = builder.hintCount;
                bonusPoints = 0;
                Objects.requireNonNull(settings);
                hintPenalty = 10;
                livesDelta = -1;
                break;

            case FLASHCARD:
                entriesPerQuestion = 1;
                bonusPoints = 0;
                hintCount = builder.hintCount;
                Objects.requireNonNull(settings);
                hintPenalty = 20;
                livesDelta = -1;
                break;

            case SEQUENTIAL_CHOICE:
                entriesPerQuestion = 6;
                answerOptions.add(Question.QuestionOption.SHOW_HINTS);
                hintCount = builder.hintCount;
                if (timed) {
                    Objects.requireNonNull(settings);
                    bonusPoints = 300;
                    hintPenalty = 0;
                    livesDelta = 1;
                } else {
                    answerOptions.add(Question.QuestionOption.BONUS_HINTS_FOR_CORRECT_ANSWER);
                    Objects.requireNonNull(settings);
                    bonusPoints = 200;
                    hintPenalty = 6;
                    livesDelta = 0;
                }
                break;

            default:
                throw new IllegalArgumentException(String.format("QuizInfo(%s): bad question type = %s", name, questionType.toString()));
        }

        // The switch never adds SHOW_TITLE, so the title is shown only when the builder's options
        // include it.
        hideTitle = !answerOptions.contains(Question.QuestionOption.SHOW_TITLE);
        // Recent entries plus one question's entries must fit in the database; for example, 10
        // entries, 4 per question and 8 recent give 6 recent, and a database smaller than one
        // question throws.
        if (builder.recentEntries + entriesPerQuestion > database.size()) {
            Logger.warn("%s: too many recent data entries, database = %s", name, builder.database);
            recentEntries = database.size() - entriesPerQuestion;
            if (recentEntries < 0)
                throw new IllegalArgumentException(String.format("QuizInfo(%s): database '%s' is too small", name, builder.database));
        } else {
            recentEntries = builder.recentEntries;
        }

        // This is only a warning, and sequential-choice quizzes are exempt from it.
        if (recentEntries > database.size() / 2 && questionType != Question.QuestionType.SEQUENTIAL_CHOICE) {
            Log.w("[quizkit]", String.format("**WARNING**: %s: too many recent data entries for a good random ordering", name));
        }
    }
}
