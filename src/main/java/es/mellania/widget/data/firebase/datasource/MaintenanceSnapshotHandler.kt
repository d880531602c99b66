package es.mellania.widget.data.firebase.datasource

import app.error.SearchFilter
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KClass
import v.a0.f
import w.b.g
import w.b.h
import y.g.c.o.a_2

internal class MaintenanceSnapshotHandler(
    private val datasource: FirebaseDatabaseDatasource,
    private val path: String
) : (a_2) -> Unit {

    override fun invoke(snapshot: a_2) {
        val none = w.b.d.a
        // Snapshot value of the "android" node, read as the requested type
        val type: KClass<*> = Boolean::class
        val option = when (type) {
            String::class -> f.d0(readAndroid(snapshot) { "" as Boolean })
            // With this fallback, an absent or non-Boolean "android" value reads as false.
            Boolean::class -> f.d0(readAndroid(snapshot) { false })
            Long::class -> f.d0(readAndroid(snapshot) { 0L as Boolean })
            Double::class -> f.d0(readAndroid(snapshot) { 0.0 as Boolean })
            else -> none
        }
        // A missing value is reported as an error for the listened path
        val state: w.b.a_2<SearchFilter, Boolean> = when {
            option is g<*> -> w.b.a_2.c(option.a as Boolean)
            option == none -> w.b.a_2.b(SearchFilter.KeyFilter(path))
            else -> throw NoWhenBranchMatchedException()
        }
        // This overwrites the previous state. MaintenanceErrorHandler writes the same field.
        datasource.maintenanceState.value = state
    }

    // Reads the "android" child as a Boolean, using the fallback when that fails
    private fun readAndroid(snapshot: a_2, fallback: () -> Boolean): Boolean {
        // Any Throwable from reading or casting the child is caught, not only a missing value.
        val result = try {
            h.b(snapshot.a("android").b() as Boolean)
        } catch (e: Throwable) {
            h.a_2(e)
        }
        return when (result) {
            is h.a_2 -> fallback()
            is h.b<*> -> result.a as Boolean
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
