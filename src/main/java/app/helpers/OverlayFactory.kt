package app.helpers

import ne.i_2
import ne.v_2
import ue.q0_2

class OverlayFactory {
    fun createItem(pageID: String?, tileWidth: i_2?): v_2 {
        return v_2(pageID, tileWidth)
    }

    /**
     * Only 1 and 2 are kept for f; every other type value becomes 0.
     */
    fun createTypedItem(name: String, description: i_2?, type: Int): v_2 {
        val item = v_2(name, description)

        when (type) {
            2 -> item.f = 2
            1 -> item.f = 1
            else -> item.f = 0
        }

        return item
    }

    /**
     * Wraps the given layer in a new q0_2, passing 5f to C before adding the layer.
     */
    fun createLayer(overlayLayer: v_2?): q0_2 {
        val group = q0_2()
        group.C(5f)
        group.v(overlayLayer)
        return group
    }

    companion object {
        var instance: OverlayFactory? = null
    }
}
