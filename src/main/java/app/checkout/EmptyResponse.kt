package app.checkout

import app.api.ApiResponse

/**
 * Class to hold response with no data
 *
 */
class EmptyResponse : ApiResponse()
