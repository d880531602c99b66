/*
 * Models the rows of a shipment list as two value-like classes, header rows and item rows.
 * Equality, hashing and text output are written by hand over every constructor field. Adding a
 * field therefore means updating equals, hashCode and toString together, so that equal rows still
 * hash alike.
 */
package app.shipment.locator
import app.ui.helpers.newBuilderWith

sealed class ListRow(viewType: Int) {

    class HeaderRow(var headerType: Int,
                    val headerText: String,
                    val started: Boolean,
                    var finished: Boolean,
                    val isFirst: Boolean,
                    val isLast: Boolean,
                    val success: Boolean,
                    val delivered: Boolean) : ListRow(headerType) {

        /**
         * Compares field by field. Because finished is a var, two headers are equal only while
         * their current finished values match, and changing it also changes hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderRow) return false

            if (this.headerType != other.headerType) return false
            if (this.headerText != other.headerText) return false
            if (this.started != other.started) return false
            if (this.finished != other.finished) return false
            if (this.isFirst != other.isFirst) return false
            if (this.isLast != other.isLast) return false
            if (this.success != other.success) return false
            if (this.delivered != other.delivered) return false

            return true
        }

        /**
         * Folds each field in with a factor of 31, wrapping on Int overflow, and each boolean adds
         * 0 or 1. Example: headerType 1 with a headerText hash of 5 gives 31+5 = 36, then 36*31+1
         * = 1117 when started is true.
         */
        override fun hashCode(): Int {
            var result = headerType
            result = 31 * result + headerText.hashCode()
            result = 31 * result + (if (started) 1 else 0)
            result = 31 * result + (if (finished) 1 else 0)
            result = 31 * result + (if (isFirst) 1 else 0)
            result = 31 * result + (if (isLast) 1 else 0)
            result = 31 * result + (if (success) 1 else 0)
            result = 31 * result + (if (delivered) 1 else 0)
            return result
        }

        /**
         * Appends each field to the builder that newBuilderWith returns for the prefix. The
         * closing parenthesis is concatenated after the builder has been turned into a String.
         */
        override fun toString(): String {
            return newBuilderWith("Header(headerType=").append(headerType)
                    .append(", headerText=").append(headerText)
                    .append(", started=").append(started)
                    .append(", finished=").append(finished)
                    .append(", isFirst=").append(isFirst)
                    .append(", isLast=").append(isLast)
                    .append(", success=").append(success)
                    .append(", delivered=").append(delivered)
                    .toString() + ")"
        }
    }

    /**
     * One event row. Latitude, longitude and codired may be null, and last is its only mutable
     * field, so changing last changes both equality and hashCode.
     */
    class ItemRow(val itemType: Int,
                  val itemPhase: Int,
                  val itemDate: String,
                  val itemText: String,
                  val moreInfoText: String,
                  val success: Boolean,
                  var last: Boolean,
                  val latitude: Double?,
                  val longitude: Double?,
                  val codired: String?) : ListRow(itemType) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemRow) return false

            if (this.itemType != other.itemType) return false
            if (this.itemPhase != other.itemPhase) return false
            if (this.itemDate != other.itemDate) return false
            if (this.itemText != other.itemText) return false
            if (this.moreInfoText != other.moreInfoText) return false
            if (this.success != other.success) return false
            if (this.last != other.last) return false
            // The cast to Any? makes the comparison use boxed Double.equals. Two NaN coordinates
            // therefore compare equal and 0.0 differs from -0.0, which matches Double.hashCode
            // below. Two nulls are equal.
            if ((this.latitude as Any?) != other.latitude) return false
            if ((this.longitude as Any?) != other.longitude) return false
            if (this.codired != other.codired) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemType
            result = 31 * result + itemPhase
            result = 31 * result + itemDate.hashCode()
            result = 31 * result + itemText.hashCode()
            result = 31 * result + moreInfoText.hashCode()
            result = 31 * result + (if (success) 1 else 0)
            result = 31 * result + (if (last) 1 else 0)
            // A null coordinate or a null codired contributes 0 to the hash.
            result = 31 * result + (latitude?.hashCode() ?: 0)
            result = 31 * result + (longitude?.hashCode() ?: 0)
            result = 31 * result + (codired?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return newBuilderWith("Item(itemType=").append(itemType)
                    .append(", itemPhase=").append(itemPhase)
                    .append(", itemDate=").append(itemDate)
                    .append(", itemText=").append(itemText)
                    .append(", moreInfoText=").append(moreInfoText)
                    .append(", success=").append(success)
                    .append(", last=").append(last)
                    .append(", latitude=").append(latitude)
                    .append(", longitude=").append(longitude)
                    .append(", codired=").append(codired)
                    .toString() + ")"
        }
    }
}
