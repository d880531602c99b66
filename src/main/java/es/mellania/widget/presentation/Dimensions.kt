package es.mellania.widget.presentation

import app.nav.dpToPx

/** A length in dp, in pixels of this device. */
val Int.dp: Int get() = dpToPx()
