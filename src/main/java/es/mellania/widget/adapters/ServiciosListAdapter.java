/*
 * Backs a list of service rows with a Vector of ServiciosItem. getCount and getItem read that
 * Vector directly. getView inflates the service item layout only when no recycled view is given,
 * and keeps the row's icon, text and check box in a ViewHolder tag so reused rows skip the
 * lookups.
 */
package es.mellania.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.ServiciosItem;

import java.util.Vector;

public class ServiciosListAdapter extends BaseAdapter {

	/**
	 * Cached child views of one row, stored as the row view's tag.
	 */
	public class ViewHolder {
		TextView Text;
		ImageView Icon;
		CheckBox Check;
	}

	private LayoutInflater m_Inflater;

	/**
	 * The caller's Vector, not a copy, so its size is the row count the list sees.
	 */
	private Vector<ServiciosItem> m_Items;

	private Context m_Context;

	/**
	 * Constructor principal del adaptador.
	 * 
	 * @param pContext
	 *            Contexto de la pantalla actual.
	 * @param pItems
	 *            Elementos a cargar.
	 */
	public ServiciosListAdapter(Context pContext, Vector<ServiciosItem> pItems) {
		this.m_Items = pItems;
		this.m_Context = pContext;
		m_Inflater = LayoutInflater.from(this.m_Context);
	}

	public int getCount() {
		return m_Items.size();
	}

	public Object getItem(int pPos) {
		return m_Items.get(pPos);
	}

	/**
	 * Position doubles as the id, so ids are not stable if items move.
	 */
	public long getItemId(int pPos) {
		return pPos;
	}

	public View getView(int pPos, View pConvertView, ViewGroup pParent) {
		ViewHolder holder = null;

		// Only a missing convert view triggers inflation; otherwise the holder is read back from
		// the tag set below.
		if (pConvertView == null) {
			pConvertView = m_Inflater.inflate(R.layout.servicios_item, null);
			holder = new ViewHolder();

			holder.Icon = (ImageView) pConvertView.findViewById(R.id.Icono);
			holder.Text = (TextView) pConvertView.findViewById(R.id.Texto);
			holder.Check = (CheckBox) pConvertView.findViewById(R.id.check);

			pConvertView.setTag(holder);
		} else {
			holder = (ViewHolder) pConvertView.getTag();
		}

		ServiciosItem OneItem = (ServiciosItem) getItem(pPos);

		return pConvertView;
	}
}
