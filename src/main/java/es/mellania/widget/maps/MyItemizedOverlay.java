/*
 * Keeps its items in m_Overlays, with m_Selected as the index of the open balloon, or -1 for none.
 * A marker tap selects that index and redraws. A later map tap goes to onBalloonTap if it falls
 * inside the balloon's last drawn area; otherwise it closes the balloon and lets the base class
 * handle the tap. draw paints the selected item's balloon over the markers.
 */
package es.mellania.widget.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Capa de marcadores con globo: tocar un marcador abre su globo con título y texto, y tocar el
 * globo llama a onBalloonTap.
 */
public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private final ArrayList<OverlayItem> m_Overlays = new ArrayList<OverlayItem>();
	private final Drawable m_Marker;
	private final MapView m_MapView;
	private final Balloon m_Balloon = new Balloon();
	private boolean m_ShowIcon;
	private int m_BottomOffset;
	private int m_LeftOffset;
	private int m_Selected = -1;

	public MyItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		// The marker's bounds are set so that its bottom centre sits on the item's point.
		super(boundCenterBottom(defaultMarker));
		m_Marker = defaultMarker;
		m_MapView = mapView;
		populate();
	}

	public void addOverlay(OverlayItem overlay) {
		m_Overlays.add(overlay);
		// Calling populate() after every change to the list lets the base class re-read size() and
		// createItem(); without it, the base class keeps stale items.
		populate();
		m_MapView.postInvalidate();
	}

	public void clearOverlays() {
		// The selection is reset first, because its index would no longer point to a valid item.
		m_Selected = -1;
		m_Overlays.clear();
		populate();
	}

	public void setShowIcon(boolean showIcon) {
		m_ShowIcon = showIcon;
	}

	public void setBalloonBottomOffset(int pixels) {
		m_BottomOffset = pixels;
	}

	public void setBalloonLeftOffset(int pixels) {
		m_LeftOffset = pixels;
	}

	public void hideAllBalloons() {
		m_Selected = -1;
		m_MapView.postInvalidate();
	}

	/** Se llama al tocar el globo abierto; true si el toque queda atendido. */
	protected boolean onBalloonTap(int index, OverlayItem item) {
		return false;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return m_Overlays.get(i);
	}

	@Override
	public int size() {
		return m_Overlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		m_Selected = index;
		m_MapView.postInvalidate();
		return true;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		if (m_Selected >= 0) {
			Point t = mapView.getProjection().toPixels(p, null);
			// area comes from the last draw, so it can only match a balloon already shown.
			if (m_Balloon.area.contains(t.x, t.y))
				return onBalloonTap(m_Selected, getItem(m_Selected));
			hideAllBalloons();
		}
		return super.onTap(p, mapView);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		if (m_Selected >= 0 && m_Selected < size()) {
			OverlayItem item = getItem(m_Selected);
			Point p = mapView.getProjection().toPixels(item.getPoint(), null);
			m_Balloon.draw(canvas, p, item.getTitle(), item.getSnippet(), m_ShowIcon ? m_Marker : null,
					m_BottomOffset, m_LeftOffset, mapView.getResources().getDisplayMetrics().density);
		}
	}
}
