/*
 * Shows the status history of a delivery as rows with a date, a status and, except for one
 * Companies type, a link description with an info icon. The item equal to the list's first element
 * is drawn with the current-state colour and a yellow separator. All others get the grey
 * background and plain separator. getCount treats a null list as empty.
 */
package es.mellania.widget.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.Companies;
import es.mellania.widget.businessobjects.DeliveryLocationItem;

import java.util.Vector;

public class LocatorListAdapter extends BaseAdapter {

   	  Context m_Ctx;
   	  Resources m_Res;
   	  Vector<DeliveryLocationItem> m_Items;
   	  LayoutInflater m_Inflater;
   	  
   	  public LocatorListAdapter(Context pCtx, Vector<DeliveryLocationItem> pItems){
   		  m_Inflater = LayoutInflater.from(pCtx);
   		  m_Items = pItems;  
   		  m_Ctx = pCtx;
   		  m_Res =m_Ctx.getResources();
   	  }
   	  
   	  public int getCount() {
   		  // A null Vector gives a count of 0, so the list shows no rows.
   		  if(m_Items != null) return m_Items.size();
   		  return 0;
   	  }
   	  
   	  public Object getItem(int pPos) {
   		  return m_Items.get(pPos);
   	  }

   	  public long getItemId(int pPos) {
   		  return pPos;
   	  }

   	  
   	  public View getView(int pPos, View pConvertView,	ViewGroup pParent) {
   	
   	   ViewHolder holder;
   		  
   	   if(pConvertView==null){
   	    pConvertView = m_Inflater.inflate(R.layout.envios_result_item, null);
   	    holder = new ViewHolder();
   	    holder.Date = (TextView) pConvertView.findViewById(R.id.LblFecha);
   	    holder.Status = (TextView) pConvertView.findViewById(R.id.LblEstado);
   	    holder.LinkDescription = (TextView) pConvertView.findViewById(R.id.LblDescLink);
   	    holder.Info = (ImageView) pConvertView.findViewById(R.id.IconoInfo);
   	    holder.Separador= ((ImageView)pConvertView.findViewById(R.id.Separador));
   	    
   	    pConvertView.setTag(holder);

   	   }else{
   	    	holder = (ViewHolder)pConvertView.getTag();
   	   }
   	   
   	   DeliveryLocationItem OneItem = (DeliveryLocationItem)getItem(pPos);
   	   
   	   holder.Date.setText(OneItem.getDate());
   	   holder.Status.setText(OneItem.getStatus());

   	   OneItem.getLink();
	   // Compared with equals, so any item equal to the first element is highlighted too; both
	   // branches set background and separator because recycled rows keep the last ones set.
	   if (m_Items.firstElement().equals(OneItem)) {
		   pConvertView.setBackgroundColor(m_Res.getColor(
				   R.color.estadoActual));
			holder.Separador.setImageDrawable(m_Res.getDrawable
					(R.drawable.separador_amarillo));
	
		} else {
			pConvertView.setBackgroundColor(m_Res.getColor(
					R.color.gris_fondo_listado));
			holder.Separador.setImageDrawable(m_Res.getDrawable
					(R.drawable.separador));
		}
	   
	   // This item type never shows the link text or info icon, whatever its link description.
	   if(OneItem.getType() == Companies.ChronoExpres) {
		   holder.LinkDescription.setVisibility(View.GONE);
		   holder.Info.setVisibility(View.GONE);
	   }
	   else {
		   // si el link no es nulo
		   String descLink = OneItem.getLinkDescription();
		   // A null link description hides both views; otherwise the text is wrapped in a
		   // SpannableString and both are shown.
		   if(descLink != null) {
			
			   SpannableString content = new SpannableString(descLink);
	   	       holder.LinkDescription.setText(content);
	   	    
	   	       holder.LinkDescription.setVisibility(View.VISIBLE);
	   	       holder.Info.setVisibility(View.VISIBLE);
	   	       // The listener is replaced on each bind, so a recycled row does not keep the
	   	       // previous row's listener.
	   	       holder.Info.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View pView) {		
				}
   	       		});
	   	}
		   else {
			   holder.LinkDescription.setVisibility(View.GONE);
			   holder.Info.setVisibility(View.GONE);
		   }
	   
	   }
	   	 	   
   	   return pConvertView;
   	  }
   	 
   	  public class ViewHolder {
   		  TextView Status;
   		  TextView LinkDescription;
   		  TextView Date;
   		  ImageView Info;
   		  ImageView Separador;
   	  }
}
