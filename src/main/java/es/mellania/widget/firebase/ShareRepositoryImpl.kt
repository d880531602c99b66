package es.mellania.widget.firebase

import app.token.TokenDataSource
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Reads shared shipment links through Firebase Dynamic Links.
 */
class ShareRepositoryImpl(private val dynamicLinks: FirebaseDynamicLinks) : TokenDataSource
