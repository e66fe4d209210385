/*
 * Binds one row of an order's shipment list: the title shows the summary's incrementId, and two
 * containers act as buttons. The left container opens an order dialog fragment for that id. The
 * right container starts a shipment-details request through the handler's fragment and passes the
 * result to a subscriber. Setters mark dirty bits (1 for the handler, 2 for the state, 4 for a
 * full rebind), and executeBindings applies only the matching updates.
 */
package app.databinding

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R

import app.dialog.click.ApiServiceFactory
import app.callbacks.ShipmentDetailsSubscriber
import app.callbacks.TrackingInfoHandler
import app.checkout.OrderSummary
import app.ui.fragments.OrderFragment
import app.helpers.UiUtils
import com.twobegypt.android.generated.callback.OnClickListener

/**
 * No observable fields are registered, so changes inside the state object do not refresh the row
 * until setState is called again.
 */
class ItemOrderShipmentsBinding(bindingComponent: DataBindingComponent?, root: View) :
    StateHandlerBinding(bindingComponent, root, 0), OnClickListener.Listener {
    var mDirtyFlags: Long = -1
    val mLeftContainer: RelativeLayout
    val mLeftListener: View.OnClickListener?
    val mRightContainer: RelativeLayout
    val mRightListener: View.OnClickListener?
    val mTitleView: AppCompatTextView

    /**
     * Source id 1 is the left container and 2 the right; any other id is ignored, and both
     * branches need a handler and a state.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val trackingInfoHandler = mHandler
                val orderSummary = mState
                if (trackingInfoHandler != null && orderSummary != null) {
                    val shipmentId = orderSummary.incrementId
                    // Sets the fragment's loading flag before the request starts.
                    trackingInfoHandler.fragment.getBinding().setLoading(true)
                    val baseActivity = trackingInfoHandler.fragment.context as BaseActivity
                    // The hash covers "getShipmentDetailsData", the store id (default "1"), the
                    // customer token (default "") and the shipment id. It must be stored on the
                    // activity before getEtag reads it back on the next statement.
                    baseActivity.mHashIdentifier =
                        UiUtils.md5Hex(
                            StringBuilder("getShipmentDetailsData").append(
                                trackingInfoHandler.fragment.context!!.getSharedPreferences(
                                    "configurationPreference",
                                    0
                                ).getString("storeId", "1")!!
                            ).append(
                                trackingInfoHandler.fragment.context!!.getSharedPreferences(
                                    "customerPreference",
                                    0
                                ).getString("customerToken", "")!!
                            ).append(shipmentId).toString()
                        )
                    val context = trackingInfoHandler.fragment.context!!
                    // The stored eTag for this hash is sent with the request so the server can
                    // compare it with its current data.
                    val eTag = BaseActivity.getAppDatabase().getEtag(
                        (trackingInfoHandler.fragment.context as BaseActivity).mHashIdentifier
                    )
                    // Throws if incrementId is null. The call runs on the io scheduler, and
                    // ShipmentDetailsSubscriber receives the result on the main thread.
                    ApiServiceFactory.create(ApiDetails::class.java).getShipmentDetailsData(
                        eTag,
                        context.getSharedPreferences(
                            "configurationPreference",
                            0
                        ).getString("storeId", "1")!!,
                        context.getSharedPreferences(
                            "customerPreference",
                            0
                        ).getString("customerToken", "")!!,
                        shipmentId!!
                    ).observeOn(
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    ).subscribeOn(
                        io.reactivex.schedulers.Schedulers.io()
                    ).subscribe(
                        ShipmentDetailsSubscriber(
                            trackingInfoHandler,
                            trackingInfoHandler.fragment.context!!
                        )
                    )
                }
            }
        } else {
            val trackingInfoHandler = mHandler
            val orderSummary = mState
            if (trackingInfoHandler != null && orderSummary != null) {
                val shipmentId = orderSummary.incrementId
                // The shipment id is handed over as the "shipmentId" argument, and a null
                // incrementId is passed through as null.
                val orderFragment = OrderFragment()
                val bundle = Bundle()
                bundle.putString("shipmentId", shipmentId)
                orderFragment.setArguments(bundle)
                // Shown in the fragment's child manager, tagged with the simple class name.
                orderFragment.show(
                    trackingInfoHandler.fragment.childFragmentManager,
                    OrderFragment::class.java.simpleName
                )
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val orderSummary = mState
        var postModel: String? = null
        // Mask 6 is bits 4 and 2: a full rebind or a new state.
        if ((dirtyFlags and 6L) != 0L) {
            val obj = if (orderSummary == null) null else orderSummary.incrementId
            // String concatenation turns a missing state or id into the text "null"; incrementId
            // "1000" is shown as "1000".
            postModel = "" + obj
        }
        if ((dirtyFlags and 6L) != 0L) {
            TextViewBindingAdapter.setText(mTitleView, postModel)
        }
        // Bit 4 is only set on a full rebind, so the listeners are attached once
        if ((dirtyFlags and 4L) != 0L) {
            mLeftContainer.setOnClickListener(mLeftListener)
            mRightContainer.setOnClickListener(mRightListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No fields are registered, so there is never a change to handle.
        return false
    }

    override fun setState(orderSummary: OrderSummary?) {
        mState = orderSummary
        // Bit 2 triggers the title update on the next executeBindings pass.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setHandler(trackingInfoHandler: TrackingInfoHandler?) {
        mHandler = trackingInfoHandler
        // Bit 1 is not tested in executeBindings, because the handler is only read when a
        // container is clicked.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(24)
        requestRebind()
    }

    init {
        // There are four slots: 0 the root layout, 1 the title, 2 the left container and 3 the
        // right container.
        val bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
        (bindings[0] as LinearLayoutCompat).tag = null
        mTitleView = bindings[1] as AppCompatTextView
        mTitleView.tag = null
        mLeftContainer = bindings[2] as RelativeLayout
        mLeftContainer.tag = null
        mRightContainer = bindings[3] as RelativeLayout
        mRightContainer.tag = null
        root.setTag(R.id.dataBinding, this)
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // branches on.
        mLeftListener = OnClickListener(this, 1)
        mRightListener = OnClickListener(this, 2)
        invalidateAll()
    }
}
