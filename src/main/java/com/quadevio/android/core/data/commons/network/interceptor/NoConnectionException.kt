/*
 * IOException that means the network is not connected, with a default message when none is passed.
 */
package com.quadevio.android.core.data.commons.network.interceptor

import java.io.IOException

class NoConnectionException(
    msg: String = "Network not connected!"
) : IOException(msg) {
}
