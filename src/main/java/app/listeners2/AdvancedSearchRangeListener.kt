/*
 * Forwards range changes from a two-thumb seek bar to the advanced search screen, which updates
 * each thumb's shown value; touch start and stop are ignored.
 */
package app.listeners2

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lanlalia.lanlalia.activities.AdvancedSearchActivity

/**
 * Advanced Search Range Listener
 */
class AdvancedSearchRangeListener(val advancedSearchActivity: AdvancedSearchActivity) : OnRangeChangedListener {

    override fun onStartTrackingTouch(rangeSeekBar: RangeSeekBar, isLeftSeekBar: Boolean) {
        // do nothing
    }

    /**
     * Both thumbs are refreshed on every change, whichever one moved and whether or not the user
     * moved it.
     */
    override fun onRangeChanged(rangeSeekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        advancedSearchActivity.updateSeekBarValue(rangeSeekBar.leftSeekBar, leftValue)
        advancedSearchActivity.updateSeekBarValue(rangeSeekBar.rightSeekBar, rightValue)
    }

    override fun onStopTrackingTouch(rangeSeekBar: RangeSeekBar, isLeftSeekBar: Boolean) {
        // do nothing
    }
}
