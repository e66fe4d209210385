package app.account

import api.ApiResponse

/**
 * Carries only what ApiResponse declares.
 */
class OtpResponse2 : ApiResponse()
