package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.document.Api2DomainMapperKt.toDocument
import es.mellania.widget.data.network.model.ApiDocumentResponse
import es.mellania.widget.domain.model.Document

/**
 * Mapper para transformar un modelo API de documento a un objeto de dominio [Document].
 *
 * Si el parámetro es nulo, retorna nulo.
 *
 * @return Modelo de dominio [Document] o nulo.
 */
internal object GetRemoteFilePdfMapper : (ApiDocumentResponse.ApiDocument?) -> Document? by({ if (it != null) toDocument(it) else null })
