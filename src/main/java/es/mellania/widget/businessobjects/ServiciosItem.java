/*
 * Plain holder tying an office code to a special service name and its code; without a constructor,
 * all three fields start null.
 */
package es.mellania.widget.businessobjects;

public class ServiciosItem {
	
	private String codired;
	private String servicioEspecial;
	private String codServicioEspecial;
	
	public void setCodired(String pCodired){
		
		codired = pCodired;
		
	}
	
	public String getCodired(){
		
		return codired;
		
	}
	
	public void setServicioEspecial(String pServicioEspecial){
		
		servicioEspecial = pServicioEspecial;
		
	}
	
	public String getServicioEspecial(){
		
		return servicioEspecial;
		
	}
	
	public void setCodServicioEspecial(String pCodServicioEspecial){
		
		codServicioEspecial = pCodServicioEspecial;
		
	}
	
	/**
	 * OficinaItem.isRestringido calls equals on this value, so it must be set before the item goes
	 * into an office's service list.
	 */
	public String getCodServicioEspecial(){
		
		return codServicioEspecial;
		
	}

}
