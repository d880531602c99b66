package es.mellania.widget.domain.profile

/**
 * Búsquedas recientes del usuario en la nube.
 */
data class SyncRecentsService(val recents: List<Recent>?) {
    data class Recent(val text: String, val magicKey: String, val recentId: String?)
}
