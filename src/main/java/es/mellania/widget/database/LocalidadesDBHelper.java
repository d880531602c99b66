package es.mellania.widget.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base de datos de provincias, municipios y localidades de Andorra. Se crea la primera vez a
 * partir del script de assets (una sentencia SQL por línea).
 */
public class LocalidadesDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "Municipalities.sqlite";
	private static final String SCRIPT = "Municipalities.sql";

	private final String m_Script;

	public LocalidadesDBHelper(Context context) throws IOException {
		super(context, DB_NAME, null, 1);
		InputStream is = context.getAssets().open(SCRIPT);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = is.read(buffer)) != -1; )
			bytes.write(buffer, 0, n);
		is.close();
		m_Script = bytes.toString("UTF-8");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String sentencia : m_Script.split("\n")) {
			if (sentencia.trim().length() > 0)
				db.execSQL(sentencia);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Ejecuta una consulta sobre la base de datos de sólo lectura.
	 */
	public Cursor ExecuteSelect(String pSql) {
		return getReadableDatabase().rawQuery(pSql, null);
	}
}
