/*
 * Shows post offices around an origin (the device location, a postal code's area or a searched
 * address) on a screen with two tabs, a map and a list. InitializeControls reads the intent
 * extras, or the last search kept in Globals, then builds the tabs, the menu and the overlays.
 * cargaResultados either starts a download or redraws the results stored in Globals. A download
 * runs loadOficinasCercanas on QueryThread while TimeoutThread races it on a shared progress
 * dialog, and the winner's handler calls setCapasOficinas to place markers. Taps on list rows or
 * balloons go through loadDetail, which may first run a closure-reason query with its own timeout.
 * The flags consultaRun, killTheathMessage, terminadaDescarga and timeoutRun are written by the
 * worker threads and read by the UI handlers.
 */
package es.mellania.widget.activities.oficinas;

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
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.adapters.OficinasListAdapter;
import es.mellania.widget.businessobjects.AreaCodPostal;
import es.mellania.widget.businessobjects.CierreTemporalItem;
import es.mellania.widget.businessobjects.OficinaItem;
import es.mellania.widget.businessobjects.ServiciosOficinasItem;
import es.mellania.widget.maps.BalloonMyLocationOverlay;
import es.mellania.widget.maps.MyItemizedOverlay;
import es.mellania.widget.utils.GeoUtils;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.webservices.CorreosLocalizadorOficinasService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class OficinasResultActivity extends MapActivity implements TabHost.OnTabChangeListener {

	private ListView lista;
	private TextView emptyText;
	/**
	 * Offices last read from Globals. A list row position or a balloon's translated index is a
	 * position in this list, and openDetail passes that position on as "Index".
	 */
	private ArrayList<OficinaItem> m_Items;

	private MapView mapa;

	private MapController mapController;
	FrameLayout mFrameLayout;
	TabHost mTabHost;
	private RelativeLayout layout;

	private MyItemizedOverlay cierreOverlay;
	private MyItemizedOverlay correosOverlay;
	private MyItemizedOverlay chronoOverlay;
	private MyItemizedOverlay restringidoOverlay;
	private BalloonMyLocationOverlay m_LayerMyLocation;
	private MyItemizedOverlay busquedaOverlay;
	/**
	 * Origin of the current search in degrees, with index 0 holding longitude and index 1
	 * latitude. openDetail sends it as "Origen".
	 */
	private double[] coordenadasOrigen = null;

	/**
	 * Each table maps a marker's position inside one overlay to the office's position in m_Items,
	 * and setCapasOficinas rebuilds all four. For example, with office 0 ordinary, office 1
	 * ChronoExpress and office 2 ordinary, indiceCorreos is {0→0, 1→2} and indiceChrono is {0→1}.
	 */
	private Hashtable<Integer, Integer> indiceCorreos = new Hashtable<Integer, Integer>();
	private Hashtable<Integer, Integer> indiceChrono = new Hashtable<Integer, Integer>();
	private Hashtable<Integer, Integer> indiceCierre = new Hashtable<Integer, Integer>();
	private Hashtable<Integer, Integer> indiceRestringido = new Hashtable<Integer, Integer>();
	private GeoPoint miUbicacion = null;
	private GeoPoint ubicacionBusqueda = null;
	private String codigoPostal = null;
	/**
	 * Worker and timer threads. Only the two timeout threads for the office and closure queries
	 * are interrupted, and only by the matching query handler.
	 */
	Thread m_HiloConsulta;
	Thread m_HiloTimeout;
	Thread m_HiloTimeoutCierres;
	Thread m_HiloTimeoutUbicacion;  // Hilo que comprueba si somos capaces de recuperar y mostrar nuestra ubicación en el mapa.
	Thread m_HiloConsultaCierres;
	ProgressDialog m_WaitDialog;
	Resources m_Res;
	CorreosLocalizadorOficinasService ws = new CorreosLocalizadorOficinasService();
	/**
	 * True while a worker runs a web-service query. Both the office and the closure queries set
	 * it, and cargaResultados refuses to start a new download while it is set.
	 */
	boolean consultaRun = false;
	boolean timeoutRun = false;
	/**
	 * Set by a timeout handler when it wins the race, so the query handler that arrives later
	 * skips dismissing the dialog and drawing results.
	 */
	boolean killTheathMessage = false;
	/**
	 * All three limits are in seconds and are counted as one-second sleeps. The office query waits
	 * 60, the location fix 7 and the closure query 10.
	 */
	int TIMEOUT_SEC = 60; // Timeout
	int TIMEOUT_LOCALIZACION_SEC = 7; // Timeout ubicación
	int TIMEOUT_CIERRES = 10; // Timeout cierres
	private TextView subheader;
	ArrayList<String> servicios;
	private String tipoBusqueda = "";
	/**
	 * Becomes false when QueryThread starts and true only when loadOficinasCercanas reaches its
	 * end without an exception. The query timeout handler uses it to choose between an error alert
	 * and drawing what was stored.
	 */
	private boolean terminadaDescarga = true;
	/**
	 * True makes cargaResultados download new results, and false makes it only redraw the results
	 * kept in Globals.
	 */
	private boolean necesitaDescarga = false;

	Context ctx;

	private ImageButton botonBuscar;
	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;
	private Bundle bundle;
	/**
	 * Static, so one value is shared by every instance. The map's touch listeners set it to true.
	 */
	public static boolean isMapRefreshed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extras are read before InitializeControls because that method decides from them
		// whether a download is needed.
		getWindow().setWindowAnimations(1);
		setContentView(R.layout.oficinas_result);
		bundle = getIntent().getExtras();
		InitializeControls();
	}

	@Override
	public void onBackPressed() {

		// Asks before leaving. "Yes" finishes the activity, and "no" only closes the dialog.
		AlertDialog ExitAlert = new AlertDialog.Builder(this).create();

		ExitAlert.setMessage(m_Res.getString(R.string.quit_app));

		ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE,
				m_Res.getString(R.string.yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});

		ExitAlert.setButton(DialogInterface.BUTTON_NEGATIVE,
				m_Res.getString(R.string.no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});

		ExitAlert.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The two result checks are independent. A child screen that returns 1 closes this screen
		// too, while RESULT_OK (-1) carries new criteria from OficinasBuscarActivity.
		if (resultCode == 1)
		{
			finish();
		}
		if(resultCode == RESULT_OK)
		{
			// Clears the flag a timeout may have left set, so the results of this new search are
			// handled again. A new closure query in loadDetail clears it as well.
			killTheathMessage = false;
			consultaRun = false;
			necesitaDescarga = true;

			// The search screen sets TipoBusqueda to "CP", "Direccion" or any other value, and any
			// other value means a search near the device. Each branch resets the map tab and then
			// loads again.
			tipoBusqueda = data.getStringExtra("TipoBusqueda");

			if(tipoBusqueda.equals("CP"))
			{
				subheader.setText(m_Res.getString(R.string.OficinasCercaDe));

				codigoPostal = data.getStringExtra("codigoPostal");
				servicios = data.getStringArrayListExtra("Servicios");
				mTabHost.setCurrentTab(0);

				cargaResultados();
			}
			else if(tipoBusqueda.equals("Direccion"))
			{
				subheader.setText(m_Res.getString(R.string.OficinasCercaDe));

				// Recuperamos las coordenadas de la búsqueda
				double[] coordenadas = data.getDoubleArrayExtra("CoordenadasBusqueda");

				// The extra holds [longitude, latitude] in degrees, and each value is scaled to
				// microdegrees and truncated. For example, -3.7038 becomes -3703800.
				int longitud = (int) (coordenadas[0] * 1E6);
				int latitud = (int) (coordenadas[1] * 1E6);
				ubicacionBusqueda = new GeoPoint(latitud, longitud);

				mTabHost.setCurrentTab(0);
				servicios = data.getStringArrayListExtra("Servicios");
				cargaResultados();
			}
			else
			{
				subheader.setText(m_Res.getString(R.string.OficinasCercaDeTi));

				mTabHost.setCurrentTab(0);
				servicios = data.getStringArrayListExtra("Servicios");

				// A search near the device needs a location fix. Without one the user only gets a
				// toast and nothing is downloaded.
				if(m_LayerMyLocation.getMyLocation() != null)
				{
					cargaResultados();
				}
				else
				{
					showAlertUbicacion();
				}
			}
		}
	}

	/**
	 * Required by MapActivity. This screen never draws a route.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	// Pulsamos en una de las pestañas
	public void onTabChanged(String arg0) {

		// The tag passed here is the label given in setupTab, so this branch runs only when that
		// label equals "Mapa". Any other tab refills the list from Globals on every switch.
		if (arg0.equals("Mapa"))
		{
			emptyText.setVisibility(View.GONE);
		}
		else loadList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Location updates run only while the activity is in the foreground. onPause stops them
		// and closes any open balloon.
		m_LayerMyLocation.enableMyLocation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideAllBalloons();
		m_LayerMyLocation.disableMyLocation();
	}

	public void finish() {
		// Closes a progress dialog that is still showing before the window goes away.
		if (m_WaitDialog != null)
			if (m_WaitDialog.isShowing())
				m_WaitDialog.dismiss();
		super.finish();
	}

	// Asignamos el objeto a cada evento click
	View.OnClickListener OnClick = new View.OnClickListener() {
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.BtnBuscarOficina:
					openBuscadorOficinas();
					break;
			}
		}
	};

	/**
	 * The order matters. The resources and the subheader must exist before the search-type
	 * branches use them, and lista and mapa must be found before loadPestañas turns them into tab
	 * contents. loadMap runs last because it may start the download and it switches tabs.
	 */
	private void InitializeControls() {

		m_Res = getResources();
		ctx = getApplicationContext();

		subheader = (TextView)findViewById(R.id.SubheaderOficinasResult);

		// Extras always force a download. For "Cerca" no origin is set here, because
		// loadOficinasCercanas reads the location fix later.
		if(bundle != null)
		{
			tipoBusqueda = bundle.getString("TipoBusqueda");
			necesitaDescarga = true;

			// Si hacemos una búsqueda por código postal
			if(tipoBusqueda.equals("CP"))
			{
				codigoPostal = bundle.getString("codigoPostal");
				subheader.setText(m_Res.getString(R.string.OficinasCercaDe));
			}

			if(tipoBusqueda.equals("Direccion"))
			{
				double[] coordenadas = bundle.getDoubleArray("CoordenadasBusqueda");
				// The array is [longitude, latitude], so the GeoPoint takes index 1 as latitude
				// and index 0 as longitude.
				ubicacionBusqueda = new GeoPoint((int)(coordenadas[1]*1E6), (int)(coordenadas[0]*1E6));
				subheader.setText(m_Res.getString(R.string.OficinasCercaDe));
			}
		}
		else
		{
			// Sin parámetros: recuperamos la última búsqueda realizada, si la hay

			tipoBusqueda = Globals.getTipoUltimaBusquedaOficinas();

			if(tipoBusqueda.equals(""))
			{
				tipoBusqueda = "Cerca";
				subheader.setText(m_Res.getString(R.string.OficinasCercaDeTi));
				necesitaDescarga = true;
			}
			else
			{
				necesitaDescarga = false;

				if(tipoBusqueda.equals("Cerca"))
				{
					subheader.setText(m_Res.getString(R.string.OficinasCercaDeTi));
				}

				if(tipoBusqueda.equals("Direccion"))
				{
					ubicacionBusqueda = Globals.getOrigenBusquedaOficinas();

					subheader.setText(m_Res.getString(R.string.OficinasCercaDe));
				}

				if(tipoBusqueda.equals("CP"))
				{
					if(Globals.getOrigenBusquedaOficinas() != null)
					{
						ubicacionBusqueda = Globals.getOrigenBusquedaOficinas();
					}

					subheader.setText(m_Res.getString(R.string.OficinasCercaDe));
				}
			}
		}

		botonBuscar = (ImageButton)findViewById(R.id.BtnBuscarOficina);
		botonBuscar.setOnClickListener(OnClick);

		layout = (RelativeLayout) findViewById(R.id.CardLayout);
		lista = (ListView) findViewById(R.id.ResultadosListOficinas);

		// Built in code and added next to the list. loadList makes it the list's empty view only
		// when there are no results.
		emptyText = new TextView(this);
		emptyText.setText(getResources().getString(R.string.NoOficinasCercanas));
		emptyText.setTextColor(Color.BLACK);
		emptyText.setPadding(5, 5, 5, 5);
		emptyText.setVisibility(View.GONE);
		((ViewGroup)lista.getParent()).addView(emptyText);

		mapa = (MapView) findViewById(R.id.oficinasMapview);
		mapa.invalidate();
		mapa.setSatellite(false);

		mapa.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				isMapRefreshed = true;

				return false;
			}
		});

		mapController = mapa.getController();
		// Starting zoom only. With results, setCapasOficinas replaces it through zoomToSpan.
		mapController.setZoom(12);

		loadPestañas();
		loadMenuPpal();
		loadMap();
	}

	/**
	 * Runs on the QueryThread worker, so map changes go through runOnUiThread. The Globals results
	 * and origin are cleared first, so a failure leaves them null. mostrarAvisos then reads a null
	 * origin on a CP search as "postal code not found". Any exception is caught and printed, which
	 * leaves terminadaDescarga false.
	 */
	private void loadOficinasCercanas() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					clearMapa();
				}
			});

			m_Items = null;
			Globals.setOficinasCercanas(m_Items);
			Globals.setOrigenBusquedaOficinas(null);

			GeoPoint origen = null;
			ArrayList<OficinaItem> oficinas;

			// For "Cerca" this fix is the origin. With no fix, origin.getLatitudeE6 throws, and
			// the catch leaves Globals cleared.
			miUbicacion = m_LayerMyLocation.getMyLocation();

			if (tipoBusqueda.equals("CP")) {

				// Cargamos los datos del c.p. seleccionado
				AreaCodPostal area = ws.getAreaCodigoPostal(codigoPostal);
				// The area's origin also becomes ubicacionBusqueda, which setCapasOficinas uses
				// for the zoom and cargaResultados uses for later redraws.
				origen = area.getOrigen();
				ubicacionBusqueda = origen;

				// Converts microdegrees back to degrees in [longitude, latitude] order. For
				// example, a latitudeE6 of 40416800 becomes 40.4168.
				coordenadasOrigen = new double[2];
				coordenadasOrigen[1] = ((double) origen.getLatitudeE6()) / 1E6;
				coordenadasOrigen[0] = ((double) origen.getLongitudeE6()) / 1E6;

				// Buscamos la dirección
				GeoUtils gu = new GeoUtils();
				String direccion = gu.geoPointToAddress(getBaseContext(), origen);

				OverlayItem overlayUbicacion = new OverlayItem(origen, "Ubicacion Búsqueda", direccion);
				// Lifts the balloon 28 dp above the point, converted to pixels. At density 1.5
				// that is 42 px.
				float density = m_Res.getDisplayMetrics().density;

				// Creación del marcador
				marcarOrigen(origen, overlayUbicacion, (int) (28 * density));

				// Cargamos las oficinas que tengan el servicio seleccionado por el usuario
				if (servicios != null && servicios.size() > 0)
					oficinas = ws.getOficinasEnCP(area, servicios);
				else
					oficinas = ws.getOficinasEnCP(area);
			}
			else
			{
				// Si hacemos una búsqüeda por dirección
				if(tipoBusqueda.equals("Direccion"))
				{
					origen = ubicacionBusqueda;

					coordenadasOrigen = new double[2];
					coordenadasOrigen[1] = ((double) origen.getLatitudeE6()) / 1E6;
					coordenadasOrigen[0] = ((double) origen.getLongitudeE6()) / 1E6;

					// Buscamos la dirección
					GeoUtils gu = new GeoUtils();
					String direccion = gu.geoPointToAddress(getBaseContext(), origen);

					OverlayItem overlayUbicacion = new OverlayItem(origen, "Ubicacion Búsqueda", direccion);
					float density = m_Res.getDisplayMetrics().density;

					// Creación del marcador
					marcarOrigen(origen, overlayUbicacion, (int) (28 * density));
				}
				else
				{
					// Cargamos nuestra ubicación actual
					origen = miUbicacion;

					coordenadasOrigen = new double[2];
					coordenadasOrigen[1] = ((double) origen.getLatitudeE6()) / 1E6;
					coordenadasOrigen[0] = ((double) origen.getLongitudeE6()) / 1E6;

					// No marker is passed here, so the map is only recentred, and the my-location
					// overlay shows this point.
					marcarOrigen(origen, null, 0);
				}

				// Cargamos las oficinas que tengan el servicio seleccionado por el usuario
				if (servicios != null && servicios.size() > 0)
					oficinas = ws.getOficinasCercanas(origen, servicios);
				else
					oficinas = ws.getOficinasCercanas(origen);
			}

			// Calculamos la distancia desde el origen de búsqueda hasta cada una de las oficinas
			if (oficinas != null && oficinas.size() > 0) {

				// Calculamos la distancia desde el origen a las coordenadas de cada oficina
				for (int i = 0; i < oficinas.size(); i++)
				{
					OficinaItem oficina = oficinas.get(i);
					oficina.setDistancia(origen);

					oficinas.set(i, oficina);
				}

				// Ordenamos las oficinas a partir de la más cercana al origen
				oficinas = ws.ordenaOficinasPorProximidad(oficinas);

				// Con la información descargada del call anterior obtenemos los servicios que cada oficina ofrece
				String idsOficinas = "";

				for (int i = 0; i < oficinas.size(); i++) {
					idsOficinas += oficinas.get(i).getObjectId() + ",";
				}

				idsOficinas = idsOficinas.substring(0, idsOficinas.length() - 1);

				// This local list shadows the field servicios, which holds the user's service
				// filter.
				ArrayList<ServiciosOficinasItem> servicios = ws.getServiciosOficinas(idsOficinas);

				// Matches each service entry to the first office with the same objectId. An office
				// with no entry keeps the services it already had.
				for (int i = 0; i < servicios.size(); i++) {

					String idOficina = servicios.get(i).getObjectId();

					for (int j = 0; j < oficinas.size(); j++) {

						OficinaItem oficina = oficinas.get(j);

						if (oficina.getObjectId().equals(idOficina)) {
							oficina.setServicios(servicios.get(i).getServicios());
							oficinas.set(j, oficina);
							break;
						}
					}
				}
			}

			// Stores the results, the search type and the origin for loadList, setCapasOficinas,
			// mostrarAvisos and the next launch without extras. terminadaDescarga turns true only
			// when this point is reached.
			Globals.setOficinasCercanas(oficinas);
			Globals.setTipoUltimaBusquedaOficinas(tipoBusqueda);
			Globals.setOrigenBusquedaOficinas(origen);
			terminadaDescarga = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from the worker thread, so the overlay and camera changes are posted to the UI
	 * thread. The offset applies only when a marker is given.
	 */
	private void marcarOrigen(final GeoPoint punto, final OverlayItem marcador, final int offset) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (marcador != null) {
					busquedaOverlay.setBalloonBottomOffset(offset);
					busquedaOverlay.addOverlay(marcador);
				}
				mapController.animateTo(punto);
			}
		});
	}

	/**
	 * Reads the offices from Globals on every call. Row positions match m_Items because the
	 * adapter is built on that same list.
	 */
	private void loadList() {

		// Procedemos a cargar las oficinas de correos en la lista
		m_Items = Globals.getOficinasCercanas();

		if (m_Items != null && m_Items.size() > 0) {

			setupList();

			lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					OficinaItem item = (OficinaItem) lista.getAdapter().getItem(position);

					loadDetail(position);
				}
			});
		}
		else {

			// The empty message depends on the search type. An empty adapter is set so that rows
			// from an earlier search disappear.
			if (tipoBusqueda.equals("CP"))
				emptyText.setText(getResources().getString(R.string.NoOficinasEnCP));
			else
				emptyText.setText(getResources().getString(R.string.NoOficinasCercanas));

			ArrayList<OficinaItem> oficinasVacio = new ArrayList<OficinaItem>();
			OficinasListAdapter adapterOficinas = new OficinasListAdapter(this, oficinasVacio);
			lista.setAdapter(adapterOficinas);
			lista.setEmptyView(emptyText);
		}
	}

	/**
	 * Wires the bottom menu. The offices option is checked because it is the current screen.
	 */
	private void loadMenuPpal() {
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);

		oficinas.setChecked(true);

		buzones.setOnClickListener(OnClickTabMenu);
		envios.setOnClickListener(OnClickTabMenu);
		codpostales.setOnClickListener(OnClickTabMenu);
		oficinas.setOnClickListener(OnClickTabMenu);
		info.setOnClickListener(OnClickTabMenu);
	}

	// Asignamos el objeto a cada evento click
	View.OnClickListener OnClickTabMenu = new View.OnClickListener() {
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.opcionBuzones:

					// Each target screen is started with CLEAR_TOP right after this activity
					// finishes, with a fade.
					Intent intentBuzones = new Intent(OficinasResultActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					finish();
					startActivity(intentBuzones);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

					break;
				case R.id.opcionEnvios:

					Intent intentEnvios = new Intent(OficinasResultActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					finish();
					startActivity(intentEnvios);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

					break;
				case R.id.opcionCP:

					Intent intentCP = new Intent(OficinasResultActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					finish();
					startActivity(intentCP);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

					break;

				case R.id.opcionOficinas:

					// Choosing the current screen only closes the open balloons.
					hideAllBalloons();

					break;

				case R.id.opcionInfo:

					Intent intentInfo = new Intent(OficinasResultActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					finish();
					startActivity(intentInfo);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

					break;
			}
		}
	};

	// Cargamos las pestañas con el objeto de la vista cargada en el LayoutInflater
	private void loadPestañas() {
		// setup() must run before addTab. The map is added first, so tab 0 is the map and tab 1 is
		// the list, as the setCurrentTab calls elsewhere assume.
		mTabHost = (TabHost) findViewById(R.id.tabHostOficinas);

		mTabHost.setOnTabChangedListener(this);
		mTabHost.setup();

		// Pestaña mapa
		setupTab(new TextView(this), m_Res.getString(R.string.Mapa), mapa);

		// Pestaña lista
		setupTab(new TextView(this), m_Res.getString(R.string.Lista), lista);

		mTabHost.setCurrentTab(0);
	}

	/**
	 * Builds four office overlays whose balloon taps turn the tapped marker's index into an
	 * m_Items position through the matching index table, and then call loadDetail. It also builds
	 * an overlay for the search marker and the my-location overlay. None of them is added to the
	 * map here, because setCapasOficinas does that after clearing.
	 */
	private void loadMap() {

		// Icono para los marcadores de oficinas
		Drawable drawableCorreos = getResources().getDrawable(R.drawable.marcador_correos);

		correosOverlay = new MyItemizedOverlay(drawableCorreos, mapa) {

			protected boolean onBalloonTap(int index, OverlayItem item) {

				// index is the marker's position within this overlay. For example, the second
				// ordinary marker (index 1) with indiceCorreos {1→2} opens office 2.
				int indiceItem = indiceCorreos.get(index);
				loadDetail(indiceItem);

				return true;
			}
		};

		correosOverlay.setShowIcon(true);

		// Icono para los marcadores de oficinas CHRONOEXPRESS
		Drawable drawableChrono = getResources().getDrawable(R.drawable.marcador_cx);

		chronoOverlay = new MyItemizedOverlay(drawableChrono, mapa) {

			protected boolean onBalloonTap(int index, OverlayItem item) {

				int indiceItem = indiceChrono.get(index);
				loadDetail(indiceItem);

				return true;
			}
		};

		chronoOverlay.setShowIcon(true);

		// Icono para marcadores de oficinas de acceso restringido
		Drawable drawableRestringido = getResources().getDrawable(R.drawable.marcador_restringido);

		restringidoOverlay = new MyItemizedOverlay(drawableRestringido, mapa) {

			protected boolean onBalloonTap(int index, OverlayItem item) {

				int indiceItem = indiceRestringido.get(index);
				loadDetail(indiceItem);

				return true;
			}
		};

		restringidoOverlay.setShowIcon(true);

		// Icono para los marcadores de oficinas cerradas temporalmente
		Drawable drawableCierre = getResources().getDrawable(R.drawable.marcador_cierre);

		cierreOverlay = new MyItemizedOverlay(drawableCierre, mapa) {

			protected boolean onBalloonTap(int index, OverlayItem item) {

				int indiceItem = indiceCierre.get(index);
				loadDetail(indiceItem);

				return true;
			}
		};

		cierreOverlay.setShowIcon(true);

		// Icono para los marcadores de las búsquedas por código postal o por dirección
		Drawable iconoUbicacionBusqueda = getResources().getDrawable(R.drawable.ubicacion_busqueda);

		busquedaOverlay = new MyItemizedOverlay(iconoUbicacionBusqueda, mapa);
		busquedaOverlay.setShowIcon(false);

		// Waits for the first location fix before loading. runOnFirstFix calls back off the UI
		// thread, so the load is sent back to the UI thread.
		Runnable runable = new Runnable() {
			public void run() {
				cargaResultados();
			}
		};

		// Creación de nuestro marcador en el punto donde nos encontramos ubicados
		m_LayerMyLocation = new BalloonMyLocationOverlay(this, mapa);
		m_LayerMyLocation.setShowIcon(false);

		// Touching the card area closes the balloons and returns false, so the touch still reaches
		// other views.
		layout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				hideAllBalloons();
				return false;
			}
		});

		mapa.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				isMapRefreshed = true;

				return false;
			}
		});

		// Si solicitamos la búsqueda cerca de nuestra ubicación
		if(tipoBusqueda.equals("Cerca"))
		{
			//Comprobamos que realmente tenemos nuestra ubicación
			m_HiloTimeoutUbicacion = new Thread(TimeoutLocalizacion);
			m_LayerMyLocation.runOnFirstFix(new Runnable() {
				public void run() {
					runOnUiThread(runable);
				}
			});

			m_HiloTimeoutUbicacion.start();
		}
		else // Si la búsqueda la hacemos por CP o Dirección
		{
			cargaResultados(); // lanzamos la descarga
		}

		// Forzamos el repintado de las capas en el mapa
		mTabHost.setCurrentTab(1);
		mTabHost.setCurrentTab(0);
	}

	/**
	 * Needs every overlay built by loadMap, which InitializeControls always calls before the
	 * screen resumes.
	 */
	private void hideAllBalloons() {
		cierreOverlay.hideAllBalloons();
		correosOverlay.hideAllBalloons();
		chronoOverlay.hideAllBalloons();
		restringidoOverlay.hideAllBalloons();
		m_LayerMyLocation.hideAllBalloons();
		busquedaOverlay.hideAllBalloons();
	}

	/**
	 * The content factory returns the lista field, and the label comes from createTabView. The map
	 * overload below is built the same way.
	 */
	private void setupTab(final View view, final String tag, ListView _list) {

		View tabview = createTabView(mTabHost.getContext(), tag);
		TabHost.TabSpec spec = mTabHost.newTabSpec(tag);
		spec.setIndicator(tabview);
		spec.setContent(new TabHost.TabContentFactory() {

			public View createTabContent(String tag) {
				return lista;
			}
		});
		mTabHost.addTab(spec);
	}

	private void setupTab(final View view, final String tag, MapView _map) {

		View tabview = createTabView(mTabHost.getContext(), tag);
		TabHost.TabSpec spec = mTabHost.newTabSpec(tag);
		spec.setIndicator(tabview);
		spec.setContent(new TabHost.TabContentFactory() {

			public View createTabContent(String tag) {
				return mapa;
			}
		});
		mTabHost.addTab(spec);
	}

	/**
	 * Inflates the tab background layout and puts the label text in its tabsText view.
	 */
	private static View createTabView(final Context context, final String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.map_tab_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);

		tv.setText(text);

		return view;
	}

	private void openBuscadorOficinas()
	{
		// Request code 1. The new criteria come back through onActivityResult with RESULT_OK.
		Intent Itt = new Intent(this, OficinasBuscarActivity.class);

		startActivityForResult(Itt, 1);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * position is an index in m_Items. A temporarily closed office first gets its closure reason
	 * under a 10-second timeout, then an alert. A restricted office asks for confirmation, and any
	 * other office opens the detail screen at once.
	 */
	private void loadDetail(final int position)
	{
		final int pos = position;

		OficinaItem oficinaSeleccionada = m_Items.get(position);

		if (oficinaSeleccionada.isCierreTemporal())
		{
			// Obtenemos el codired para poder realizar la consulta
			final String codiredSelected = oficinaSeleccionada.getCodired();
			killTheathMessage = false;
			// Both the query handler and the timeout handler check this dialog, and whichever
			// dismisses it first decides the outcome.
			m_WaitDialog = ProgressDialog.show(this, m_Res.getString(R.string.wait), m_Res.getString(R.string.getting_info), true);

			Runnable QueryThreadCierre = new Runnable() {

				CierreTemporalItem cierreSelected;

				// Created while the runnable is built on the UI thread, so handleMessage runs on
				// the UI thread even though run() does not.
				Handler myHandle = new Handler() {
					public void handleMessage(Message msg) {

						// The closure query ended, so its timeout thread stops counting.
						m_HiloTimeoutCierres.interrupt();

						if(!killTheathMessage)
						{
							killTheathMessage = false;
							m_WaitDialog.dismiss();
							showAlertCierre(cierreSelected, pos);
						}
					}
				};

				public void run() {

					consultaRun = true;

					// fecha actual
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					// Today's date as day/month/year, with two-digit day and month, in the form
					// the closure query takes.
					String fechaActual = sdf.format(new Date());

					// Realizamos la consulta
					cierreSelected =  ws.getMotivoCierre(codiredSelected, fechaActual);

					consultaRun = false;
					Message HandleMsg = myHandle.obtainMessage();
					myHandle.sendMessage(HandleMsg);
				}
			};

			m_HiloConsultaCierres = new Thread(QueryThreadCierre);
			m_HiloConsultaCierres.start();

			// Counts one-second sleeps up to TIMEOUT_CIERRES. When the query handler interrupts
			// it, sleep throws and the loop ends. If the limit is reached while the dialog is
			// still up, the generic closure alert is shown with a null reason.
			Runnable TimeoutThreadCierre = new Runnable() {

				int segundos = 0;

				Handler myHandle = new Handler() {
					public void handleMessage(Message msg) {

						if (m_WaitDialog.isShowing()) {

							m_WaitDialog.dismiss();
							killTheathMessage = true;

							showAlertCierre(null, pos);
						}
					}
				};

				public void run() {
					segundos = 0;
					timeoutRun = true;

					try {
						while (timeoutRun) {
							if (segundos < TIMEOUT_CIERRES) {
								Thread.sleep(1000);
								segundos++;
							}
							else {
								Log.e("OficinasResultActivity", "Timeout consulta");

								Message HandleMsg = myHandle.obtainMessage();
								myHandle.sendMessage(HandleMsg);
								timeoutRun = false;
								break;
							}
						}
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
				}
			};

			m_HiloTimeoutCierres = new Thread(TimeoutThreadCierre);
			m_HiloTimeoutCierres.start();
		}
		else
		{
			if(oficinaSeleccionada.isRestringido())
			{
				showAlertRestringido(position);
			}
			else
			{
				openDetail(position);
			}
		}
	}

	/**
	 * The positive button opens the detail screen, and the negative button only closes the alert.
	 */
	private void showAlertRestringido(final int position)
	{
		final int index = position;

		AlertDialog restringidoAlert = new AlertDialog.Builder(this).create();
		restringidoAlert.setMessage(m_Res.getString(R.string.OficinaAccesoRestringido));

		restringidoAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.VerDetalle), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1)
			{
				openDetail(index);
			}
		});

		restringidoAlert.setButton(DialogInterface.BUTTON_NEGATIVE, m_Res.getString(R.string.cancel), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1)
			{
			}
		});

		restringidoAlert.show();
	}

	/**
	 * Picks the text from the closure description, compared in upper case. "OBRA" gives the start
	 * date, "VERANO" gives the date range, and a value starting with "FESTIVO" repeats the
	 * description as it came. A null item or any other value gives the generic text. For example,
	 * "festivo local" matches the third branch and shows "festivo local".
	 */
	private void showAlertCierre(final CierreTemporalItem cierre, final int position)
	{
		final int index = position;

		AlertDialog cierreAlert = new AlertDialog.Builder(this).create();

		if (cierre == null)
		{
			cierreAlert.setMessage(m_Res.getString(R.string.OficinaCerradaGenerico));
		}
		else if (cierre.getDesc_cierres().toUpperCase().equals("OBRA"))
		{
			cierreAlert.setMessage(m_Res.getString(R.string.OficinaCerrada) + " desde el " + cierre.getFec_inicio() + " por obra");
		}
		else if (cierre.getDesc_cierres().toUpperCase().equals("VERANO"))
		{
			cierreAlert.setMessage(m_Res.getString(R.string.OficinaCerrada) + " del " + cierre.getFec_inicio() + " al " + cierre.getFec_fin() + " por temporada de verano");
		}
		else if (cierre.getDesc_cierres().toUpperCase().startsWith("FESTIVO"))
		{
			cierreAlert.setMessage(m_Res.getString(R.string.OficinaCerrada) + " hoy por " + cierre.getDesc_cierres());
		}
		else
		{
			cierreAlert.setMessage(m_Res.getString(R.string.OficinaCerradaGenerico));
		}

		cierreAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.VerDetalle), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1)
			{
				openDetail(index);
			}
		});

		cierreAlert.setButton(DialogInterface.BUTTON_NEGATIVE, m_Res.getString(R.string.cancel), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1)
			{
			}
		});

		cierreAlert.show();
	}

	private void openDetail(int position)
	{
		// Sends the list position and the origin. Request code 0, so a detail screen that returns
		// 1 also finishes this one.
		Intent i = new Intent(this, OficinasDetailActivity.class);
		Bundle bundle = new Bundle();

		bundle.putInt("Index", position);
		bundle.putDoubleArray("Origen", coordenadasOrigen);
		i.putExtras(bundle);

		startActivityForResult(i, 0);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	private void setupList() {
		// The adapter wraps m_Items itself, so list positions equal positions in the Globals
		// results.
		OficinasListAdapter adapter = new OficinasListAdapter(this, m_Items);

		try {

			// Pasamos los datos al adaptador
			lista.setAdapter(adapter);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void createMarker(OverlayItem overlayItem, MyItemizedOverlay overlaySelected)
	{
		// Shifts the balloon 28 dp up and 4 dp left, in pixels. At density 2 that is 56 and -8.
		float density = m_Res.getDisplayMetrics().density;
		overlaySelected.setBalloonBottomOffset((int) (28 * density));
		overlaySelected.setBalloonLeftOffset((int) (-4 * density));
		// Añadimos el marcador a la lista
		overlaySelected.addOverlay(overlayItem);
	}

	/**
	 * Puts each office in exactly one overlay, checked in order: ChronoExpress, then temporary
	 * closure, then restricted, then ordinary. A closed ChronoExpress office therefore shows the
	 * ChronoExpress icon, but loadDetail still sees the closure. The key stored for each office is
	 * the overlay's size before the add, which is the new marker's index. Callers clear the map
	 * first, so the overlays are not attached twice.
	 */
	private void setCapasOficinas()
	{

		m_Items = Globals.getOficinasCercanas();

		indiceCorreos.clear();
		indiceChrono.clear();
		indiceCierre.clear();
		indiceRestringido.clear();

		if (m_Items != null && m_Items.size() > 0)
		{
			for (int i = 0; i < m_Items.size(); i++)
			{
				OficinaItem oficina = m_Items.get(i);
				GeoPoint point = oficina.getCoordenadas();

				OverlayItem overlayItem = new OverlayItem(point,
						oficina.getDomicilio(), oficina.getCodigo_postal()
						+ " " + oficina.getNombre_municipio());

				if (oficina.isChronoExpress()) { // Oficina CHRONOEXPRESS
					indiceChrono.put(chronoOverlay.size(), i);
					createMarker(overlayItem, chronoOverlay);
				}
				else
				{
					// cerrada temporalmente
					if (oficina.isCierreTemporal())
					{
						indiceCierre.put(cierreOverlay.size(), i);
						createMarker(overlayItem, cierreOverlay);
					}
					else
					{
						// restringida
						if (oficina.isRestringido())
						{
							indiceRestringido.put(restringidoOverlay.size(), i);
							createMarker(overlayItem, restringidoOverlay);
						}
						else
						{
							indiceCorreos.put(correosOverlay.size(), i);
							createMarker(overlayItem, correosOverlay);
						}
					}
				}
			}

			// Añadimos los overlays al mapa
			mapa.getOverlays().add(correosOverlay);
			mapa.getOverlays().add(chronoOverlay);
			mapa.getOverlays().add(restringidoOverlay);
			mapa.getOverlays().add(cierreOverlay);
			mapa.getOverlays().add(m_LayerMyLocation);
			mapa.getOverlays().add(busquedaOverlay);

			if(tipoBusqueda.equals("Cerca"))
			{
				// After calculoZoom, Globals.getOficinasSpan is read. span[0] and span[1] are used
				// as the centre's latitude and longitude, and span[2] and span[3] as the latitude
				// and longitude spans in microdegrees.
				ws.calculoZoom(m_Items, miUbicacion);
			}
			else
			{
				ws.calculoZoom(m_Items, ubicacionBusqueda);
			}

			// Posting defers the zoom and the centring to the map's queue, after the overlays
			// above are attached.
			mapa.post(new Runnable() {
				public void run() {

					// Obtenemos los valores para el foco del mapa
					int[] span = Globals.getOficinasSpan();

					mapController.zoomToSpan(span[2], span[3]);

					GeoPoint centro = new GeoPoint(span[0], span[1]);
					mapController.animateTo(centro);
				}
			});

			mapa.postInvalidate();

		}
		else
		{
			// With no offices, only the location and search overlays go back on the map. The
			// centre is the fix for "Cerca", otherwise the search point, otherwise the fix if one
			// exists.
			mapa.getOverlays().add(m_LayerMyLocation);
			mapa.getOverlays().add(busquedaOverlay);

			if(tipoBusqueda.equals("Cerca"))
			{
				mapController.animateTo(miUbicacion);
			}
			else if(ubicacionBusqueda != null)
			{
				mapController.animateTo(ubicacionBusqueda);
			}
			else
			{
				if(miUbicacion != null)
				{
					mapController.animateTo(miUbicacion);
				}
			}
		}

		// Forzamos el repintado de las capas en el mapa
		mTabHost.setCurrentTab(1);
		mTabHost.setCurrentTab(0);
	}

	private void clearMapa()
	{

		// Each overlay object is reused across searches, so its items are emptied before the list
		// is cleared. Otherwise old markers would come back when setCapasOficinas adds the
		// overlays again.
		for (int i = 0; i < mapa.getOverlays().size(); i++) {

			if (mapa.getOverlays().get(i) instanceof MyItemizedOverlay)
				((MyItemizedOverlay) mapa.getOverlays().get(i)).clearOverlays();
		}

		mapa.getOverlays().clear();
		mapa.postInvalidate();
	}

	private void cargaResultados()
	{
		// Downloads only when necesitaDescarga is set and a network is connected. Without one, the
		// connection error is shown.
		if (necesitaDescarga)
		{
			if (isNetworkAvailable())
			{
				if (consultaRun)
				{
					// A query already running blocks a second overlapping download, and the user
					// gets the service error instead.
					showErrorServicio();
				}
				else
				{
					// The dialog is shown before either thread starts, because both handlers use
					// its isShowing state to tell whether they came first.
					m_WaitDialog = ProgressDialog.show(this, m_Res.getString(R.string.wait), m_Res.getString(R.string.getting_info), true);

					m_HiloConsulta = new Thread(QueryThread);
					m_HiloConsulta.start();

					m_HiloTimeout = new Thread(TimeoutThread);
					m_HiloTimeout.start();
				}
			}
			else
			{
				showErrorConexion();
			}
		}
		else
		{
			// Procedemos a insertar los marcadores en el Mapa
			m_Items = Globals.getOficinasCercanas();
			clearMapa();
			miUbicacion = m_LayerMyLocation.getMyLocation();
			GeoPoint origen = null;

			// Any type other than "Direccion" or "CP" is treated as a search around the device's
			// current fix.
			if(!tipoBusqueda.equals("Direccion") && !tipoBusqueda.equals("CP"))
			{
				origen = miUbicacion;

				coordenadasOrigen = new double[2];
				coordenadasOrigen[1] = ((double) origen.getLatitudeE6()) / 1E6;
				coordenadasOrigen[0] = ((double) origen.getLongitudeE6()) / 1E6;
			}
			else  // Si hemos hecho una búsqueda por CP o Dirección
			{
				if(ubicacionBusqueda != null)
				{
					origen = ubicacionBusqueda;

					coordenadasOrigen = new double[2];
					coordenadasOrigen[1] = ((double) origen.getLatitudeE6()) / 1E6;
					coordenadasOrigen[0] = ((double) origen.getLongitudeE6()) / 1E6;

					// Buscamos la dirección
					GeoUtils gu = new GeoUtils();
					String direccion = gu.geoPointToAddress(getBaseContext(), origen);

					OverlayItem overlayUbicacion = new OverlayItem(origen, "Ubicacion Búsqueda", direccion);
					float density = m_Res.getDisplayMetrics().density;

					// Creación del marcador
					busquedaOverlay.setBalloonBottomOffset((int) (28 * density));
					busquedaOverlay.addOverlay(overlayUbicacion);
				}
			}

			setCapasOficinas();
		}
	}

	/**
	 * Both the handler and this runnable are built when the activity is constructed on the UI
	 * thread, so the results are drawn on the UI thread. run() flags the query as running,
	 * downloads, clears the flag and then posts.
	 */
	private Runnable QueryThread = new Runnable() {

		Handler myHandle = new Handler() {
			public void handleMessage(Message msg) {

				// The query ended, so its timeout thread stops counting.
				m_HiloTimeout.interrupt();

				// Skipped when the timeout already fired. The timeout handler has then either
				// shown an error or drawn the stored results itself.
				if(!killTheathMessage)
				{
					killTheathMessage = false;
					m_WaitDialog.dismiss();
					mostrarAvisos();
					setCapasOficinas();
				}
			}
		};

		public void run() {

			consultaRun = true;

			terminadaDescarga = false;
			// Obtenemos las oficinas cercanas al servicio
			loadOficinasCercanas();

			consultaRun = false;
			Message HandleMsg = myHandle.obtainMessage();
			myHandle.sendMessage(HandleMsg);
		}
	};

	/**
	 * Counts one-second sleeps up to TIMEOUT_SEC, then posts once.
	 */
	private Runnable TimeoutThread = new Runnable() {
		int segundos = 0;

		Handler myHandle = new Handler() {
			public void handleMessage(Message msg) {

				// The dialog is still showing only if the query handler has not run yet. A
				// finished query therefore makes this a no-op, and its handler interrupts this
				// thread so it stops counting to TIMEOUT_SEC.
				if (m_WaitDialog.isShowing()) {

					m_WaitDialog.dismiss();
					killTheathMessage = true;

					// If the download has not finished, the user gets the query error. If it has
					// finished but its handler has not run yet, this handler draws the stored
					// results in its place.
					if(!terminadaDescarga)
					{
						terminadaDescarga = true;

						AlertDialog ExitAlert = new AlertDialog.Builder(OficinasResultActivity.this).create();

						String error = m_Res.getString(R.string.error_querying);
						ExitAlert.setMessage(error);

						ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE,
								m_Res.getString(R.string.accept),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0,
											int arg1) {
									}
								});
						ExitAlert.show();
					}
					else
					{
						mostrarAvisos();
						setCapasOficinas();
					}
				}
			}
		};

		public void run() {
			segundos = 0;
			// timeoutRun is one field written by the query and closure timeout threads.
			timeoutRun = true;

			try {
				while (timeoutRun) {
					if (segundos < TIMEOUT_SEC) {
						Thread.sleep(1000);
						segundos++;
					}
					else {
						Log.e("OficinasResultActivity", "Timeout consulta");

						Message HandleMsg = myHandle.obtainMessage();
						myHandle.sendMessage(HandleMsg);
						timeoutRun = false;
						break;
					}
				}
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
	};

	/**
	 * Runs once for each "Cerca" start, sleeping up to TIMEOUT_LOCALIZACION_SEC. Nothing
	 * interrupts it, so it always posts and checks the fix again.
	 */
	private Runnable TimeoutLocalizacion = new Runnable() {
		int segundos = 0;

		Handler myHandle = new Handler() {
			public void handleMessage(Message msg) {

				if(m_LayerMyLocation.getMyLocation() == null)  // Vuelve a comprobar si todavía no hay ubicación
				{
					showAlertUbicacion();
				}

			}
		};

		public void run() {
			segundos = 0;
			boolean esperando = true;

			try {
				while (esperando) {
					if (segundos < TIMEOUT_LOCALIZACION_SEC) {
						Thread.sleep(1000);
						segundos++;
					}
					else {
						Log.e("OficinasResultActivity", "Timeout consulta");

						Message HandleMsg = myHandle.obtainMessage();
						myHandle.sendMessage(HandleMsg);
						esperando = false;
						break;
					}
				}
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
	};

	/**
	 * Shown when a download is requested while consultaRun is still set.
	 */
	public void showErrorServicio(){

		AlertDialog ExitAlert = new AlertDialog.Builder(OficinasResultActivity.this).create();

		String error = m_Res.getString(R.string.error_servicio);
		ExitAlert.setMessage(error);

		ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.accept), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});

		ExitAlert.show();
	}

	// Dialog error conexión
	public void showErrorConexion() {

		AlertDialog builder = new AlertDialog.Builder(OficinasResultActivity.this).create();
		builder.setTitle(getString(R.string.error_conexion));
		builder.setMessage(getString(R.string.msg_error_conexion));

		builder.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0,
					int arg1) {}
		});

		builder.show();
	}

	// Aviso ubicacion
	public void showAlertUbicacion() {

		// Runs through runOnUiThread, so it can be called from any thread.
		runOnUiThread(new Runnable() {
			public void run() {

				String error = m_Res.getString(R.string.NoEncontradaUbicacion);

				Toast.makeText(OficinasResultActivity.this, error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Warns only when the stored list is null or empty. On a CP search, a null stored origin means
	 * loadOficinasCercanas never got past the area lookup, so "postal code not found" is shown. A
	 * non-null origin means the area existed but held no offices.
	 */
	public void mostrarAvisos()
	{
		m_Items = Globals.getOficinasCercanas();

		if (m_Items == null || m_Items.size() <= 0)
		{
			if(tipoBusqueda.equals("CP"))
			{
				if(Globals.getOrigenBusquedaOficinas() == null)
				{
					Toast.makeText(OficinasResultActivity.this, m_Res.getString(R.string.NoEncontradoCP), Toast.LENGTH_LONG).show();
				}
				else
				{
					Toast.makeText(OficinasResultActivity.this, m_Res.getString(R.string.NoOficinasEnCP), Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(OficinasResultActivity.this, m_Res.getString(R.string.NoOficinasCercanas), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Returns true as soon as any reported network is CONNECTED. A missing service or a null array
	 * counts as no network.
	 */
	public boolean isNetworkAvailable() {

		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity != null) {

			NetworkInfo[] info = connectivity.getAllNetworkInfo();

			if (info != null) {

				for (int i = 0; i < info.length; i++) {

					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
