package app.checkout

/**
 * Class to hold email info
 *
 */
class ContactEmail (var email: String)
