package app.zalvivia

import org.koin.core.context.KoinContextHandler

/**
 * Names the Koin scope "SimpleShptScopeID": the simple shipment being prepared lives in it while
 * its flow is open.
 */
class SimpleShptScope {
    companion object {
        /** Ends the shipment being prepared (cancelled or paid): the next one starts empty. */
        @JvmStatic
        fun end() {
            KoinContextHandler.get().getScopeOrNull("SimpleShptScopeID")?.close()
        }
    }
}
