/*
 * Loads one shipment's details into a bottom sheet. onCreateView inflates the binding.
 * onViewCreated reads the shipment id, shows it as the title, raises the loading flag and calls
 * getShipmentDetailsData. A successful answer fills the view model and the item list; an
 * unsuccessful answer or a network error shows a toast and closes the sheet. Both callbacks lower
 * the loading flag first, so the progress does not outlast an answer or an error.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.OrderShipmentItemsAdapter
import app.checkout.OrderDetails
import app.databinding.FormBinding2
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.ErrorMessages
import app.observer.ResponseObserver
import app.utils.ToastUtils.showToast
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tabs.AccountViewModel

/**
 * A shipment's details (argument shipmentId), fetched with getShipmentDetailsData: the items it
 * carries, and its tracking numbers behind the "track" card (TrackingDialogFragment).
 */
class OrderFragment : BaseBottomSheetFragment() {

    lateinit var binding: FormBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState) // the sheet opens to the screen's height
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_shipment_details_bottom_sheet, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument the id is empty, and the request is still sent with it.
        val shipmentId = requireArguments().getString("shipmentId") ?: ""
        binding.setTitle(shipmentId)
        binding.setHandler(AccountViewModel(this))
        binding.setLoading(true)
        val context = requireContext()
        // Callbacks run on the main thread because they touch the binding. The request runs on the
        // io scheduler, and subscribeOn takes effect wherever it stands in the chain.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getShipmentDetailsData("", CheckoutUtils.getStoreId(context), CheckoutUtils.getCustomerToken(context), shipmentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<OrderDetails>(context, true) {
                override fun onNext(t: OrderDetails) {
                    super.onNext(t)
                    binding.setLoading(false)
                    if (t.success) {
                        binding.setViewModel(t)
                        binding.recyclerView.adapter = OrderShipmentItemsAdapter(context, t.items)
                    } else {
                        showToast(context, t.message)
                        // An unsuccessful answer leaves nothing to show, so the sheet closes after
                        // the message.
                        dismiss()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setLoading(false)
                    // A null error message becomes an empty toast.
                    showToast(context, ErrorMessages.getErrorMessage(context, e) ?: "")
                    dismiss()
                }
            })
    }
}
