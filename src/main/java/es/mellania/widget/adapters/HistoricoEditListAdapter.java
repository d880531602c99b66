/*
 * Shows saved search codes with an optional description and a delete icon on each row. Tapping the
 * icon opens a confirmation dialog. Accepting deletes the code through
 * SharedPreferencesUtils.deleteCode, removes the item from the Vector and rebinds the list. Once
 * the list is empty it finishes the host activity with RESULT_CANCELED, so the adapter must be
 * built with an Activity context.
 */
package es.mellania.widget.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.ElementoBusqueda;
import es.mellania.widget.utils.SharedPreferencesUtils;

import java.util.Vector;

public class HistoricoEditListAdapter extends BaseAdapter {

	private Context m_Context;
	private Resources m_Res;
	private Vector<ElementoBusqueda> m_Items;
	private LayoutInflater m_Inflater;

	private int index;
	private int selectedPosition = -1;

	public HistoricoEditListAdapter(Context pContext,
			Vector<ElementoBusqueda> pItems) {
		// The Vector is the caller's own list, and deletions made here change it directly.
		m_Items = pItems;
		m_Context = pContext;
		m_Inflater = LayoutInflater.from(m_Context);
		m_Res = pContext.getResources();
	}

	@Override
	public int getCount() {
		return m_Items.size();
	}

	@Override
	public Object getItem(int pPos) {
		return m_Items.get(pPos);
	}

	@Override
	public long getItemId(int pPos) {
		return pPos;
	}

	@Override
	public View getView(int pPos, View pConvertView, ViewGroup pParent) {
		index = pPos;
		ViewHolder holder;

		if (pConvertView == null) {
			pConvertView = m_Inflater.inflate(R.layout.historico_edit_item,
					null);
			holder = new ViewHolder();
			holder.Codigo = (TextView) pConvertView
					.findViewById(R.id.TextoCodigo);
			holder.Descripcion = (TextView) pConvertView
					.findViewById(R.id.TextoDescripcion);
			holder.BotonEliminar = (ImageView) pConvertView
					.findViewById(R.id.BotonEliminar);
			holder.Chevron = (ImageView) pConvertView.findViewById(R.id.Chevron);

			pConvertView.setTag(holder);

		} else {
			holder = (ViewHolder) pConvertView.getTag();
		}

		// Final so the click listener below can capture it; the listener is set again on every
		// bind, so a recycled row always deletes the item it currently shows.
		final ElementoBusqueda item = (ElementoBusqueda) getItem(pPos);

		holder.Codigo.setText(item.getLocalizador());
		
		
		// An empty description hides the text view; the other branch makes it visible again
		// because rows are recycled.
		if (item.getDescripcion().length() > 0) {
			holder.Descripcion.setVisibility(View.VISIBLE);
			holder.Descripcion.setText(item.getDescripcion());
		} else {
			holder.Descripcion.setVisibility(View.GONE);
		}

		holder.BotonEliminar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pView) {
				AlertDialog builder = new AlertDialog.Builder(m_Context)
						.create();
				builder.setTitle(m_Res.getString(R.string.confirma_borrar_title));
				builder.setMessage(m_Res.getString(R.string.confirma_borrar));
				builder.setButton(android.app.AlertDialog.BUTTON_POSITIVE,
						m_Res.getString(R.string.accept),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The stored code is deleted first, then the item is removed from
								// the list by equals and the adapter is notified; only then is the
								// size checked, so deleting the last entry (size 1 to 0) closes
								// the screen.
								SharedPreferencesUtils.deleteCode(m_Context,item.getLocalizador());
								m_Items.remove(item);
								HistoricoEditListAdapter.this
										.notifyDataSetChanged();
								if (m_Items.size() == 0) {
									((Activity) m_Context).setResult(Activity.RESULT_CANCELED);
									((Activity) m_Context).finish();
									((Activity) m_Context).overridePendingTransition(
											android.R.anim.fade_in,
											android.R.anim.fade_out);
								}
							}
						});
				// Cancel does nothing beyond closing the dialog.
				builder.setButton(android.app.AlertDialog.BUTTON_NEGATIVE,
						m_Res.getString(R.string.cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});
				builder.show();
			}
		});

		return pConvertView;
	}

	/**
	 * Stores the position and asks the list to rebind; the value is read only through
	 * getSelectedPosition.
	 */
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		// inform the view of this change
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public class ViewHolder {
		TextView Codigo;
		TextView Descripcion;
		ImageView BotonEliminar;
		ImageView Chevron;		
	}
}
