/*
 * Click listener that accepts any view and does nothing.
 */
package es.mellania.widget.presentation.search

import android.view.View

internal val NoopClickHandler: (View) -> Unit = { _ -> Unit }
