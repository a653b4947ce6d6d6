/*
 * Builds every question from randomly sampled entries, with no seed entry and no ratings.
 */
package app.quiz.core.questions;

/**
 * A quiz without adjustable data ratings.
 */
public class SimpleQuiz extends BaseQuiz {
    public SimpleQuiz(QuizInfo quiz) {
        super(quiz);
    }

    @Override
    public Question generateQuestion(boolean isStart) {
        return createQuestion(getEntriesPerQuestion(), null);
    }
}
