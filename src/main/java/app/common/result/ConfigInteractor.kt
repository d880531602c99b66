/*
 * Wraps the config repository; AppointmentViewModel reads the xmas_campaign flag through it.
 */
package app.common.result

import es.mellania.widget.domain.firebase.ConfigRepository

class ConfigInteractor(@JvmField val configRepository: ConfigRepository)
