/*
 * Sharing contract: a Context is set before share posts text and an optional link.
 */
package es.mellania.widget.social;

import android.content.Context;

public interface ISocialNetwork {

	public abstract void share(String pText, String pUrl);

	public abstract void setContext(Context pContext);
	public abstract boolean requiresUrl();

}
