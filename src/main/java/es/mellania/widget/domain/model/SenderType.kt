/*
 * Whether the sender is a private person or a company.
 */
package es.mellania.widget.domain.model

enum class SenderType { PARTICULAR, COMPANY }
