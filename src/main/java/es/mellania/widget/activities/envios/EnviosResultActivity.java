/*
 * Lists DeliveryLocationItem rows for the code and postal code passed in the launch extras, opens
 * a row's link in a viewer, and opens EdicionCodigosActivity for the same pair. onCreate reads the
 * extras, wires the controls, takes the rows from Globals and binds them through
 * LocatorListAdapter. The tab radio buttons and child results share one convention: result code 1
 * means a tab switch, so an activity that receives it sets 1 itself and finishes, and callers that
 * do the same close in turn.
 */
package es.mellania.widget.activities.envios;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.adapters.LocatorListAdapter;
import es.mellania.widget.businessobjects.DeliveryLocationItem;
import es.mellania.widget.utils.Globals;

import java.util.Vector;

public class EnviosResultActivity extends ListActivity {

	private Context context;
	private Resources m_Res;
	
	private ImageButton m_Anadir;	
	
	private TextView m_SubheaderTextVariable;
	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;
	
	/**
	 * Rows shown in the list. The same Vector is given to the adapter, so a list position in
	 * onListItemClick indexes it directly.
	 */
	private Vector<DeliveryLocationItem> m_CurrentResults;
	/**
	 * Launch intent, returned unchanged by onBackPressed.
	 */
	private Intent intent;
	
	private String codPostal;
	private String deliveryCode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.getWindow().setWindowAnimations(1);
		
		setContentView(R.layout.envios_result);
		
		intent = getIntent();
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with the DeliveryCode and CodigoPostal extras set. loadEdicionCodigo passes the
		// same keys on to the editor.
		Bundle bundle = getIntent().getExtras();
		deliveryCode = bundle.getString("DeliveryCode");
		codPostal = bundle.getString("CodigoPostal");
		
		// Controls must be looked up before the subheader text is set below; until then
		// m_SubheaderTextVariable is still null.
		InitializeControls();
		
		// The rows come from Globals, not from the intent, so they have to be stored there before
		// this activity starts.
		m_CurrentResults = Globals.getDeliveryLocationItems();
	      
      	m_SubheaderTextVariable.setText(deliveryCode);
      	
      	setupList();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String link = m_CurrentResults.elementAt(position).getLink();
		// A null or empty link makes the row do nothing. Otherwise the relative path is appended
		// to a fixed site prefix; for example, a link of "/a" opens the prefix followed by "/a".
		if(link != null && !link.equals("")){
			Intent itt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mellania.es"+link));        
            startActivity(itt);        
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Responde al resultado de edicion de las notas del envio
		if (resultCode == RESULT_OK)
		{
			// Puts back the same btn_nota drawable that InitializeControls sets at start.
			m_Anadir.setImageDrawable(m_Res.getDrawable(R.drawable.btn_nota));
		}
		
		// Responde al resultado de cambiar de tab
		if (resultCode == 1)
		{
			// Passing code 1 up makes the caller unwind as well.
			setResult(1, getIntent());
			finish();
		}
	}
	
	public void onBackPressed() {
		
		// Back reports RESULT_OK, not 1, so callers that check for 1 do not take it as a tab
		// switch.
		setResult(RESULT_OK, intent);

		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

    View.OnClickListener OnClick = new View.OnClickListener() {

    	public void onClick(View v) {

    		switch (v.getId())
    		{
	    		// Añadir --> edicion del codigo
	    		case R.id.BtnAnadir:
	    		{
	    			loadEdicionCodigo();
	    		}
	    		break;
    		}	    		
    	}
    };
    		
	/**
	 * Each case marks the result as 1 and finishes before starting the target with
	 * FLAG_ACTIVITY_CLEAR_TOP, so callers that pass code 1 on close too. The envios button is
	 * registered but has no case here, so tapping it does nothing.
	 */
	View.OnClickListener OnClickTab = new View.OnClickListener() {

    	public void onClick(View view) {
			 
			 switch (view.getId()) 
		    {
		      case R.id.opcionBuzones:
		      {
		        Intent intentBuzones= new Intent(EnviosResultActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		        setResult(1, getIntent());		         
		        finish();
				startActivity(intentBuzones);
	      		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		
		      case R.id.opcionCP:
		      {
		    	Intent intentCP= new Intent(EnviosResultActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        setResult(1, getIntent());		         
		        finish();
		    	startActivity(intentCP);				
	      		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		      
		      case R.id.opcionOficinas:
		      {
		    	Intent intentOficinas= new Intent(EnviosResultActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        setResult(1, getIntent());		         
		        finish();
		    	startActivity(intentOficinas);
	    		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		      }
		      break;
		
		      case R.id.opcionInfo:
		      {
		    	Intent intentInfo= new Intent(EnviosResultActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
		context = this.getApplicationContext();
		
		// Subheader
		m_SubheaderTextVariable = (TextView)findViewById(R.id.SubheaderTextVariable);
		
		m_Anadir = (ImageButton) findViewById(R.id.BtnAnadir);
		m_Anadir.setOnClickListener(OnClick);
		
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
		
		// Initial icon; onActivityResult sets the same drawable again after the editor returns
		// RESULT_OK.
		m_Anadir.setImageDrawable(m_Res.getDrawable(R.drawable.btn_nota));
	}
    
    private void setupList() {
    	
    	// The adapter reads the same Vector as m_CurrentResults, so positions in onListItemClick
    	// match the rows on screen.
    	LocatorListAdapter m_Adapter = new LocatorListAdapter(this, m_CurrentResults);

    	try {
    		setListAdapter( m_Adapter );
	    } catch ( Exception e ) {
	    }
    }
    
    private void loadEdicionCodigo() {
    	
		Intent itt = new Intent(EnviosResultActivity.this, EdicionCodigosActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("DeliveryCode", deliveryCode);
		bundle.putString("CodigoPostal", codPostal);
		itt.putExtras(bundle);
        // Request code 0. On return only the result code is checked: RESULT_OK resets the icon and
        // 1 closes this screen.
        startActivityForResult(itt, 0);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
