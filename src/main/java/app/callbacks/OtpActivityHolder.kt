/*
 * Wraps an OTPVerificationActivity for callbacks reached through the holder.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.OTPVerificationActivity

class OtpActivityHolder constructor(val activity: OTPVerificationActivity)
