package app.model

/**
 * The one-time password the customer typed in the OTP dialog.
 */
class OtpInputModel(var otp: String)
