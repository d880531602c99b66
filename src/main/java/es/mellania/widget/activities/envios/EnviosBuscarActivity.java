package es.mellania.widget.activities.envios;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;
import es.mellania.widget.businessobjects.Companies;
import es.mellania.widget.businessobjects.DeliveryLocation;
import es.mellania.widget.locator.DeliveryLocator;
import es.mellania.widget.utils.Globals;
import es.mellania.widget.utils.SharedPreferencesUtils;

import java.util.List;

public class EnviosBuscarActivity extends Activity {
	// Controles de interface
	EditText m_TxtCodigoEnvio, m_TxtCodPostal;
	TextView m_LblCodPostal;
	ImageButton m_BtnAction, m_BtnScan, m_BtnCancel,m_historyButton;
	ProgressDialog m_WaitDialog;
	Resources m_Res;
	LinearLayout m_ScanLayout, m_CancelarLayout;
	RelativeLayout m_Logos,m_CodigoEnvio,layout;
	Thread m_HiloConsulta;
	Thread m_HiloTimeout;
	// Cadenas de texto
	Context context;
	String m_Code="", m_CP="",lastCode="",lastCP="";
	
	// Banderas
	boolean consultaRun = false,timeoutRun = false, killTheathMessage = false;
	int TIMEOUT_SEC = 10;		
	//Tab menues
	private RadioButton buzones;
	private RadioButton envios;
	private RadioButton codpostales;
	private RadioButton oficinas;
	private RadioButton info;	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(1);
		setContentView(R.layout.envios_buscar);
		InitializeControls();
	}
	
	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of closing at once.
		AlertDialog ExitAlert = new AlertDialog.Builder(this).create();
		ExitAlert.setMessage(m_Res.getString(R.string.quit_app));
		ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		ExitAlert.setButton(DialogInterface.BUTTON_NEGATIVE, m_Res.getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {}
		});
		ExitAlert.show();
	}
	
	public void finish(){
		//Al cerrar una actividad,hay que comprobar que la barra de progreso que pudiera estar activa
		//se cancele.
		if(m_WaitDialog!=null && m_WaitDialog.isShowing()){	
			m_WaitDialog.dismiss();	
		}
		super.finish();
  	}	
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Recibimos el resultado de la consulta al servicio
		if (resultCode==RESULT_OK && requestCode==0)
		{
			// Borramos el código de envío y restauramos los controles
			m_TxtCodigoEnvio.setText(""); m_TxtCodPostal.setText("");
			// Comprobamos si hayq ue ir a la pantalla principal
			if (Globals.goToHome){ Globals.goToHome = false; finish();}
		}
		// Recibimos el resultado de la lectura de un código de barras
		if (resultCode==RESULT_OK && requestCode==1)
		{
			InitializeControls();
			m_TxtCodigoEnvio.setText(data.getStringExtra("Lectura"));
			// Sends at once with the scanned code. A 16- or 23-digit numeric code has an empty
			// postal field at this point, so SendQuery stops with a toast and leaves focus there
			// for typing.
			SendQuery();
			m_TxtCodPostal.requestFocus();
			showKeyBoard(m_TxtCodPostal);
		}
		// Recibimos los datos del código de envío de la actividad de últimos códigos consultados
		if (resultCode==RESULT_OK && requestCode==2)
		{
			InitializeControls();
			// The delivery code is set first because its watcher runs ShowPostCode and would wipe
			// a postal code set before it.
			m_TxtCodigoEnvio.setText(data.getStringExtra("Localizador"));
			m_TxtCodPostal.setText(data.getStringExtra("CodPostal"));
			SendQuery(); 
		}
		// RESULT_OK is -1, so this custom code 1 is never confused with it. It closes this screen
		// whatever request it answers.
		if (resultCode == 1){
			finish();
		}
	}
	
	private void InitializeControls(){
		m_Res = getResources();
		context=getApplicationContext();	
		
		buzones = (RadioButton) findViewById(R.id.opcionBuzones);
		envios = (RadioButton) findViewById(R.id.opcionEnvios);
		codpostales = (RadioButton) findViewById(R.id.opcionCP);
		oficinas = (RadioButton) findViewById(R.id.opcionOficinas);
		info = (RadioButton) findViewById(R.id.opcionInfo);
		
		envios.setChecked(true);
		
		//activamos escuchadores de clics
		buzones.setOnClickListener(OnClickTab);
		envios.setOnClickListener(OnClickTab);
		codpostales.setOnClickListener(OnClickTab);
		oficinas.setOnClickListener(OnClickTab);
		info.setOnClickListener(OnClickTab);
		
		m_Logos = (RelativeLayout) findViewById(R.id.Logos);       
		m_TxtCodigoEnvio = (EditText) findViewById(R.id.TxtCodigoEnvio);
		m_LblCodPostal = (TextView) findViewById(R.id.LblCodPostal); 
		m_TxtCodPostal = (EditText) findViewById(R.id.TxtCodPostal);
		m_BtnAction = (ImageButton) findViewById(R.id.BtnAction);
		m_BtnScan = (ImageButton) findViewById(R.id.BtnScan);
		m_BtnCancel = (ImageButton) findViewById(R.id.BtnCancel);
		m_historyButton=(ImageButton)findViewById(R.id.HistoryButton);
		layout= (RelativeLayout)findViewById(R.id.CardLayout);
		layout.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
		    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    	imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
		        // Returning false lets the touch continue to the views beneath after the keyboard
		        // is hidden.
		        return false;
		    }
		});
		m_ScanLayout = (LinearLayout) findViewById(R.id.ScanLayout);
		m_CancelarLayout = (LinearLayout) findViewById(R.id.BotonCancelarLayout);
		
		m_CodigoEnvio = (RelativeLayout) findViewById(R.id.CodigoEnvio);		
		m_CodigoEnvio.setOnClickListener(new RelativeLayout.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				m_TxtCodigoEnvio.requestFocus();
				showKeyBoard(m_TxtCodigoEnvio);
				
			}
		
		});
		
		m_BtnAction.setOnClickListener(OnClick);	
		m_BtnScan.setOnClickListener(OnClick);
		m_BtnCancel.setOnClickListener(OnClick);
		m_historyButton.setOnClickListener(OnClick);
		m_TxtCodigoEnvio.setOnClickListener(OnClick);
		m_TxtCodPostal.setOnClickListener(OnClick);
		
		// Adjuntamos los escuchadores de eventos
		m_TxtCodigoEnvio.addTextChangedListener(TextCodeChanged);
		m_TxtCodPostal.addTextChangedListener(TextPostCodeChanged); 
		m_TxtCodigoEnvio.setOnKeyListener(KeyPress);
		m_TxtCodPostal.setOnKeyListener(KeyPress);
		ShowPostCode(false);	
		
		m_BtnAction.setEnabled(false);		
		m_BtnScan.setEnabled(true);
		m_BtnCancel.setEnabled(true);
	
	}

	//Mostramos u ocultamos el campo del código postal
	private void ShowPostCode(boolean pVisible)
	{
		int visibility = ( pVisible)? View.VISIBLE: View.GONE;
        int visibilityInv = (!pVisible)? View.VISIBLE: View.GONE;
                
        if(pVisible){
        	//Ocultamos teclado.
        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
        }
        
        m_LblCodPostal.setVisibility(visibility);
        m_TxtCodPostal.setVisibility(visibility);
        m_BtnCancel.setVisibility(visibility);
        m_ScanLayout.setVisibility(visibilityInv);
        m_TxtCodPostal.refreshDrawableState();
        // Every call clears the postal code. This includes each keystroke in the delivery code and
        // each InitializeControls, so callers that want a value must set it afterwards.
        m_TxtCodPostal.setText("");
                
	}
	
	//Abrir la activity con el histórico de consultas.
	private void openHistorial() {
		
		
		if(!SharedPreferencesUtils.isHistorialEmpty(context)){
			Intent Itt = new Intent(this,HistoricoCodigosActivity.class);	
			startActivityForResult(Itt,2);
			overridePendingTransition(
					android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		else {
			Toast.makeText(this, m_Res.getString(R.string.historial_vacio), Toast.LENGTH_SHORT).show();		
		}


		
	}	
	
	// Hemos pulsado el botón para realizar la consulta al servicio, por lo que debemos examinar primero los datos recogidos
	private void SendQuery(){	
		
		// Comprobamos que estén todos los campos necesarios; el código postal sólo se exige si está visible
		
		m_Code = m_TxtCodigoEnvio.getText().toString();		
		m_CP = m_TxtCodPostal.getText().toString();			
		// Saved before validation, so a later retype of the same code can restore this postal code
		// even if this attempt is rejected.
		lastCode = m_Code;
		lastCP = m_CP;
		
		if (m_Code.trim().length() == 0){		
			Toast.makeText(EnviosBuscarActivity.this, m_Res.getString(R.string.missing_delivery_code), Toast.LENGTH_SHORT).show();						
		} else {
			if (m_TxtCodPostal.getVisibility() == View.VISIBLE){
				m_TxtCodPostal.requestFocus();
				if (m_CP.trim().length() == 0){
					Toast.makeText(EnviosBuscarActivity.this, m_Res.getString(R.string.missing_postal_code), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			if(isNetworkAvailable()) {
			// En este caso, comenzamos con el proceso de extracción de datos
				if(consultaRun)					
				{
					
					AlertDialog ExitAlert = new AlertDialog.Builder(this).create();
		        	String error = m_Res.getString(R.string.error_servicio);
		        	if (error != null){ ExitAlert.setMessage(error); }
		        	ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.accept), new DialogInterface.OnClickListener() {
		        		public void onClick(DialogInterface dialog, int which) {}
		        	});
			        ExitAlert.show();												
				}
				else
					
				{
					// Una nueva consulta no debe heredar el descarte de una consulta anterior expirada
					killTheathMessage = false;
					m_WaitDialog = ProgressDialog.show(this, m_Res.getString(R.string.wait), m_Res.getString(R.string.getting_info), true);
					// Y continuamos con la ejecución del hilo,
					// que se ejecutará en segundo plano y cuando termine generará un mensaje 
					// para que se siga la ejecución en en el contexto de la Activity
					m_HiloConsulta = new Thread(QueryThread);
					m_HiloConsulta.start();
					// Ejecutamos también el hilo de timeout, que parará la operación en
					// caso de expiración del tiempo de espera máximo, que es de TIMEOUT_SEC segundos
					m_HiloTimeout = new Thread(TimeoutThread);
					m_HiloTimeout.start();
				}				
		} else {			
			AlertDialog builder = new AlertDialog.Builder(this).create();
			builder.setTitle(getString(R.string.error_conexion));
		    builder.setMessage(getString(R.string.msg_error_conexion));
		    builder.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {}
			});	
		    builder.show();
		}
			

	}
	}
	
	/**
	 * Pulsación de cualquier botón de la aplicación
	 */
	View.OnClickListener OnClick = new View.OnClickListener() 	{		
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.TxtCodPostal:
				// Hides the hint label as soon as the field is tapped, before any text is typed.
				m_LblCodPostal.setVisibility(View.GONE);
				break;
			case R.id.BtnAction:
				SendQuery();
				break;
			case R.id.BtnCancel:
				// Emptying the code fires its watcher, which disables the query button and hides
				// the postal field.
				m_TxtCodigoEnvio.setText("");
				m_Code = "";
				InitializeControls();				
				break;
			case R.id.BtnScan:
				InitializeControls();
				startScan();
				break;
			case R.id.HistoryButton:
				openHistorial();
				break;
			}		
		}
	};
	
	
	
	/**
	 * Pulsación de cualquier opción de menú de la aplicación
	 */
	View.OnClickListener OnClickTab = new View.OnClickListener() 	{		
		public void onClick(View v) {
			Intent Itt;
			switch (v.getId()) {
			case R.id.opcionBuzones:	
					// This screen is finished before the next one starts, so tabs replace one
					// another instead of stacking up.
					Itt = new Intent(EnviosBuscarActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(Itt);
					overridePendingTransition(
							android.R.anim.fade_in,
							android.R.anim.fade_out);
				break;
			case R.id.opcionCP:
				Itt = new Intent(EnviosBuscarActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(Itt);
				overridePendingTransition(
						android.R.anim.fade_in,
						android.R.anim.fade_out);
			case R.id.opcionEnvios:
				//actual	
				break;
			case R.id.opcionOficinas:
				Itt = new Intent(EnviosBuscarActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(Itt);
				overridePendingTransition(
						android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
			case R.id.opcionInfo:	
				Itt = new Intent(EnviosBuscarActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(Itt);
				overridePendingTransition(
						android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;		
			}
		}
	};
	
	
	// Escuchador para el cambio de contenido en el código postal, con el objetivo de ocultar
	// la etiqueta cuando el campo de texto tenga valor
	TextWatcher TextPostCodeChanged = new TextWatcher()
	{
		public void afterTextChanged(Editable PostCode) {}
		public void beforeTextChanged(CharSequence PostCode, int start, int count, int after) {}
		public void onTextChanged(CharSequence PostCode, int start, int before, int count)
		{		
			// The label acts as a hint and is shown only while the visible postal field is empty.
			if (PostCode.toString().equals("") && (m_TxtCodPostal.getVisibility() == View.VISIBLE))
				m_LblCodPostal.setVisibility(View.VISIBLE);
			else
				m_LblCodPostal.setVisibility(View.GONE);
		}
	};
	
	//Escuchador del código de envío
	
	// Cambio de contenido en el código de envío, necesario para la comprobación de su
	// formato y poder activar el botón de consulta al servicio		
	TextWatcher TextCodeChanged = new TextWatcher()
	{
		public void afterTextChanged(Editable vCode) {}
		public void beforeTextChanged(CharSequence vCode, int start, int count, int after) {}
		public void onTextChanged(CharSequence vCode, int start, int before, int count)
		{
			String v = vCode.toString();			
			if(v.length() > 0){
				// A code of exactly 16 or 23 characters, all digits, also asks for a postal code.
				// For example, 16 digits shows the field, while 15 digits or any letter hides it.
				// A hidden field is cleared, so the query then goes out with an empty postal code.
				if( (v.length() == 16 || v.length() == 23) && (!esAlfanumerico(v)) ){
					//Si es numérico proponer el código postal
					ShowPostCode(true);
					// Must follow ShowPostCode(true), which empties the postal field. Retyping the
					// last code queried brings back the postal code sent with it.
					if(v.equals(lastCode)){
						m_TxtCodPostal.setText(lastCP);
					}
					m_BtnAction.setEnabled(true);
				} else {					
					ShowPostCode(false);
					m_BtnAction.setEnabled(true);
				}
			} else {
				m_BtnAction.setEnabled(false);
				ShowPostCode(false);
			}						
		}
	};
	
	//Escuchador de la pulsación del teclado sobre "Enter"
	View.OnKeyListener KeyPress = new View.OnKeyListener() {
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Si se ha pulsado "Enter", lanzamos la búsqueda
			if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)){
				SendQuery();			
				return true;			
			}			
			return false;
		}
	};
	
	// Hilo paralelo para realizar la consulta a los datos del servicio
	private Runnable QueryThread = new Runnable()
	{		
		//Handler para ele hilo de consulta
		Handler myHandle = new Handler()
		{
			public void handleMessage(Message msg)
			{		
				m_HiloTimeout.interrupt();
				// Drops the result when the timeout handler already dismissed the dialog and
				// reported an error, so the user never sees both.
				if(!killTheathMessage){			
					killTheathMessage = false;
					m_WaitDialog.dismiss();					
					if(m_Result.isOK()){
						
						//Añadir el código al histórico si no está.
						if(!SharedPreferencesUtils.existsCode(context, m_Result.getDeliveryCode())){
							//Si no existe guardamos el código con el código postal
							SharedPreferencesUtils.saveCode(context, m_Result.getDeliveryCode(), m_CP, "");	
						}
						//Estamos en código válido,OK	
						Intent Itt = new Intent(EnviosBuscarActivity.this, EnviosResultActivity.class);
						Bundle bundle = new Bundle();
						// Recogemos el número de envío
						bundle.putString("DeliveryCode", m_Result.getDeliveryCode());
						bundle.putString("CodigoPostal", m_CP);
						// Añadimos el paquete de datos a la acción que se va a ejecutar
						Itt.putExtras(bundle);
						// Guardamos también el estado del envío en la variable global
						Globals.setDeliveryLocationItems(m_Result.getItems());
						// Pasamos a la pantalla de resultados
						startActivityForResult(Itt,0);
						overridePendingTransition(
								android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
					else {
						// Código no válido, mostramos el error
			        	AlertDialog ExitAlert = new AlertDialog.Builder(EnviosBuscarActivity.this).create();
			        	ExitAlert.setTitle(R.string.error_querying);
			        	String error = null;
			        	// Only two companies map detail codes to a message. For Correos, "3" or
			        	// "40" mean not available. For ChronoExpres, "1" means not available.
			        	// Anything else gets the generic service error. For any other company no
			        	// message is set, and the dialog shows only its title.
			        	if (m_Result.getCompany().equals(Companies.Correos))
			        	{	
			        		if (m_Result.getResultDetail().equals("3") || m_Result.getResultDetail().equals("40"))
								error = m_Res.getString(R.string.envio_no_disponible);
			        		else
			        			if(m_Result.getResultDetail().equals("timeout"))
			        				error=m_Res.getString(R.string.error_servicio);
			        			else
			        				error= m_Res.getString(R.string.error_servicio);
			        		if (error != null){ ExitAlert.setMessage(error); }
			        	}
			        	else
			        	{
			        		if (m_Result.getCompany().equals(Companies.ChronoExpres))
			        		{
			        			if (m_Result.getResultDetail().equals("1"))
									error = m_Res.getString(R.string.envio_no_disponible);
			        			else
			        				if (m_Result.getResultDetail().equals("timeout"))
			        					error=m_Res.getString(R.string.error_servicio);
			        				else
			        					error= m_Res.getString(R.string.error_servicio);
								if (error != null){ ExitAlert.setMessage(error); }
			        		}
			        		
			        	}
			        	ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.accept), new DialogInterface.OnClickListener() {
			        		public void onClick(DialogInterface dialog, int which) {}
			        	});
				        ExitAlert.show();
					}
				}
			}
		};
		
		DeliveryLocation m_Result;		
		// consultaRun is set and cleared on this worker thread. The result reaches the UI through
		// myHandle, whose handleMessage runs on the thread that created the activity.
		public void run()
		{
			consultaRun=true;
			
			// Ocultamos el teclado
			hideKeyBoard(layout);
			
			// Realizamos la consulta al servicio
    		m_Result = new DeliveryLocator().LocateDelivery(m_Code, m_CP);
    		// Una vez obtenido el resultado, se genera un mensaje para el hilo
    		// principal con el fin de visualizar el resultado
    		
    		consultaRun=false;
    		Message HandleMsg = myHandle.obtainMessage();
    		myHandle.sendMessage(HandleMsg);
		}		
	};
	
	// Hilo paralelo para ejecutar el timeout de la operación, en caso de que ésta tarde excesivo tiempo
	// en responder.
	private Runnable TimeoutThread = new Runnable() 
		{
		//Handler para el hilo
		Handler myHandle = new Handler()
		{
			public void handleMessage(Message msg)
			{
				// This thread runs to its limit unless the query handler interrupts it when the
				// result arrives. The wait dialog still showing is the only sign that the query has not
				// answered yet. When the query already dismissed it, the message does nothing.
				if(m_WaitDialog.isShowing()){
					m_WaitDialog.dismiss();	
					// Setting this flag after the dismiss makes the query handler drop a late
					// result. With TIMEOUT_SEC at 10 and a lookup taking 12 s, the error shows at
					// about 10 s and the result arriving at 12 s is ignored.
					killTheathMessage=true;
					AlertDialog ExitAlert = new AlertDialog.Builder(EnviosBuscarActivity.this).create();
					String error = m_Res.getString(R.string.error_servicio);
		        	ExitAlert.setMessage(error);
					ExitAlert.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.accept), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}
					});			        
		        	ExitAlert.show();
		        	
				}
			}
		};
		
	  int segundos = 0;
	  public void run() {
		  segundos = 0;
		  // Bucle hasta que se desactive la bandera de timeout, o hasta
		  // que alcancemos el tiempo máximo de espera de TIMEOUT_SEC segundos
		  timeoutRun = true;
		  try {
		   // One check per second, so the message is posted after about TIMEOUT_SEC × 1000 ms,
		   // e.g. 10 s.
		   while (timeoutRun == true) {
			   if (segundos < TIMEOUT_SEC){
				   Thread.sleep(1000);
				   segundos++;
			   } else {
				   Log.e("EnviosBuscarActivity", "Timeout consulta");
				   Message HandleMsg = myHandle.obtainMessage();
				   myHandle.sendMessage(HandleMsg);		   
				   timeoutRun = false;
				   return;	   
			   }
		   }
		  } catch (InterruptedException e) {
			   e.printStackTrace();
		  }
	  }
	};
	
	/*
	 * Comprobación del formato del código de envío: devuelve true si contiene algún carácter no numérico
	 */
	private boolean esAlfanumerico(String str){
		for(int i  = 0; i < str.length(); i++){
			if( !Character.isDigit(str.charAt(i))  ){
				return true;				
			}
		}
		return false;
	}
	
	private void startScan()
	{
	    // Comprobamos primero si el dispositivo tiene autofocus
	    if (!isAutoFocusSupported())
	    {
    		AlertDialog builder = new AlertDialog.Builder(this).create();
    		builder.setTitle(getString(R.string.no_autofocus));
            builder.setMessage(getString(R.string.msg_no_autofocus));
            builder.setButton(DialogInterface.BUTTON_POSITIVE, m_Res.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {}
    		});	
            builder.show();
	    }
	    else
	    {
			// Generamos un intent para proceder a llamar a la captura de la cámara
			Intent Itt = new Intent(EnviosBuscarActivity.this, CameraCaptureActivity.class);
			Bundle b = new Bundle();
			b.putString("DeliveryCode", "");
			Itt.putExtras(b);
			startActivityForResult(Itt,1);
	    	overridePendingTransition(
					android.R.anim.fade_in,
					android.R.anim.fade_out);
	    }
	}
	
	private boolean isAutoFocusSupported()
	{
		boolean supported = false;
		Camera cam;
		try { cam = Camera.open(); } catch (RuntimeException e) { return false; }
		if (cam == null) return false;
	    Camera.Parameters params = cam.getParameters();
	
	    List<String> FocusModes = params.getSupportedFocusModes();
	    
	    // Released right after reading the parameters so the camera is free for the capture
	    // activity.
	    cam.release();

	    supported = FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);

	    return supported;
	 }
	
	/**
	 * True if any network reports CONNECTED. This says nothing about whether the service itself
	 * answers.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivity = (ConnectivityManager)  getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (connectivity != null) {
	        NetworkInfo[] info = connectivity.getAllNetworkInfo();
	        if (info != null)
	            for (int i = 0; i < info.length; i++)
	                if (info[i].getState() == NetworkInfo.State.CONNECTED)
	                {
	                    return true;
	                }
	    }
	    return false;
	}
	private void showKeyBoard(View v)
    {
    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm.showSoftInput(v, 0);
    }
	
	private void hideKeyBoard(View v)
    {
    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
