/*
 * Inflates cell_drop_locality and binds its text and right icon by id. The constructor is private,
 * so a binding can only be made through inflate.
 */
package app.main.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;

/** The views of a locality's row (cell_drop_locality): its name and the mark of the one chosen. */
public final class CellDropLocalityBinding {
    public final View root;
    public final TextView textCellLocality;
    public final ImageView rightIconCellLocality;

    private CellDropLocalityBinding(View root) {
        this.root = root;
        this.textCellLocality = root.findViewById(R.id.text_cell_locality);
        this.rightIconCellLocality = root.findViewById(R.id.right_icon_cell_locality);
    }

    /**
     * With attachToParent true and a non-null parent, inflate returns the parent, so root is then
     * the parent rather than the row, though the ids are still found inside it.
     */
    public static CellDropLocalityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CellDropLocalityBinding(inflater.inflate(R.layout.cell_drop_locality, parent, attachToParent));
    }
}
