/*
 * Wraps a nullable list, reusing the SyncRecentsService.Recent entry type.
 */
package es.mellania.widget.domain.profile

data class SaveRecentsService(val recents: List<SyncRecentsService.Recent>?)
