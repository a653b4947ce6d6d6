package app.quiz.core.questions;

/**
 * One database entry: an id and one resource id per field key. A resource of 0 marks an empty
 * value.
 */
public abstract class DataEntry {
    public final int id;

    public DataEntry(int id) {
        this.id = id;
    }

    /**
     * Returns 0 when the field is empty; callers test against 0.
     */
    public abstract int getResource(String key);

    public abstract String[] getFieldKeys();

    public abstract int getFieldType(String key);
}
