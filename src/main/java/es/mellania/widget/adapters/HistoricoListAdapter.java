/*
 * Read-only list of saved search codes, each row showing the code and, when it is not empty, its
 * description. It uses the same recycled-row pattern as the edit list but has no delete action.
 * The selected position is only stored and returned, with setSelectedPosition triggering a rebind.
 */
package es.mellania.widget.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.ElementoBusqueda;

import java.util.Vector;

public class HistoricoListAdapter extends BaseAdapter {
 
	private Context m_Context;
	private Resources m_Res;
	private Vector<ElementoBusqueda> m_Items;
	private LayoutInflater m_Inflater;
	
	private int selectedPosition=-1;
	
	public HistoricoListAdapter(Context pContext,Vector<ElementoBusqueda> pItems){
		m_Items = pItems;  
		m_Context=pContext;
		m_Inflater = LayoutInflater.from(m_Context);
		m_Res = m_Context.getResources();
	}

	public int getCount() {
		return m_Items.size();
	}

	public Object getItem(int pPos) {
		return m_Items.get(pPos);
	}

	public long getItemId(int pPos) {
		return pPos;
	}

	public View getView(int pPos, View pConvertView, ViewGroup pParent) {
		
		ViewHolder holder;
		
		// The two text views are looked up once per inflated row and kept in the tag for recycled
		// use.
		if(pConvertView==null){
		 	pConvertView = m_Inflater.inflate(R.layout.historico_item, null);
		 	holder = new ViewHolder();
		 	holder.Codigo = (TextView) pConvertView.findViewById(R.id.TextoCodigo);
		 	holder.Descripcion = (TextView) pConvertView.findViewById(R.id.TextoDescripcion);
 
		 	pConvertView.setTag(holder);

		}else{
		    	holder = (ViewHolder)pConvertView.getTag();
		}

		ElementoBusqueda item = (ElementoBusqueda)getItem(pPos);
 
		holder.Codigo.setText(item.getLocalizador());
		// Visibility is set in both branches, since a recycled row may come from an item with the
		// opposite case.
		if(item.getDescripcion().length()>0){
			holder.Descripcion.setVisibility(View.VISIBLE);		
			holder.Descripcion.setText(item.getDescripcion());
		}
		else{
			holder.Descripcion.setVisibility(View.GONE);	
		}
		
		// Asks the row to refresh its drawable state so state-based backgrounds match after
		// rebinding.
		pConvertView.refreshDrawableState();
		
		return pConvertView;
	}

	public void setSelectedPosition(int pos)
	{
		selectedPosition = pos;
		// inform the view of this change
		notifyDataSetChanged();
	}


	public int getSelectedPosition()
	{
		return selectedPosition;
	}
	    	    

	public class ViewHolder {
	 	TextView Codigo;
	 	TextView Descripcion;
	 	LinearLayout fila;
	}
}
