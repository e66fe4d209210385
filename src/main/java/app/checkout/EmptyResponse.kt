package app.checkout

import app.models.ApiResponse

/**
 * Class to hold response with no data
 *
 */
class EmptyResponse : ApiResponse()
