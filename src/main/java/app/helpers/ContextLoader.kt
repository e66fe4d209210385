/*
 * Subclasses ResponseObserver for ApiResponse with the flag false; a null context throws at
 * construction.
 */
package app.helpers

import android.content.Context
import app.models.ApiResponse
import app.observer.ResponseObserver

class ContextLoader(context: Context?) : ResponseObserver<ApiResponse>(context!!, false)
