/*
 * Lets the user edit and save a free-text description for one shipment code. onCreate reads the
 * delivery code and postal code from the intent extras, loads any stored description through
 * SharedPreferencesUtils and fetches the current delivery locations from Globals, then builds the
 * UI. Pressing save writes the code, postal code and description back through
 * SharedPreferencesUtils and finishes. The tab buttons leave the screen for other sections without
 * saving.
 */
package es.mellania.widget.activities.envios;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.businessobjects.Companies;
import es.mellania.widget.businessobjects.DeliveryLocationItem;
import es.mellania.widget.businessobjects.ElementoBusqueda;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.utils.SharedPreferencesUtils;

import java.util.Vector;

public class EdicionCodigosActivity extends Activity
{

	/**
	 * Key under which the description is read in onCreate and saved in guardarDescripcion.
	 */
	private String deliveryCode;
	
	/**
	 * Taken from the extras; guardarDescripcion may clear it to null before saving.
	 */
	private String codPostal;
	private RadioButton buzones,envios,codpostales,oficinas,info;
	private ImageButton botonGuardar; 
	private EditText editDescripcion;
	private TextView codigoEnvio;
	private String descripcion;
	/**
	 * Only the first item's company is checked when saving.
	 */
	private Vector<DeliveryLocationItem> m_CurrentResults;
	private RelativeLayout layout;
	/**
	 * Application context, used for the preference reads and writes.
	 */
	private Context context;
	
	Resources m_Res;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(1);
		setContentView(R.layout.envios_edicion_codigo);
		
		context= getApplicationContext();
		
		
		getIntent();
		Bundle bundle = getIntent().getExtras();
		deliveryCode = bundle.getString("DeliveryCode");
		codPostal = bundle.getString("CodigoPostal");
		
		
		// Null means nothing is stored yet for this code; with a stored element but a null
		// description, descripcion still ends up as an empty string.
		ElementoBusqueda elemento = SharedPreferencesUtils.getElemento(context, deliveryCode);
		
		if (elemento != null)
		{
			 descripcion = elemento.getDescripcion();
			if(descripcion==null)
			{
				descripcion = "";
			}
		}
		else
		{
			descripcion = "";
		}
		
		// Cargamos las localizaciones previas
		m_CurrentResults = Globals.getDeliveryLocationItems();
		
		InitializaControls();	
	}
	
	/** Evento al pulsar el botón Atrás
	*
	* @access	public
	*/
	@Override
	public void onBackPressed()
	{
		setResult(Activity.RESULT_OK);
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	
	private void InitializaControls()
	{
		
		// Recuperamos los recursos de texto del sistema, para el idioma seleccionado.
		m_Res = getResources();
		
		// Tabs
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);
		
		
		// The envios tab gets the listener too, but OnClickTab has no case for it, so tapping it
		// does nothing.
		buzones.setOnClickListener(OnClickTab);
		envios.setOnClickListener(OnClickTab);
		codpostales.setOnClickListener(OnClickTab);
		oficinas.setOnClickListener(OnClickTab);
		info.setOnClickListener(OnClickTab);
		
		layout = (RelativeLayout)findViewById(R.id.CardLayout);
		layout.setOnTouchListener(new View.OnTouchListener() {
			
			
			public boolean onTouch(View v, MotionEvent event) {
				
				// Hides the soft keyboard when the user touches anywhere on the card layout.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
				
				
				
				
				// Returning false leaves the touch unconsumed, so the layout's normal touch
				// handling still runs.
				return false;
			}
		});
		
		
		codigoEnvio = (TextView)findViewById(R.id.CodigoTitulo);
		editDescripcion = (EditText) findViewById(R.id.TxtDescripcionCodigo);
		botonGuardar = (ImageButton) findViewById(R.id.BtnGuardar);
		botonGuardar.setOnClickListener(OnClick);
		
		codigoEnvio.setText(deliveryCode);
		// An empty or missing description leaves the field with whatever text the layout defines.
		if(descripcion!=null && descripcion.length()>0)
		{
			editDescripcion.setText(descripcion);
		}
	}
	
	View.OnClickListener OnClick = new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			final int id = v.getId();
			if (id == R.id.BtnGuardar) 
			{
				// Saved before finish, so the stored description is already updated by the time
				// the result reaches the caller.
				guardarDescripcion();
				setResult(Activity.RESULT_OK);
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				
			}
		}
	};
	
	
	private void guardarDescripcion()
	{
		// The local variable hides the field, so the value loaded in onCreate is not used here.
		String descripcion = editDescripcion.getText().toString();
		
		// If the first current location belongs to Companies.Correos, the code is saved without a
		// postal code; e.g. with results [Correos item, other item], codPostal becomes null. A
		// null or empty result list keeps the postal code from the extras.
		if (m_CurrentResults != null && m_CurrentResults.size() > 0 && m_CurrentResults.get(0).getType().equals(Companies.Correos))
		{
			codPostal = null;
		}
		
		if(descripcion == null)
		{
			descripcion = "";
		}
		
		
		SharedPreferencesUtils.saveCode(context, deliveryCode, codPostal, descripcion);
		
	}
	
	View.OnClickListener OnClickTab = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) 
			{
		    	case R.id.opcionBuzones:
		    		Intent intentBuzones = new Intent(EdicionCodigosActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		// Tab navigation returns result code 1 with the activity's own starting intent
		    		// as data, and discards any unsaved edit.
		    		EdicionCodigosActivity.this.setResult(1, getIntent());
		    		EdicionCodigosActivity.this.finish();
					startActivity(intentBuzones);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
		    	case R.id.opcionCP:
					Intent intentCP = new Intent(EdicionCodigosActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					EdicionCodigosActivity.this.setResult(1, getIntent());
		    		EdicionCodigosActivity.this.finish();
					startActivity(intentCP);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
		    	case R.id.opcionOficinas:
					Intent intentOficinas = new Intent(EdicionCodigosActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					EdicionCodigosActivity.this.setResult(1, getIntent());
		    		EdicionCodigosActivity.this.finish();
					startActivity(intentOficinas);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
		    	case R.id.opcionInfo:
					Intent intentInfo = new Intent(EdicionCodigosActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					EdicionCodigosActivity.this.setResult(1, getIntent());
		    		EdicionCodigosActivity.this.finish();
					startActivity(intentInfo);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
			}
		}
	};
	
}
