/*
 * Shows the details of one nearby post office and lets the user phone it, phone customer service,
 * open a route to it or jump to another section. onCreate reads the user's origin and a list index
 * from the launching intent. InitializeControls then looks that index up in the shared
 * Globals.getOficinasCercanas() list, fills the texts and reveals the service rows whose codes
 * match. Chrono express offices get their own customer-service text, number, picture and name
 * prefix. Result code 1 is the signal to close: tab clicks set it before finishing, and
 * onActivityResult passes it on, so a chain of screens started for a result closes together.
 */
package es.mellania.widget.activities.oficinas;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.businessobjects.OficinaItem;
import es.mellania.widget.businessobjects.ServiciosItem;
import es.mellania.widget.maps.GMapsHelper;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.webservices.CorreosLocalizadorOficinasService;

import java.util.ArrayList;

public class OficinasDetailActivity extends Activity {
	 
	private Button  botonLlamarOficina;
	private Button  botonLlamarAtencion;
	 
	private ImageButton botonRuta;
 
	Resources m_Res;
	Context ctx;
	
	private GeoPoint origen ;
	private GeoPoint destino;
	
	private ImageView imagenOficina;
 
	private TextView nombre;
	private TextView direccion;
	private TextView localidad;
	private TextView laborables;
	private TextView sabados;
	private TextView festivos;
 
	private RadioButton buzones;		
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;
	
	private TextView textoAtencionCliente;
	
	LinearLayout Chrono; 
	LinearLayout Telecor;
	LinearLayout Cajero;
	LinearLayout EnvioDinero;
	LinearLayout AptdoPostal; 
	LinearLayout Creamailing; 
	LinearLayout PuntoEntrega;
	LinearLayout ServiciosBancarios;
	LinearLayout AccesoRestringido;
	LinearLayout RecepcionDinero;
	
	/**
	 * Position of the shown office in Globals.getOficinasCercanas(); it must still point at the
	 * same office when InitializeControls reads the list.
	 */
	int indiceOficina;
	
  public void onCreate(Bundle savedInstanceState) {
	  	super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(1);
        setContentView(R.layout.detalle_oficina);
        
        Bundle bundle = getIntent().getExtras();
        // The "Origen" extra must be present with at least two entries: index 0 is read as
        // longitude and index 1 as latitude.
        double[] coordenadasOrigen = getIntent().getDoubleArrayExtra("Origen");
        
        // GeoPoint takes whole microdegrees, so each coordinate is scaled by a million and
        // truncated toward zero, for example -3.7038 becomes -3703800; note the constructor below
        // takes latitude first.
        int longitud = (int) (coordenadasOrigen[0] * 1E6);
        int latitud  = (int) (coordenadasOrigen[1] * 1E6);
        
        origen = new GeoPoint(latitud,longitud);
        indiceOficina = bundle.getInt("Index");
        
        InitializeControls(); 
    }
    
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Any child that returns 1 closes this screen too and hands the same 1 to whoever started
    	// it.
    	if (resultCode==1){
    		setResult(1);
   	 	  	finish();
    	}
    }
    @Override
    public void onBackPressed() {
    	 // finish runs first so the fade transition applies to this screen leaving.
    	 finish();
    	 overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    private void InitializeControls(){
    	m_Res = getResources();
        ctx = getApplicationContext();
        
        // Reads the shared list rather than an extra, so the office shown depends on the list's
        // current contents.
        OficinaItem oficina =(OficinaItem)Globals.getOficinasCercanas().get(indiceOficina);
        destino = oficina.getCoordenadas();
        
        buzones = (RadioButton)findViewById(R.id.opcionBuzones);			
		envios = (RadioButton)findViewById(R.id.opcionEnvios);
	    codpostales = (RadioButton)findViewById(R.id.opcionCP);
	    oficinas = (RadioButton)findViewById(R.id.opcionOficinas);
	    info = (RadioButton)findViewById(R.id.opcionInfo);
	   
	    // The offices tab is marked as current; OnClickTab has no case for it, so tapping it again
	    // does nothing.
	    oficinas.setChecked(true);
	    
	    buzones.setOnClickListener(OnClickTab);
	    envios.setOnClickListener(OnClickTab);
	    codpostales.setOnClickListener(OnClickTab);
	    oficinas.setOnClickListener(OnClickTab);
	    info.setOnClickListener(OnClickTab);
        
        textoAtencionCliente = (TextView)findViewById(R.id.TextoAtencion);
        
        if(oficina.isChronoExpress())
        	textoAtencionCliente.setText(m_Res.getString(R.string.InfoAtencionClienteCX));
        else
        	textoAtencionCliente.setText(m_Res.getString(R.string.InfoAtencionCliente));
        
        botonLlamarAtencion = (Button)findViewById(R.id.btnLlamarAtencion);
        // The number put on the button is what gets dialled, because OnClick reads the button's
        // text back and passes it to call.
        if(oficina.isChronoExpress())
        	botonLlamarAtencion.setText(Globals.numeroAtencionClienteCx);
        else
        	botonLlamarAtencion.setText(Globals.numeroAtencionCliente);
        
        botonLlamarAtencion.setOnClickListener(OnClick);
        
        botonLlamarOficina = (Button)findViewById(R.id.btnLlamarOficina);
 
        // The office's own phone is dialled from this label in the same way.
        botonLlamarOficina.setText(oficina.getTelefono());
        botonLlamarOficina.setOnClickListener(OnClick);

        botonRuta = (ImageButton)findViewById(R.id.BtnRuta);
		botonRuta.setOnClickListener(OnClick);
		
		imagenOficina=(ImageView)findViewById(R.id.ImagenOficina);
		
		if(oficina.isChronoExpress())
			imagenOficina.setImageResource(R.drawable.imagen_oficina_cx);
		else
			imagenOficina.setImageResource(R.drawable.imagen_oficina);
		
		nombre = (TextView)findViewById(R.id.NombreSucursal);
		direccion = (TextView)findViewById(R.id.Direccion);
		localidad = (TextView)findViewById(R.id.Localidad);
		
		laborables = (TextView)findViewById(R.id.LaborablesHorario);
		sabados = (TextView)findViewById(R.id.SabadosHorario);
		festivos = (TextView)findViewById(R.id.FestivosHorario);
		
		if(oficina.isChronoExpress())
			nombre.setText("Sucursal Chronoexpr\u00e9s n\u00ba" + oficina.getCodired());
		else
			nombre.setText("Sucursal Correos n\u00ba" + oficina.getCodired());
		
		direccion.setText(oficina .getDomicilio());
		localidad.setText(oficina.getCodigo_postal() + " " + oficina.getNombre_municipio() + ", " + oficina
				.getNombre_provincia());
		
		// Each schedule is lowercased and given a leading space to sit after its label in the
		// layout.
		laborables.setText(" "+oficina.getLunesAviernes().toLowerCase());
		sabados.setText(" "+oficina.getSabados().toLowerCase());
		festivos.setText(" "+oficina.getFestivos().toLowerCase());
		
		Chrono = (LinearLayout)findViewById(R.id.Chrono);
		Cajero = (LinearLayout)findViewById(R.id.Cajero);
		Creamailing = (LinearLayout)findViewById(R.id.Creamailing); 
		AptdoPostal= (LinearLayout)findViewById(R.id.ApartadosPostales);
		Telecor = (LinearLayout)findViewById(R.id.Telecor);  
		EnvioDinero= (LinearLayout)findViewById(R.id.EnvioDinero); 
		RecepcionDinero = (LinearLayout)findViewById(R.id.RecepcionDinero);
		AccesoRestringido= (LinearLayout)findViewById(R.id.AccesoRestringido);
		ServiciosBancarios= (LinearLayout)findViewById(R.id.Banco);  
		PuntoEntrega = (LinearLayout)findViewById(R.id.PuntoEntrega);
		
		// Rows are only ever made visible here and never hidden again. A null list leaves every
		// row as the layout defines it.
		ArrayList<ServiciosItem> servicios = oficina.getServicios();
 
		if (servicios!=null){
			// Created only to read its service code fields for comparison.
			CorreosLocalizadorOficinasService clf = new CorreosLocalizadorOficinasService();
			
			// Each service is tested against every known code, so several rows can light up; a
			// repeated code simply sets the same row visible twice.
			for (int i=0;i<servicios.size();i++){
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codChronoResponse))
					Chrono.setVisibility(View.VISIBLE);
				
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codCajeroResponse))
					Cajero.setVisibility(View.VISIBLE);
 
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codCreamailingResponse))
					Creamailing.setVisibility(View.VISIBLE);
 
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codAptdoResponse))
					AptdoPostal.setVisibility(View.VISIBLE);
 
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codTelecorResponse))
					Telecor.setVisibility(View.VISIBLE);
			
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codEnvioDineroResponse))
					EnvioDinero.setVisibility(View.VISIBLE);
 
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codRecepcionDineroResponse))
					RecepcionDinero.setVisibility(View.VISIBLE);
 
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codAccesoRestringidoResponse))
					AccesoRestringido.setVisibility(View.VISIBLE);
  
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codBancoResponse))
					ServiciosBancarios.setVisibility(View.VISIBLE);
 
				if(servicios.get(i).getCodServicioEspecial().equals(clf.codPuntoEntregaResponse))
					PuntoEntrega.setVisibility(View.VISIBLE);
			}
 		}
    }
    
    /**
     * Uses the CALL action, so the number is dialled directly rather than shown in a dialer, with
     * "tel:" prefixed to the button text.
     */
    private void call(String num){
  	  try{
  		  //utilizamos el intent preparado para realizar una llamada
  		  Intent callIntent = new Intent("android.intent.action.CALL");
  		  //Establecer la información de una llamada, se especifica el número de teléfono destino
  		  callIntent.setData(Uri.parse("tel:" + num));
  		  //iniciar la llamada
  		  startActivityForResult(callIntent,0);
  		  } catch (ActivityNotFoundException e) {}
  	  }
    
    private void RouteToDestination(){

    	// The route runs from the coordinates passed in at launch to the office's coordinates, and
    	// the URL is opened by whatever app handles it.
    	String Url = GMapsHelper.getRoutingUrl(origen,destino);
		
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(Url));
		startActivity(browserIntent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    /**
     * Shared by the route button and both call buttons, which are told apart by view id; both call
     * cases dial their own label text.
     */
    View.OnClickListener OnClick = new View.OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		switch (v.getId()) {
    		case R.id.BtnRuta: 
  			  	RouteToDestination();
    		
    			break;
    			
    		case R.id.btnLlamarOficina:
    			call(((Button)v).getText().toString());
 
    			break;

    		case R.id.btnLlamarAtencion:
    			call(((Button)v).getText().toString());
 
    			break;
    		}
    	}
    };
     
    /**
     * Every handled tab follows the same steps: build an intent for the target section with
     * CLEAR_TOP, set result 1, finish, then start the target with a fade.
     */
    View.OnClickListener OnClickTab = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
  
			case R.id.opcionBuzones: 
				
				Intent intentBuzones = new Intent(OficinasDetailActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				// The result is set before finish so that the caller receives 1 and can close
				// itself as well.
				setResult(1);
	   	  		finish();
	   	  		
	   	  	    // startActivity still works after finish because this activity object stays alive
	   	  	    // until the framework tears it down.
	   	  	    startActivity(intentBuzones);
	   	  	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	   	  		break;
			
			case R.id.opcionEnvios:
				Intent intentEnvios = new Intent(OficinasDetailActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				setResult(1);
	   	  		finish();
	   	  		
	   	  	    startActivity(intentEnvios);
	   	  	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			
			case R.id.opcionCP:
				Intent intentCP = new Intent(OficinasDetailActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				setResult(1);
	   	  		finish();
	   	  		
	   	  	    startActivity(intentCP);
	   	  	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			
			// The info tab closes this screen and opens InfoActivity in the same way as the other
			// tabs.
			case R.id.opcionInfo:
				Intent intentInfo = new Intent(OficinasDetailActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				setResult(1);
	   	  		finish();
	   	  		
	   	  	    startActivity(intentInfo);
	   	  	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			}
		}
	};

}
