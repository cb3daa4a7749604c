package session

/**
 * The session holder that DialogButtonListener reads (config, actionTracker) is AppSession.
 */
typealias SessionHolder = AppSession
