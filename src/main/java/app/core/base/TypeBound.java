package app.core.base;

/**
 * A bound of a type, as TypeInfo lists them.
 */
public interface TypeBound {
}
