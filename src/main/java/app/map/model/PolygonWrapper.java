/*
 * Holds a polygon from either Google or Huawei Maps. remove takes it off every map whose field is
 * set and skips null fields.
 */
package app.map.model;

import com.huawei.hms.maps.model.Polygon;

public final class PolygonWrapper {
    public com.google.android.gms.maps.model.Polygon googlePolygon;
    public Polygon huaweiPolygon;

    public final void remove() {
        com.google.android.gms.maps.model.Polygon googlePolygon = this.googlePolygon;
        if (googlePolygon != null) {
            googlePolygon.remove();
        }
        Polygon polygon = this.huaweiPolygon;
        if (polygon != null) {
            polygon.remove();
        }
    }
}
