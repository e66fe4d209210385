package app.search2

/**
 * The search host's debugging block of a query result. The app does not read it.
 */
class DebugInfo
