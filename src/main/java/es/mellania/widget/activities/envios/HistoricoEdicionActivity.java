/*
 * Shows the getHistorial entries in an editable list; tapping an entry opens
 * EdicionCodigosActivity for that entry. Each RESULT_OK from the editor rebuilds the list from
 * SharedPreferencesUtils. BtnAceptar and back both close this screen with RESULT_OK, which
 * HistoricoCodigosActivity receives for request 0 and answers by reloading its own list. Result
 * code 1 from the editor or from a tab tap is passed up, so the chain of screens closes on a tab
 * switch.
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
import es.mellania.widget.adapters.HistoricoEditListAdapter;
import es.mellania.widget.businessobjects.ElementoBusqueda;
import es.mellania.widget.utils.SharedPreferencesUtils;

import java.util.Vector;

public class HistoricoEdicionActivity extends ListActivity {
    
	Context context;
	Resources	m_Res;
	
	/**
	 * Current rows, replaced together with the adapter in setupList so positions stay aligned.
	 */
	Vector<ElementoBusqueda> m_Items;	
	
	// Controles
	private ImageButton	botonAceptar;
	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;	
	
	private HistoricoEditListAdapter adapter;
	private Intent intent;
	
		 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	this.getWindow().setWindowAnimations(1);
    	
        setContentView(R.layout.history_edit);
        
    	// Views are wired first. context is assigned afterwards but before setupList, which passes
    	// it to getHistorial.
    	InitializeControls();
    	
    	intent = getIntent();
		m_Res    = getResources();
		context  = this.getApplicationContext();
    	
    	setupList();	        
    }   
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	
    	// Highlights the tapped row, then opens the editor for that entry. The list is rebuilt
    	// only if the editor returns RESULT_OK.
    	adapter.setSelectedPosition(position);
    	
    	loadEdicionCodigo(m_Items.get(position));
    }
    
	public void onBackPressed() {

		// Back and BtnAceptar both end with RESULT_OK, so the calling list reloads either way.
		setResult(RESULT_OK, intent);
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK)
		{
			// Re-reads the entries from storage and builds a new adapter over them.
			setupList();
		}
		
		if (resultCode == 1)
		{
			// Tab switch reported below: pass code 1 up and close.
			setResult(1, getIntent());
			finish();
		}
    }
	
    View.OnClickListener OnClick = new View.OnClickListener() {

    	public void onClick(View v) {
	    			
    		switch (v.getId())
    		{	    			
	    		// Aceptar -->  vuelve desde la edicion de los codigos
	    		case R.id.BtnAceptar:
	    		{
	    			// No data intent is attached; HistoricoCodigosActivity checks only the result
	    			// and request codes.
	    			setResult(RESULT_OK);
					finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	    		}
	    		break;
    		}	    		
    	}
    };
    
    /**
     * Same as in the other screens: set code 1, finish, then start the target with
     * FLAG_ACTIVITY_CLEAR_TOP. opcionEnvios has no case.
     */
    View.OnClickListener OnClickTab = new View.OnClickListener() {

    	public void onClick(View view) {
			 
			 switch (view.getId()) 
		    {
		      case R.id.opcionBuzones:
		      {
		        Intent intentBuzones= new Intent(HistoricoEdicionActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		        setResult(1, getIntent());		         
		        finish();
				startActivity(intentBuzones);
	      		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		
		      case R.id.opcionCP:
		      {
		    	Intent intentCP= new Intent(HistoricoEdicionActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        setResult(1, getIntent());		         
		        finish();
		    	startActivity(intentCP);				
	      		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		      
		      case R.id.opcionOficinas:
		      {
		    	Intent intentOficinas= new Intent(HistoricoEdicionActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        setResult(1, getIntent());		         
		        finish();
		    	startActivity(intentOficinas);
	    		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		
		      case R.id.opcionInfo:
		      {
		    	Intent intentInfo= new Intent(HistoricoEdicionActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
		botonAceptar = (ImageButton) findViewById(R.id.BtnAceptar);
		botonAceptar.setOnClickListener(OnClick);
	}

	private void setupList() {
    	
    	// Read fresh on each call, including after every RESULT_OK from the editor.
    	m_Items = SharedPreferencesUtils.getHistorial(context);    	
    	
    	adapter = new HistoricoEditListAdapter(this, m_Items);
    	
    	try {
    		setListAdapter( adapter );
	    } catch ( Exception e ) {
	    }   	    	
    }
	
	private void loadEdicionCodigo(ElementoBusqueda item) {
    	
		Intent itt = new Intent(HistoricoEdicionActivity.this, EdicionCodigosActivity.class);
		Bundle bundle = new Bundle();
		// Maps the entry's getLocalizador value to DeliveryCode and its getCodigoPostal value to
		// CodigoPostal, the same keys EnviosResultActivity sends to the editor.
		bundle.putString("DeliveryCode", item.getLocalizador());
		bundle.putString("CodigoPostal", item.getCodigoPostal());
		itt.putExtras(bundle);
        // Request code 0; onActivityResult acts on the result code alone.
        startActivityForResult(itt, 0);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
