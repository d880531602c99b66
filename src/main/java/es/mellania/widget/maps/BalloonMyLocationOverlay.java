/*
 * Adds a balloon to the platform's location overlay. onTap opens it only when the tap lands within
 * 16dp of the current location on both axes. draw then paints it 12dp above that location, with
 * the MiUbicacion string and, after setShowIcon(true), an icon. hideAllBalloons only clears the
 * flag, so the balloon goes at the next redraw.
 */
package es.mellania.widget.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import es.mellania.widget.R;

/**
 * Ubicación del usuario en el mapa; tocarla abre un globo que lo indica.
 */
public class BalloonMyLocationOverlay extends MyLocationOverlay {

	private final Context m_Ctx;
	private final Balloon m_Balloon = new Balloon();
	private boolean m_ShowIcon;
	private boolean m_BalloonVisible;

	public BalloonMyLocationOverlay(Context context, MapView mapView) {
		super(context, mapView);
		m_Ctx = context;
	}

	public void setShowIcon(boolean showIcon) {
		m_ShowIcon = showIcon;
	}

	public void hideAllBalloons() {
		m_BalloonVisible = false;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		GeoPoint yo = getMyLocation();
		if (yo == null) return false;
		Point t = mapView.getProjection().toPixels(p, null);
		Point me = mapView.getProjection().toPixels(yo, null);
		float radio = 16 * mapView.getResources().getDisplayMetrics().density;
		// Example at density 2: radio is 32 px, so a tap 20 px right and 10 px down opens the
		// balloon, while any tap farther off closes it.
		m_BalloonVisible = Math.abs(t.x - me.x) < radio && Math.abs(t.y - me.y) < radio;
		return m_BalloonVisible;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		GeoPoint yo = getMyLocation();
		if (m_BalloonVisible && yo != null) {
			float density = mapView.getResources().getDisplayMetrics().density;
			m_Balloon.draw(canvas, mapView.getProjection().toPixels(yo, null), m_Ctx.getString(R.string.MiUbicacion), null,
					m_ShowIcon ? m_Ctx.getResources().getDrawable(R.drawable.ubicacion_busqueda) : null, (int) (12 * density), 0, density);
		}
	}
}
