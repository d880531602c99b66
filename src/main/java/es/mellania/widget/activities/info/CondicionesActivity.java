/*
 * Terms screen. onCreate loads the terms layout and attaches a shared listener to the tab buttons;
 * the info tab gets the listener too but has no matching case, so tapping it does nothing. Tapping
 * any other tab sets result code 1, finishes, and opens the chosen screen. InfoActivity opens this
 * screen for a result and reads code 1 as a signal to close itself as well. Back sets RESULT_OK
 * instead, so the info list stays open underneath.
 */
package es.mellania.widget.activities.info;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;

public class CondicionesActivity extends Activity{
	
	TextView m_TextoCabecera;
	TextView m_TextoCondiciones;
	Resources m_Res;
	
	//Controles de la navegación
	private RadioButton buzones;
    private RadioButton envios;
    private RadioButton codpostales;
    private RadioButton oficinas;
    private RadioButton info;
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    
		getWindow().setWindowAnimations(1);
		
		setContentView(R.layout.condiciones);
		
		InitializaControls();
	}
	
	View.OnClickListener OnClickTab = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			switch(v.getId())
			{
				case R.id.opcionBuzones:
				{
					Intent intentBuzones = new Intent(CondicionesActivity.this, BuzonesResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The result must be set before finish so that it reaches the caller. Code 1
					// differs from RESULT_OK (-1) and RESULT_CANCELED (0), so
					// InfoActivity.onActivityResult can tell a tab switch from a plain return. The
					// intent that started this screen is passed back as the result data.
					CondicionesActivity.this.setResult(1, CondicionesActivity.this.getIntent());
					CondicionesActivity.this.finish();
					// startActivity still launches after finish, because finish only schedules the
					// removal of this screen.
					startActivity(intentBuzones);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
				
				case R.id.opcionEnvios:
				{
					Intent intentEnvios = new Intent(CondicionesActivity.this, EnviosBuscarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					CondicionesActivity.this.setResult(1, CondicionesActivity.this.getIntent());
					CondicionesActivity.this.finish();
					startActivity(intentEnvios);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
				
				case R.id.opcionCP:
				{
					Intent intentCP = new Intent(CondicionesActivity.this, BuscarCPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					CondicionesActivity.this.setResult(1, CondicionesActivity.this.getIntent());
					CondicionesActivity.this.finish();
					startActivity(intentCP);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
				
				case R.id.opcionOficinas:
				{
					Intent intentOficinas = new Intent(CondicionesActivity.this, OficinasResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					CondicionesActivity.this.setResult(1, CondicionesActivity.this.getIntent());
					CondicionesActivity.this.finish();
					startActivity(intentOficinas);
					overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
			}
		}
	};

	private void InitializaControls()
	{	
		m_Res = getResources();

    	buzones = (RadioButton)findViewById(R.id.opcionBuzones);
    	envios = (RadioButton)findViewById(R.id.opcionEnvios);
    	codpostales = (RadioButton)findViewById(R.id.opcionCP);
    	oficinas = (RadioButton)findViewById(R.id.opcionOficinas);
    	info = (RadioButton)findViewById(R.id.opcionInfo);
    	
    	buzones.setOnClickListener(this.OnClickTab);
    	envios.setOnClickListener(this.OnClickTab);
    	codpostales.setOnClickListener(this.OnClickTab);
    	oficinas.setOnClickListener(this.OnClickTab);
    	info.setOnClickListener(this.OnClickTab);
	}

	/**
	 * RESULT_OK is -1, not 1, so the calling InfoActivity does not close and the user lands back
	 * on the list. The fade applies to this finish.
	 */
	@Override
	public void onBackPressed()
	{
		setResult(RESULT_OK);
		finish();
		overridePendingTransition (android.R.anim.fade_in,android.R.anim.fade_out);
	}
}
