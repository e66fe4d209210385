/*
 * Shows one invoice. onViewCreated reads invoiceId, shows it as the title and turns on progress.
 * It then requests the details on the io scheduler with the stored store id, customer token and
 * currency, and the answer is handled on the main thread. Success binds the model and fills the
 * item and totals lists. A failed answer or an error shows a toast and dismisses the sheet.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.InvoiceItemsAdapter
import app.adapter.OrderTotalsAdapter
import app.checkout.OrderTotalsDetail
import app.databinding.FilterBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.ErrorMessages
import app.observer.ResponseObserver
import app.utils.ToastUtils.showToast
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.CameraSearchChoiceListener

/**
 * An invoice (argument invoiceId), fetched with getInvoiceDetails: its lines and totals; its card
 * saves it as a PDF (OrderInvoiceBinding).
 */
class InvoiceDialogFragment : BaseBottomSheetFragment() {

    lateinit var binding: FilterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState) // the sheet opens to the screen's height
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_invoice_details_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing invoiceId becomes an empty string, which is still sent as the request's
        // invoice id.
        val invoiceId = requireArguments().getString("invoiceId") ?: ""
        binding.setFilterTitle(invoiceId)
        binding.setCartViewModel(CameraSearchChoiceListener(this))
        binding.setSelected(true)
        val context = requireContext()
        // The first argument of getInvoiceDetails is sent as an empty string on every call.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getInvoiceDetails("", CheckoutUtils.getStoreId(context), CheckoutUtils.getCustomerToken(context),
                CheckoutUtils.getCurrencyCode(context), invoiceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<OrderTotalsDetail>(context, true) {
                override fun onNext(t: OrderTotalsDetail) {
                    super.onNext(t)
                    // Progress is turned off before either branch, so it never stays on once an
                    // answer has arrived.
                    binding.setSelected(false)
                    if (t.success) {
                        binding.setFilterModel(t)
                        binding.firstList.adapter = InvoiceItemsAdapter(context, t.items)
                        binding.secondList.adapter = OrderTotalsAdapter(context, t.totals)
                    } else {
                        showToast(context, t.message)
                        // The sheet closes on a failed answer, so it never stays open without
                        // invoice data.
                        dismiss()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setSelected(false)
                    showToast(context, ErrorMessages.getErrorMessage(context, e) ?: "")
                    dismiss()
                }
            })
    }
}
