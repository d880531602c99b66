/*
 * Stores the file permission choice under the storage key "filePermissionGranted" as the text
 * "true" or "false", and reports success as true.
 */
package app.ixlelio.usecase

import app.common.result.StorageRepository
import app.error.SearchFilter
import app.common.result.fold as foldEither
import app.usecase.FlowUseCase
import arrow.core.Either

class SetFilePermissionGranted(private val preferencesRepository: StorageRepository): FlowUseCase<Boolean?, SetFilePermissionGranted.FilePermissionParams?>() {

    class FilePermissionParams(val granted: Boolean)

    override fun run(params: FilePermissionParams?): Either<SearchFilter, Boolean?> {
        return if (params is FilePermissionParams) {
            // Any save failure is replaced by a bare RequestFilter, so the cause from the storage
            // layer does not reach the caller.
            preferencesRepository.saveValue(key = "filePermissionGranted", value = params.granted.toString()).foldEither( {
                Either.Left(SearchFilter.RequestFilter())
            }, {
                // The success value is true whether the stored flag was true or false.
                Either.Right(true)
            })
        } else {
            Either.Left(SearchFilter.NameFilter("granted data"))
        }
    }
}
