/*
 * Takes the loyalty gift inquiry answer and shows its first point type on the loyalty activity's
 * binding. The progress callback runs first on every answer and on error. A non-SUCCESS status
 * shows the header message as a toast when there is one; errors show nothing.
 */
package app.callbacks

import app.brilario.FirstPointsToExpire
import app.brilario.InquireGiftResponse
import app.brilario.PointTypeitem as PointTypeItem
import app.helpers.UiUtils as UiHelpers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class InquireGiftObserver (
    val progressCallback: (() -> Unit)?,
    val loyaltyHolder: LoyaltyActivityHolder
) : Observer<Any>{
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: Any) {
        val inquireGiftResponse : InquireGiftResponse = value as InquireGiftResponse
        progressCallback?.invoke()
        if(inquireGiftResponse.responseMessage?.header?.status.equals("SUCCESS")){
            // A missing or empty point type list falls back to a placeholder PointTypeItem, so
            // profile is never set to null.
            loyaltyHolder.activity.binding!!.profile = inquireGiftResponse.responseMessage?.responsePayload?.inquireGiftResponse?.pointTypeList?.pointTypeitem?.getOrNull(0)
                ?: PointTypeItem(null, FirstPointsToExpire("", 0), 0, "", 0)
        }
        else
        {
            inquireGiftResponse.responseMessage?.header?.message?.let { UiHelpers.showToast(loyaltyHolder.activity, it) }
        }
    }

    override fun onError(e: Throwable) {
        progressCallback?.invoke()
    }

    override fun onComplete() {
    }
}
