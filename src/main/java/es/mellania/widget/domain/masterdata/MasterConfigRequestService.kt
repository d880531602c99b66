/*
 * Master configuration request with an optional user and device; every device field is required.
 */
package es.mellania.widget.domain.masterdata

data class MasterConfigRequestService(val userId: String?, val device: Device?) {
    data class Device(val deviceId: String, val devicePlatform: String, val fcmToken: String)
}
