package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.DataEntry;
import app.quiz.mode.TableInfo;
import app.text.TextFormatter;
import app.ui.dialog.TableItemDialog;

/**
 * The table: a header per column and a row per entry, ordered by the first column; a tap on a
 * header orders the rows by its column, a tap on a row opens the entry in a TableItemDialog.
 */
public class TableModeFragment extends ModeFragment {
    public TableModeFragment() {
        super(R.layout.fragment_table);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        TableInfo table = (TableInfo) mode.target;
        for (TableInfo.Column column : table.columns) {
            TextView header = root.findViewById(column.headerViewId);
            header.setText(column.headerRes);
            // Each header reorders by its own column; the header and cell ids come from the
            // column.
            header.setOnClickListener(v -> showRows(root, column));
        }
        // The first column's order is used when the view is created.
        showRows(root, table.columns.get(0));
    }

    /**
     * The rows in the order of the column's array of entry ids.
     */
    public void showRows(View root, TableInfo.Column order) {
        TableInfo table = (TableInfo) mode.target;
        ViewGroup rows = root.findViewById(R.id.rows);
        rows.removeAllViews();
        // The order is a resource array of entry ids; each is looked up in the data source.
        for (int id : getResources().getIntArray(order.orderRes)) {
            DataEntry entry = table.dataSource.findById(id);
            View row = getLayoutInflater().inflate(R.layout.item_table_row, rows, false);
            for (TableInfo.Column column : table.columns)
                ((TextView) row.findViewById(column.cellViewId)).setText(TextFormatter.formatText(requireContext(), entry.getResource(column.field)));
            row.setOnClickListener(v -> {
                TableItemDialog dialog = withMode(new TableItemDialog(), table.name);
                // Set after withMode, as withMode replaces the arguments; the id picks the entry
                // the dialog shows.
                dialog.requireArguments().putInt("id", id);
                dialog.show(getParentFragmentManager(), "dialog");
            });
            rows.addView(row);
        }
    }
}
