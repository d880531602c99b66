/*
 * Shows a list of BuzonItem entries as rows with an address line, a postal code, town and province
 * line, and a distance in kilometres. getCount, getItem and getItemId expose the list given to the
 * constructor. getView binds each row, reusing recycled row views through a ViewHolder kept in the
 * view's tag.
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
import es.mellania.widget.businessobjects.BuzonItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BuzonesListAdapter extends BaseAdapter {
	
   	  Context m_Ctx;
   	  Resources m_Res;
   	  ArrayList<BuzonItem> m_Items;
   	  LayoutInflater m_Inflater;
   	  
   	  /**
   	   * Keeps a reference to the caller's list, not a copy, so the caller must call
   	   * notifyDataSetChanged after changing it.
   	   */
   	  public BuzonesListAdapter(Context pCtx, ArrayList<BuzonItem> pItems){
   		  m_Inflater = LayoutInflater.from(pCtx);
   		  m_Items = pItems;  
   		  m_Ctx = pCtx;
   		  m_Res =m_Ctx.getResources();
   	  }
   	  
   	  public int getCount() {
   		  return m_Items.size();
   	  }

   	  public Object getItem(int position) {
   		  return m_Items.get(position);
   	  }

   	  public long getItemId(int position) {
   		  return position;
   	  }

   	 
   	  
   	  public View getView(int position, View convertView,	ViewGroup parent) {
   	
   	   ViewHolder holder;
   		  
   	   // A null convertView means no recycled row is available, so the layout is inflated and its
   	   // child views are found once and cached in the tag; recycled rows skip that lookup.
   	   if(convertView==null){
   	    convertView = m_Inflater.inflate(R.layout.buzones_list_item, null);
   	    holder = new ViewHolder();
   	    holder.Direccion = (TextView) convertView.findViewById(R.id.Direccion);
   	    holder.Localidad = (TextView) convertView.findViewById(R.id.Localidad);
   	    holder.Distancia = (TextView) convertView.findViewById(R.id.Distancia);
   	    convertView.setTag(holder);

   	   }else{
   	    	holder = (ViewHolder)convertView.getTag();
   	   }
   	   
  		BuzonItem oneItem = (BuzonItem)getItem(position);
  		
  		holder.Direccion.setText(oneItem.getDireccion() + ", " + oneItem.getNumero());
  		holder.Localidad.setText(oneItem.getCodpostal() + " " + oneItem.getMunicipio() + ", " + oneItem.getProvincia());

		// The pattern always gives three decimals with the default locale's separator, e.g.
		// 1.23456 becomes "1.235 Kms", or "1,235 Kms" in a Spanish locale.
		DecimalFormat dec = new DecimalFormat("0.000");
		double distancia = oneItem.getDistancia();
		
  		holder.Distancia.setText(dec.format(distancia) + " Kms");
   	   
   	  
   	   return convertView;
   	  }
   	 
   	  public class ViewHolder {
   		  TextView Direccion;
   		  TextView Localidad;
   		  TextView Distancia;
   		  ImageView tipoOficina;
   	  }
}
