/*
 * Maps a delivery code to a company; only an exact, case-sensitive match avoids the default.
 */
package es.mellania.widget.utils;

import es.mellania.widget.businessobjects.Companies;

public class CodeHelper {
	
	public static Companies CheckCodeCompany(String pDeliveryCode){
		
		if (pDeliveryCode.equals("ChronoExpres")){
			return Companies.ChronoExpres;
		}		
		
		return Companies.Correos;
		
	}
	
	
}
