/*
 * Lists the entries returned by SharedPreferencesUtils.getHistorial and hands the tapped entry
 * back to the caller. The list is read with the application context, so onCreate must assign
 * context before setupList runs. Tapping a row puts its getLocalizador and getCodigoPostal values
 * into the launch intent and finishes with RESULT_OK. BtnEditar opens HistoricoEdicionActivity
 * with request 0, and its RESULT_OK makes this screen reload the list. Result code 1 from a child
 * or from a tab tap closes this screen as a tab switch.
 */
package es.mellania.widget.activities.envios;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.adapters.HistoricoListAdapter;
import es.mellania.widget.businessobjects.ElementoBusqueda;
import es.mellania.widget.utils.SharedPreferencesUtils;

import java.util.Vector;

public class HistoricoCodigosActivity extends ListActivity {
    
	Context context;
	Resources	m_Res;
	
	/**
	 * Rows from the last setupList call; positions in onListItemClick index it.
	 */
	Vector<ElementoBusqueda> m_Items;	
	
	// Controles
	private ImageButton	botonEditar;
	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;
	
	private HistoricoListAdapter adapter;
	/**
	 * Launch intent; onBackPressed and a canceled child both return it with RESULT_OK.
	 */
	private Intent intent;
	
		 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	this.getWindow().setWindowAnimations(1);
    	
    	setContentView(R.layout.history);        
        
    	// Runs before context is assigned, so it only wires views and listeners. setupList, which
    	// passes context to getHistorial, runs after the assignment below.
    	InitializeControls();
    	
    	intent = getIntent();
		m_Res    = getResources();
		context  = this.getApplicationContext();
    	
    	setupList();	        
    }   
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	
    	// Marks the row in the adapter before the screen closes.
    	adapter.setSelectedPosition(position);
    	
    	// The extras go onto the launch intent itself, so the caller reads the Localizador and
    	// CodPostal keys from the returned data.
    	getIntent().putExtra("Localizador", m_Items.get(position).getLocalizador());
		getIntent().putExtra("CodPostal", m_Items.get(position).getCodigoPostal());		
		setResult(RESULT_OK, getIntent());
		finish();		
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
	public void onBackPressed() {

		// Back also reports RESULT_OK but adds no selected entry to the intent.
		setResult(RESULT_OK, intent);
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request 0 is the editor opened from BtnEditar. The list is re-read from storage so it
		// shows the current entries.
		if (resultCode == RESULT_OK && requestCode == 0)
		{
			setupList();
		}
		
		// A canceled child closes this screen too, still reporting RESULT_OK to its own caller.
		if (resultCode == RESULT_CANCELED)
		{
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		
		if (resultCode == 1)
		{
			// Tab switch reported by a child: pass code 1 on and close.
			setResult(1, getIntent());
			finish();
		}
    }
	
    View.OnClickListener OnClick = new View.OnClickListener() {

    	public void onClick(View v) {
	    			
    		switch (v.getId())
    		{	    			
	    		// Editar -->  edicion del historial
	    		case R.id.BtnEditar:
	    		{
	    			Intent itt = new Intent(HistoricoCodigosActivity.this, HistoricoEdicionActivity.class);
			        startActivityForResult(itt, 0);
			        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);			      
	    		}
	    		break;
    		}	    		
    	}
    };
    
    /**
     * Same tab handling as the other screens: set result 1, finish, then start the target with
     * FLAG_ACTIVITY_CLEAR_TOP. The envios button has no case and is ignored.
     */
    View.OnClickListener OnClickTab = new View.OnClickListener() {

    	public void onClick(View view) {
			 
			 switch (view.getId()) 
		    {
		      case R.id.opcionBuzones:
		      {
		        Intent intentBuzones= new Intent(HistoricoCodigosActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		        setResult(1, getIntent());		         
		        finish();
				startActivity(intentBuzones);
	      		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		
		      case R.id.opcionCP:
		      {
		    	Intent intentCP= new Intent(HistoricoCodigosActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        setResult(1, getIntent());		         
		        finish();
		    	startActivity(intentCP);				
	      		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		      
		      case R.id.opcionOficinas:
		      {
		    	Intent intentOficinas= new Intent(HistoricoCodigosActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        setResult(1, getIntent());		         
		        finish();
		    	startActivity(intentOficinas);
	    		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		
		      case R.id.opcionInfo:
		      {
		    	Intent intentInfo= new Intent(HistoricoCodigosActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        setResult(1, getIntent());		         
		        finish();
		    	startActivity(intentInfo);
	    		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
	      	  break;
	    }			
  }
};
    	
    private void InitializeControls() {
		
		m_Res    = getResources();
		
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);
		buzones.setOnClickListener(OnClickTab);
		envios.setOnClickListener(OnClickTab);
		codpostales.setOnClickListener(OnClickTab);
		oficinas.setOnClickListener(OnClickTab);
		info.setOnClickListener(OnClickTab);
		
		// Header
		botonEditar = (ImageButton) findViewById(R.id.BtnEditar);
		botonEditar.setOnClickListener(OnClick);
	}

	private void setupList() {
    	
    	// Reads storage again on every call, so both onCreate and a return from the editor show
    	// the current entries. m_Items and the adapter are replaced together, which keeps
    	// positions aligned.
    	m_Items = SharedPreferencesUtils.getHistorial(context);    	
    	
    	adapter = new HistoricoListAdapter(this, m_Items);
    	
    	try {
    		setListAdapter( adapter );
	    } catch ( Exception e ) {
	    }   	    	
    }	
}
