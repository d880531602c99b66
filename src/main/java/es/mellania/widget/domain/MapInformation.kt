/*
 * Everything the map shows together: offices, mailboxes, CityPaq points and animals.
 */
package es.mellania.widget.domain

data class MapInformation(
    val offices: List<Office>,
    val mailboxes: List<MailBox>,
    val citypaqs: List<CityPaq>,
    val animals: List<Animal>,
)
