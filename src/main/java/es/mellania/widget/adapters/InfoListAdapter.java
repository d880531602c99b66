/*
 * Lists InfoItem entries as rows with text, an optional icon and an optional description. getView
 * hides the icon or description when the item returns null for it and shows it otherwise. It
 * reuses recycled rows through the ViewHolder held in the tag. setSelectedPosition only records a
 * position and asks the list to rebind.
 */
package es.mellania.widget.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.InfoItem;

import java.util.Vector;

public class InfoListAdapter extends BaseAdapter {
 
	private Context m_Context;
	private Resources m_Res;
	private Vector<InfoItem> m_Items;
	private LayoutInflater m_Inflater;
	
	private int selectedPosition=-1;
	
	public InfoListAdapter(Context pContext,Vector<InfoItem> pItems){
		// Holds the caller's Vector, so changes to it need a call to notifyDataSetChanged.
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
		
		if(pConvertView==null){
		 	pConvertView = m_Inflater.inflate(R.layout.info_item, null);
		 	holder = new ViewHolder();
		 	holder.Icon = (ImageView) pConvertView.findViewById(R.id.Icono);
		 	holder.Text = (TextView) pConvertView.findViewById(R.id.Texto);
		 	holder.Desc = (TextView) pConvertView.findViewById(R.id.Descripcion);
 
		 	pConvertView.setTag(holder);

		}else{
		    	holder = (ViewHolder)pConvertView.getTag();
		}

		InfoItem item = (InfoItem)getItem(pPos);
 
		holder.Text.setText(item.getText());
		// A null drawable hides the icon; otherwise it is shown and set. Both branches set
		// visibility because a recycled row may have hidden it for an earlier item.
		if(item.getIcon() == null) {
			holder.Icon.setVisibility(View.GONE);
		}
		else {
			holder.Icon.setVisibility(View.VISIBLE);
			holder.Icon.setImageDrawable(item.getIcon());
		}
		
		// Only null hides the description; an empty string still shows an empty, visible text
		// view.
		if (item.getDesc() == null) {
			holder.Desc.setVisibility(View.GONE);	
		}
		else{
			holder.Desc.setVisibility(View.VISIBLE);		
			holder.Desc.setText(item.getDesc());
		}
		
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
	 	TextView Text;
	 	TextView Desc;
	 	ImageView Icon;
	}
}
