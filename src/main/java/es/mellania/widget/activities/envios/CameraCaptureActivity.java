/*
 * Shows a text field prefilled from the DeliveryCode extra. The scan button launches an external
 * barcode reader in one-dimensional mode. Both the scan result and the accept button go through
 * devolver, which rejects an empty code and otherwise finishes with it.
 */
package es.mellania.widget.activities.envios;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import es.mellania.widget.R;
import es.mellania.widget.decode.Intents;

/**
 * Lectura del código de envío: se pide a una aplicación lectora de códigos de barras o se escribe
 * a mano. Devuelve RESULT_OK con el código en el extra "Lectura".
 */
public class CameraCaptureActivity extends Activity {

	private EditText m_TxtLectura;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.captura_codigo);

		m_TxtLectura = (EditText) findViewById(R.id.TxtLectura);
		// A missing DeliveryCode extra gives null, which leaves the field empty.
		m_TxtLectura.setText(getIntent().getStringExtra("DeliveryCode"));

		findViewById(R.id.BtnEscanear).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Intent scan = new Intent(Intents.Scan.ACTION);
					scan.putExtra(Intents.Scan.MODE, Intents.Scan.ONE_D_MODE);
					startActivityForResult(scan, 0);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(CameraCaptureActivity.this, R.string.sin_lector, Toast.LENGTH_SHORT).show();
				}
			}
		});

		findViewById(R.id.BtnAceptarLectura).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The typed code is trimmed, so a field of only spaces counts as empty in
				// devolver.
				devolver(m_TxtLectura.getText().toString().trim());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan, or one without a result text, leaves the activity open with the field
		// unchanged.
		if (resultCode == RESULT_OK && data != null && data.getStringExtra(Intents.Scan.RESULT) != null)
			devolver(data.getStringExtra(Intents.Scan.RESULT));
	}

	private void devolver(String lectura) {
		// An empty code keeps this screen open with a warning, so the caller never gets RESULT_OK
		// with an empty code.
		if (lectura.length() == 0) {
			Toast.makeText(this, R.string.missing_delivery_code, Toast.LENGTH_SHORT).show();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("Lectura", lectura));
		finish();
	}
}
