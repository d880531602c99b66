/*
 * Networks the factory can build; each constant needs a matching branch there.
 */
package es.mellania.widget.social;

public enum SocialNetworks {
	
		Twitter;
	
}
