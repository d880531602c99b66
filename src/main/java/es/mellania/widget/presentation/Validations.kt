package es.mellania.widget.presentation

import android.util.Patterns

/** A Spanish phone as typed: nine digits from 6 to 9 first, spaces allowed, with or without +34. */
fun String.isValidPhone(): Boolean = replace(" ", "").removePrefix("+34").matches(Regex("[6-9]\\d{8}"))

fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
