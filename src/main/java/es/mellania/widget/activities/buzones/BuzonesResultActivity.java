/*
 * Shows mailbox search results on a map tab and a list tab, for three search types: "Cerca" (the
 * user's current location), "CP" (a postal code) and "Direccion" (coordinates passed in by the
 * caller). InitializeControls takes the search type either from the launching intent or from the
 * last search kept in Globals. loadMap then calls cargaResultados, which either starts a
 * background query together with a timeout watcher or redraws the results already cached in
 * Globals. The query thread calls the web service, sorts the mailboxes by distance and stores
 * them, with the search type and origin, in Globals. setCapasBuzones and loadList read them back
 * from there to draw markers and fill the list. The flags consultaRun, terminadaDescarga and
 * killTheathMessage are shared between the worker threads and their UI-thread handlers.
 */
package es.mellania.widget.activities.buzones;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import es.mellania.widget.R;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.adapters.BuzonesListAdapter;
import es.mellania.widget.businessobjects.AreaCodPostal;
import es.mellania.widget.businessobjects.BuzonItem;
import es.mellania.widget.maps.BalloonMyLocationOverlay;
import es.mellania.widget.maps.GMapsHelper;
import es.mellania.widget.maps.MyItemizedOverlay;
import es.mellania.widget.utils.GeoUtils;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.webservices.CorreosLocalizadorBuzonesService;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Actividad que muestra los resultados de la búsqueda de buzones
 */
public class BuzonesResultActivity extends MapActivity implements TabHost.OnTabChangeListener {
	/**
	 * Set to true by the map's touch listener whenever the map is touched.
	 */
	public static boolean isMapRefreshed = false;
	
	private RelativeLayout layout;
	private ListView lista;
	private MapView mapa;

	private Bundle bundle;

	TabHost mTabHost;
	private ImageButton botonBuscar;
	
	private ArrayList<BuzonItem> m_Items;
	
	private MapController mapController;
	private BalloonMyLocationOverlay m_LayerMyLocation;
	private MyItemizedOverlay buzonesOverlay;
	private MyItemizedOverlay busquedaOverlay;
	
	/**
	 * Origin of the current search in degrees, with index 0 holding the longitude and index 1 the
	 * latitude; it is rebuilt on every load.
	 */
	private double coordenadasOrigen[] = null;
	/**
	 * Maps a marker's index in buzonesOverlay to the index of its mailbox in m_Items;
	 * setCapasBuzones clears and refills it.
	 */
	private Hashtable<Integer, Integer> indiceBuzones = new Hashtable<Integer, Integer>();
	/**
	 * Last fix read from the location overlay; it is null until a fix exists.
	 */
	private GeoPoint miUbicacion = null;
	/**
	 * Origin for "CP" and "Direccion" searches, in microdegrees.
	 */
	private GeoPoint ubicacionBusqueda = null;
	private String codigoPostal = null;

	CorreosLocalizadorBuzonesService ws = new CorreosLocalizadorBuzonesService();  

	Thread m_HiloConsulta;
	Thread m_HiloTimeout;
	Thread m_HiloTimeoutUbicacionBuzones;
	/**
	 * consultaRun is true while QueryThread runs, and cargaResultados refuses to start a second
	 * query while it is set; killTheathMessage is set by the timeout handler so that a query
	 * result arriving later is discarded.
	 */
	boolean consultaRun = false;
	boolean timeoutRun = false;
	boolean timeoutLocalizacionRun = false;
	boolean killTheathMessage = false;
	ProgressDialog m_WaitDialog;
	/**
	 * Both timeouts count one-second sleeps, so TIMEOUT_SEC = 60 gives roughly one minute and
	 * TIMEOUT_LOCALIZACION_SEC = 7 roughly seven seconds.
	 */
	int TIMEOUT_SEC = 60;
	int TIMEOUT_LOCALIZACION_SEC = 7;
	int TIMEOUT_CIERRES = 10;

	/**
	 * Caps the number of map markers; the list tab still shows every result.
	 */
	private static final int MAX_BUZONES = 25;

	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;

	/**
	 * One of "Cerca", "CP" or "Direccion"; it stays empty until InitializeControls or
	 * onActivityResult sets it.
	 */
	private String tipoBusqueda = "";

	private TextView subheader;
	/**
	 * terminadaDescarga turns true only when loadBuzonesCercanos reaches its end without an
	 * exception; necesitaDescarga decides whether cargaResultados queries the service or reuses
	 * the results in Globals.
	 */
	private boolean terminadaDescarga = true;
	private boolean necesitaDescarga = false;

	private TextView emptyText;
	Resources m_Res;
	
	Context ctx;
	FrameLayout mFrameLayout;
	
	/**
	 * Carga inicial de la actividad
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(1);
		setContentView(R.layout.buzones_result);

		// Null when the activity is started without extras, in which case InitializeControls
		// restores the last search from Globals.
		bundle = getIntent().getExtras(); 
		
		// Must come after setContentView, because it looks up the views from the inflated layout.
		InitializeControls();
	}

	/**
	 * Control de eventos del presionado del botón atrás
	 */
	public void onBackPressed() {
		// Asks before closing: the positive button finishes the activity and the negative button
		// only dismisses the dialog.
		AlertDialog ExitAlert = new AlertDialog.Builder(this).create();
		ExitAlert.setMessage(m_Res.getString(R.string.quit_app));
		ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE,
				m_Res.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		ExitAlert.setButton(DialogInterface.BUTTON_NEGATIVE,
				m_Res.getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		ExitAlert.show();
	}
	
	/**
	 * Control de cierre del activity de búsqueda
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 1 closes this screen as well; RESULT_OK is -1, so a result code of 1 never
		// reaches the branch below.
		if (resultCode == 1) {
			finish();
		}
		
		if (resultCode == RESULT_OK) {
			//Recibimos parámetros del activity de búsqueda y ponemos a true el flag para refrescar la búsqueda
			killTheathMessage = false;
			consultaRun = false;
			necesitaDescarga = true;
			
			// The search screen sends the same keys that InitializeControls reads from the
			// launching intent.
			tipoBusqueda = data.getStringExtra("TipoBusqueda");

			if (tipoBusqueda.equals("CP")) {
				subheader.setText(m_Res.getString(R.string.BuzonesCercaDe));
				codigoPostal = data.getStringExtra("codigoPostal");
				mTabHost.setCurrentTab(0);
				cargaResultados();
			} else {
				if (tipoBusqueda.equals("Direccion")) {
					subheader.setText(m_Res.getString(R.string.BuzonesCercaDe));
					double coordenadas[] = data.getDoubleArrayExtra("CoordenadasBusqueda");
					// The extra is [longitude, latitude] in degrees, scaled to the microdegrees
					// GeoPoint needs; for example 40.4168 becomes 40416800.
					int longitud 	= (int) (coordenadas[0] * 1E6);
					int latitud 	= (int) (coordenadas[1] * 1E6);
					ubicacionBusqueda = new GeoPoint(latitud, longitud);
					mTabHost.setCurrentTab(0);
					cargaResultados();
				} else  {
					// Any other type is treated as a search near the user: the query runs only if
					// a fix already exists, and otherwise a toast reports that the location is
					// missing.
					subheader.setText(m_Res.getString(R.string.BuzonesCercaDeTi));
					mTabHost.setCurrentTab(0);
					
					if (m_LayerMyLocation.getMyLocation() != null) {
						cargaResultados();
					} else {
						showAlertUbicacion();
					}
				}				
			}
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void onTabChanged(String tabId) {
		// emptyText sits in the list's parent view, so it is hidden on the map tab; every switch
		// to the list tab rebuilds the list from Globals.
		if (tabId.equals("Mapa")) {
			emptyText.setVisibility(View.GONE);
		} else {
			loadList();
		}
	}

	/**
	 * Activa escucha de la ubicación
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// The location overlay is created in loadMap, which runs from onCreate, so it exists by
		// the time onResume is called.
		m_LayerMyLocation.enableMyLocation();
	}

	/**
	 * Desactiva escucha de la ubicación
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// Open balloons are closed before location updates stop.
		hideAllBalloons();		
		
		m_LayerMyLocation.disableMyLocation();
	}
	
	/**
	 * Cierra el dialogo de progreso
	 */
	@Override
	public void finish() {
		// Dismisses a progress dialog that is still showing, so that it is not left attached to a
		// finishing activity.
		if (m_WaitDialog != null && m_WaitDialog.isShowing())
			m_WaitDialog.dismiss();

		super.finish();
	}
	
	/**
	 * Inicializa todos los controles
	 */
	private void InitializeControls() {
		// Read first, because the later setup steps take their strings from m_Res.
		m_Res = getResources();
		ctx = this.getApplicationContext();
		
		subheader = (TextView) findViewById(R.id.SubheaderBuzonesResult);
		
		// Launched with extras, a new search always needs a download; a "Cerca" search needs no
		// other values here.
		if (bundle != null) {
			tipoBusqueda = bundle.getString("TipoBusqueda"); //Cerca, CP, Direccion
			necesitaDescarga = true;
			if (tipoBusqueda.equals("CP")) {
				codigoPostal = bundle.getString("codigoPostal");
				subheader.setText(m_Res.getString(R.string.BuzonesCercaDe));
			}
			
			if (tipoBusqueda.equals("Direccion")) {
				double coordenadas[] = bundle.getDoubleArray("CoordenadasBusqueda");
				// Same [longitude, latitude] order as in onActivityResult, swapped into
				// GeoPoint(latitude, longitude).
				ubicacionBusqueda = new GeoPoint((int)(coordenadas[1] * 1E6), (int)(coordenadas[0] * 1E6));
				subheader.setText(m_Res.getString(R.string.BuzonesCercaDe));
			}
		} else {			
			// Without extras the last search is restored; an empty type means no earlier search,
			// which starts a fresh "Cerca" search, while any stored type reuses the cached
			// results.
			tipoBusqueda = Globals.getTipoUltimaBusquedaBuzones();
			
			if (tipoBusqueda.equals("")) {
				tipoBusqueda = "Cerca";
				subheader.setText(m_Res.getString(R.string.BuzonesCercaDeTi));
				necesitaDescarga = true;
			} else {
				necesitaDescarga = false;
				if (tipoBusqueda.equals("Cerca"))
					subheader.setText(m_Res.getString(R.string.BuzonesCercaDeTi));
				if (tipoBusqueda.equals("Direccion")) {
					ubicacionBusqueda = Globals.getOrigenBusquedaBuzones();
					subheader.setText(m_Res.getString(R.string.BuzonesCercaDe));
				}
				if (tipoBusqueda.equals("CP")) {
					// The origin of a postal-code search exists only after a query has stored it,
					// so a null value leaves ubicacionBusqueda unset.
					if (Globals.getOrigenBusquedaBuzones() != null)
						ubicacionBusqueda = Globals.getOrigenBusquedaBuzones();
					subheader.setText(m_Res.getString(R.string.BuzonesCercaDe));
				}
			}
		}
		
		botonBuscar = (ImageButton) findViewById(R.id.BtnBuscarBuzon);	
		botonBuscar.setOnClickListener(OnClick);
		
		layout = (RelativeLayout) findViewById(R.id.CardLayout);
		
		lista 	= (ListView) findViewById(R.id.ResultadosListBuzones);
		
		// Created in code and added to the list's parent so that setEmptyView can show it in place
		// of an empty list; it starts hidden.
		emptyText = new TextView(this); 
		emptyText.setText(getResources().getString(R.string.NoBuzonesCercanos)); 
		emptyText.setTextColor(Color.BLACK);
		emptyText.setPadding(5, 5, 5, 5);
		emptyText.setVisibility(View.GONE);
		((ViewGroup)lista.getParent()).addView(emptyText);
		
		
		mapa	= (MapView) findViewById(R.id.buzonesMapview);
		mapa.invalidate();
		mapa.setSatellite(false);
		// loadMap later installs another listener with the same effect, which replaces this one.
		mapa.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				isMapRefreshed = true;
				return false;
			}
		});
		
		mapController = mapa.getController();
		// Starting zoom, used until setCapasBuzones zooms to the span of the results.
		mapController.setZoom(12);
		
		// The order matters: the tabs wrap mapa and lista, and loadMap switches tabs and uses
		// layout, so it must run after both.
		loadPestañas();
		
		loadMenuPpal();			
				
		loadMap();
	}

	/**
	 * Consulta en segundo plano
	 */
	private Runnable QueryThread = new Runnable(){
		// The handler is created while the activity is being built on the main thread, so
		// handleMessage runs on the UI thread.
		Handler myHandle = new Handler(){
		@Override
			public void handleMessage(Message msg) {
				// The query ended, so its timeout thread stops counting.
				m_HiloTimeout.interrupt();
				// When the timeout handler has already fired, killTheathMessage is true and this
				// late result is ignored.
				if (!killTheathMessage) {
					killTheathMessage = false;
					m_WaitDialog.dismiss();
					// A failed CP search is left to mostrarAvisos, which reads it as a postal code
					// not found.
					if (terminadaDescarga || tipoBusqueda.equals("CP")) {
						mostrarAvisos();
					} else {
						AlertDialog ExitAlert = new AlertDialog.Builder(BuzonesResultActivity.this).create();
						ExitAlert.setMessage(m_Res.getString(R.string.error_querying));
						ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.accept),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {}
								});
						ExitAlert.show();
					}
					setCapasBuzones();
				}
			}
		};
				
		public void run() {
			consultaRun = true;
			// Cleared here and set back to true only by a successful loadBuzonesCercanos, which is
			// how the handler tells success from failure.
			terminadaDescarga = false;
			loadBuzonesCercanos();
			consultaRun = false;
			Message HandleMsg = myHandle.obtainMessage();
			myHandle.sendMessage(HandleMsg);
	    }
	};	
	
	/**
	 * Proceso que controla el timeout del proceso de consulta
	 */
	private Runnable TimeoutThread = new Runnable(){
		int segundos = 0;
		
		Handler myHandle = new Handler(){
		@Override
			public void handleMessage(Message msg) {
				// Acts only if the wait dialog is still showing, meaning the query handler has not
				// yet dismissed it.
				if (m_WaitDialog.isShowing()) {
					m_WaitDialog.dismiss();
					killTheathMessage = true;
					// If the query has not finished, an error is shown; if it finished but its
					// message has not yet run, the results are shown here, and killTheathMessage
					// makes the query handler skip them.
					if (!terminadaDescarga) {
						terminadaDescarga = true;
						AlertDialog ExitAlert = new AlertDialog.Builder(
								BuzonesResultActivity.this).create();
						String error = m_Res.getString(R.string.error_querying);
						ExitAlert.setMessage(error);
						ExitAlert.setButton(
								DialogInterface.BUTTON_POSITIVE,
								m_Res.getString(R.string.accept),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {}
								});
						ExitAlert.show();
					} else {
						mostrarAvisos();			
						setCapasBuzones();
					}
				}
			}
		};
				
		public void run() {
			segundos = 0;
			timeoutRun = true;
			try
			{
				// The loop ends when timeoutRun turns false or after TIMEOUT_SEC one-second
				// sleeps, so the message is sent about 60 s after start. TimeoutLocalizacionBuzones
				// uses its own flag.
				while (timeoutRun) {
					if (segundos < TIMEOUT_SEC) {
						Thread.sleep(1000);
						segundos++;
					}
					else {
						Log.e("BuzonesResultActivity", "Timeout consulta");
						Message HandleMsg = myHandle.obtainMessage();
						myHandle.sendMessage(HandleMsg);
						timeoutRun = false;
						return;
					}
				}
			} catch (InterruptedException e) {
					// An interrupt from the query handler arrives here, either during a sleep or
					// at the next sleep, and ends the countdown without sending the timeout
					// message.
					e.printStackTrace();
			}
	    }
	};
	
	/**
	 * Proceso que controla el timeout de la obtención de la ubicación
	 */
	private Runnable TimeoutLocalizacionBuzones = new Runnable(){
		int segundos = 0;
		
		Handler myHandle = new Handler(){
		@Override
			public void handleMessage(Message msg) {
				// After seven seconds it only reports a missing fix; the first-fix callback set in
				// loadMap stays registered and can still load the results later.
				if (m_LayerMyLocation.getMyLocation() == null) {
					showAlertUbicacion();
				}
			}
		};
				
		public void run() {
			segundos = 0;
			timeoutLocalizacionRun = true;
			try
			{
				while (timeoutLocalizacionRun) {
					if (segundos < TIMEOUT_LOCALIZACION_SEC) {
						Thread.sleep(1000);
						segundos++;
					}
					else {
						Log.e("BuzonesResultActivity", "Timeout consulta");
						Message HandleMsg = myHandle.obtainMessage();
						myHandle.sendMessage(HandleMsg);
						timeoutLocalizacionRun = false;
						return;
					}
				}
			} catch (InterruptedException e) {
					e.printStackTrace();
			}
	    }
	};
	
	/**
	 * Listener para el evento click de los botones
	 */
	View.OnClickListener OnClick = new View.OnClickListener() {
		@Override
			public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.BtnBuscarBuzon:
				openBuscadorBuzones();
				break;
			}
	        
		}
	};
	
	/**
	 * Carga de la lista de buzones
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void loadBuzonesCercanos() {
		// Runs on the query thread, so map changes are posted through runOnUiThread.
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					clearMapa();
				}
			});
			
			// Globals is cleared first, so a failed query leaves null results and a null origin,
			// which mostrarAvisos reads for a "CP" search as a postal code that was not found.
			m_Items = null;
			Globals.setBuzonesCercanos(m_Items);
			Globals.setOrigenBusquedaBuzones(null);
			
			GeoPoint origen = null;
			ArrayList<BuzonItem> buzones;
			miUbicacion = m_LayerMyLocation.getMyLocation();
			
				if (tipoBusqueda.equals("CP")) { //Obtenemos resultados por código postal
					// The postal-code area comes from the web service; its origin becomes the
					// search point, which is reverse-geocoded into an address for the marker
					// balloon.
					AreaCodPostal area = ws.getAreaCodigoPostal(codigoPostal);
					origen = area.getOrigen();
					ubicacionBusqueda = origen;
					
					coordenadasOrigen = new double[2]; 
					coordenadasOrigen[1] = origen.getLatitudeE6() / 1E6;
					coordenadasOrigen[0] = origen.getLongitudeE6() / 1E6;
					
					GeoUtils gu = new GeoUtils();
					String direccion = gu.geoPointToAddress(getBaseContext(), origen);
					
					OverlayItem overlayUbicacion = new OverlayItem(origen, "Ubicacion Búsqueda", direccion);
					mostrarEnMapa(overlayUbicacion, origen);
							
					// A "CP" search asks for the mailboxes inside the area, whereas the other
					// types ask for the ones near the origin.
					buzones = ws.getBuzonesEnCP(area);
				} else {
					if (tipoBusqueda.equals("Direccion")) {
						origen = ubicacionBusqueda;
						
						coordenadasOrigen = new double[2]; 
						coordenadasOrigen[1] = origen.getLatitudeE6() / 1E6;
						coordenadasOrigen[0] = origen.getLongitudeE6() / 1E6;

						GeoUtils gu = new GeoUtils();
						String direccion = gu.geoPointToAddress(getBaseContext(), origen);
						
						OverlayItem overlayUbicacion = new OverlayItem(origen, "Ubicacion Búsqueda", direccion);
						mostrarEnMapa(overlayUbicacion, origen);
					} else {
						// A "Cerca" search uses the current fix; if there is none, the call to
						// getLatitudeE6 throws, the catch below handles it and terminadaDescarga
						// stays false.
						origen = miUbicacion;
						
						coordenadasOrigen = new double[2]; 
						coordenadasOrigen[1] = origen.getLatitudeE6() / 1E6;
						coordenadasOrigen[0] = origen.getLongitudeE6() / 1E6;
						
						mostrarEnMapa(null, origen);
					}
					buzones = ws.getBuzonesCercanos(origen);
				}
	
				// Each mailbox gets its distance to the origin before the service sorts the list
				// by proximity; a null or empty list is stored unchanged.
				if (buzones != null) {
					if (buzones.size() > 0) {
						for (int i = 0; i < buzones.size(); i++) {
							BuzonItem buzon = (BuzonItem) buzones.get(i);
							buzon.setDistancia(origen);
							buzones.set(i, buzon);
						}
						
						buzones = (ArrayList<BuzonItem>) ws.ordenaBuzonesPorProximidad(buzones);
					} 
				}
				
				// Globals is the one place that holds the results; loadList, setCapasBuzones,
				// mostrarAvisos and routeToDestination all read them from there.
				Globals.setBuzonesCercanos(buzones);
				Globals.setTipoUltimaBusquedaBuzones(tipoBusqueda);
				Globals.setOrigenBusquedaBuzones(origen);
			// Reached only if no step above threw.
			terminadaDescarga = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Carga y prepara la lista para mostrarse en la pestaña de lista, en caso de no tener resultados,
	 * el mensaje a mostrar cambia.
	 */
	private void loadList() {
		m_Items = Globals.getBuzonesCercanos();
		
		if (m_Items != null) {
			if (m_Items.size() > 0) {
				setupList();
				
				// A tap on a row opens a route from the stored origin to that mailbox.
				lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, final View view,	int position, long id) {
						final BuzonItem buzonSeleccionado = (BuzonItem) (BuzonesResultActivity.this.lista.getAdapter().getItem(position));
						routeToDestination(buzonSeleccionado.getCoordenadas());		
	
					}       
				});
			} else {
				// A "CP" search gets its own no-results text; every other type uses the text for
				// nearby mailboxes.
				if (tipoBusqueda.equals("CP"))
					emptyText.setText(getResources().getString(R.string.NoBuzonesEnCP));
				else
					emptyText.setText(getResources().getString(R.string.NoBuzonesCercanos));
				
				// An empty adapter plus setEmptyView replaces any rows left from an earlier search
				// with emptyText.
				ArrayList<BuzonItem> buzonesVacio = new ArrayList<BuzonItem>();
				
				BuzonesListAdapter adapterBuzones = new BuzonesListAdapter(this, buzonesVacio);
				lista.setAdapter(adapterBuzones);
				lista.setEmptyView(emptyText);
			}
		} else {
			if (tipoBusqueda.equals("CP"))
				emptyText.setText(getResources().getString(R.string.NoBuzonesEnCP));
			else
				emptyText.setText(getResources().getString(R.string.NoBuzonesCercanos));
			
			ArrayList<BuzonItem> buzonesVacio = new ArrayList<BuzonItem>();
			
			BuzonesListAdapter adapterBuzones = new BuzonesListAdapter(this, buzonesVacio);
			lista.setAdapter(adapterBuzones);
			lista.setEmptyView(emptyText);
		}
	}
	
	/**
	 * Crea el menú principal de la aplicación y sus opciones.
	 */
	private void loadMenuPpal() {
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);
		
		// This screen's option starts checked in the shared bottom menu.
		buzones.setChecked(true);
		
		buzones.setOnClickListener(OnClickTabMenu);
		envios.setOnClickListener(OnClickTabMenu);
		codpostales.setOnClickListener(OnClickTabMenu);
		oficinas.setOnClickListener(OnClickTabMenu);
		info.setOnClickListener(OnClickTabMenu);
	}
	
	/**
	 * Listener para el evento click de los botones del menú
	 */
	View.OnClickListener OnClickTabMenu = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			Intent intent;
			
			switch (v.getId()) {
			// The mailboxes option keeps this screen and only hides open balloons; every other
			// option finishes it and starts the target activity with FLAG_ACTIVITY_CLEAR_TOP and a
			// fade.
			case R.id.opcionBuzones:
				hideAllBalloons();
				
				break;
		    case R.id.opcionEnvios:
		    	intent = new Intent(BuzonesResultActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	  
				BuzonesResultActivity.this.finish();
				startActivity(intent);	
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    	
		    	break;
		    case R.id.opcionCP:
		    	intent = new Intent(BuzonesResultActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	  
				BuzonesResultActivity.this.finish();
				startActivity(intent);	
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			    	
			    break;
		    case R.id.opcionOficinas:
		    	intent = new Intent(BuzonesResultActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	  
				BuzonesResultActivity.this.finish();
				startActivity(intent);	
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			    	
			    break;
		    case R.id.opcionInfo:
		    	intent = new Intent(BuzonesResultActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		  
				BuzonesResultActivity.this.finish();
				startActivity(intent);	
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			    
			    break;
			} 		
		}
	};
	
	/**
	 * Carga las pestañas de Mapa y Lista.
	 */
	private void loadPestañas() {
		mTabHost = (TabHost) findViewById(R.id.tabHostBuzones);
		
		// The map tab is added first and the list tab second, so index 0 is the map and index 1 is
		// the list.
		mTabHost.setOnTabChangedListener(this);
		
		mTabHost.setup();
		
		setupTab(new TextView(this), m_Res.getString(R.string.Mapa), mapa);
		setupTab(new TextView(this), m_Res.getString(R.string.Lista), lista);
		
		mTabHost.setCurrentTab(0);
	}
	
	/**
	 * Prepara las capas del mapa, lanza la carga de resultados y alterna las pestañas
	 * para refrescar el mapa
	 */
	private void loadMap() {
		Drawable drawableCorreos = getResources().getDrawable(R.drawable.marcador_buzon);
		
		// A tap on a mailbox balloon routes from the stored origin to that mailbox.
		buzonesOverlay = new MyItemizedOverlay(drawableCorreos, mapa) {
			@Override
			protected boolean onBalloonTap(int index, OverlayItem item) {
				routeToDestination(item.getPoint());
				return true;
			}
		};
		
		buzonesOverlay.setShowIcon(true);
		
		Drawable iconoUbicacionBusqueda = getResources().getDrawable(R.drawable.ubicacion_busqueda);
		
		busquedaOverlay = new MyItemizedOverlay(iconoUbicacionBusqueda, mapa);
		busquedaOverlay.setShowIcon(false);
		
		// Defers cargaResultados until the user's first fix for "Cerca" searches.
		Runnable runable = new Runnable() {
			public void run() {
				cargaResultados();
			}
		};
		
		m_LayerMyLocation = new BalloonMyLocationOverlay(this, mapa);
		
		m_LayerMyLocation.setShowIcon(false);
		
		layout.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				hideAllBalloons();
				
				return false;
			}
		});
		
		mapa.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				isMapRefreshed = true;
				
				return false;
			}
		});
		
		if (tipoBusqueda.equals("Cerca")) { //Iniciamos un timeout para la localización del usuario y cargamos los resultados con la primera ubicación
			m_HiloTimeoutUbicacionBuzones = new Thread(TimeoutLocalizacionBuzones);
			// The first-fix callback may run outside the UI thread, so it is posted back with
			// runOnUiThread before loading, since loading creates dialogs and touches views.
			m_LayerMyLocation.runOnFirstFix(new Runnable() {
				public void run() {
					runOnUiThread(runable);
				}
			});
			// Runs alongside the wait for the first fix and shows a toast after seven seconds if
			// no fix has arrived.
			m_HiloTimeoutUbicacionBuzones.start();
		} else //Cargamos directamente los resultados
			cargaResultados();

		// Switching to the list tab and back forces both tab contents to be created and refreshed.
		mTabHost.setCurrentTab(1);
		mTabHost.setCurrentTab(0);
	}
	
	/**
	 * Oculta todos los balloons del MapView.
	 */
	private void hideAllBalloons() {
		// Relies on loadMap having created all three overlays.
		buzonesOverlay.hideAllBalloons();
		m_LayerMyLocation.hideAllBalloons();
		busquedaOverlay.hideAllBalloons();
	}

	/**
	 * Carga de la pestaña Lista.
	 */
	private void setupTab(final View view, final String tag, ListView _list) {
		View tabview = createTabView(mTabHost.getContext(), tag);
		
		TabHost.TabSpec spec = mTabHost.newTabSpec(tag);
		
		spec.setIndicator(tabview);
		// The content factory returns the lista field rather than the argument.
		spec.setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				return lista;
			}
		});
		mTabHost.addTab(spec);
	}
	
	/**
	 * Carga de la pestaña Mapa.
	 */
	private void setupTab(final View view, final String tag, MapView _map) {
		View tabview = createTabView(mTabHost.getContext(), tag);

		TabHost.TabSpec spec = mTabHost.newTabSpec(tag);

		spec.setIndicator(tabview);
		// The content factory returns the mapa field rather than the argument.
		spec.setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				return mapa;
			}
		});
		mTabHost.addTab(spec);
	}
	
	/**
	 * Método que sirve para crear la vista de una pestaña.
	 * @param context Contexto de la aplicación.
	 * @param text Texto a colocar en la pestaña.
	 * @return Retorna una vista que podra ser agregada a una pestaña.
	 */
	private static View createTabView(final Context context, final String text) {
		// Inflated with no parent; the TabHost attaches the view when the tab is added.
		View view = LayoutInflater.from(context).inflate(R.layout.map_tab_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}
	
	/**
	 * Método que carga la siguiente actividad que emergera sobre esta actividad.
	 */
	private void openBuscadorBuzones() {
		Intent Itt = new Intent(this, BuzonesBuscarActivity.class);
		
		// Request code 1; the chosen search comes back through onActivityResult.
		startActivityForResult(Itt, 1);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	/**
	 * Carga del adaptador de una lista.
	 */
	private void setupList() {
		BuzonesListAdapter adapter = new BuzonesListAdapter(this, m_Items);
		
		try {
			lista.setAdapter(adapter);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Crea un marcador representado por un balloon.
	 * @param overlayItem Item a añadir al mapa con su posición y descripción.
	 * @param overlaySelected Capa a la que se añade el marcador.
	 */
	private void createMarker(OverlayItem overlayItem, MyItemizedOverlay overlaySelected){
		float density = m_Res.getDisplayMetrics().density;
	
		// Offsets are given in dp and converted to pixels; with a density of 1.5 the bottom offset
		// is 42 px and the left offset is -6 px.
		overlaySelected.setBalloonBottomOffset((int) (28 * density));
		overlaySelected.setBalloonLeftOffset((int) (-4 * density));
		overlaySelected.addOverlay(overlayItem);
	}
	
	/**
	 * Controla los buzones que podemos colocar y prepara los mapas.
	 */
	private void setCapasBuzones() {
		// Draws at most MAX_BUZONES markers from the results in Globals, adds the overlays back to
		// the map and fits the view to the results.
		m_Items = Globals.getBuzonesCercanos();
		indiceBuzones.clear();
		
		if (m_Items != null) {
			if (m_Items.size() > 0) {
				int maxBuzones = m_Items.size();
				
				if (m_Items.size() > MAX_BUZONES)
					maxBuzones = MAX_BUZONES;

				for (int i = 0; i < maxBuzones; i++) {
					BuzonItem buzon = (BuzonItem) m_Items.get(i);
					
					GeoPoint point = buzon.getCoordenadas();
					
					OverlayItem overlayItem = new OverlayItem(point, buzon.getDireccion() + ", " + buzon.getNumero(), buzon.getCodpostal() + " " + buzon.getMunicipio());
					// The key is the overlay size before the add, which is the new marker's index,
					// so marker k maps to item k.
					indiceBuzones.put(buzonesOverlay.size(), i);
					
					createMarker(overlayItem, buzonesOverlay);
				}
				
				// Overlays are drawn in list order, so the search marker and the location marker
				// are drawn above the mailbox markers.
				mapa.getOverlays().add(buzonesOverlay);
				mapa.getOverlays().add(m_LayerMyLocation);
				mapa.getOverlays().add(busquedaOverlay);
				
				GeoPoint toSpan;
				
				if (tipoBusqueda.equals("Cerca"))
					toSpan = miUbicacion;
				else
					toSpan = ubicacionBusqueda;
				
				// From its use below, span holds the centre latitude and longitude followed by the
				// latitude and longitude spans, all in microdegrees.
				int [] span = ws.calculoZoom(m_Items, toSpan);
				
				Globals.setBuzonesSpan(span);
				
				// Posted to the map view's queue, so the zoom and the centring run after the
				// current UI work.
				mapa.post(new Runnable() {
					public void run() {
						int [] span = Globals.getBuzonesSpan();
						
						mapController.zoomToSpan(span[2], span[3]);
						GeoPoint centro = new GeoPoint(span[0], span[1]);
						mapController.animateTo(centro);
					}
				});
				
				mapa.postInvalidate();
			} else {
				// With no results there is no mailbox overlay; the map centres on the search
				// point, or falls back to the user's fix when no search point is known.
				mapa.getOverlays().add(m_LayerMyLocation);
				mapa.getOverlays().add(busquedaOverlay);
				
				if (tipoBusqueda.equals("Cerca"))
					mapController.animateTo(miUbicacion);
				else {
					if (ubicacionBusqueda != null)
						mapController.animateTo(ubicacionBusqueda);
					else if (miUbicacion != null)
						mapController.animateTo(miUbicacion);
				}
			}
		} else {
			mapa.getOverlays().add(m_LayerMyLocation);
			mapa.getOverlays().add(busquedaOverlay);
			
			if (tipoBusqueda.equals("Cerca"))
				mapController.animateTo(miUbicacion);
			else {
				if (ubicacionBusqueda != null)
					mapController.animateTo(ubicacionBusqueda);
				else if (miUbicacion != null)
					mapController.animateTo(miUbicacion);
			}
		}
		
		//Alternamos las pestañas para forzar un refresco
		mTabHost.setCurrentTab(1);
		mTabHost.setCurrentTab(0);
	}	

	/**
	 * Añade el marcador de origen y centra el mapa en el hilo de la interfaz
	 */
	private void mostrarEnMapa(final OverlayItem overlayUbicacion, final GeoPoint origen) {
		// Called from the query thread; overlayUbicacion is null for "Cerca" searches, which only
		// centre the map.
		runOnUiThread(new Runnable() {
			public void run() {
				if (overlayUbicacion != null) {
					float density = m_Res.getDisplayMetrics().density;
					busquedaOverlay.setBalloonBottomOffset((int) (28 * density));
					busquedaOverlay.addOverlay(overlayUbicacion);
				}
				mapController.animateTo(origen);
			}
		});
	}

	/**
	 * Limpia el mapa
	 */
	private void clearMapa() {
		// Empties each item overlay, then removes every overlay from the map, because
		// setCapasBuzones adds them again; without this they would be added twice.
		for (int i = 0; i < mapa.getOverlays().size(); i++) {
			if (mapa.getOverlays().get(i) instanceof MyItemizedOverlay) {
				((MyItemizedOverlay) mapa.getOverlays().get(i)).clearOverlays();
			}
		}
	
		mapa.getOverlays().clear();
		
		mapa.postInvalidate();
	}
	
	/**
	 * Cargar la consulta e inicializa los parámetros
	 */
	private void cargaResultados() {
		// Three paths: a network query, an error dialog when the service is busy or there is no
		// network, or a redraw from the cache.
		if (necesitaDescarga) {
			if (this.isNetworkAvailable()) {
				// A query is still running, so no second one starts.
				if (consultaRun) {
					showErrorServicio();
				} else {
					// The dialog is shown before the threads start, and m_HiloTimeout is assigned
					// before the query's message can reach the UI thread that interrupts it.
					m_WaitDialog = ProgressDialog.show(this, m_Res.getString(R.string.wait),
							m_Res.getString(R.string.getting_info) , true);
					m_HiloConsulta = new Thread(QueryThread);
					m_HiloConsulta.start();
					m_HiloTimeout = new Thread(TimeoutThread);
					m_HiloTimeout.start();
				}
			} else {
				showErrorConexion();
			}
		} else {
			// Cached path: the results in Globals are redrawn without any network access.
			m_Items = Globals.getBuzonesCercanos();
			
			clearMapa();
			
			GeoPoint origen = null;
			miUbicacion = m_LayerMyLocation.getMyLocation();
			
			if (tipoBusqueda.equals("Direccion") || tipoBusqueda.equals("CP")) { 
				// The search marker is added only when the origin is known.
				if (ubicacionBusqueda != null) {
					origen = ubicacionBusqueda;
					
					coordenadasOrigen = new double[2]; 
					coordenadasOrigen[1] = origen.getLatitudeE6() / 1E6;
					coordenadasOrigen[0] = origen.getLongitudeE6() / 1E6;
			    	
					GeoUtils gu = new GeoUtils();
					String direccion = gu.geoPointToAddress(getBaseContext(), origen);
					
					OverlayItem overlayUbicacion = new OverlayItem(origen, "Ubicacion Búsqueda", direccion);
					float density = m_Res.getDisplayMetrics().density;
					busquedaOverlay.setBalloonBottomOffset((int) (28 * density));
					busquedaOverlay.addOverlay(overlayUbicacion);
				}
			} else {
				// A "Cerca" search uses the current fix as its origin.
				origen = miUbicacion;
				
				coordenadasOrigen = new double[2]; 
				coordenadasOrigen[1] = origen.getLatitudeE6() / 1E6;
				coordenadasOrigen[0] = origen.getLongitudeE6() / 1E6;
			}
			
			setCapasBuzones();
		}
	}

	/**
	 * Ir a Maps para hacer la ruta
	 */
	private void routeToDestination(GeoPoint destino) {
        // The route starts at the origin stored by the last completed query, not at the current
        // fix, and the URL is opened with ACTION_VIEW.
        String Url = GMapsHelper.getRoutingUrl(Globals.getOrigenBusquedaBuzones(), destino);
        
    	final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
    	
    	startActivity(browserIntent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);	
	}
	
	/**
	 * Muestra el error de cuando falla el servicio
	 */
	public void showErrorServicio() {
		// Shown when cargaResultados finds a query already running.
		AlertDialog ExitAlert = new AlertDialog.Builder(BuzonesResultActivity.this).create();
		String error = m_Res.getString(R.string.error_servicio);
		
		ExitAlert.setMessage(error);
		ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.accept), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	 
		ExitAlert.show();	
	}
	
	/**
	 * Muestra el error de cuando falla la conexión
	 */
	public void showErrorConexion() {
		// Shown when no network is connected.
		final AlertDialog builder = new AlertDialog.Builder(this).create();

		builder.setTitle(getString(R.string.error_conexion));
		builder.setMessage(getString(R.string.msg_error_conexion));
		builder.setButton(AlertDialog.BUTTON_POSITIVE, m_Res.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {}
		});
		builder.show();
	}
	
	/**
	 * Muestra el error de cuando falla la ubicación
	 */
	public void showAlertUbicacion() {
		// Posted with runOnUiThread so the toast also works when called from outside the UI
		// thread.
		runOnUiThread(new Runnable() {
		    public void run() {
            	String error = BuzonesResultActivity.this.m_Res.getString(R.string.NoEncontradaUbicacion);
				Toast.makeText(BuzonesResultActivity.this, error, Toast.LENGTH_SHORT).show();
		    }
		});
	}
			
	/**
	 * Muestra el aviso de cuando la búsqueda no da resultados
	 */
	public void mostrarAvisos() {
		m_Items = Globals.getBuzonesCercanos();
		
		if (m_Items == null || m_Items.size() <= 0) {
			if (tipoBusqueda.equals("CP")) {
				// A "CP" search with no stored origin means the postal code itself was not found;
				// with an origin, the code was found but contains no mailboxes.
				if (Globals.getOrigenBusquedaBuzones() == null)
					Toast.makeText(this, m_Res.getString(R.string.NoEncontradoCP), Toast.LENGTH_LONG).show();
				else
					Toast.makeText(this, m_Res.getString(R.string.NoBuzonesEnCP), Toast.LENGTH_LONG).show();
			} else
				Toast.makeText(this, m_Res.getString(R.string.NoBuzonesCercanos), Toast.LENGTH_LONG).show();		
		}
	}
	
	/**
	 * Comprueba la conectividad de red
	 * @return true si alguna red está conectada
	 */
    public boolean isNetworkAvailable() {
    	Context context = getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        if (connectivity != null) {
            // Returns true as soon as any network reports CONNECTED, and false when the service or
            // the list is missing or nothing is connected.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            
            if (info != null) {
            	for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
