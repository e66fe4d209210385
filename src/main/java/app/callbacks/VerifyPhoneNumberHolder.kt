/*
 * Carries the verify-phone-number activity for code that needs to reach it.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.VerifyPhoneNumberActivity

class VerifyPhoneNumberHolder(val activity: VerifyPhoneNumberActivity)
