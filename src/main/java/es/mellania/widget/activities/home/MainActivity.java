/*
 * Home screen with a banner and five tabs. onCreate finds the banner image and the tab radio
 * buttons, then shows a random banner, taken from a file on external storage or from the bundled
 * drawables. It then starts a background download task that gets the app resources. Tapping a tab
 * finishes this screen and opens the matching screen with a fade, and Back asks for confirmation
 * before closing. The static fields are shared by every instance of the class, so they outlive any
 * one screen.
 */
package es.mellania.widget.activities.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.utils.AspectRatioImageView;
import es.mellania.widget.utils.AsyncDownloadTask;
import es.mellania.widget.utils.ImageManager;

import java.io.File;
import java.util.Random;

public class MainActivity extends Activity {

	AspectRatioImageView m_Banner;
	/**
	 * Static flag read in onDestroy; while it is false, the static banner bitmap is kept when the
	 * screen is destroyed.
	 */
	static boolean m_Destroyed = false;
	static Bitmap m_ImgBanner;
	static Thread m_BannerThread;
	Resources m_Res;

	// Descarga de imágenes asíncrona
    private AsyncDownloadTask descarga;
	
	ProgressBar m_Spinner;
	RadioButton buzones;
    RadioButton envios;
    RadioButton codpostales;
    RadioButton oficinas;
    RadioButton info;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    
		getWindow().setWindowAnimations(1);
		
		setContentView(R.layout.main);

		// Must run before loadImageBanner and DownloadBanners, because they read m_Banner and
		// m_Res, which are assigned here.
		InitializeControls();
		
		loadImageBanner();
		
		DownloadBanners();
	}
	
	/**
	 * One listener serves all the tabs, and the view id picks the target screen. Each branch
	 * finishes this screen before starting the next, so the home screen does not stay on the back
	 * stack. The fade transition is set right after startActivity so that it applies to that
	 * switch.
	 */
	View.OnClickListener OnClickTab = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			switch(v.getId())
			{
				case R.id.opcionBuzones:
				{
					// With FLAG_ACTIVITY_CLEAR_TOP, if a mailbox screen already sits in the task,
					// the screens above it are closed and it is brought forward instead of a
					// second copy being stacked.
					Intent intentBuzones = new Intent(MainActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					MainActivity.this.finish();
					startActivity(intentBuzones);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
				
				case R.id.opcionEnvios:
				{
					Intent intentEnvios = new Intent(MainActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					MainActivity.this.finish();
					startActivity(intentEnvios);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
				
				case R.id.opcionCP:
				{
					Intent intentCP = new Intent(MainActivity.this, BuscarCPActivity.class);
					MainActivity.this.finish();
					startActivity(intentCP);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
				
				case R.id.opcionOficinas:
				{
					Intent intentOficinas = new Intent(MainActivity.this, OficinasResultActivity.class);
					MainActivity.this.finish();
					startActivity(intentOficinas);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
				
				case R.id.opcionInfo:
				{
					Intent intentInfo = new Intent(MainActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					MainActivity.this.finish();
					startActivity(intentInfo);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
			}
		}
	};
	
	@Override
	public void onBackPressed()
	{
		// Back is overridden so that leaving asks first. Yes finishes the screen; No has an empty
		// listener, so the dialog just closes. This relies on m_Res, which InitializeControls has
		// already set.
		AlertDialog ExitAlert = new AlertDialog.Builder(this).create();
		ExitAlert.setMessage(m_Res.getString(R.string.quit_app));
		ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				MainActivity.this.finish();
			}
		});
		
		ExitAlert.setButton(DialogInterface.BUTTON_NEGATIVE, m_Res.getString(R.string.no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) { }
		});
		
		ExitAlert.show();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		if(m_Destroyed)
			m_ImgBanner = null;
	}

	private void InitializeControls()
	{
		m_Res = getResources();
		m_Banner = (AspectRatioImageView)findViewById(R.id.ImgBanner);
		
		buzones = (RadioButton)findViewById(R.id.opcionBuzones);
    	envios = (RadioButton)findViewById(R.id.opcionEnvios);
    	codpostales = (RadioButton)findViewById(R.id.opcionCP);
    	oficinas = (RadioButton)findViewById(R.id.opcionOficinas);
    	info = (RadioButton)findViewById(R.id.opcionInfo);
    	
    	// setChecked only sets the check mark and does not fire the OnClickTab listener, which is
    	// attached afterwards anyway, so nothing navigates at startup.
    	buzones.setChecked(true);
    	
    	buzones.setOnClickListener(this.OnClickTab);
    	envios.setOnClickListener(this.OnClickTab);
    	codpostales.setOnClickListener(this.OnClickTab);
    	oficinas.setOnClickListener(this.OnClickTab);
    	info.setOnClickListener(this.OnClickTab);
	}
	
	private String[] GetUrls()
	{
		// Builds eight image URLs from the url_image string plus a 1-based index: i = 0 gives an
		// entry ending in 1.jpg and i = 7 one ending in 8.jpg.
		String[] result = new String[8];
		
		for(int i=0; i<8; i++)
		{
			result[i] = m_Res.getString(R.string.url_image) + (i+1) + ".jpg";
		}
		
		return result;
	}
	
	private String GetRandomUrl()
	{
		Random random = new Random();
		// nextInt(8) gives 0 to 7, so n runs from 1 to 8, matching the eight names GetUrls builds.
		int n = random.nextInt(8) + 1;
		
		String url = m_Res.getString(R.string.url_image) + n + ".jpg";
		return url;
	}

	private String GetRandomImagePath()
	{
		Random random = new Random();
		// nextInt(7) gives 0 to 6, so n is 1 to 7, giving banner1.jpg to banner7.jpg in
		// ImageManager.CARPETA.
		int n = random.nextInt(7) + 1;
		
		String filename = ImageManager.CARPETA + "banner" + n + ".jpg";
		return filename;
	}
	
	private Drawable GetRandomDrawable()
	{
		Random random = new Random();
		// n is 0 to 6. Cases 0 to 5 map to banner1 to banner6, and 6 reaches default and gives
		// banner7, so each of the seven bundled banners is equally likely.
		int n = random.nextInt(7);
		
		Drawable drawable = null;
		
		switch(n)
		{
		case 0:
			drawable = m_Res.getDrawable(R.drawable.banner1);
			break;
		case 1:
			drawable = m_Res.getDrawable(R.drawable.banner2);
			break;
		case 2:
			drawable = m_Res.getDrawable(R.drawable.banner3);
			break;
		case 3:
			drawable = m_Res.getDrawable(R.drawable.banner4);
			break;
		case 4:
			drawable = m_Res.getDrawable(R.drawable.banner5);
			break;
		case 5:
			drawable = m_Res.getDrawable(R.drawable.banner6);
			break;
		default:
			drawable = m_Res.getDrawable(R.drawable.banner7);
			break;
		}
		return drawable;
	}
	
	private void DownloadBanners()
	{
    	// A new task is created on each call because an AsyncTask instance can be executed only
    	// once, and execute must run on the UI thread, as it does from onCreate. The Resources
    	// object is passed as the task's parameter.
    	descarga = new AsyncDownloadTask();
    	descarga.execute(m_Res);
	}
	
	/**
	 * Tries a random downloaded banner first and falls back to a random bundled drawable when the
	 * file is missing or cannot be decoded. Every branch sets an image, so the banner view is
	 * never left empty by this method.
	 */
	private void loadImageBanner() 
	{
		// The relative path is appended to the external storage root, for example
		// <root>/Mellania/banner3.jpg.
		String path = Environment.getExternalStorageDirectory() + GetRandomImagePath();
		
        File imgFile = new  File(path);

        if(imgFile.exists())
        {
        	// decodeFile returns null for a file it cannot decode, and a bundled drawable is then
        	// shown instead.
        	Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        	if(bitmap != null)
        		m_Banner.setImageBitmap(bitmap);
        	else
        		m_Banner.setImageDrawable(GetRandomDrawable());
        }
        else
        	m_Banner.setImageDrawable(GetRandomDrawable());
    }

}
