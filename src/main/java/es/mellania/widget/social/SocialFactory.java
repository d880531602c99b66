/*
 * Maps an enum value or a case-insensitive name to a new sharing implementation, returning null
 * for anything unmatched.
 */
package es.mellania.widget.social;

public class SocialFactory {

	public static ISocialNetwork GetNetwork(SocialNetworks pNetwork){
		
		if (pNetwork==SocialNetworks.Twitter){
			return new Twitter();
		}
		
		return null;
		
	}

	public static ISocialNetwork GetNetwork(String pNetwork){
		
		// A null pNetwork throws NullPointerException.
		if (pNetwork.toUpperCase().equals("TWITTER")){
			return GetNetwork(SocialNetworks.Twitter);
		}
		return null;
	}
	
}
