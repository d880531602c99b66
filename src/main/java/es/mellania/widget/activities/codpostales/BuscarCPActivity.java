/*
 * Runs the postal-code lookup screen, which can search by Spanish town plus optional street, by
 * Andorran town, or by five-digit postal code. The three mode radio buttons reconfigure which
 * input fields are shown, focusable and autocompleted, and each mode change clears the town held
 * in Globals. A search goes through cargaResultados, which validates input, resolves the town and
 * then starts two background threads. QueryThread calls the web service and posts its outcome to a
 * handler, while TimeoutThread counts down and may cancel the wait. The flags consultaRun and
 * killTheathMessage, plus the fields b and result, pass state between these threads and the
 * handlers.
 */
package es.mellania.widget.activities.codpostales;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.businessobjects.LocalidadItem;
import es.mellania.widget.businessobjects.ResultadosCPItem;
import es.mellania.widget.database.AutocompleteDatabaseAdapter;
import es.mellania.widget.database.ItemAutoTextAdapter;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.webservices.CorreosCodigoPostalService;

/**
 * Activity for the postal-code tab; the other bottom tabs replace it with their own activities.
 */
public class BuscarCPActivity extends Activity {

	/**
	 * True while a query thread is running, so a second search shows an error dialog instead of
	 * starting a parallel query.
	 */
	boolean consultaRun=false;
	/**
	 * Keeps the timeout loop going; the loop clears it itself once the deadline fires.
	 */
	boolean timeoutRun=false;
	/**
	 * Set by the timeout handler so that a query result arriving after the timeout dialog is
	 * silently dropped; each new search resets it.
	 */
	boolean killTheathMessage=false;
	
	
	private Resources m_Res;

	private RelativeLayout layout;
	private RelativeLayout header;

	private RadioButton espania;
	private RadioButton andorra;

	private RadioButton byCP;

	private EditText editDireccion;
	private AutoCompleteTextView editLocalidad;
	private EditText editCP;

	private ImageButton botonBuscar;
	
	private Thread m_HiloConsulta;
	// Localidad de la consulta en curso: cargaResultados borra la de Globals nada más lanzar el hilo.
	private LocalidadItem m_LocalidadConsulta;
	private ProgressDialog m_WaitDialog;
	/**
	 * Extras for ResultadosCPActivity, rebuilt by the query thread on every search according to
	 * the active mode.
	 */
	private Bundle b;
	/**
	 * Seconds the timeout thread waits, one sleep per second, before it declares the query failed.
	 */
	int TIMEOUT_SEC=10;
	/**
	 * Raw service response; only the exact value "OK" is treated as success, and an exception
	 * leaves it empty.
	 */
	private String result;

	private ImageButton borrarLocalidad;
	private ImageButton borrarDireccion;
	private ImageButton borrarCP;

	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;
	
	private RelativeLayout layoutDireccion;
	private RelativeLayout layoutLocalidad;
	private RelativeLayout layoutCP;
	
	private AutocompleteDatabaseAdapter dbHelper;
	
	private ItemAutoTextAdapter adapter;
	
	/**
	 * Kept so that starting a new search can interrupt the previous countdown before launching a
	 * fresh one.
	 */
	private Thread m_HiloTimeout;
	
	View.OnClickListener OnClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			switch (view.getId()) {
				case R.id.BtnBuscarCP:
					cargaResultados();
					break;
				// Clearing the town also drops the resolved selection, so the next search
				// re-resolves it from the first autocomplete match.
				case R.id.BorrarButtonLocalidad:
					editLocalidad.setText("");
					Globals.setLocalidadSeleccionada(null);
					break;
				case R.id.BorrarButtonDireccion:
					editDireccion.setText("");
					break;
				case R.id.BorrarButtonCP:
					editCP.setText("");
					break;
	
			}

		}
	};

	View.OnKeyListener KeyPress = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean handled = false;
			// React only to ENTER being pressed down, not released
			if ((keyCode == KeyEvent.KEYCODE_ENTER)
					&& (event.getAction() == KeyEvent.ACTION_DOWN)) {

				// In Spain mode ENTER on the town moves on to the street field instead of
				// searching; in postal-code mode the town field cannot take focus.
				switch (v.getId()) {
				case R.id.TxtLocalidad:
					if (espania.isChecked())
						editDireccion.requestFocus();
					else if (andorra.isChecked())
						cargaResultados();
					break;

				case R.id.TxtDireccion:
					cargaResultados();
					break;

				case R.id.TxtCP:
					cargaResultados();
					break;

				}
				// Any ENTER press is consumed, even from a view with no matching case.
				handled = true;
			}
			return handled;

		};
	};

	TextWatcher TextChanged = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// The three fields share this watcher, so a change in any one of them re-evaluates
			// every clear button.
			if (editLocalidad.getText().length() > 0)
				borrarLocalidad.setVisibility(View.VISIBLE);
			else
				borrarLocalidad.setVisibility(View.GONE);

			if (editDireccion.getText().length() > 0)
				borrarDireccion.setVisibility(View.VISIBLE);
			else
				borrarDireccion.setVisibility(View.GONE);

			if (editCP.getText().length() > 0)
				borrarCP.setVisibility(View.VISIBLE);
			else
				borrarCP.setVisibility(View.GONE);

		}
	};
	
	View.OnClickListener OnClickRadioGroup = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {

			case R.id.botonEspania:
				seleccionarEspania();
				break;
			case R.id.botonAndorra:
				seleccionarAndorra();
				break;


			case R.id.botonLocalidadPorCP:
				seleccionarByCp();
					
				break;

			}
		}
	};

	View.OnClickListener OnClickTab = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Each tab finishes this screen before opening its target with CLEAR_TOP and a fade;
			// the postal-code tab itself has no case, so clicking it does nothing.
			switch (view.getId()) {
			case R.id.opcionBuzones:
				Intent intentBuzones = new Intent(BuscarCPActivity.this,
						BuzonesResultActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intentBuzones);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
			case R.id.opcionEnvios:
				Intent intentEnvios = new Intent(BuscarCPActivity.this,
						EnviosBuscarActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intentEnvios);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
			case R.id.opcionOficinas:
				Intent intentCP = new Intent(BuscarCPActivity.this,
						OficinasResultActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intentCP);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
			case R.id.opcionInfo:
				Intent intentInfo = new Intent(BuscarCPActivity.this,
						InfoActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intentInfo);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;

			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setWindowAnimations(1);
		setContentView(R.layout.cp_buscar);
		
		dbHelper = new AutocompleteDatabaseAdapter(this);
		
		InitializeControls();
	
		
	}
	
	/**
	 * Delegates cursor management only below API 12; on newer versions the activity never manages
	 * cursors passed here.
	 */
	@Override
	public void startManagingCursor(Cursor c) {
		if(Build.VERSION.SDK_INT < 12) {
			super.startManagingCursor(c);
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		  
		// Rebuilds the autocomplete adapter for the checked country each time the screen returns;
		// postal-code mode keeps whatever adapter was set before.
		if (espania.isChecked()) {
			adapter=new ItemAutoTextAdapter(this,dbHelper,true);
			editLocalidad.setAdapter(adapter);
			editLocalidad.setOnItemClickListener(adapter);
		}
		else if (andorra.isChecked()) {
			adapter=new ItemAutoTextAdapter(this,dbHelper,false);
			editLocalidad.setAdapter(adapter);
			editLocalidad.setOnItemClickListener(adapter);
		}
			
	};

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from the results screen is passed up and closes this one too; code 0
		// returns the user to the street field.
		if (resultCode == 1) {
			setResult(1);
			finish();
		}
		if (resultCode == 0) {
			editDireccion.requestFocus();
		}

	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation; only the positive button closes the activity.
		AlertDialog ExitAlert = new AlertDialog.Builder(this).create();
		ExitAlert.setMessage(m_Res.getString(R.string.quit_app));
		ExitAlert.setButton(AlertDialog.BUTTON_POSITIVE,
				m_Res.getString(R.string.yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		ExitAlert.setButton(AlertDialog.BUTTON_NEGATIVE,
				m_Res.getString(R.string.no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		ExitAlert.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy(){
		// Releases the autocomplete database opened in onCreate.
		dbHelper.close();
		super.onDestroy();
	}

	@Override
	public void finish() {

		// Closes any progress dialog still on screen before the activity ends.
		if ((m_WaitDialog != null) && m_WaitDialog.isShowing())
			m_WaitDialog.dismiss();
		super.finish();
	}

	/**
	 * Binds every view and listener, then calls seleccionarEspania, so Spain is the initial mode
	 * with its adapter already attached.
	 */
	private void InitializeControls() {

		m_Res = getResources();

		layout = (RelativeLayout) findViewById(R.id.CardLayout);
		// Touching the background hides the keyboard; returning false lets the touch continue to
		// other handlers.
		layout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						layout.getWindowToken(), 0);

				return false;
			}
		});
		
		header= (RelativeLayout) findViewById(R.id.Header);


		espania = (RadioButton) findViewById(R.id.botonEspania);
		andorra = (RadioButton) findViewById(R.id.botonAndorra);

		byCP = (RadioButton) findViewById(R.id.botonLocalidadPorCP);

		espania.setOnClickListener(OnClickRadioGroup);
		andorra.setOnClickListener(OnClickRadioGroup);
		byCP.setOnClickListener(OnClickRadioGroup);

		editLocalidad = (AutoCompleteTextView) findViewById(R.id.TxtLocalidad);
		editDireccion = (EditText) findViewById(R.id.TxtDireccion);
		editCP = (EditText) findViewById(R.id.TxtCP);
		
		layoutLocalidad = (RelativeLayout)findViewById(R.id.layoutAutocompleteLocalidad);
		// Touches on the field's surrounding layout are consumed, focusing the field and raising
		// the keyboard.
		layoutLocalidad.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				editLocalidad.requestFocus();
				showKeyBoard(editLocalidad);
				return true;
			}
		});

		layoutDireccion = (RelativeLayout)findViewById(R.id.layoutEditDireccion);
		layoutDireccion.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				editDireccion.requestFocus();
				showKeyBoard(editDireccion);
				return true;
			}
		});
		
		layoutCP = (RelativeLayout)findViewById(R.id.layoutEditCP);
		layoutCP.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				editCP.requestFocus();
				showKeyBoard(editCP);
				return true;
			}
		});
		
		editLocalidad.addTextChangedListener(TextChanged);
		editDireccion.addTextChangedListener(TextChanged);
		editCP.addTextChangedListener(TextChanged);
		editLocalidad.setOnKeyListener(KeyPress);
		editDireccion.setOnKeyListener(KeyPress);
		editCP.setOnKeyListener(KeyPress);

		botonBuscar = (ImageButton) findViewById(R.id.BtnBuscarCP);
		botonBuscar.setOnClickListener(OnClick);
		
		borrarLocalidad = (ImageButton) findViewById(R.id.BorrarButtonLocalidad);
		borrarDireccion = (ImageButton) findViewById(R.id.BorrarButtonDireccion);
		borrarCP = (ImageButton) findViewById(R.id.BorrarButtonCP);

		borrarLocalidad.setVisibility(View.GONE);
		borrarDireccion.setVisibility(View.GONE);
		borrarCP.setVisibility(View.GONE);

		borrarCP.setOnClickListener(OnClick);
		borrarDireccion.setOnClickListener(OnClick);
		borrarLocalidad.setOnClickListener(OnClick);
		
		// Must run after the layouts, edit fields and clear buttons are bound, because it touches
		// all of them.
		seleccionarEspania();

		
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);

		codpostales.setChecked(true);

		buzones.setOnClickListener(OnClickTab);
		envios.setOnClickListener(OnClickTab);
		codpostales.setOnClickListener(OnClickTab);
		oficinas.setOnClickListener(OnClickTab);
		info.setOnClickListener(OnClickTab);

	}

	/**
	 * Spain mode enables town and street, leaves the postal-code row visible but disabled, clears
	 * all text and the resolved town, and attaches an autocomplete adapter built with true.
	 */
	private void seleccionarEspania(){
		Globals.setLocalidadSeleccionada(null);
		espania.setChecked(true);
		andorra.setChecked(false);
		byCP.setChecked(false);
		
		layoutDireccion.setVisibility(View.VISIBLE);
		layoutDireccion.setEnabled(true);
		editDireccion.setText("");
		editDireccion.setFocusable(true);
		editDireccion.setFocusableInTouchMode(true);
		layoutDireccion.setFocusable(true);
		layoutDireccion.setFocusableInTouchMode(true);
		
		layoutLocalidad.setVisibility(View.VISIBLE);
		layoutLocalidad.setEnabled(true);
		editLocalidad.setText("");
		editLocalidad.setFocusable(true);
		editLocalidad.setFocusableInTouchMode(true);
		layoutLocalidad.setFocusable(true);
		layoutLocalidad.setFocusableInTouchMode(true);
		
		layoutCP.setVisibility(View.VISIBLE);
		layoutCP.setEnabled(false);
		layoutCP.setFocusable(false);
		layoutCP.setFocusableInTouchMode(false);
		
		editCP.setFocusable(false);
		editCP.setFocusableInTouchMode(false);
		editCP.setText("");
		
		adapter=new ItemAutoTextAdapter(BuscarCPActivity.this,dbHelper,true);
		editLocalidad.setAdapter(adapter);
		editLocalidad.setOnItemClickListener(adapter);
	};
	
	/**
	 * Andorra mode is like Spain mode except the street row is disabled, and the adapter is built
	 * with false.
	 */
	private void seleccionarAndorra(){
		Globals.setLocalidadSeleccionada(null);
		espania.setChecked(false);
		andorra.setChecked(true);
		byCP.setChecked(false);
		
		layoutDireccion.setVisibility(View.VISIBLE);
		layoutDireccion.setEnabled(false);
		editDireccion.setText("");
		editDireccion.setFocusable(false);
		editDireccion.setFocusableInTouchMode(false);
		layoutDireccion.setFocusable(false);
		layoutDireccion.setFocusableInTouchMode(false);
		
		layoutLocalidad.setVisibility(View.VISIBLE);
		layoutLocalidad.setEnabled(true);
		editLocalidad.setText("");
		editLocalidad.setFocusable(true);
		editLocalidad.setFocusableInTouchMode(true);
		layoutLocalidad.setFocusable(true);
		layoutLocalidad.setFocusableInTouchMode(true);
		
		layoutCP.setVisibility(View.VISIBLE);
		layoutCP.setEnabled(false);
		editCP.setText("");

		editCP.setFocusable(false);
		editCP.setFocusableInTouchMode(false);
		layoutCP.setFocusable(false);
		layoutCP.setFocusableInTouchMode(false);
		
		adapter=new ItemAutoTextAdapter(BuscarCPActivity.this,dbHelper,false);
		editLocalidad.setAdapter(adapter);
		editLocalidad.setOnItemClickListener(adapter);
	};
	
	/**
	 * Postal-code mode hides the street and town rows and enables only the code field; the town
	 * adapter is left unchanged.
	 */
	private void seleccionarByCp(){
		Globals.setLocalidadSeleccionada(null);
		espania.setChecked(false);
		andorra.setChecked(false);
		byCP.setChecked(true);
		
		layoutDireccion.setVisibility(View.GONE);
		layoutDireccion.setEnabled(false);
		editDireccion.setText("");
		editDireccion.setFocusable(false);
		editDireccion.setFocusableInTouchMode(false);
		layoutDireccion.setFocusable(false);
		layoutDireccion.setFocusableInTouchMode(false);
		
		layoutLocalidad.setVisibility(View.GONE);
		layoutLocalidad.setEnabled(true);
		editLocalidad.setText("");
		editLocalidad.setFocusable(false);
		editLocalidad.setFocusableInTouchMode(false);
		layoutLocalidad.setFocusable(false);
		layoutLocalidad.setFocusableInTouchMode(false);
		
		layoutCP.setVisibility(View.VISIBLE);
		layoutCP.setEnabled(true);
		editCP.setText("");
		editCP.setFocusable(true);
		editCP.setFocusableInTouchMode(true);
		layoutCP.setFocusable(true);
		layoutCP.setFocusableInTouchMode(true);
	};
		

	/**
	 * Checks run in order: code length in postal-code mode, then non-empty town text, then town
	 * resolution, then connectivity. For example, if the user typed a town without picking a
	 * suggestion, the first cursor row is stored in Globals and the method calls itself, this time
	 * reaching the network branch.
	 */
	private void cargaResultados() {
		// Exactly five characters are required; both "2800" and "280001" show the missing-code
		// toast.
		if (byCP.isChecked() && editCP.getText().length() != 5) {
			Toast.makeText(this, m_Res.getString(R.string.MissingCP),
					Toast.LENGTH_SHORT).show();
			
		} else if (!byCP.isChecked() && editLocalidad.getText().length() <= 0) {
			Toast.makeText(this, m_Res.getString(R.string.MissingLocalidad),
					Toast.LENGTH_SHORT).show();
			
		} else if (!byCP.isChecked()
				&& Globals.getLocalidadSeleccionada() == null) {
			// No suggestion picked: take the first autocomplete match
			Cursor cursor = (Cursor)adapter.getItem(0);

			// With no match, the text is cleared and the recursive call then stops at the
			// empty-town toast.
			if (cursor.getCount()>0) {
				LocalidadItem localidadSeleccionada = new LocalidadItem();
				
				if (espania.isChecked()) {
					// Spain rows supply the province id in column 3, the town in column 1 and the
					// province name in column 2; Andorra uses only the town.
					localidadSeleccionada.setIdProvincia(cursor.getString(3));
					localidadSeleccionada.setNombreLocalidad(cursor.getString(1));
					localidadSeleccionada.setNombreProvincia(cursor.getString(2));
				}
				else{
					localidadSeleccionada.setIdProvincia("");
					localidadSeleccionada.setNombreLocalidad(cursor.getString(1));
					localidadSeleccionada.setNombreProvincia("");
				}

				cursor.close();
				
				Globals.setLocalidadSeleccionada(localidadSeleccionada);
				if (espania.isChecked())
					editLocalidad.setText(localidadSeleccionada.getNombreLocalidad()+
							" (" + localidadSeleccionada.getNombreProvincia()+")");
				else
					editLocalidad.setText(localidadSeleccionada.getNombreLocalidad());
									
				cargaResultados();
				// Safe to clear once the recursive call returns, because the query thread reads
				// m_LocalidadConsulta rather than Globals.
				Globals.setLocalidadSeleccionada(null);
			}
			else{
				Globals.setLocalidadSeleccionada(null);
				editLocalidad.setText("");
				cargaResultados();
			}
			

		} else if (isNetworkAvailable()) {

			
			// A query still in flight blocks a new one; the user gets a service error dialog
			// instead.
			if (consultaRun==true){
				AlertDialog ExitAlert = new AlertDialog.Builder(this).create();
				String error = m_Res.getString(R.string.error_servicio);
				ExitAlert.setMessage(error);
				ExitAlert.setButton(AlertDialog.BUTTON_POSITIVE,m_Res.getString(R.string.accept),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				ExitAlert.show();
			}
			else {
			
				// The progress dialog is the signal both handlers check: the timeout fires its
				// error only while it is still showing.
				m_WaitDialog = ProgressDialog.show(this,
						m_Res.getString(R.string.wait),
						m_Res.getString(R.string.getting_info), true);

				killTheathMessage=false;
				
				m_LocalidadConsulta = Globals.getLocalidadSeleccionada();
				m_HiloConsulta = new Thread(QueryThread);
				m_HiloConsulta.start();
				
				// Interrupting the old countdown ends its sleep through the caught
				// InterruptedException, so at most one timeout from this activity is pending.
				if (m_HiloTimeout != null)
					m_HiloTimeout.interrupt();
				m_HiloTimeout = new Thread(TimeoutThread);
				m_HiloTimeout.start();
			}
			
		} else {
			AlertDialog builder = new AlertDialog.Builder(this).create();
			builder.setTitle(this.getString(R.string.error_conexion));
			builder.setMessage(this.getString(R.string.msg_error_conexion));
			builder.setButton(DialogInterface.BUTTON_POSITIVE,m_Res.getString(R.string.button_ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					});
			builder.show();

		}

	}


	

	private Runnable QueryThread = new Runnable() {

		// Created together with the activity's field initialisers, so its messages are handled on
		// the activity's main thread, where dialogs and intents may be used.
		Handler myHandle = new Handler()

		{
			@Override
			public void handleMessage(Message msg) {
				// Skips everything once the timeout has already dismissed the dialog and reported
				// an error.
				if (killTheathMessage==false){
					killTheathMessage=false;
					m_WaitDialog.dismiss();
					
					if (Globals.getDirecciones() != null && result.equals("OK")) {
						// A single type "A" row whose town or address begins with "Delimitar"
						// counts as no usable result, so a not-found toast is shown instead of the
						// results screen.
						if (Globals.getDirecciones().size() == 1
								&& ((ResultadosCPItem) Globals.getDirecciones().get(0)).getTipoBusqueda()
										.equals("A")
								&& (((ResultadosCPItem) Globals.getDirecciones().get(0)).getCPLocalidad()
										.startsWith("Delimitar") 
										|| ((ResultadosCPItem) Globals.getDirecciones().get(0)).getDireccionCP()
										.startsWith("Delimitar"))) {
							
							
								Toast.makeText(
								BuscarCPActivity.this,
								m_Res.getString(R.string.NoEncontradaDireccionCP),
								Toast.LENGTH_LONG).show();						
							
	
						} 
						else {
							
							// Started for a result so that onActivityResult can react to codes 0
							// and 1 from the results screen.
							Intent itt = new Intent(BuscarCPActivity.this,
									ResultadosCPActivity.class);
							itt.putExtras(b);
							startActivityForResult(itt, 0);
							overridePendingTransition(android.R.anim.fade_in,
									android.R.anim.fade_out);
						}
					} else if (byCP.isChecked()) {
						Toast.makeText(
								BuscarCPActivity.this,
								m_Res.getString(R.string.NoEncontradosCP),
								Toast.LENGTH_LONG).show();
					} else{ 
						
							Toast.makeText(
								BuscarCPActivity.this,
								m_Res.getString(R.string.NoEncontradaDireccionCP),
								Toast.LENGTH_LONG).show();
						
					}
				}
			}
		};

		// Builds the extras for the active mode, calls the service and then posts one empty
		// message; the handler reads result, b and Globals for the outcome.
		public void run() {

			consultaRun=true;
			
			hideKeyBoard(layout);

			CorreosCodigoPostalService m_Svc = new CorreosCodigoPostalService();

			try {
				if (byCP.isChecked()) {
					b = new Bundle();
					b.putString("CodigoPostal", editCP.getText().toString().trim());

					result = m_Svc.consultaDireccionesPA(editCP.getText()
							.toString().trim());

				} else if (espania.isChecked()) {
					b = new Bundle();
					// The results screen gets the street when one was typed, otherwise the town
					// text as shown in the field.
					if (editDireccion.getText().length() > 0)
						b.putString("Direccion", editDireccion.getText()
								.toString().trim());
					else
						b.putString("Localidad", editLocalidad.getText()
								.toString().trim());
					// Spain queries use type "E" with the captured province id and town plus the
					// raw street text, which may be empty.
					result = m_Svc.consultaCodigosPA("E", m_LocalidadConsulta.getIdProvincia(),
							m_LocalidadConsulta.getNombreLocalidad(), 
							editDireccion.getText().toString());
				} else {

					b = new Bundle();
					b.putString("Localidad", m_LocalidadConsulta.getNombreLocalidad());
					// Andorra queries use type "A" with only the town name, and the province and
					// street are passed empty.
					result = m_Svc.consultaCodigosPA("A", "", m_LocalidadConsulta.getNombreLocalidad(), "");

				}
			} catch (Exception e) {

				// Any service failure leaves result empty, so the handler falls through to a
				// not-found toast.
				result = "";
				e.printStackTrace();
			}
			
			// Cleared before posting, so by the time the handler runs a new search can already
			// start.
			consultaRun=false;
			Message HandleMsg = myHandle.obtainMessage();
			myHandle.sendMessage(HandleMsg);

		}
	};
	
	private Runnable TimeoutThread = new Runnable() {
		// Lives in the single shared Runnable, so run resets it at the start of every countdown.
		int segundos=0;
		Handler myHandle = new Handler() 
		{
			@Override
			public void handleMessage(Message msg) 
			{
				// Acts only if the query has not already closed the dialog; setting
				// killTheathMessage makes any later query message a no-op.
				if (m_WaitDialog.isShowing()==true) {
					m_WaitDialog.dismiss();
					killTheathMessage=true;
					
					AlertDialog ExitAlert = new AlertDialog.Builder(BuscarCPActivity.this).create();
					String error = m_Res.getString(R.string.error_querying);
					ExitAlert.setMessage(error);
					ExitAlert.setButton(AlertDialog.BUTTON_POSITIVE,m_Res.getString(R.string.accept),new DialogInterface.OnClickListener()
					{
					    public void onClick(DialogInterface dialog,int which)
					    {
					    }
					});
					ExitAlert.show();
				}
			}
		};
	    
		public void run() {
			
			segundos=0;
			timeoutRun=true;
			try {
				while (timeoutRun==true){
					// With TIMEOUT_SEC at 10, ten one-second sleeps pass, and on the eleventh pass
					// the message is posted and the loop exits.
					if (segundos<TIMEOUT_SEC){
						Thread.sleep(1000);
						segundos++;
					}
					else{
						Log.e("BuscarCPActivity", "Timeout consulta");
						Message HandleMsg = myHandle.obtainMessage();
						myHandle.sendMessage(HandleMsg);
						timeoutRun=false;
						return;
					}
				}
		    } catch (InterruptedException e) {
		    	e.printStackTrace();
		    }
	   }
	}; 

	/**
	 * Reports true as soon as any network reports CONNECTED; it reports false when the service or
	 * its network list is missing.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
		}
		return false;
	}

	/**
	 * Flag 0 requests the keyboard with no extra show options.
	 */
	private void showKeyBoard(View v) {

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.showSoftInput(v, 0);

	}

	/**
	 * Called from the query thread at the start of every search.
	 */
	private void hideKeyBoard(View v) {

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

	}
	
	
}
