package es.mellania.widget.presentation.extensions

import android.view.View

fun View.setClickListener(action: () -> Unit) = setOnClickListener { action() }
