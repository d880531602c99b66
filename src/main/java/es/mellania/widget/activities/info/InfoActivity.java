/*
 * Info tab screen: a list of seven rows built from string and drawable resources. Rows 0 to 5 have
 * tap actions that share, open web pages, compose mail or open the terms screen. The bottom tabs
 * switch screens by finishing this one first. The terms screen is opened for a result, and result
 * code 1 from it makes this screen pass code 1 on and finish, so a tab tapped on the terms screen
 * also closes this list. Back asks for confirmation before closing.
 */
package es.mellania.widget.activities.info;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.adapters.InfoListAdapter;
import es.mellania.widget.businessobjects.InfoItem;
import es.mellania.widget.social.ISocialNetwork;
import es.mellania.widget.social.SocialFactory;
import es.mellania.widget.social.SocialNetworks;
import es.mellania.widget.utils.Globals;

import java.util.Vector;

public class InfoActivity extends ListActivity
{
	Vector<InfoItem> m_Items;
	
	Resources m_Res;
	
	//Controles de la navegación
    private InfoListAdapter adapter;
    private RadioButton buzones;
    private RadioButton envios;
    private RadioButton codpostales;
    private RadioButton oficinas;
    private RadioButton info;
        
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    getWindow().setWindowAnimations(1);
	    setContentView(R.layout.info);

	    // InitializeControls does not use m_Res, but loadItems does, so m_Res must be set before
	    // loadItems. setupList must follow loadItems so that the adapter receives the filled
	    // vector.
	    InitializeControls();
	    
	    m_Res = getResources();	
	    
		loadItems();
		setupList();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Example: a tab tap in CondicionesActivity returns 1, so this screen finishes and
		// forwards 1to its own caller. Back there returns RESULT_OK (-1), which skips this branch
		// and keeps the list shown.
		if(resultCode == 1)
		{
			setResult(1);
			finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		AlertDialog ExitAlert = new AlertDialog.Builder(this).create();
		ExitAlert.setMessage(m_Res.getString(R.string.quit_app));
		ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				InfoActivity.this.finish();
			}
		});
		
		ExitAlert.setButton(DialogInterface.BUTTON_NEGATIVE, m_Res.getString(R.string.no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) { }
		});
		
		ExitAlert.show();
	}
	
	/**
	 * There is no case for the info tab, which is this screen, so tapping it does nothing. Each of
	 * the other four tabs finishes this screen before opening its own.
	 */
	View.OnClickListener OnClickTab = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
				switch(v.getId())
				{
					case R.id.opcionBuzones:
					{
						Intent intentBuzones = new Intent(InfoActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						InfoActivity.this.finish();
						startActivity(intentBuzones);
						overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
					}
					break;
					
					case R.id.opcionEnvios:
					{
						Intent intentEnvios = new Intent(InfoActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						InfoActivity.this.finish();
						startActivity(intentEnvios);
						overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
					}
					break;
					
					case R.id.opcionCP:
					{
						Intent intentCP = new Intent(InfoActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						InfoActivity.this.finish();
						startActivity(intentCP);
						overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
					}
					break;
					
					case R.id.opcionOficinas:
					{
						Intent intentOficinas = new Intent(InfoActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						InfoActivity.this.finish();
						startActivity(intentOficinas);
						overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
					}
					break;
				}
		}
	};
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// The selection is passed to the adapter for every position, including the version row at
		// 6, which has no case below and so triggers no other action.
		adapter.setSelectedPosition(position);
				
		switch(position)
		{
			// Recomendar Correos
			case 0:
			{
				// Share intent. The body joins the recommendation text and the URL directly with
				// no separator, so any spacing must come from the string resources.
				Intent mailItt1 = new Intent(android.content.Intent.ACTION_SEND);
				mailItt1.setType("plain/text");
				mailItt1.putExtra(android.content.Intent.EXTRA_SUBJECT, m_Res.getString(R.string.asunto_recomendar));
				mailItt1.putExtra(android.content.Intent.EXTRA_TEXT, m_Res.getString(R.string.descripcion_recomendar) + m_Res.getString(R.string.url_recomendacion));
				startActivity(mailItt1);
				overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
			}
			break;
			
			// Twitter
			case 1:
			{
				// The tweet text is the twitter_recomendar string followed directly by the
				// recommendation URL; the second share argument is passed empty.
				ISocialNetwork twitter = SocialFactory.GetNetwork(SocialNetworks.Twitter);
				twitter.setContext(this);
				twitter.share(m_Res.getString(R.string.twitter_recomendar) + m_Res.getString(R.string.url_recomendacion), "");
			}
			break;

			// Visitar correos
			case 2:
			{
				// Opens the Globals URL in whichever app handles ACTION_VIEW. startActivity throws
				// ActivityNotFoundException if no app can handle it.
				Intent itt = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(Globals.correosUrl));
				startActivity(itt);
				overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
			}
			break;
			
			// Visitar chrono
			case 3:
			{
				Intent itt = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(Globals.chronoexpressUrl));
				startActivity(itt);
				overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
			}
			break;
			
			// Contactar
			case 4:
			{
				Intent mailItt2 = new Intent(android.content.Intent.ACTION_SEND);
				mailItt2.setType("plain/text");
				// EXTRA_EMAIL expects an array of recipient addresses, hence the one-element
				// array.
				mailItt2.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { m_Res.getString(R.string.email_contactar)});
				mailItt2.putExtra(android.content.Intent.EXTRA_SUBJECT, m_Res.getString(R.string.asunto_contactar));
				mailItt2.putExtra(android.content.Intent.EXTRA_TEXT, m_Res.getString(R.string.descripcion_contactar));
				startActivity(mailItt2);
				overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
			}
			break;
			
			// Condiciones
			case 5:
			{
				Intent itt = new Intent(this, CondicionesActivity.class);
				// Opened for a result with request code 0 so that onActivityResult can react to
				// how the terms screen closes; that method checks only the result code, not the
				// request code.
				startActivityForResult(itt, 0);
				overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
			}
			break;
		}
	}

	// Inicializo elementos de la interfaz
	private void InitializeControls()
	{
    	buzones = (RadioButton)findViewById(R.id.opcionBuzones);
    	envios = (RadioButton)findViewById(R.id.opcionEnvios);
    	codpostales = (RadioButton)findViewById(R.id.opcionCP);
    	oficinas = (RadioButton)findViewById(R.id.opcionOficinas);
    	info = (RadioButton)findViewById(R.id.opcionInfo);
    	
    	// Marks this screen's tab as current; setChecked does not fire the click listener.
    	info.setChecked(true);
    	
    	buzones.setOnClickListener(this.OnClickTab);
    	envios.setOnClickListener(this.OnClickTab);
    	codpostales.setOnClickListener(this.OnClickTab);
    	oficinas.setOnClickListener(this.OnClickTab);
    	info.setOnClickListener(this.OnClickTab);
	}
	
	private void loadItems()
	{
		// Row order must match the positions handled in onListItemClick: 0 recommend, 1 Twitter, 2
		// and 3 websites, 4 contact, 5 terms. A new Vector is built on each call.
		m_Items = new Vector<InfoItem>();
		m_Items.add(new InfoItem(m_Res.getDrawable(R.drawable.icono_recomendar), m_Res.getString(R.string.recomendar)));
		m_Items.add(new InfoItem(m_Res.getDrawable(R.drawable.icono_twitter), m_Res.getString(R.string.twitter)));
		m_Items.add(new InfoItem(m_Res.getDrawable(R.drawable.icono_visitar_web), m_Res.getString(R.string.visitar_web)));
		m_Items.add(new InfoItem(m_Res.getDrawable(R.drawable.icono_visitar_web), m_Res.getString(R.string.visitar_web2)));
		m_Items.add(new InfoItem(m_Res.getDrawable(R.drawable.icono_contactar), m_Res.getString(R.string.contactar)));
		m_Items.add(new InfoItem(m_Res.getDrawable(R.drawable.icono_condiciones), m_Res.getString(R.string.CondicionesInfo)));
		
		// The version row uses the two-string constructor, a label and a value, with no icon. At
		// position 6 it has no click action.
		m_Items.add(new InfoItem(m_Res.getString(R.string.version_text), m_Res.getString(R.string.version_value)));
	}
	
	private void setupList()
	{
		// The adapter is kept in a field because onListItemClick calls setSelectedPosition on it.
		adapter = new InfoListAdapter(this, m_Items);
		try
		{
			setListAdapter(adapter);
		}catch(Exception e){}
	}
}
