// Stand-in for the card-field view of 10bis' credit card input library (com.tenbis.library; not served by Maven
// Central), which the scrambled tree names app.binding.DataBindingInflater; the library's own name for it is not
// known here. The app only receives it in its handlers (ActionHandler.bindView, InputEventListener.attachView), so
// the stand-in is a plain view.
package app.binding

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DataBindingInflater @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
