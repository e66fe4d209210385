/*
 * Subclasses ApiResponse without adding any fields or behavior of its own.
 */
package app.account

import app.models.ApiResponse

class OtpResponse2 : ApiResponse()
