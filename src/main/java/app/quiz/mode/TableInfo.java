package app.quiz.mode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.quiz.core.questions.QuizDatabase;
import app.quiz.core.questions.QuizDatabases;

/**
 * A table of a database's entries; each column has its field, its row order (an array of entry
 * ids), its header string and its header and cell view ids.
 */
public class TableInfo extends ModeInfo {
    public static class Column {
        public final String field;
        public final int orderRes;
        public final int headerRes;
        public final int headerViewId;
        public final int cellViewId;

        public Column(String field, int orderRes, int headerRes, int headerViewId, int cellViewId) {
            this.field = field;
            this.orderRes = orderRes;
            this.headerRes = headerRes;
            this.headerViewId = headerViewId;
            this.cellViewId = cellViewId;
        }
    }

    /**
     * Self-typed builder: B is the subclass, so chained calls keep returning it.
     */
    public static class TableInfoBuilder<B extends TableInfoBuilder<B>> extends ModeInfo.Builder<B> {
        public String database;
        public int columnCount;
        public final List<Column> columns = new ArrayList<>();

        /**
         * Columns keep the order in which they are added.
         */
        public B addColumn(int id, String field, int orderRes, int headerRes, int headerViewId, int cellViewId) {
            columns.add(new Column(field, orderRes, headerRes, headerViewId, cellViewId));
            //noinspection unchecked
            return (B) this;
        }
    }

    public final QuizDatabase dataSource;
    public final List<Column> columns;

    /**
     * A null data source is looked up by the builder's database name.
     */
    public TableInfo(TableInfoBuilder<?> builder, QuizDatabase dataSource) {
        super(builder);
        // An unknown database name throws from QuizDatabases.find.
        this.dataSource = dataSource != null ? dataSource : QuizDatabases.find(builder.database);
        // Copied and read-only, so later builder changes do not reach the table.
        this.columns = Collections.unmodifiableList(new ArrayList<>(builder.columns));
    }
}
