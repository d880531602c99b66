/*
 * Two cases for editing an alias: SHIPMENT and FORM.
 */
package es.mellania.widget.presentation.modals

enum class EditAliasType { SHIPMENT, FORM }
