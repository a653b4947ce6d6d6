/*
 * Declares an empty class with no fields or methods.
 */
package quizlib;

public class QuizCatalog {
}
