/*
 * Lists postal-code search results, each row showing either a street with its odd and even number
 * ranges or a province with its town, plus the postal code. getView chooses the row state per
 * item. It shows a button that closes the host activity for results whose code text begins with
 * "Delimitar". It shows the offices icon and chevron only for items whose country is ESPAÑA. A
 * selected position is kept in a static field, and setting it triggers a rebind.
 */
package es.mellania.widget.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.ResultadosCPItem;

import java.util.ArrayList;

public class CPListAdapter extends BaseAdapter {

	  Context m_Ctx;
	  Resources m_Res;
	  ArrayList<ResultadosCPItem> m_Items;
	  LayoutInflater m_Inflater;
  	  /**
  	   * Static, so one value is shared by all CPListAdapter instances and survives creating a new
  	   * adapter; -1 means nothing is selected.
  	   */
  	  private static int selectedPos = -1;

	  public CPListAdapter(Context pCtx, ArrayList<ResultadosCPItem> localidades){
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
	  
	  /**
	   * Stores the position and calls notifyDataSetChanged so the list rebinds its rows.
	   */
	  public void setSelectedPosition(int pos) {
	        selectedPos = pos;
	        // inform the view of this change
	        notifyDataSetChanged();
	      }
	  
	  public int getSelectedPosition() {
	        return selectedPos;
	      }
	  
	  public View getView(int pPos, View pConvertView,	ViewGroup pParent) {
	
	   ViewHolder holder;
		  
	   if(pConvertView==null){
	    pConvertView = m_Inflater.inflate(R.layout.cp_result_item, null);
	    holder = new ViewHolder();
	    holder.Calle = (TextView) pConvertView.findViewById(R.id.DireccionNombre);
	    holder.Impar = (TextView) pConvertView.findViewById(R.id.txtImpar);
	    holder.Par = (TextView) pConvertView.findViewById(R.id.txtPar);
	    holder.titleImpar =((TextView) pConvertView.findViewById(R.id.lblImpar));
	    holder.titlePar= ((TextView) pConvertView.findViewById(R.id.lblPar));
	    holder.CP =((TextView) pConvertView.findViewById(R.id.LblCP));
	    holder.localidad =((TextView) pConvertView.findViewById(R.id.txtLocalidad));
	    holder.layoutDerecha= ((LinearLayout) pConvertView.findViewById(R.id.layoutDerecha));
	    holder.botonDelimitar = ((ImageButton) pConvertView.findViewById(R.id.BtnDelimitar));
	    holder.chevron = ((ImageView) pConvertView.findViewById(R.id.IconoMas));
	    holder.iconoOficinas = ((ImageView) pConvertView.findViewById(R.id.IconoOficinas));
	    
	    pConvertView.setTag(holder);

	   }else{
	    	holder = (ViewHolder)pConvertView.getTag();
	   }
	   
		ResultadosCPItem OneItem = (ResultadosCPItem)getItem(pPos);
		// Each branch sets the text and visibility of the views it uses, because a recycled row
		// may still show the other kind of result; e.g. a town row reused for a street must hide
		// localidad and show the odd and even titles again.
		if (OneItem.tieneDireccion()){
		holder.Calle.setText(OneItem.getDireccionCalle());
		holder.CP.setText(OneItem.getDireccionCP().toUpperCase());
		holder.Impar.setText(OneItem.getDireccionImpares());
		holder.Par.setText(OneItem.getDireccionPares());
		holder.titlePar.setVisibility(View.VISIBLE);
		holder.titleImpar.setVisibility(View.VISIBLE);
		holder.localidad.setVisibility(View.GONE);
		}else{
			holder.Calle.setText(OneItem.getNombreProvincia());
			holder.CP.setText(OneItem.getCPLocalidad()
					.toUpperCase());
			holder.localidad.setText(OneItem.getNombreLocalidad());
			  // Par and Impar stay in the layout, so they are cleared here or they would keep the
			  // previous row's ranges.
			  holder.Par.setText("");
			  holder.Impar.setText("");
			holder.localidad.setVisibility( View.VISIBLE);
			holder.titlePar.setVisibility(View.GONE);
			holder.titleImpar.setVisibility(View.GONE);
		}
		
		
		String delimitar= "Delimitar";
		// If either postal-code text begins with "Delimitar", the button replaces the right-hand
		// layout; the else branch resets both views for recycled rows.
		if((OneItem.getCPLocalidad().startsWith(delimitar) ||
				OneItem.getDireccionCP().startsWith(delimitar))){
			holder.botonDelimitar.setVisibility(View.VISIBLE);
			// The listener casts the context to Activity, so the adapter must be built with one; a
			// tap sets RESULT_CANCELED, finishes it and plays a fade transition.
			holder.botonDelimitar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pView) {
					((Activity) m_Ctx).setResult(Activity.RESULT_CANCELED);
					((Activity) m_Ctx).finish();
					((Activity) m_Ctx).overridePendingTransition(
							android.R.anim.fade_in, android.R.anim.fade_out);
				}
			});
			holder.layoutDerecha.setVisibility(View.GONE);
		}else{
			holder.botonDelimitar.setVisibility(View.GONE);
			holder.layoutDerecha.setVisibility(View.VISIBLE);
		}
		
		// The country is upper-cased and trimmed first, so " España " matches; any other country,
		// or province code "53", hides both the chevron and the offices icon.
		if (OneItem.getNombrePais().toUpperCase().trim().equals("ESPAÑA")) {
			if (OneItem.getCodigoProvincia().trim().equals("53")) {
				holder.chevron.setVisibility(View.GONE);
				holder.iconoOficinas.setVisibility(View.GONE);
			} else {
				holder.chevron.setVisibility(View.VISIBLE);
				holder.iconoOficinas.setVisibility(View.VISIBLE);
			}			
		} else {
			holder.chevron.setVisibility(View.GONE);
			holder.iconoOficinas.setVisibility(View.GONE);
		}
		
	   return pConvertView;
	  }
	 
	  public class ViewHolder {
		  TextView Calle;
		  TextView CP;
		  TextView Impar;
		  TextView Par;
		  TextView localidad;
		  TextView titleImpar;
		  TextView titlePar;
		  TextView Direccion;
		  LinearLayout layoutDerecha;
		  ImageButton botonDelimitar;
		  ImageView iconoOficinas;
		  ImageView chevron;
	  }
}
