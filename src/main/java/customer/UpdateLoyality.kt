/*
 * Bundles one customer record, held mostly as single-value wrapper types, into an ApiResponse
 * subclass so it can be passed wherever a response is expected.
 */
package customer

import app.checkout.Address2
import app.models.ApiResponse

/**
 * Phone2 and Phone3 share type Phone while Phone1 has its own type, and note is typed Any, so
 * readers must cast it.
 */
data class UpdateLoyality(
    val Address: Address2,
    val Age: Age,
    val CreatedBy: CreatedBy,
    val CreatedDateTime: CreatedDateTime,
    val CustomerClassID: CustomerClassID,
    val CustomerID: CustomerID,
    val CustomerName: CustomerName,
    val Email: Email,
    val EnrolledInLoyalty: EnrolledInLoyalty,
    val Gender: Gender,
    val LastModifiedBy: LastModifiedBy,
    val LoyaltyIsActive: LoyaltyIsActive,
    val Mobile: Mobile,
    val Phone1: Phone1,
    val Phone2: Phone,
    val Phone3: Phone,
    val Source: Source,
    val custom: Custom,
    val id: String,
    val note: Any,
    val rowNumber: Int
) : ApiResponse()
