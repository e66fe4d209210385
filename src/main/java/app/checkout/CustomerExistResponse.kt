package app.checkout

import app.api.ApiResponse

class CustomerExistResponse : ApiResponse() {

    /**
     * The JSON key must match the server field name exactly.
     */
    @sd.b_2("isCustomerExist")
    var isCustomerExist = false
}
