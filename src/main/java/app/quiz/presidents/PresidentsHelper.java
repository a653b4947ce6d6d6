/*
 * Declares an empty class with no fields or methods, holding no state.
 */
package app.quiz.presidents;

public class PresidentsHelper {
}
