/*
 * Rotates a set of downloaded banner images in an ImageView. Start launches two threads: one
 * fetches each URL in turn, and the other posts a display of each slot every bannerInterval
 * milliseconds. Both threads hand their work to m_Handler, so m_Images and m_LastIndex are written
 * and shown only on the thread that built this object. Stop clears m_Enabled, and both loops end
 * at their next check.
 */
package es.mellania.widget.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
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

public class BannerChangeThread extends Thread {
	
	volatile boolean m_Enabled = false;
	/**
	 * Identifies the live rotation thread; after Stop then Start, an older rotation thread sees
	 * that this has changed and exits even though m_Enabled is true again.
	 */
	volatile Thread m_RotationThread = null;
	ImageView m_Banner = null;
	ProgressBar m_Spinner = null;
	String[] m_Urls = null;
	/**
	 * Created in the constructor, so it posts to the constructing thread's Looper; the object must
	 * be built on the UI thread.
	 */
	Handler m_Handler = new Handler();

	Bitmap[] m_Images = null;
	
	/**
	 * Slot shown last, kept so that setBanner can redisplay it on a new view.
	 */
	int m_LastIndex = 0;
	
	public BannerChangeThread(ImageView pBanner, ProgressBar pSpinner, String... pUrls){
		
		m_Banner = pBanner;
		m_Spinner = pSpinner;
		m_Urls = pUrls;
		
		m_Images = new Bitmap[m_Urls.length];
		
	}
	
	/**
	 * Posting the redraw keeps reads of m_Images on the handler thread; nothing is shown if that
	 * slot has not been downloaded yet.
	 */
	public void setBanner(ImageView pBanner){
	
		m_Banner = pBanner;
		
		m_Handler.post(new Runnable(){

			@Override
			public void run() {

				if (m_Images[m_LastIndex]!=null){
					m_Banner.setImageBitmap(m_Images[m_LastIndex]);
				}
								
			}
		}); 
		
	}
	
	private Runnable ChangeBanner = new Runnable(){

		public void run() {
			
			int count = m_Urls.length;
						
			while (m_Enabled && Thread.currentThread()==m_RotationThread){
				for (int i=0; i<count && m_Enabled && Thread.currentThread()==m_RotationThread; i++){
					
					final int index = i;
					
					m_Handler.post(new Runnable(){

						@Override
						public void run() {

							// A slot that is still null is skipped, so the previous image stays up
							// for another interval.
							if (m_Images[index]!=null){
								
								if (m_Spinner.getVisibility()==View.VISIBLE){
									m_Spinner.setVisibility(View.GONE);
								}
								
								m_Banner.setImageBitmap(m_Images[index]);
								
								m_LastIndex = index; 
							
							}
							
						}
					}); 
					
					try {
						// For example, three URLs at the default 5000 ms show each image for 5 s,
						// with a full cycle every 15 s.
						Thread.sleep(Globals.bannerInterval);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}					
				}
			}
		}
	};

	private Runnable DownloadImages = new Runnable(){

		public void run() {
			
			int count = m_Urls.length;
			
			for (int i=0; i<count && m_Enabled; i++){
				try {
					final int index = i;
					final Bitmap image = DownloadImage(m_Urls[i]);
					m_Handler.post(new Runnable(){

						@Override
						public void run() {
							// A failed download stores null here, which the rotation then skips.
							m_Images[index] = image;
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}				
			}
			
		}
	};

	public void Start(){
		
		m_Enabled = true;
		
		new Thread(DownloadImages).start();
		m_RotationThread = new Thread(ChangeBanner);
		m_RotationThread.start();
		
	}
	
	public void Stop(){
		
		m_Enabled = false;
		
	}
	
	private Bitmap DownloadImage(String pUrl) throws IOException {
		
		Bitmap bitmap = null;
		InputStream is = null;
		BufferedInputStream bis = null;
        try {
        	        	
        	URL aURL = new URL(pUrl);
        	
        	URLConnection conn = aURL.openConnection();
        	conn.connect();
        	is = conn.getInputStream();
        	bis = new BufferedInputStream(is);
        	ByteArrayBuffer baf = new ByteArrayBuffer(50);
        	
        	int current = 0;
        	while ((current = bis.read()) != -1) {
        		baf.append((byte) current);
        	}
        	
        	/* Convert the Bytes read to a Bitmap. */
        	bitmap = BitmapFactory.decodeByteArray(baf.toByteArray(), 0, baf.toByteArray().length);
            
        } catch (Exception e) {
            Log.e("GetImage", e.getMessage());
        } finally {
        	try {
        		if (bis != null) bis.close();
        		if (is != null) is.close();
        	} catch (IOException e) {
        		e.printStackTrace();
        	}
        }
        
        return bitmap;
    }
	
}
