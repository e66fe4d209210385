/*
 * Shows a loyalty gift-history reply in HistoryLoyaltyFragment's list. Every emission and every
 * error clears the loading flag, and only a reply whose header status is SUCCESS replaces the
 * recycler adapter with its points items.
 */
package app.ui.fragments

import android.widget.Toast
import app.adapter.GiftHistoryAdapter
import app.gift.model.InquireGiftHistoryResponse
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.fragments.HistoryLoyaltyFragment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @class GiftHistoryObserver
 *
 * Class to observe for new data via reactivex
 */
class GiftHistoryObserver(private val historyFragment: HistoryLoyaltyFragment) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        historyFragment.binding.setLoading(false)
    }

    override fun onComplete() {

    }

    override fun onNext(o: Any) {
        // Any emission that is not an InquireGiftHistoryResponse throws here.
        o as InquireGiftHistoryResponse
        historyFragment.binding.setLoading(false)
        // A missing header or status compares unequal, so it falls to the message branch; a null
        // or empty message shows nothing.
        if (o.responseMessage?.header?.status.equals("SUCCESS"))
            historyFragment.binding.recyclerView.adapter = GiftHistoryAdapter(
                o.responseMessage?.responsePayload?.inquireGiftsHistoryResponse?.pointsList?.pointsItem
            )
        else o.responseMessage?.header?.message?.let { mMessage ->
            val mContext = historyFragment.requireContext()
            if (mMessage.isNotEmpty()) {
                // Assumes the fragment sits in a BaseActivity; its current toast is cancelled so
                // messages don't stack.
                val activity = mContext as BaseActivity
                activity.mToast?.cancel()
                ToastUtils.showToast(
                    mContext, mMessage, Toast.LENGTH_LONG, activity
                )
            }
        }
    }
}
