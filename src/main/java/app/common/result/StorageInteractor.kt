/*
 * Holds a StorageRepository privately and declares no members of its own.
 */
package app.common.result

class StorageInteractor(private val storageRepository: StorageRepository)
