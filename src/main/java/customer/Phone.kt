package customer

/**
 * An OData field of the loyalty client record: the value is wrapped in an object.
 */
data class Phone(val value: String)
