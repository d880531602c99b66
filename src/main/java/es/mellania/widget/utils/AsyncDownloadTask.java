/*
 * Picks one of six numbered banner images at random and, in the background, hands its URL and a
 * matching file name to ImageManager.
 */
package es.mellania.widget.utils;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import es.mellania.widget.R;

import java.util.Random;

public class AsyncDownloadTask extends	AsyncTask<Resources, Void, Integer>{

    protected Integer doInBackground(Resources... m_Res) {
    	String url = "";
		String filename = "";
    	
    	Random rand = new Random();
		 
		// nextInt(6) yields 0 to 5, so num is 1 to 6; for num 3 the file name is banner3.jpg.
		int num = rand.nextInt(6) + 1; 
		
		url = m_Res[0].getString(R.string.url_image)+num+".jpg";
		filename = "banner"+num+".jpg";
		
		
		ImageManager.DownloadFromUrl(url, filename);        
         
         return 1;
    }
    
     @Override
     protected void onPostExecute(Integer result) {
    	 Log.d("AsyncTask", "Terminó el hilo");
    	 
     }

}
