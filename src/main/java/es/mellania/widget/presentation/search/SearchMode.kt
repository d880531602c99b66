/*
 * The kinds of search that the map search can be asked to run.
 */
package es.mellania.widget.presentation.search

enum class SearchMode { OFFICE, OFFICES, OFFICE_WITH_APPOINTMENT, APPOINTMENT, CITYPAQ, CUSTOMS, ADDRESS }
