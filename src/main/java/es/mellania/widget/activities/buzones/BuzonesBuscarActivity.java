/*
 * Runs the mailbox search screen, where the user either searches near their position or types a
 * locality, an address and a postcode, and the result goes back to the activity that opened it.
 * Tapping the search button or pressing Enter in the postcode field calls buscarBuzones, which
 * checks the fields and settles the typed locality against the autocomplete list. It then adds the
 * search parameters as extras on this activity's own launching intent and returns it with
 * RESULT_OK. The database helper is created in onCreate and closed in onDestroy, and the dropdown
 * adapter is rebuilt on every onResume. Tab buttons finish this screen with result code 1 and open
 * another one, and a result code 1 coming back from a child makes this screen close the same way.
 */
package es.mellania.widget.activities.buzones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.R;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.database.AutocompleteDatabaseAdapter;
import es.mellania.widget.database.ItemAutoTextAdapter;
import es.mellania.widget.utils.GeoUtils;
import es.mellania.widget.utils.Globals;

public class BuzonesBuscarActivity extends Activity{	
	
	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;
	
	RadioGroup grupoBotones;
	RadioButton cerca;
	RadioButton lugares;
	ImageButton botonBuscar;
	
	EditText cp;	
	AutoCompleteTextView localidad;
	EditText direccion;
	
	ImageButton borrarLocalidad;
	RelativeLayout layout;
	RelativeLayout layoutLocalidad;
	RadioButton byCP;
	
	AutocompleteDatabaseAdapter dbHelper;
	ItemAutoTextAdapter adapter;
	
	/**
	 * Static, so it outlives this activity instance. It holds the last locality taken from the
	 * dropdown, in the form "col1 (col2)", and buscarBuzones compares the field text against it to
	 * tell a picked entry from free typing.
	 */
	private static String localidadSeleccionada = null;
	
    Resources m_Res;
    Context ctx;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setWindowAnimations(1);
        setContentView(R.layout.buzones_buscar);
    
        // initialize controls
        InitializeControls();
        
        // inicializar base de datos
        dbHelper = new AutocompleteDatabaseAdapter(this);
	}
	
	/**
	 * Hands cursors to the framework only below API level 12. From level 12 on the call does
	 * nothing, so a cursor passed here is not managed by the activity.
	 */
	public void startManagingCursor(Cursor c) {
		if(Build.VERSION.SDK_INT < 12) {
			super.startManagingCursor(c);
		} 
	}
	
	// Comprobamos si cambiamos de pestaña
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 means a child screen switched tab. Passing 1 on before finishing lets
		// every screen in the chain close in turn.
		if (resultCode == 1) {
			setResult(1);
			finish();
		}
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		
		// inicializar el adaptador del desplegable con el cursor obtenido de la base de datos
        adapter = new ItemAutoTextAdapter(this, dbHelper, true) {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
				Cursor cursor = (Cursor) listView.getItemAtPosition(position);
				localidadSeleccionada = cursor.getString(1) + " (" + cursor.getString(2) + ")";			
			}	    	
        };
		
        localidad.setAdapter(adapter); 
        localidad.setOnItemClickListener(adapter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();	
	}
	
	@Override
	protected void onDestroy() {
		// cerrar la base de datos al salir
		dbHelper.close();
		super.onDestroy();
	}
	
	public void onBackPressed() {
		// Finishes without setting a result, so no search extras reach the caller.
		this.finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	// inicializar controles
	private void InitializeControls(){	      
        m_Res = getResources();
        ctx = getApplicationContext();
        
        // pestañas
        buzones = (RadioButton) findViewById(R.id.opcionBuzones);
        envios = (RadioButton) findViewById(R.id.opcionEnvios);
        codpostales = (RadioButton) findViewById(R.id.opcionCP);
        oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
        info = (RadioButton) findViewById(R.id.opcionInfo);
        buzones.setChecked(true);

        buzones.setOnClickListener(OnClickTab);
        envios.setOnClickListener(OnClickTab);
        codpostales.setOnClickListener(OnClickTab);
        oficinas.setOnClickListener(OnClickTab);
        info.setOnClickListener(OnClickTab);
        
        layout = (RelativeLayout) findViewById(R.id.BuzonesLayout);
        // Hides the soft keyboard on any touch of the background. Returning false leaves the touch
        // free for normal handling.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
        		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
                return false;
            }
        });
        
        cerca = (RadioButton) findViewById(R.id.botonBuzonesCercaDeMi);
        lugares = (RadioButton) findViewById(R.id.botonBuzonesOtroLugar);
        layoutLocalidad = (RelativeLayout) findViewById(R.id.layoutAutocompleteLocalidad);
        
        // localidad is only assigned further down, but the listener reads it only when clicked. A
        // disabled layout gets no onClick, so this has no effect in near mode.
        layoutLocalidad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				// permitir interacción con el autocompletado
				localidad.requestFocus();	
				showKeyBoard(localidad);
				}
        });
        
        localidad = (AutoCompleteTextView) findViewById(R.id.TxtLocalidadBuzones);
        localidad.setOnKeyListener(KeyPress);
        localidad.addTextChangedListener(TextChanged);
        
        borrarLocalidad = (ImageButton) findViewById(R.id.BorrarButtonLocalidadBuzones);
        // Hidden at start, and the TextChanged watcher shows it once the locality field has text.
        borrarLocalidad.setVisibility(View.GONE);
        borrarLocalidad.setOnClickListener(OnClick);
               
        direccion = (EditText)findViewById(R.id.TxtDireccionBuzones);
        direccion.setOnKeyListener(KeyPress);
        cp = (EditText)findViewById(R.id.TxtCPBuzones);
        cp.setOnKeyListener(KeyPress);
        
        botonBuscar = (ImageButton)findViewById(R.id.BtnBuscarBuzones);
        
		cerca.setOnClickListener(OnClick);
		lugares.setOnClickListener(OnClick);
		botonBuscar.setOnClickListener(OnClick);
		
		// Inicializar campos
		inicializaCampos();
	}
	
	// Método para saber si se han realizado búsquedas anteriormente y rescatar los campos de búsqueda de forma adecuada
	private void inicializaCampos() {
		String tipoBusqueda = Globals.getTipoUltimaBusquedaBuzones();
		// equals is called on the stored type, so it must not be null. Any value other than
		// "Direccion" or "CP", "Cerca" included, falls back to near mode.
		if ((tipoBusqueda.equals("Direccion")) || (tipoBusqueda.equals("CP"))) {
			// Buscar por Localidad, Dirección y/o Código Postal
			lugares.setChecked(true);
			// setChecked does not fire the click listener, so the fields have to be enabled here
			// directly.
			activaCampos();
			localidad.setText(Globals.getUltimaLocalidadBuzones());
			direccion.setText(Globals.getUltimaDireccionBuzones());
			cp.setText(Globals.getUltimoCPBuzones());
		} else {
			// Buscar Cerca
			cerca.setChecked(true);
        	desactivaCampos();
		}
	}
	
	// acciones onclick para botones
	View.OnClickListener OnClick = new View.OnClickListener(){
		public void onClick(View v) {
		      switch(v.getId()){
		      
				case R.id.BtnBuscarBuzones: 
					buscarBuzones();
					break;
					
				case R.id.botonBuzonesCercaDeMi:
					desactivaCampos();	
					hideKeyBoard(layout);					
					break;	
					
				case R.id.botonBuzonesOtroLugar:
					activaCampos();
					break;
					
				case R.id.BorrarButtonLocalidadBuzones:
					localidad.setText("");
					break;
		      }
		}		
	};
	
	// acciones onclick para cambio de pestaña
	View.OnClickListener OnClickTab = new View.OnClickListener(){
		public void onClick(View v){
	      // The mailbox tab has no case, so tapping the current tab does nothing. Each other tab
	      // sets result 1 before finishing so the caller also closes, then starts the target with
	      // CLEAR_TOP, which removes any activities above an existing copy of it.
	      switch(v.getId()){
	      	case R.id.opcionEnvios:
				Intent intentEnvios = new Intent(BuzonesBuscarActivity.this, EnviosBuscarActivity.class);
				intentEnvios.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				setResult(1);
				finish();
				startActivity(intentEnvios);
        		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // Transición entre actividades
				break;
	      	case R.id.opcionCP:
				Intent intentCP = new Intent(BuzonesBuscarActivity.this, BuscarCPActivity.class);
				intentCP.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				setResult(1);
				finish();
				startActivity(intentCP);
        		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // Transición entre actividades
				break;
	      	case R.id.opcionOficinas:
				Intent intentOficinas = new Intent(BuzonesBuscarActivity.this, OficinasResultActivity.class);
				intentOficinas.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				setResult(1);
				finish();
				startActivity(intentOficinas);
        		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // Transición entre actividades
				break;
	      	case R.id.opcionInfo:
				Intent intentInfo = new Intent(BuzonesBuscarActivity.this, InfoActivity.class);
				intentInfo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				setResult(1);
				finish();
				startActivity(intentInfo);
        		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // Transición entre actividades
				break;
	      }
		}
	};
	
	// TextWatcher para la funcionalidad del autocompletado (enseñando/ocultando la cruz para que puedan borrarse todos los datos)
	TextWatcher TextChanged = new TextWatcher() {			
		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Reads the field itself rather than s. Clearing from code, as desactivaCampos and the
			// clear button do, also hides the button.
			if(localidad.getText().length() > 0)
				borrarLocalidad.setVisibility(View.VISIBLE); 
			else
				borrarLocalidad.setVisibility(View.GONE);
		}
	};

	// onkey para botones
	View.OnKeyListener KeyPress = new View.OnKeyListener(){
		public boolean onKey(View v, int keyCode, KeyEvent event){
			boolean handled = false;
			// Any Enter key-down on these fields is consumed, even when no case matches. Other
			// keys and key-ups return false and get normal handling.
			if(keyCode == KeyEvent.KEYCODE_ENTER && 
	  				event.getAction() == KeyEvent.ACTION_DOWN)
	  		{	
	  		   switch(v.getId())
	  		   {
				// Enter moves focus from locality to address to postcode, and Enter in the
				// postcode field starts the search.
				case R.id.TxtLocalidadBuzones:
					direccion.requestFocus();
					break;
				case R.id.TxtDireccionBuzones:
					cp.requestFocus();
					break;
				case R.id.TxtCPBuzones:
					buscarBuzones();
		  		default:
		  			break;
	  		   }
	  		   handled = true;
	  		}
			return handled;
	  		  	
		}
	};
	
	// funciones para teclado virtual
	private void showKeyBoard(View v){
		InputMethodManager imm =
	    (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, 0);	
	}
	
	private void hideKeyBoard(View v){
		InputMethodManager imm =
	    (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	// funcion principal utilizada para buscar buzones
	private void buscarBuzones(){
		
		hideKeyBoard(layout);
		
		// parámetros de la búsqueda
		String strLocalidad = localidad.getText().toString(); 
		String strDireccion = direccion.getText().toString();
		String strCP = cp.getText().toString();
		
		// devuelve los parámetros de búsqueda a la actividad que la llamó
		if (lugares.isChecked()) {
			// Branches are tried in order. All fields empty gives one warning, and an address
			// without a locality gives another.
			if ((strLocalidad.length() <= 0) 
			&& ((strCP.length() <= 0) 
			&& (strDireccion.length() <= 0))) {
				Toast toast = Toast.makeText(this, m_Res.getString(R.string.MissingFieldOficinas), Toast.LENGTH_SHORT);
				toast.show();
			} else if (strLocalidad.length() <= 0 && strDireccion.length() > 0) {
				Toast toast = Toast.makeText(this, m_Res.getString(R.string.MissingLocalidad), Toast.LENGTH_SHORT);
				toast.show();
			} else if (!localidad.getText().toString().equals(localidadSeleccionada) 
					&& strLocalidad.length() > 0) {
				Cursor cursor = (Cursor) adapter.getItem(0);
				if (cursor.getCount() > 0) {
					localidadSeleccionada = cursor.getString(1) + " (" + cursor.getString(2) + ")";
					localidad.setText(localidadSeleccionada); // sustituimos el valor por el que esté seleccionado realmente
				} else {
					localidadSeleccionada = "";
					localidad.setText(localidadSeleccionada); // vacíamos el campo porque no coinciden con ningún registro
				}
				buscarBuzones();
			} else if (strCP.length() >= 0 && strLocalidad.length() <= 0 && strDireccion.length() <= 0) { // para los que se buscan por Codigo Postal...
				// Checks the length only: "2800" shows the warning, and "28001" is sent as a
				// postcode search.
				if (strCP.length() != 5) { // Si no tiene 5 dígitos salta aviso de que está mal
					Toast toast = Toast.makeText(this, m_Res.getString(R.string.CPIncorrecto), Toast.LENGTH_SHORT);
				    toast.show();
				} else {
					// parámetros para la búsqueda por código postal
					getIntent().putExtra("TipoBusqueda", "CP");
					getIntent().putExtra("codigoPostal", strCP);
					
					// guardamos los parámetros de búsqueda
					Globals.setUltimaLocalidadBuzones(strLocalidad);
					Globals.setUltimaDireccionBuzones(strDireccion);
					Globals.setUltimoCPBuzones(strCP);
					
					setResult(Activity.RESULT_OK, getIntent());
		   		    finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // Transición entre actividades
				}
	        } else { // para los que se buscan por Dirección...
				// Comprobación para que la dirección se pueda codificar correctamente
				GeoUtils gu = new GeoUtils();
				GeoPoint p = gu.addressToGeoPoint(this, strLocalidad, strDireccion, strCP);
				
				if (p != null) {
					// coordenadas de la dirección
					double[] coordenadas = new double[2];
					// The GeoPoint keeps microdegrees as integers, so dividing by 1E06 gives
					// degrees: 40416775 becomes 40.416775. The array holds longitude first, then
					// latitude.
					coordenadas[0] = p.getLongitudeE6() / 1E06;
					coordenadas[1] = p.getLatitudeE6() / 1E06;
					
					// parámetros para la búsqueda por direccion
					getIntent().putExtra("TipoBusqueda", "Direccion");
					getIntent().putExtra("CoordenadasBusqueda", coordenadas);
					
					// guardamos los parámetros de búsqueda
					Globals.setUltimaLocalidadBuzones(strLocalidad);
					Globals.setUltimaDireccionBuzones(strDireccion);
					Globals.setUltimoCPBuzones(strCP);
					
					setResult(Activity.RESULT_OK, getIntent());
		   		    finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // Transición entre actividades
				} else {
					// Geocoding found nothing, so the screen stays open for the user to edit the
					// fields.
					Toast toast = Toast.makeText(this, m_Res.getString(R.string.NoEncontradaDireccion), Toast.LENGTH_LONG);
					toast.show();
				}
	        }
		} else { // buscar cerca...
			// parámetros para la búsqueda cercana
			getIntent().putExtra("TipoBusqueda", "Cerca");
			
			setResult(Activity.RESULT_OK, getIntent());
       		finish();
    		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // Transición entre actividades
		}
	}
	
	// Activar campos para habilitar la búsqueda por localidad/dirección
	private void activaCampos() {
		layoutLocalidad.setEnabled(true);
		localidad.setEnabled(true);
		direccion.setEnabled(true);
		cp.setEnabled(true);
		// The wrapper layout stays unfocusable, so focus goes straight to the text fields. Its
		// click listener passes taps on to the locality field.
		layoutLocalidad.setFocusable(false);
		layoutLocalidad.setFocusableInTouchMode(false);
		localidad.setFocusable(true);
		localidad.setFocusableInTouchMode(true);
		direccion.setFocusable(true);
		direccion.setFocusableInTouchMode(true);
		cp.setFocusable(true);
		cp.setFocusableInTouchMode(true);
	}

	// Anular campos para deshabilitar la búsqueda por localidad/dirección
	private void desactivaCampos() {
		// Clearing the fields also hides the locality clear button through the TextChanged
		// watcher.
		localidad.setText("");
		direccion.setText("");
		cp.setText("");
		layoutLocalidad.setEnabled(false);
		localidad.setEnabled(false);
		direccion.setEnabled(false);
		cp.setEnabled(false);
		// Moves focus to the near-me button, off the fields that are about to become disabled.
		cerca.requestFocus(); // mover el foco fuera de los campos de texto
		layoutLocalidad.setFocusable(false);
		layoutLocalidad.setFocusableInTouchMode(false);
		// The fields stay focusable while disabled, so activaCampos only has to enable them again.
		localidad.setFocusable(true);
		localidad.setFocusableInTouchMode(true);
		direccion.setFocusable(true);
		direccion.setFocusableInTouchMode(true);
		cp.setFocusable(true);
		cp.setFocusableInTouchMode(true);
	}
}
