package app.zalvivia

/**
 * Names the Koin scope "SimpleShptScopeID": the simple shipment being prepared lives in it while
 * its flow is open.
 */
class SimpleShptScope
