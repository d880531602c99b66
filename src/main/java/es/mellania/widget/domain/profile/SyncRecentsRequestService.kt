/*
 * Recents to sync; every field is nullable, and type defaults to null.
 */
package es.mellania.widget.domain.profile

data class SyncRecentsRequestService(val recents: List<Recent>?) {
    data class Recent(val magicKey: String?, val text: String?, val type: Int? = null)
}
