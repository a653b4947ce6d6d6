/*
 * Declares an empty final class with no members, holding no state.
 */
package quiz.catalog;

public final class CatalogHelper {
}
