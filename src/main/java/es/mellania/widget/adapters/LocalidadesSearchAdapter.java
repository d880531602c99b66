/*
 * Binds a list of LocalidadItem search results to one-line rows that read as the locality name
 * followed by its province in brackets. The caller's list is held directly, and ids are positions.
 * Recycled rows reuse the single TextView cached in their tag.
 */
package es.mellania.widget.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.LocalidadItem;

import java.util.ArrayList;

public class LocalidadesSearchAdapter extends BaseAdapter {

   	  Context m_Ctx;
   	  Resources m_Res;
   	  ArrayList<LocalidadItem> m_Items;
   	  LayoutInflater m_Inflater;
   	  
   	  public LocalidadesSearchAdapter(Context pCtx, ArrayList<LocalidadItem> localidades){
   		  m_Inflater = LayoutInflater.from(pCtx);
   		  m_Items = localidades;  
   		  m_Ctx = pCtx;
   		  m_Res =m_Ctx.getResources();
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

   	   	  
   	  public View getView(int pPos, View pConvertView,	ViewGroup pParent) {
   	
   	   ViewHolder holder;
   		  
   	   // Only a fresh row is inflated and searched for its TextView; recycled rows read it back
   	   // from the tag.
   	   if(pConvertView==null){
   	    pConvertView = m_Inflater.inflate(R.layout.localidades_item, null);
   	    holder = new ViewHolder();
   	    holder.Texto = (TextView) pConvertView.findViewById(R.id.Texto);

   	    pConvertView.setTag(holder);

   	   }else{
   	    	holder = (ViewHolder)pConvertView.getTag();
   	   }
   	   
  		LocalidadItem OneItem = (LocalidadItem)getItem(pPos);

  		// E.g. locality "Getafe" and province "Madrid" show "Getafe (Madrid)"; a null name would
  		// show as "null" through string concatenation.
  		holder.Texto.setText(OneItem.getNombreLocalidad()+ " ("+OneItem.getNombreProvincia()+")");
  		
   	   return pConvertView;
   	  }
   	 
   	  public class ViewHolder {
   		  TextView Texto;   		  
   	  }
}
