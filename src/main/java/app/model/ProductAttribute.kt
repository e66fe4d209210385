/*
 * Combines the swatch data that Gson fills with selection state that the screen sets. The two
 * state setters notify the binding by field id, so only the affected views refresh.
 */
package app.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * One swatch of a configurable product's attribute (ItemAttributeSwatchBinding): [id] is the value
 * sent as the attribute's choice; [type] "0" shows [value] as text, "1" as a colour, "2" as an image
 * link. The row observes [isSelected] (field 52) and [isEnabled] (field 21, false when no variant
 * has this value with the choices made before it).
 */
class ProductAttribute : BaseObservable() {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("label")
    var label: String = ""

    @SerializedName("value")
    var value: String = ""

    @SerializedName("type")
    var type: String = "0"

    @Transient
    private var position = 0

    var isSelected: Boolean = false
        set(value) {
            field = value
            // Without this call, the bound row would keep showing the old selection.
            notifyPropertyChanged(52)
        }

    var isEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    fun getPosition() = position

    fun setPosition(position: Int) {
        this.position = position
    }
}
