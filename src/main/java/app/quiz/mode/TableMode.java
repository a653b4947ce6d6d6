package app.quiz.mode;

/**
 * The table mode: it has no progress to save.
 */
public class TableMode extends JsonCallback<TableInfo> {
    /**
     * Holds the table info as its target.
     */
    public TableMode(TableInfo target) {
        super(target);
    }
}
