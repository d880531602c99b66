/*
 * Converts a nullable list of API search DTOs into domain Search objects via toSearches.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.searches.Api2DomainMapperKt.toSearches
import es.mellania.widget.data.network.model.ApiSearchesResponse
import es.mellania.widget.domain.model.searches.Search

internal object GetSearchesMapper : (List<ApiSearchesResponse.ApiSearch>?) -> List<Search>? {
	override operator fun invoke(dto: List<ApiSearchesResponse.ApiSearch>?): List<Search>? =
		dto?.let(::toSearches)
}
