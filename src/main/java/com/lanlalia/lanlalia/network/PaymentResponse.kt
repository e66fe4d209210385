/*
 * Carries the payment page address; Gson fills each field from its JSON key, and an absent key
 * leaves that field empty.
 */
package com.lanlalia.lanlalia.network

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Where the customer pays an order on a gateway's page: iframeSrc, or payment_url for the
 * gateways that name it so.
 */
class PaymentResponse : ApiResponse() {
    @SerializedName("iframeSrc")
    var iframeSrc: String = ""

    @SerializedName("payment_url")
    var payment_url: String = ""
}
