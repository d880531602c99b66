/*
 * Bundles a point and an integer radius as one value that is compared by its contents.
 */
package location

data class PoiRequest(val latitude: Double, val longitude: Double, val radius: Int)
