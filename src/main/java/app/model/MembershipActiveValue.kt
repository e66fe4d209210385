package app.model

/**
 * The OData wrapper of the client record's membership flag.
 */
data class MembershipActiveValue(val value: Boolean)
