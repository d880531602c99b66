/*
 * Downloads one image off the UI thread and shows it. doInBackground fetches the first URL
 * argument into a Bitmap, then onPostExecute, on the UI thread, hides the spinner and sets the
 * image. The spinner is hidden whether or not the download worked.
 */
package es.mellania.widget.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class AsyncBannerTask extends AsyncTask<String, Void, Bitmap> {
		
	private ImageView m_Image;
	private ProgressBar m_Spinner;
	
	public AsyncBannerTask(ImageView pImage, ProgressBar pSpinner) {
		super();
		this.m_Image = pImage;
		this.m_Spinner = pSpinner;
	}
	
	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap bitmap = null;
		
		
		try {
			// Only params[0] is used; executing with no argument throws
			// ArrayIndexOutOfBoundsException.
			bitmap = DownloadImage(params[0]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	@Override
	protected void onPostExecute(Bitmap bmp) {
		m_Spinner.setVisibility(View.GONE);
		// bmp may be null when the fetch or decode failed.
		m_Image.setImageBitmap(bmp);
	}
	
	/**
	 * Reads the whole response one byte at a time into a buffer that grows from an initial 50
	 * bytes, then decodes it. A caught exception is logged and leaves the result null.
	 */
	private Bitmap DownloadImage(String pUrl) throws IOException {
		
		Bitmap bitmap = null;
		
        try {
        	
        	URL aURL = new URL(pUrl);
        	
        	URLConnection conn = aURL.openConnection();
        	conn.connect();
        	InputStream is = conn.getInputStream();
        	BufferedInputStream bis = new BufferedInputStream(is);
        	try {
        	ByteArrayBuffer baf = new ByteArrayBuffer(50);
        	
        	int current = 0;
        	while ((current = bis.read()) != -1) {
        		baf.append((byte) current);
        	}
        	
        	/* Convert the Bytes read to a Bitmap. */
        	bitmap = BitmapFactory.decodeByteArray(baf.toByteArray(), 0, baf.toByteArray().length);
        	} finally {
            // Reached only once both streams are open, so they are closed even if reading or
            // decoding throws.
            bis.close();
        	is.close();
        	}
            
        } catch (Exception e) {
            Log.e("GetImage", e.getMessage());
        }
       
        
        return bitmap;
    }
	
}
