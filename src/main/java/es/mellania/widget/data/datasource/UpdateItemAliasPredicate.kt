/*
 * Returns true for every response, null included, ignoring its contents.
 */
package es.mellania.widget.data.datasource

import app.api.response.ApiResponse2

object UpdateItemAliasPredicate : (ApiResponse2?) -> Boolean {
    override fun invoke(it: ApiResponse2?) = true
}
