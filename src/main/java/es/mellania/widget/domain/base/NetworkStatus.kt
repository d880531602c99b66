package es.mellania.widget.domain.base

/**
 * Kind of network the device is on; NONE when there is no usable network.
 */
enum class NetworkStatus { WIFI, CELLULAR, NONE }
