package es.mellania.widget.domain

data class SuggestionAddress(val text: String, val magicKey: String)
