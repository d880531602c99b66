package es.mellania.widget.database;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.LocalidadItem;
import es.mellania.widget.utils.Globals;

/**
 * Adapter to show a cursor in an AutoCompleteView. Autocompleting localities
 * of Spain or Andorra
 */
public class ItemAutoTextAdapter extends CursorAdapter implements 
AdapterView.OnItemClickListener, Filterable{
	
    private AutocompleteDatabaseAdapter mDbAdapter;
    
    private boolean isSpain;
    
    /**
     * Constructs a ItemAutoTextAdapter
     * @param context Application's context
     * @param dbAdapter database interface
     * @param pais true for Spain, false for Andorra
     */
	@SuppressWarnings("deprecation")
	public ItemAutoTextAdapter(Context context, AutocompleteDatabaseAdapter dbAdapter,boolean pais) {
		// Starts with no cursor. Each filter run supplies one through runQueryOnBackgroundThread.
		super(context, null);
		mDbAdapter = dbAdapter;
		isSpain=pais;
	}
	
	/**
	 * Queries the database for localities like "pattern"
	 * @param cons constraint of the query--could be null
	 * @return a Cursor pointing at the first line of results of the query
	 */
	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence cons) {
		// An installed FilterQueryProvider takes precedence over the built-in locality queries.
		if (getFilterQueryProvider() != null) {
			return getFilterQueryProvider().runQuery(cons);
		}
		if(isSpain) {
			
			// A null constraint passes through as null, which lists every locality.
			return mDbAdapter.getLocalidadesEspania(cons == null ? null : cons.toString());
		}
		else {
			return mDbAdapter.getLocalidadesAndorra(cons == null ? null : cons.toString());
		}
	}

	
	/**
	 * Gets a string representation of a cursor row
	 * @param c the cursor to be represented
	 * @return the locality name, followed by the province name in parentheses for Spain
	 */
	@Override
	public String convertToString(Cursor c) {
		if (isSpain) {
			// Indexes follow the SELECT column order: 1 is the municipality and 2 the province,
			// giving text like "Town (Province)".
			return c.getString(1) + " (" + c.getString(2) + ")";
		} else {
			return c.getString(1);
		}
	}
	
	/**
	 * Adds a view per cursor pointing at a database result
	 * @param view the view to be modified
	 * @param context contenxt of appplication
	 * @param cursor cursor to database result
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The view comes from newView, so the cast needs localidades_item to have a TextView as
		// its root.
		String category = convertToString(cursor);
		((TextView) view).setText(category);
	}

	/**
	 * Instantiates a new view (from XML) corresponding a cursor to results of a query
	 * @param context view context
	 * @param cursor cursor in result
	 * @param parent parent for the new view
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.localidades_item, parent, false);
		return view;
	}

	/**
	 * Publishes the clicked locality through Globals. Column indexes match the Spain and Andorra
	 * SELECT lists.
	 */
	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		
		// The item here is the adapter's cursor, moved to the clicked row.
		Cursor line = (Cursor) listView.getItemAtPosition(position);
		
		LocalidadItem ldseleccionada = new LocalidadItem();
		
		if (isSpain==true) {
			ldseleccionada.setIdProvincia(line.getString(3));
			ldseleccionada.setNombreLocalidad(line.getString(1));
			ldseleccionada.setNombreProvincia(line.getString(2));
			
		} else {
			// The Andorra query returns only a name, so the province fields are set to empty
			// strings.
			ldseleccionada.setIdProvincia("");
			ldseleccionada.setNombreLocalidad(line.getString(1));
			ldseleccionada.setNombreProvincia("");
			
		}
		Globals.setLocalidadSeleccionada(ldseleccionada);
	}

	
}
