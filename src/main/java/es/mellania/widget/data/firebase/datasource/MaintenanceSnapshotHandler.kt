package es.mellania.widget.data.firebase.datasource

import app.error.SearchFilter
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.Try
import arrow.core.toOption
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KClass
import com.google.firebase.database.DataSnapshot

internal class MaintenanceSnapshotHandler(
    private val datasource: FirebaseDatabaseDatasource,
    private val path: String
) : (DataSnapshot) -> Unit {

    override fun invoke(snapshot: DataSnapshot) {
        val none = None
        // Snapshot value of the "android" node, read as the requested type
        val type: KClass<*> = Boolean::class
        val option = when (type) {
            String::class -> readAndroid(snapshot) { "" as Boolean }.toOption()
            // With this fallback, an absent or non-Boolean "android" value reads as false.
            Boolean::class -> readAndroid(snapshot) { false }.toOption()
            Long::class -> readAndroid(snapshot) { 0L as Boolean }.toOption()
            Double::class -> readAndroid(snapshot) { 0.0 as Boolean }.toOption()
            else -> none
        }
        // A missing value is reported as an error for the listened path
        val state: Either<SearchFilter, Boolean> = when {
            option is Some<*> -> Either.Right(option.t as Boolean)
            option == none -> Either.Left(SearchFilter.KeyFilter(path))
            else -> throw NoWhenBranchMatchedException()
        }
        // This overwrites the previous state. MaintenanceErrorHandler writes the same field.
        datasource.maintenanceState.value = state
    }

    // Reads the "android" child as a Boolean, using the fallback when that fails
    private fun readAndroid(snapshot: DataSnapshot, fallback: () -> Boolean): Boolean {
        // Any Throwable from reading or casting the child is caught, not only a missing value.
        val result = try {
            Try.Success(snapshot.child("android").value as Boolean)
        } catch (e: Throwable) {
            Try.Failure(e)
        }
        return when (result) {
            is Try.Failure -> fallback()
            is Try.Success<*> -> result.value as Boolean
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
