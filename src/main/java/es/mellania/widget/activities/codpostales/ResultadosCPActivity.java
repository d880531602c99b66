/*
 * Shows the postal-code search results held in Globals as a tappable list, with a subheader naming
 * the search term, and lets the user jump to offices for a result or switch tabs. onCreate stores
 * the intent extras in bundle before InitializeControls, because that method reads them to pick
 * the subheader. cargaResultados then binds the shared result list to the ListView. Every way out
 * (back, item tap, tab) finishes this activity with a fade transition, and tapping a result or a
 * tab also starts the next activity.
 */
package es.mellania.widget.activities.codpostales;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.adapters.CPListAdapter;
import es.mellania.widget.businessobjects.ResultadosCPItem;
import es.mellania.widget.utils.Globals;

import java.util.ArrayList;

public class ResultadosCPActivity extends Activity
{
	private TextView lblSubheader;
	private TextView txtSubheader;
	Resources m_Res;
	/**
	 * Same list instance the adapter displays, so a click position indexes directly into it.
	 */
	ArrayList<ResultadosCPItem> direcciones;
	CPListAdapter adapterDirecciones;
	ListView listados;
	private RadioButton buzones,envios,codpostales,oficinas, info;
	private Bundle bundle;
	
	
	/** Llamada al crearse la activity
	*
	* @access	public
	* @param	Bundle
	*/
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(1);
		setContentView(R.layout.cp_result);
		
		// Must be set before InitializeControls runs, since that method reads the search-term
		// extras from it.
		bundle = this.getIntent().getExtras();
		
		InitializeControls();
		cargaResultados();
	}
	
	/** Evento al pulsar el botón Atrás
	*
	* @access	public
	*/
	@Override
	public void onBackPressed()
	{
		// RESULT_OK here differs from the result code 1 set when leaving through a result or a
		// tab, so the caller receives a different code for a plain back press.
		setResult(Activity.RESULT_OK);
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	
	/** Inicialización de los controles de la Activity.
	*
	* @access	private
	* @return	void
	*/
	private void InitializeControls ()
	{
		// Recuperamos los recursos de texto del sistema, para el idioma seleccionado.
		m_Res = getResources();
		
		// Tabs
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);
		
		// Marks this screen's own tab; OnClickTab has no case for it, so tapping it again does
		// nothing.
		codpostales.setChecked(true);
		buzones.setOnClickListener(OnClickTab);
		envios.setOnClickListener(OnClickTab);
		codpostales.setOnClickListener(OnClickTab);
		oficinas.setOnClickListener(OnClickTab);
		info.setOnClickListener(OnClickTab);
		
		lblSubheader = (TextView) findViewById(R.id.SubheaderTextListadoDireccion);
		txtSubheader = (TextView) findViewById(R.id.SubheaderTextVariableCP);
		
		// Only the first non-null extra is shown, in the order CodigoPostal, Direccion, Localidad;
		// e.g. with both CodigoPostal and Localidad present, only the postal code appears. If none
		// is present, the subheader texts are left as the layout defines them.
		if (bundle.getString("CodigoPostal")!=null)
		{
			lblSubheader.setText(m_Res.getString(R.string.CodigoPostal) + ": ");
			txtSubheader.setText(bundle.getString("CodigoPostal"));
		}
		else if (bundle.getString("Direccion")!=null)
		{
			lblSubheader.setText(m_Res.getString(R.string.Direccion) + ": ");
			txtSubheader.setText(bundle.getString("Direccion"));
		}
		else if (bundle.getString("Localidad")!=null)
		{
			lblSubheader.setText(m_Res.getString(R.string.Localidad) + ": ");
			txtSubheader.setText(bundle.getString("Localidad"));
		}
		
		listados = (ListView) findViewById(R.id.ResultadosListCP);
		
	}

	/** Cargar los resultados y asignarles un control de selección.
	*
	* @access	private
	* @return	void
	*/
	private void cargaResultados()
	{
		// Reads results stored globally by whichever screen ran the search rather than from intent
		// extras.
		direcciones = Globals.getDirecciones();
		adapterDirecciones = new CPListAdapter(this, direcciones);
		listados.setAdapter(adapterDirecciones);
		listados.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() 
		{

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// Solo direcciones en España con código de provincia distinto de 53 van a oficinas.
				if (direcciones.get(position).getNombrePais().toUpperCase().equals("ESPAÑA") && !direcciones.get(position).getCodigoProvincia().trim().equals("53"))
				{
					toOficinasMap(direcciones.get(position));
				}
			}
			
		});
	}
	
	/** Ir a oficinas.
	*
	* @access	private
	* @param 	item direccion
	* @return	void
	*/
	private void toOficinasMap (ResultadosCPItem direccion) 
	{
		// Only codigoPostal is passed on to the next screen.
		String direccionBusqueda = direccion.getNombreProvincia(), codigoPostal;
		// A result with a street address uses that address's postal code; otherwise the locality's
		// postal code is used.
		if(direccion.tieneDireccion())
		{
			direccionBusqueda = direccion.getNombreLocalidad() + " " + direccion.getDireccionCalle();
			codigoPostal = direccion.getDireccionCP();
		}
		else
		{
			direccionBusqueda = direccion.getNombreLocalidad();
			codigoPostal = direccion.getCPLocalidad();
		}
		
		// Opens the offices screen in postal-code search mode for the chosen code.
		Intent Itt = new Intent(this,es.mellania.widget.activities.oficinas.OficinasResultActivity.class);
		Itt.putExtra("TipoBusqueda", "CP");
		Itt.putExtra("codigoPostal", codigoPostal);
		// Result code 1 is set before finish so it is delivered to the caller instead of the
		// RESULT_OK used on back.
		setResult(1);
		this.finish();
		startActivity(Itt);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); 
	}
	
	
	
	View.OnClickListener OnClickTab = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) 
			{
		    	case R.id.opcionBuzones:
		    		// Each tab case follows the same order: build an intent with
		    		// FLAG_ACTIVITY_CLEAR_TOP, set result code 1, finish this screen, start the
		    		// target and apply the fade transition.
		    		Intent intentBuzones = new Intent(ResultadosCPActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		ResultadosCPActivity.this.setResult(1);
		    		ResultadosCPActivity.this.finish();
					startActivity(intentBuzones);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
		    	case R.id.opcionEnvios:
		    		Intent intentEnvios = new Intent(ResultadosCPActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		ResultadosCPActivity.this.setResult(1);
		    		ResultadosCPActivity.this.finish();
					startActivity(intentEnvios);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
		    	case R.id.opcionOficinas:
					Intent intentCP = new Intent(ResultadosCPActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		ResultadosCPActivity.this.setResult(1);
		    		ResultadosCPActivity.this.finish();
					startActivity(intentCP);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
		    	case R.id.opcionInfo:
					Intent intentInfo = new Intent(ResultadosCPActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		ResultadosCPActivity.this.setResult(1);
		    		ResultadosCPActivity.this.finish();
					startActivity(intentInfo);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    		break;
			}
		}
	};
}
