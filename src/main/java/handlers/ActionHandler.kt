package handlers

/**
 * Handler bound into a currency row (built per bound row with its type code): the row switches the
 * currency only while a handler is set.
 */
class ActionHandler(val kind: Int)
