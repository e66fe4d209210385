package app.model

/**
 * The OData wrapper of the client record's loyalty flag.
 */
data class LoyaltyActiveValue(val value: Boolean)
