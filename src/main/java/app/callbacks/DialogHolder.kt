/*
 * Wraps a forgot-password dialog in a mutable field so observers can reach it.
 */
package app.callbacks

import app.ui.fragments.ForgotPasswordDialog

class DialogHolder(@JvmField var fragment: ForgotPasswordDialog)
