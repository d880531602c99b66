/*
 * Checks an email address through the shared String isValidEmail extension.
 */
package es.mellania.widget.presentation

import app.core.common.ui.isValidEmail

fun isValidEmail(email: String): Boolean = email.isValidEmail()
