package app.listeners2

import cf.a_2
import cf.c_2
import com.lanlalia.lanlalia.activities.AdvancedSearchActivity

/**
 * Advanced Search Range Listener
 */
class AdvancedSearchRangeListener(val advancedSearchActivity: AdvancedSearchActivity) : a_2 {

    override fun a(rangeSeekBar: c_2, isLeftSeekBar: Boolean) {
        // do nothing
    }

    override fun b(rangeSeekBar: c_2, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        advancedSearchActivity.updateSeekBarValue(rangeSeekBar.leftSeekBar, leftValue)
        advancedSearchActivity.updateSeekBarValue(rangeSeekBar.rightSeekBar, rightValue)
    }

    override fun c(rangeSeekBar: c_2, isLeftSeekBar: Boolean) {
        // do nothing
    }
}
