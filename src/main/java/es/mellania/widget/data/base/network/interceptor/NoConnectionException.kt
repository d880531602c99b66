/*
 * IOException for a missing network connection, with a default message.
 */
package es.mellania.widget.data.base.network.interceptor

import java.io.IOException

class NoConnectionException(
    msg: String = "Network not connected!"
) : IOException(msg)
