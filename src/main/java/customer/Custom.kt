package customer

/**
 * The client record's custom fields block; its content depends on the CRM set-up, so it is kept as
 * parsed JSON.
 */
data class Custom(val value: Map<String, Any>?)
