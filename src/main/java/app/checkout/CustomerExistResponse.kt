/*
 * Gson reads one flag, isCustomerExist, which defaults to false.
 */
package app.checkout

import app.models.ApiResponse

class CustomerExistResponse : ApiResponse() {

    @com.google.gson.annotations.SerializedName("isCustomerExist")
    var isCustomerExist = false
}
