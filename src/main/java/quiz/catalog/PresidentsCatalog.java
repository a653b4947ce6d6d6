/*
 * Subclasses QuizCatalog without adding or overriding anything, so it behaves as its parent.
 */
package quiz.catalog;

import quizlib.QuizCatalog;

public class PresidentsCatalog extends QuizCatalog {
}
