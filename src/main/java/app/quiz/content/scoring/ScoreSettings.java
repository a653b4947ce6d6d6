package app.quiz.content.scoring;

/**
 * The scoring settings that QuizInfo requires to be present.
 */
public class ScoreSettings {
}
