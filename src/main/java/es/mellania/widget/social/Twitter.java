/*
 * Shares to Twitter by opening a share URL through an ACTION_VIEW intent, with the text and
 * optional link URL-encoded into its query string. setContext must be called before share, because
 * the intent is started from that Context.
 */
package es.mellania.widget.social;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URLEncoder;

public class Twitter extends ListActivity implements ISocialNetwork{

	Context m_Context;

	
	public void share(String pText, String pUrl) {

		// Any failure, such as a missing Context, null text or no activity for the intent, is only
		// printed, and share returns normally.
		try{
			String BaseUrl = "http://twitter.com/share?_=1300372845365&text=[[[TWEET_TEXT]]]";
			
			// A null or empty pUrl leaves out the url parameter entirely rather than sending an
			// empty value.
			if (pUrl == null || pUrl.equals("")){
				
			}else{
				BaseUrl+="&url=[[[TWEET_URL]]]";
				BaseUrl = BaseUrl.replace("[[[TWEET_URL]]]", URLEncoder.encode(pUrl));
			}
			// Values are encoded before substitution, e.g. "hi there" becomes hi+there.
			BaseUrl = BaseUrl.replace("[[[TWEET_TEXT]]]", URLEncoder.encode(pText));
			Intent itt = new  Intent (Intent.ACTION_VIEW, Uri.parse(BaseUrl));
			m_Context.startActivity(itt);
			
			itt.setClass(m_Context, Activity.class);
		}catch(Exception ex){

			ex.printStackTrace();
			
		}
		
	}
	
	public void setContext(Context pContext) {

		m_Context = pContext; 
		
	}
		
	public boolean requiresUrl(){
		
		return true;
		
	}
	
}
