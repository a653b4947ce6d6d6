/*
 * Interface exposing a type's raw class, its supertype as another TypeInfo, and its bounds.
 */
package app.types;

import app.core.base.TypeBound;

public interface TypeInfo {
    Class<?> getRawType();

    TypeInfo getSupertype();

    TypeBound[] getBounds();
}
