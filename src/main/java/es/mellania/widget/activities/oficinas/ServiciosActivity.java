/*
 * Lets the user tick which office services to filter by, then returns the chosen service codes to
 * the screen that opened it. onCreate inflates the layout, binds the nine checkbox rows and the
 * tab buttons, and then preloads ticks from the "Servicios" string list in the launching intent.
 * Each row pairs a checkbox with an icon and a label, and a per-service method repaints that icon
 * and label from the checkbox state. Accepting rebuilds the code list and returns it with
 * RESULT_OK. Back returns RESULT_CANCELED, while the other tabs finish with result code 1 and open
 * another screen.
 */
package es.mellania.widget.activities.oficinas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.webservices.CorreosLocalizadorOficinasService;

import java.util.ArrayList;

/**
 * Field setup must finish before any repaint method runs, because those methods read the widget
 * fields and m_Res directly and would fail on null.
 */
public class ServiciosActivity extends Activity {

	//TABS
	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;
	
	//Boton
	private ImageButton botonAceptar;

	//Textos
	private TextView textCajero;
	private TextView textChrono;
	private TextView textCreamailing;
	private TextView textApartados;
	private TextView textTelecor;
	private TextView textEnvioDinero;
	private TextView textRecepcionDinero;
	private TextView textServiciosBancarios;
	private TextView textPuntoEntrega;
	//Checkbox
	private CheckBox checkChrono;
	private CheckBox checkCajero;
	private CheckBox checkCreamailing;
	private CheckBox checkApartados;
	private CheckBox checkTelecor;
	private CheckBox checkEnvioDinero;
	private CheckBox checkRecepcionDinero;
	private CheckBox checkServiciosBancarios;
	private CheckBox checkPuntoEntrega;
	//Iconos
	private ImageView iconoChrono;
	private ImageView iconoCajero;
	private ImageView iconoCreamailing;
	private ImageView iconoApartados;
	private ImageView iconoTelecor;
	private ImageView iconoEnvioDinero;
	private ImageView iconoRecepcionDinero;
	private ImageView iconoServiciosBancarios;
	private ImageView iconoPuntoEntrega;
	
	/**
	 * Stays null until the accept button is pressed; guardarServicios replaces it with a fresh
	 * list on every press.
	 */
	private ArrayList<String> serviciosSeleccionados;
	
	//Common
	Context ctx;
	/**
	 * Source of the active and inactive label colours used by every compruebaX method; assigned in
	 * InitializeControls.
	 */
	Resources m_Res;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Animaciones de la ventana
		getWindow().setWindowAnimations(1);

		// The layout has to be inflated first, since InitializeControls looks up every widget by
		// id in it.
		setContentView(R.layout.servicios);
		InitializeControls();
		// Runs after InitializeControls because it ticks boxes and repaints rows through fields
		// that method fills in.
		cargaServicios();
	}

	//-----------------------------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		// A cancelled result carries no intent, so the caller receives no service list and can
		// keep its previous selection.
		setResult(RESULT_CANCELED);
		finish();
		// Animacion
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * Inicializa controles recursos.
	 */
	private void InitializeControls(){

		//Resources
		m_Res = getResources();
		ctx = getApplicationContext();

		//TABS
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);
		//Marcado oficinas por defecto
		oficinas.setChecked(true);

		//Handlers
		buzones.setOnClickListener(OnClickTab);
		envios.setOnClickListener(OnClickTab);
		codpostales.setOnClickListener(OnClickTab);
		oficinas.setOnClickListener(OnClickTab);
		info.setOnClickListener(OnClickTab);

		//Iconos
		iconoChrono = (ImageView) findViewById(R.id.IconoChrono);
		iconoCajero = (ImageView) findViewById(R.id.IconoCajero);
		iconoCreamailing = (ImageView) findViewById(R.id.IconoCreamailing);
		iconoApartados = (ImageView) findViewById(R.id.IconoApdo);
		iconoTelecor = (ImageView) findViewById(R.id.IconoTelecor);
		iconoEnvioDinero = (ImageView) findViewById(R.id.IconoEnvioDinero);
		iconoRecepcionDinero = (ImageView) findViewById(R.id.IconoRecepcion);
		iconoServiciosBancarios = (ImageView) findViewById(R.id.IconoServiciosBancarios);
		iconoPuntoEntrega = (ImageView) findViewById(R.id.IconoEntregaElegible);
		//Textos
		textChrono = (TextView) findViewById(R.id.TextoChrono);
		textCajero = (TextView) findViewById(R.id.TextoCajero);
		textCreamailing = (TextView) findViewById(R.id.TextoCreamailing);
		textApartados = (TextView) findViewById(R.id.TextoApdo);
		textTelecor = (TextView) findViewById(R.id.TextoTelecor);
		textEnvioDinero = (TextView) findViewById(R.id.TextoEnvioDinero);
		textRecepcionDinero = (TextView) findViewById(R.id.TextoRecepcion);
		textServiciosBancarios = (TextView) findViewById(R.id.TextoServiciosBancarios);
		textPuntoEntrega = (TextView) findViewById(R.id.TextoEntregaElegible);
		//Check
		checkChrono = (CheckBox) findViewById(R.id.checkChrono);
		checkCajero = (CheckBox) findViewById(R.id.checkCajero);
		checkCreamailing = (CheckBox) findViewById(R.id.checkCreamailing);
		checkApartados = (CheckBox) findViewById(R.id.checkApdo);
		checkTelecor = (CheckBox) findViewById(R.id.checkTelecor);
		checkEnvioDinero = (CheckBox) findViewById(R.id.checkEnvioDinero);
		checkRecepcionDinero = (CheckBox) findViewById(R.id.checkRecepcion);
		checkServiciosBancarios = (CheckBox) findViewById(R.id.checkServiciosBancarios);
		checkPuntoEntrega = (CheckBox) findViewById(R.id.checkEntregaElegible);
		//Handlers
		checkChrono.setOnClickListener(OnClickCheckBox);
		checkCajero.setOnClickListener(OnClickCheckBox);
		checkCreamailing.setOnClickListener(OnClickCheckBox);
		checkApartados.setOnClickListener(OnClickCheckBox);
		checkTelecor.setOnClickListener(OnClickCheckBox);
		checkEnvioDinero.setOnClickListener(OnClickCheckBox);
		checkRecepcionDinero.setOnClickListener(OnClickCheckBox);
		checkServiciosBancarios.setOnClickListener(OnClickCheckBox);
		checkPuntoEntrega.setOnClickListener(OnClickCheckBox);
		//Boton
		botonAceptar = (ImageButton) findViewById(R.id.BtnAceptar);
		botonAceptar.setOnClickListener(OnClickBoton);
	}

	//-----------------------------------------------------------------------------------------
	OnClickListener OnClickCheckBox = new OnClickListener(){
		 // A CompoundButton toggles its checked state before the click listener runs, so isChecked
		 // inside the compruebaX method already reflects the new state.
		 public void onClick(View v){
			 
			 switch (v.getId()) {
	
			 case R.id.checkChrono:
				 	compruebaChrono();
	    			break;
	    		
			 case R.id.checkCajero:
				 	compruebaCajero();
	    			break;
	    			
			 case R.id.checkCreamailing:
				 	compruebaCreamailing();
	    			break;

			 case R.id.checkApdo:
				 	compruebaApartados();
	    			break;
	    			
			 case R.id.checkTelecor:
				 	compruebaTelecor();
	    			break;
	    			
			 case R.id.checkEnvioDinero:
				 	compruebaEnvioDinero();
	    			break;
	    			
			 case R.id.checkRecepcion:
				 	compruebaRecepcionDinero();
	    			break;
	    			
			 case R.id.checkServiciosBancarios:
				 	compruebaServiciosBancarios();
	    			break;
	    			
			 case R.id.checkEntregaElegible:
				 	compruebaPuntoEntrega();
	    			break;
	    			
			 // Only the nine checkboxes above register this listener, so this branch is not
			 // reached by them.
			 default:
					break;
			 }
		 }
	};

	OnClickListener OnClickBoton = new OnClickListener() {	 
	    // Only BtnAceptar registers this listener.
	    public void onClick(View v) {	    		
	    	
	        switch (v.getId()) {
	        
	            case R.id.BtnAceptar:
	            	//Guardamos servicios
	            	guardarServicios();
	            	// The codes go back inside the same intent that launched this screen, under
	            	// the same "Servicios" key that cargaServicios reads, so the caller can pass
	            	// the result straight back on the next launch. For example, with Cajero and
	            	// Telecor ticked, the extra is [codCajeroQuery, codTelecorQuery].
	            	getIntent().putExtra("Servicios", serviciosSeleccionados);	                           
	                setResult(RESULT_OK, getIntent());
	                finish();
	                // Animacion
	                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	                break;  
	 
	            default:
	                break;
	        }
	    }
	};

	//-----------------------------------------------------------------------------------------
	OnClickListener OnClickTab = new OnClickListener() {	 
	    // Every tab except offices records result code 1, which differs from RESULT_OK (-1) and
	    // RESULT_CANCELED (0), so the caller can tell that the user left through a tab. The tab
	    // then closes this screen and starts the target activity with FLAG_ACTIVITY_CLEAR_TOP.
	    public void onClick(View v) {	    		
	    	
	        switch (v.getId()) {
	        
	            case R.id.opcionBuzones:
	            	//Lanzamos activity Resultados de buzones
	            	Intent intentBuzones = new Intent(ServiciosActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);;
	                // Comunicamos el evento
	                setResult(1, getIntent());
	                // Cerramos activity
	                finish();
	                // Invocamos activity
	                startActivity(intentBuzones);
	                // Animacion
	                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	                break;
	 
	            case R.id.opcionEnvios:
	            	//Lanzamos activity Buscador de envios
	            	Intent intentEnvios = new Intent(ServiciosActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                // Comunicamos el evento
	                setResult(1, getIntent());
	                // Cerramos activity
	                finish();
	                // Invocamos activity
	                startActivity(intentEnvios);
	                // Animacion
	                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	                break;
	            
	            case R.id.opcionCP:
	            	//Lanzamos activity Buscador de Codigos Postales
	            	Intent intentCP = new Intent(ServiciosActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                // Comunicamos el evento
	                setResult(1, getIntent());
	                // Cerramos activity
	                finish();
	                // Invocamos activity
	                startActivity(intentCP);
	                // Animacion
	                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	                break;
	            
	            case R.id.opcionInfo:
	            	//Lanzamos activity Info
	            	Intent intentInfo = new Intent(ServiciosActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                // Comunicamos el evento
	                setResult(1, getIntent());
	                // Cerramos activity
	                finish();
	                // Invocamos activity
	                startActivity(intentInfo);
	                // Animacion
	                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	                break;
	            
	            default:
	                break;
	        }
	    }
	};
	
	
	/**
	 * Builds the list in the fixed checkbox order below and not in the order the boxes were
	 * ticked, so the same selection always gives the same list; with nothing ticked, the list is
	 * empty but never null.
	 */
	private void guardarServicios(){

		serviciosSeleccionados = new ArrayList<String>();
		// The instance is created only to read its service code fields, which supply the strings
		// sent back and matched by inicializaServicios.
		CorreosLocalizadorOficinasService clf = new CorreosLocalizadorOficinasService();
		
		serviciosSeleccionados.clear();
		if(checkChrono.isChecked()){
			serviciosSeleccionados.add(clf.codChronoQuery);
		}
		if(checkCajero.isChecked()){
			serviciosSeleccionados.add(clf.codCajeroQuery);
		}
		if(checkCreamailing.isChecked()){
			serviciosSeleccionados.add(clf.codCreamailingQuery);
		}
		if(checkApartados.isChecked()){
			serviciosSeleccionados.add(clf.codAptdoQuery);
		}
		if(checkTelecor.isChecked()){
			serviciosSeleccionados.add(clf.codTelecorQuery);
		}
		if(checkEnvioDinero.isChecked()){
			serviciosSeleccionados.add(clf.codEnvioDineroQuery);
		}
		if(checkRecepcionDinero.isChecked()){
			serviciosSeleccionados.add(clf.codRecepcionDineroQuery);
		}
		if(checkServiciosBancarios.isChecked()){
			serviciosSeleccionados.add(clf.codBancoQuery);
		}
		if(checkPuntoEntrega.isChecked()){
			serviciosSeleccionados.add(clf.codPuntoEntregaQuery);
		}

		
	}
	
	private void cargaServicios(){

		// Reads the launching intent's extras, which carry the caller's previous selection.
		Bundle extras = getIntent().getExtras();
		
        ArrayList<String> serviciosIniciales = extras.getStringArrayList("Servicios");
        
        // Without a "Servicios" list, the boxes keep the states defined in the layout and no row
        // is repainted.
        if(serviciosIniciales != null){
        	inicializaServicios(serviciosIniciales);
        	compruebaServicios();
        }
	}
	
	/**
	 * Sets every box explicitly, so a code missing from the list unticks its box, strings matching
	 * no field are ignored, and duplicates have no extra effect; an empty list unticks all nine.
	 */
	private void inicializaServicios(ArrayList<String> _servicios){
		
		CorreosLocalizadorOficinasService clf = new CorreosLocalizadorOficinasService();
		
		//Marcamos los servicios recibidos y desmarcamos el resto
		if(_servicios.contains(clf.codChronoQuery)){
			checkChrono.setChecked(true);
		}else{
			checkChrono.setChecked(false);
		}
		if(_servicios.contains(clf.codCajeroQuery)){
			checkCajero.setChecked(true);
		}else{
			checkCajero.setChecked(false);
		}
		if(_servicios.contains(clf.codCreamailingQuery)){
			checkCreamailing.setChecked(true);
		}else{
			checkCreamailing.setChecked(false);
		}
		if(_servicios.contains(clf.codAptdoQuery)){
			checkApartados.setChecked(true);
		}else{
			checkApartados.setChecked(false);
		}
		if(_servicios.contains(clf.codTelecorQuery)){
			checkTelecor.setChecked(true);
		}else{
			checkTelecor.setChecked(false);
		}
		if(_servicios.contains(clf.codEnvioDineroQuery)){
			checkEnvioDinero.setChecked(true);
		}else{
			checkEnvioDinero.setChecked(false);
		}
		if(_servicios.contains(clf.codRecepcionDineroQuery)){
			checkRecepcionDinero.setChecked(true);
		}else{
			checkRecepcionDinero.setChecked(false);
		}
		if(_servicios.contains(clf.codBancoQuery)){
			checkServiciosBancarios.setChecked(true);
		}else{
			checkServiciosBancarios.setChecked(false);
		}
		if(_servicios.contains(clf.codPuntoEntregaQuery)){
			checkPuntoEntrega.setChecked(true);
		}else{
			checkPuntoEntrega.setChecked(false);
		}
	}
	
	/**
	 * Needed after inicializaServicios because setChecked does not fire OnClickListener, so
	 * without this the icons and labels would not match the preloaded ticks.
	 */
	private void compruebaServicios(){
		
		compruebaApartados();
		compruebaCajero();
		compruebaChrono();
		compruebaCreamailing();
		compruebaPuntoEntrega();
		compruebaEnvioDinero();
		compruebaRecepcionDinero();
		compruebaServiciosBancarios();
		compruebaTelecor();
	}
	
	/**
	 * Like every compruebaX method, this picks the normal drawable and servicioActivo colour when
	 * the box is ticked, and the "_inactivo" drawable and servicioInactivo colour otherwise.
	 */
	private void compruebaApartados(){
		
		if (checkApartados.isChecked()){ 
			iconoApartados.setImageResource(R.drawable.apartados_big);
			textApartados.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoApartados.setImageResource(R.drawable.apartados_big_inactivo);
			textApartados.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	private void compruebaCajero(){
		
		if (checkCajero.isChecked()){ 
			iconoCajero.setImageResource(R.drawable.cajero_big);
			textCajero.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoCajero.setImageResource(R.drawable.cajero_big_inactivo);    		
			textCajero.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	/**
	 * Called both from the checkbox listener after a click and from compruebaServicios after
	 * preloading.
	 */
	private void compruebaChrono(){
		
		if (checkChrono.isChecked()){
			iconoChrono.setImageResource(R.drawable.chrono_10_14_big);
			textChrono.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{   			
			iconoChrono.setImageResource(R.drawable.chrono_10_14_big_inactivo);
			textChrono.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	private void compruebaCreamailing(){
		
		if (checkCreamailing.isChecked()){ 
			iconoCreamailing.setImageResource(R.drawable.creamailing_big);
			textCreamailing.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoCreamailing.setImageResource(R.drawable.creamailing_big_inactivo);    		
			textCreamailing.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	/**
	 * The ids for this row are named EntregaElegible in the layout, while the fields and the code
	 * use PuntoEntrega.
	 */
	private void compruebaPuntoEntrega(){
		
		if (checkPuntoEntrega.isChecked()){ 
			iconoPuntoEntrega.setImageResource(R.drawable.entrega_elegible_big);
			textPuntoEntrega.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoPuntoEntrega.setImageResource(R.drawable.entrega_elegible_big_inactivo);    		
			textPuntoEntrega.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	private void compruebaEnvioDinero(){
		
		if (checkEnvioDinero.isChecked()){ 
			iconoEnvioDinero.setImageResource(R.drawable.envio_dinero_big);
			textEnvioDinero.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoEnvioDinero.setImageResource(R.drawable.envio_dinero_big_inactivo);    		
			textEnvioDinero.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	private void compruebaRecepcionDinero(){
		
		if (checkRecepcionDinero.isChecked()){ 
			iconoRecepcionDinero.setImageResource(R.drawable.recepcion_dinero_big);
			textRecepcionDinero.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoRecepcionDinero.setImageResource(R.drawable.recepcion_dinero_big_inactivo);    		
			textRecepcionDinero.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	/**
	 * The code returned for this row is codBancoQuery.
	 */
	private void compruebaServiciosBancarios(){
		
		if (checkServiciosBancarios.isChecked()){ 
			iconoServiciosBancarios.setImageResource(R.drawable.servicios_bancarios_big);
			textServiciosBancarios.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoServiciosBancarios.setImageResource(R.drawable.servicios_bancarios_big_inactivo);    		
			textServiciosBancarios.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
	
	/**
	 * Last of the per-row repaints; a new service needs a similar method plus entries in the
	 * listener switch, compruebaServicios, guardarServicios and inicializaServicios.
	 */
	private void compruebaTelecor(){
		
		if (checkTelecor.isChecked()){ 
			iconoTelecor.setImageResource(R.drawable.telecor_big);
			textTelecor.setTextColor(m_Res.getColor(R.color.servicioActivo));
		}else{
			iconoTelecor.setImageResource(R.drawable.telecor_big_inactivo);    		
			textTelecor.setTextColor(m_Res.getColor(R.color.servicioInactivo));
		}
	}
}
