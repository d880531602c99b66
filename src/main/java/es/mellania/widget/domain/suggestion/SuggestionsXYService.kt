/*
 * Candidates, each with match_addr and postal attributes and an x, y location; none of the fields
 * is nullable.
 */
package es.mellania.widget.domain.suggestion

data class SuggestionsXYService(val candidates: List<Candidate>) {
    data class Candidate(val attributes: Attributes, val location: Location)

    data class Attributes(val match_addr: String, val postal: String)

    data class Location(val x: Double, val y: Double)
}
