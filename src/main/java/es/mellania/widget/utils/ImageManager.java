package es.mellania.widget.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Descarga imágenes a la carpeta CARPETA del almacenamiento externo, donde MainActivity busca
 * los banners.
 */
public class ImageManager {

	public static final String CARPETA = "/Mellania/";

	/**
	 * Guarda el contenido de pUrl como CARPETA + pFileName; un fallo sólo se registra en el log.
	 */
	public static void DownloadFromUrl(String pUrl, String pFileName) {
		try {
			File dir = new File(Environment.getExternalStorageDirectory() + CARPETA);
			dir.mkdirs();
			InputStream is = new URL(pUrl).openConnection().getInputStream();
			try {
				File tmp = new File(dir, pFileName + ".tmp");
				OutputStream os = new FileOutputStream(tmp);
				try {
					byte[] buffer = new byte[4096];
					for (int n; (n = is.read(buffer)) != -1; )
						os.write(buffer, 0, n);
				} finally {
					os.close();
				}
				tmp.renameTo(new File(dir, pFileName));
			} finally {
				is.close();
			}
			Log.d("ImageManager", "Descargada " + pUrl);
		} catch (Exception e) {
			Log.e("ImageManager", "Error descargando " + pUrl + ": " + e);
		}
	}
}
