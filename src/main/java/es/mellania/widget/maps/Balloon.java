/*
 * Measures title and snippet at a text size of 14 times density, sizes a rounded box around them
 * and an optional icon, and places it centred on the point's x, shifted by leftOffset, with its
 * bottom bottomOffset pixels above the point. It then draws fill, border, icon and text. The box
 * stays in area for the overlays' tap tests, so it reflects only the last draw.
 */
package es.mellania.widget.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Globo con título y texto que se dibuja encima de un punto del mapa; guarda el área dibujada
 * para saber si un toque cae dentro.
 */
class Balloon {

	final Rect area = new Rect();

	void draw(Canvas canvas, Point p, String title, String snippet, Drawable icon, int bottomOffset, int leftOffset, float density) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(14 * density);
		int pad = (int) (6 * density);
		int line = (int) (18 * density);
		int iconSize = icon != null ? line * 2 : 0;
		int textWidth = (int) Math.max(paint.measureText(title != null ? title : ""), paint.measureText(snippet != null ? snippet : ""));
		int width = textWidth + iconSize + pad * 3;
		int height = Math.max(line * 2, iconSize) + pad * 2;
		int left = p.x - width / 2 + leftOffset;
		int bottom = p.y - bottomOffset;
		area.set(left, bottom - height, left + width, bottom);

		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(new RectF(area), pad, pad, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.DKGRAY);
		canvas.drawRoundRect(new RectF(area), pad, pad, paint);
		paint.setStyle(Paint.Style.FILL);

		int textLeft = area.left + pad;
		if (icon != null) {
			// The icon's own bounds are saved here and restored after drawing, so the drawable
			// keeps them for any other drawing, such as markers.
			Rect bounds = icon.copyBounds();
			int iconWidth = iconSize * icon.getIntrinsicWidth() / Math.max(1, icon.getIntrinsicHeight());
			icon.setBounds(textLeft, area.top + pad, textLeft + iconWidth, area.top + pad + iconSize);
			icon.draw(canvas);
			icon.setBounds(bounds);
			textLeft += iconSize + pad;
		}
		paint.setColor(Color.BLACK);
		paint.setFakeBoldText(true);
		if (title != null) canvas.drawText(title, textLeft, area.top + pad + line - 4 * density, paint);
		paint.setFakeBoldText(false);
		if (snippet != null) canvas.drawText(snippet, textLeft, area.top + pad + 2 * line - 4 * density, paint);
	}
}
