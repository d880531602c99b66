/*
 * Koin definition that creates ClearMemoryCache from one dependency, which get() resolves by type.
 */
package es.mellania.widget.domain.di

import app.usecase.shipment.ClearMemoryCache
import org.koin.core.definition.Definition

val ClearMemoryCacheDefinition: Definition<ClearMemoryCache> = {
    ClearMemoryCache(get())
}
