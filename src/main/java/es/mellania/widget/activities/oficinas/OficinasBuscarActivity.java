package es.mellania.widget.activities.oficinas;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.database.AutocompleteDatabaseAdapter;
import es.mellania.widget.database.ItemAutoTextAdapter;
import es.mellania.widget.utils.GeoUtils;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.webservices.CorreosLocalizadorOficinasService;

import java.util.ArrayList;

public class OficinasBuscarActivity extends Activity {

	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;

	// ********** BUSCAR EN --> Cerca de mi / Otro lugar **********
	RadioGroup grupoBotones;
	RadioButton cerca;
	RadioButton lugares;

	// ********** Servicios **********
	private ArrayList<String> serviciosFiltrados; // Servicios seleccionados
	RelativeLayout layoutServicios;

	// ********** Layout localidad **********
	RelativeLayout layoutLocalidad;

	// ********** TextViews **********
	AutoCompleteTextView localidad;
	EditText direccion;
	EditText cp;

	// ********** Images Servicios **********
	private ImageView iconoChrono;
	private ImageView iconoCajero;
	private ImageView iconoCreamailing;
	private ImageView iconoApartados;
	private ImageView iconoTelecor;
	private ImageView iconoEnvioDinero;
	private ImageView iconoRecepcionDinero;
	private ImageView iconoServiciosBancarios;
	private ImageView iconoPuntoEntrega;

	// ********** Button cerrar para localidad **********
	ImageButton borrarLocalidad;

	// ********** Buscar **********
	ImageButton botonBuscar;

	// Recursos de la aplicacion
	Resources m_Res;

	// Contexto de la aplicacion
	Context ctx;

	/**
	 * Static, so it is shared by every instance and outlives a recreated activity. It is compared
	 * exactly against the localidad text to decide whether that text still needs resolving through
	 * the autocomplete.
	 */
	private static String localidadSeleccionada = null;

	// Proporciona los codigos de los servicios de las oficinas
	private CorreosLocalizadorOficinasService clf = new CorreosLocalizadorOficinasService();

	RelativeLayout layout;

	// **** Al hacer click en la sugerencia del autocomplete ****
	AutocompleteDatabaseAdapter dbHelper;
	ItemAutoTextAdapter adapter; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(1);
		setContentView(R.layout.oficinas_buscar);
		// Inicializa campos
		InitializeControls();

		dbHelper = new AutocompleteDatabaseAdapter(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void startManagingCursor(Cursor c) {
		// From API 12 on the cursor is not handed to the activity, so it is not tied to the
		// activity's lifecycle.
		if (Build.VERSION.SDK_INT < 12)
			super.startManagingCursor(c);
	} // fin startManagingCursor

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result 1 asks the whole chain to close: it is passed on to this activity's own caller
		// before finishing. It differs from RESULT_OK (-1) and RESULT_CANCELED (0), so it never
		// reaches the services branch below.
		if (resultCode == 1) { // Tengo que salir de la aplicacion
			setResult(1);
			finish();
		}

		// The services list comes back from ServiciosActivity under the same "Servicios" key that
		// cargaPantallaServicios sends.
		if (resultCode == Activity.RESULT_OK) {
			serviciosFiltrados = data.getStringArrayListExtra("Servicios");
			pintaServicios(serviciosFiltrados);
		}

	} // onActivityResult
	// ----------------------------------------------------

	@Override
	protected void onResume() {
		super.onResume();
		layoutServicios.requestFocus(); // Este foco evita el autofoco de la localidad al resumir la app veniendo de atras

		// A new adapter is built on every resume and replaces the previous one on the field, both
		// as its adapter and as its click listener.
		adapter = new ItemAutoTextAdapter(this, dbHelper, true) { 

			// Inicializa el autocomplete, ademas guarda cuando se ha hecho click en la sugerencia
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
				Cursor cursor = (Cursor) listView.getItemAtPosition(position);

				// Se guarda en una variable la localidad seleccionada
				localidadSeleccionada = cursor.getString(1) + " ("+ cursor.getString(2) + ")";  
			}

		}; 

		localidad.setAdapter(adapter);  
		localidad.setOnItemClickListener(adapter);  
	} // onResume

	@Override
	protected void onPause() {
		super.onPause();
	} // onPause

	@Override
    protected void onDestroy() {
		// The autocomplete adapter reads through dbHelper, so the helper is closed only when the
		// activity is destroyed.
		dbHelper.close();
        super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Finishing without setResult gives the caller RESULT_CANCELED, so no search is started.
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	} // onBackPressed

	// Inicializa controles
	private void InitializeControls() {

		m_Res = getResources();
		ctx = getApplicationContext();

		// *********** Botones tabs **************
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);

		oficinas.setChecked(true);

		buzones.setOnClickListener(OnClickTab);
		envios.setOnClickListener(OnClickTab);
		codpostales.setOnClickListener(OnClickTab);
		oficinas.setOnClickListener(OnClickTab);
		info.setOnClickListener(OnClickTab);

		layout = (RelativeLayout) findViewById(R.id.CardLayout);

		layout.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);

				// Returning false lets the touch reach the touched view after the keyboard is
				// hidden.
				return false;
			}

		});

		// *********** Radio Buttons ********************
		cerca = (RadioButton) findViewById(R.id.botonCercaDeMi);
		lugares = (RadioButton) findViewById(R.id.botonOtroLugar);

		// *********** Servicios **************
		layoutServicios = (RelativeLayout) findViewById(R.id.Servicios);
		layoutServicios.setOnClickListener(OnClick);

		// *********** Localidad **************
		layoutLocalidad = (RelativeLayout) findViewById(R.id.layoutAutocompleteLocalidad);

		layoutLocalidad.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				localidad.requestFocus();
				showKeyBoard(localidad);
			}

		});

		// *********** Localidad (autocomplete) **************
		localidad = (AutoCompleteTextView) findViewById(R.id.TxtLocalidadOficinas);
		localidad.setOnKeyListener(KeyPress);  
		localidad.addTextChangedListener(TextChanged);

		borrarLocalidad = (ImageButton) findViewById(R.id.BorrarButtonLocalidad);
		borrarLocalidad.setVisibility(View.GONE);		
		borrarLocalidad.setOnClickListener(OnClick);

		// ************* Direccion **************
		direccion = (EditText) findViewById(R.id.TxtDireccionOficinas);
		direccion.setOnKeyListener(KeyPress);  

		// ************* CP **************
		cp = (EditText) findViewById(R.id.TxtCPOficinas);
		cp.setOnKeyListener(KeyPress);  

		botonBuscar = (ImageButton) findViewById(R.id.BtnBuscarOficinas);

		// Eventos de los campos
		cerca.setOnClickListener(OnClick);
		lugares.setOnClickListener(OnClick);
		botonBuscar.setOnClickListener(OnClick);

		// *************Iconos Servicios **************
		iconoChrono = (ImageView) findViewById(R.id.chrono);
		iconoCajero = (ImageView) findViewById(R.id.cajero);
		iconoCreamailing = (ImageView) findViewById(R.id.creamailing);
		iconoApartados = (ImageView) findViewById(R.id.apartados);
		iconoTelecor = (ImageView) findViewById(R.id.telecor);
		iconoEnvioDinero = (ImageView) findViewById(R.id.envioDinero);
		iconoRecepcionDinero = (ImageView) findViewById(R.id.recepcionDinero);
		iconoServiciosBancarios = (ImageView) findViewById(R.id.serviciosBancarios);
		iconoPuntoEntrega = (ImageView) findViewById(R.id.puntoEntrega);

		inicializaCampos();


	} // InitializeControls

	// Metodo usado en InitializeControls. Restaura el estado de los campos segun la ultima busqueda
	private void inicializaCampos() {
		String tipoBusqueda = Globals.getTipoUltimaBusquedaOficinas();

		// Si el usuario ha introducido la localidad, direccion, cp
		if (tipoBusqueda.equals("Direccion") || tipoBusqueda.equals("CP")) {
			lugares.setChecked(true);
			// Fields are enabled before the saved texts are written; desactivaCampos would clear
			// them.
			activaCampos();

			// Pintamos los servicios guardados en Globals
			serviciosFiltrados = Globals.getServiciosSeleccionados();
			pintaServicios(serviciosFiltrados);

			localidad.setText(Globals.getUltimaLocalidadOficinas());
			direccion.setText(Globals.getUltimaDireccionOficinas());
			cp.setText(Globals.getUltimoCPOficinas());
		} else {
			cerca.setChecked(true);
			desactivaCampos();

			// Pintamos los servicios guardados en Globals
			serviciosFiltrados = Globals.getServiciosSeleccionados();
			pintaServicios(serviciosFiltrados);
		}
	} // inicializaCampos

	// Pinta los servicios que llegan en en el array
	private void pintaServicios(ArrayList<String> serviciosFiltrados) {
		// The list must not be null. Each service code present shows its active icon, so an empty
		// list shows every icon as inactive.
		ArrayList<String> servicios = serviciosFiltrados;

		if (servicios.contains(clf.codChronoQuery)) {
			iconoChrono.setImageResource(R.drawable.chrono_10_14_activo);
		} else {
			iconoChrono.setImageResource(R.drawable.chrono_10_14_inactivo);
		}
		// Pintamos el cajero
		if (servicios.contains(clf.codCajeroQuery)) {
			iconoCajero.setImageResource(R.drawable.cajero_activo);
		} else {
			iconoCajero.setImageResource(R.drawable.cajero_inactivo);
		}
		// Pintamos creamailing
		if (servicios.contains(clf.codCreamailingQuery)) {
			iconoCreamailing.setImageResource(R.drawable.creamailing_activo);
		} else {
			iconoCreamailing.setImageResource(R.drawable.creamailing_inactivo);
		}
		// Pintamos apartado postal
		if (servicios.contains(clf.codAptdoQuery)) {
			iconoApartados.setImageResource(R.drawable.apartados_activo);
		} else {
			iconoApartados.setImageResource(R.drawable.apartados_inactivo);
		}
		// Pintamos telecor
		if (servicios.contains(clf.codTelecorQuery)) {
			iconoTelecor.setImageResource(R.drawable.telecor_activo);
		} else {
			iconoTelecor.setImageResource(R.drawable.telecor_inactivo);
		}
		// Pintamos envio de dinero
		if (servicios.contains(clf.codEnvioDineroQuery)) {
			iconoEnvioDinero.setImageResource(R.drawable.envio_dinero_activo);
		} else {
			iconoEnvioDinero.setImageResource(R.drawable.envio_dinero_inactivo);
		}
		// Pintamos recepcion de dinero
		if (servicios.contains(clf.codRecepcionDineroQuery)) {
			iconoRecepcionDinero
			.setImageResource(R.drawable.recepcion_dinero_activo);
		} else {
			iconoRecepcionDinero
			.setImageResource(R.drawable.recepcion_dinero_inactivo);
		}
		// Pintamos servicios bancarios
		if (servicios.contains(clf.codBancoQuery)) {
			iconoServiciosBancarios
			.setImageResource(R.drawable.servicios_bancarios_activo);
		} else {
			iconoServiciosBancarios
			.setImageResource(R.drawable.servicios_bancarios_inactivo);
		}
		// Pintamos punto de entrega
		if (servicios.contains(clf.codPuntoEntregaQuery)) {
			iconoPuntoEntrega
			.setImageResource(R.drawable.punto_entrega_elegible_activo);
		} else {
			iconoPuntoEntrega
			.setImageResource(R.drawable.punto_entrega_elegible_inactivo);
		}
	} // pintaServicios

	////////// Metodos que activan/desactivan los campos segun la opcion elegida (Cerca/Lugares) ///////////

	// Activar todos los campos
	private void activaCampos() {
		layoutLocalidad.setEnabled(true);
		localidad.setEnabled(true);
		direccion.setEnabled(true);
		cp.setEnabled(true);

		// Para que cuando pase por los campos por el tabulador esten seleccionados
		layoutLocalidad.setFocusable(false);  
		layoutLocalidad.setFocusableInTouchMode(false); 
		localidad.setFocusable(true);  
		localidad.setFocusableInTouchMode(true); 
		direccion.setFocusable(true); 
		direccion.setFocusableInTouchMode(true); 
		cp.setFocusable(true); 
		cp.setFocusableInTouchMode(true); 		
	}

	// Desactivar todos los campos
	private void desactivaCampos() {
		// Clearing the text also fires TextChanged, which hides the clear button for localidad.
		localidad.setText("");
		direccion.setText("");
		cp.setText("");

		layoutLocalidad.setEnabled(false);
		localidad.setEnabled(false);
		direccion.setEnabled(false);
		cp.setEnabled(false); 

		// Focus moves to the radio button so it does not stay on a field that is now disabled.
		cerca.requestFocus();
		
		// Para que cuando pase por los campos por el tabulador esten seleccionados
		layoutLocalidad.setFocusable(false);  
		layoutLocalidad.setFocusableInTouchMode(false); 
		localidad.setFocusable(true);  
		localidad.setFocusableInTouchMode(true); 
		direccion.setFocusable(true); 
		direccion.setFocusableInTouchMode(true); 
		cp.setFocusable(true); 
		cp.setFocusableInTouchMode(true);
	}

	////////////////////////// Metodos **Listener al usuario **/////////////////

	// Escucha los EditText para saber que teclas se presionan
	View.OnKeyListener KeyPress = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean responseResult = false;

			// Only the Enter key-down is consumed. It moves localidad to direccion, direccion to
			// cp, and from cp starts the search.
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
				responseResult = true;

				// Identificamos la caja de texto
				switch (v.getId()) {

				case R.id.TxtLocalidadOficinas:
					direccion.requestFocus();
					break;

				case R.id.TxtDireccionOficinas:
					cp.requestFocus();
					break;

				case R.id.TxtCPOficinas:
					buscarOficinas();
					break;
				}
			}

			return responseResult;
		}
	};

	//Inicializa los OnClicks
	View.OnClickListener OnClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.botonCercaDeMi:
				desactivaCampos();
				hideKeyBoard(layout);
				break;

			case R.id.botonOtroLugar:
				activaCampos();
				break;

			case R.id.Servicios:
				cargaPantallaServicios();
				break;

			case R.id.BorrarButtonLocalidad:
				localidad.setText("");
				break;
				
			case R.id.BtnBuscarOficinas:
				buscarOficinas();
				break;
			}
		}
	}; // OnClick

	// Acciones para el click sobre cada una de las Tabs para cambiar de actividad. Buzones/Envios/CP/Info
	View.OnClickListener OnClickTab = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent;

			switch (view.getId()) {
			case R.id.opcionBuzones:

				// Unlike the other tabs, this one sets no result before finishing, so the caller
				// gets its default result instead of 1.
				intent = new Intent(OficinasBuscarActivity.this,BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				finish();
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				break;

			case R.id.opcionEnvios:

				intent = new Intent(OficinasBuscarActivity.this,EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Result 1 makes the caller finish as well, through its onActivityResult.
				setResult(1);
				finish();
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				break;

			case R.id.opcionCP:

				intent = new Intent(OficinasBuscarActivity.this,BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				setResult(1);
				finish();
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				break;

			case R.id.opcionInfo:

				intent = new Intent(OficinasBuscarActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				setResult(1);
				finish();
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				break;

			}
		}
	}; // OnClickTab

	// Cuando el usuario escribe en Autocomplete
	TextWatcher TextChanged = new TextWatcher() {

		public void afterTextChanged(Editable e) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(final CharSequence cs, final int start, final int before, final int count) {  

			// Si se ha introducido algo en el autocomplete de Localidad mostramos el boton de borrar, si no lo ocultamos 
			if (localidad.getText().length() > 0) {
				borrarLocalidad.setVisibility(View.VISIBLE);
			} else {
				borrarLocalidad.setVisibility(View.GONE);
			}
		}
	};



	// Captura el click de uusario para saltar a Servicios
	private void cargaPantallaServicios() {

		Intent intent = new Intent(this, ServiciosActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Servicios", serviciosFiltrados);
		startActivityForResult(intent, 0);
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	} // cargaPantallaServicios

	// Captura el click de uusario para buscar oficinas
	private void buscarOficinas() {
		hideKeyBoard(layout);
		
		if (lugares.isChecked()) {
			String strLocalidad = localidad.getText().toString();
			String strDireccion = direccion.getText().toString();
			String strCP = cp.getText().toString();

			// No se ha mandado localidad, codigo postal o direccion
			if (strLocalidad.length() <= 0 && strCP.length() <= 0 && strDireccion.length() <= 0) {
				Toast.makeText(this,m_Res.getString(R.string.MissingFieldOficinas),Toast.LENGTH_SHORT).show();

			} else if (strLocalidad.length() <= 0 && strDireccion.length() > 0) {
				// No se ha mandado localidad
				Toast.makeText(this,m_Res.getString(R.string.MissingLocalidad),Toast.LENGTH_SHORT).show();
			} else if (!localidad.getText().toString().equals(localidadSeleccionada) && strLocalidad.length() > 0) {
				// Si la localidad escrita por el usuario no coincide con la localidad almacenada hacemos otra comprobacion en el autocomplete

				// Se toma la primera sugerencia del autocomplete
				Cursor cursor = (Cursor) adapter.getItem(0);
				// The text typed does not match the last suggestion picked, so the first
				// autocomplete row replaces it. Rows are read as column 1 plus column 2 in
				// brackets, the same format used in onItemClick.
				int count = cursor.getCount();

				if (count > 0) {
					localidadSeleccionada = cursor.getString(1) + " ("+ cursor.getString(2) + ")"; 

					localidad.setText(localidadSeleccionada);					
				}  else {
					localidadSeleccionada = "";

					localidad.setText(localidadSeleccionada);
				}		

				// Re-entering here reruns validation with the resolved text. If a suggestion was
				// found, the text now equals localidadSeleccionada, so this branch is skipped. If
				// none was found, the field is emptied, and the empty-localidad rules decide what
				// happens next.
				buscarOficinas();  // Para hacer la reentrancia y reverificar con la localidad seleccionada y no con la introducida
			} else if (strCP.length() >= 0 && strLocalidad.length() <= 0 && strDireccion.length() <= 0) {
				// Busqueda solo con codigo postal
				if (strCP.length() != 5) {
					// El campo CP es invalido
					Toast.makeText(this,m_Res.getString(R.string.CPIncorrecto),Toast.LENGTH_SHORT).show();
				} else {
					// Results travel back on this activity's own launch intent. The caller
					// receives TipoBusqueda and Servicios, plus codigoPostal for a CP search or
					// CoordenadasBusqueda for an address search.
					getIntent().putExtra("TipoBusqueda", "CP");
					getIntent().putExtra("Servicios", serviciosFiltrados);
					getIntent().putExtra("codigoPostal", strCP);

					// Guardamos en Globals la ultima localidad, direccion y CP usados
					Globals.setUltimaLocalidadOficinas(strLocalidad);
					Globals.setUltimaDireccionOficinas(strDireccion);
					Globals.setUltimoCPOficinas(strCP);
					// Guardamos los servicios seleccionados por el usuario globalmente
					Globals.setServiciosSeleccionados(serviciosFiltrados);

					setResult(Activity.RESULT_OK, getIntent());
					finish();
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				}
			} else {

				GeoUtils gu = new GeoUtils();
				// A null point means the address could not be geocoded, and the search stays on
				// this screen.
				GeoPoint p = gu.addressToGeoPoint(this, strLocalidad, strDireccion, strCP);

				if (p != null) {
					// Paso ( longitud , latitud)
					double[] coordenadas = { p.getLongitudeE6() / 1E6,p.getLatitudeE6() / 1E6 };

					getIntent().putExtra("TipoBusqueda", "Direccion");
					getIntent().putExtra("Servicios", serviciosFiltrados);
					getIntent().putExtra("CoordenadasBusqueda", coordenadas);

					// Guardamos en Globals la ultima localidad, direccion y CP usados
					Globals.setUltimaLocalidadOficinas(strLocalidad);
					Globals.setUltimaDireccionOficinas(strDireccion);
					Globals.setUltimoCPOficinas(strCP);
					// Guardamos los servicios seleccionados por el usuario globalmente
					Globals.setServiciosSeleccionados(serviciosFiltrados);

					setResult(Activity.RESULT_OK, getIntent());
					finish();
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

				} else {
					Toast.makeText(this,m_Res.getString(R.string.NoEncontradaDireccion),Toast.LENGTH_LONG).show();
				}
			}

		} else {
			// The "Cerca" search stores only the services. The last localidad, direccion and CP in
			// Globals are left as they were.
			getIntent().putExtra("TipoBusqueda", "Cerca");
			getIntent().putExtra("Servicios", serviciosFiltrados);

			// Guardamos los servicios seleccionados por el usuario globalmente
			Globals.setServiciosSeleccionados(serviciosFiltrados);

			setResult(Activity.RESULT_OK, getIntent());
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}

	} // buscarOficinas

	private void showKeyBoard(View v) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, 0);
	}

	private void hideKeyBoard(View v) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
