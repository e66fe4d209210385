/*
 * Binds an order invoice layout to its data and turns a card tap into a PDF invoice on external
 * storage. Setters store a value, set a bit in dirtyFlags while holding the lock on this, and call
 * requestRebind(). executeBindings() later takes and clears those bits and updates only the views
 * they cover. The item count, invoice title and progress bar follow filterModel, filterTitle and
 * selected, while cartViewModel is read only when a click arrives. The image click closes the cart
 * view model, and the card click writes the invoice if three permissions are granted and otherwise
 * asks for them.
 */
package app.databinding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.checkout.OrderTotalsDetail
import app.format.OrderFileNames
import app.helpers.BindingAdapters
import app.helpers.OverlayFactory
import app.helpers.UiUtils
import com.itextpdf.text.pdf.PdfPCell as PdfCell
import app.pdf.PdfFontFactory
import com.itextpdf.text.Chunk as PdfNewLine
import app.pdf.PdfPriceTable
import com.itextpdf.text.Chunk as PdfSpacer
import app.ui.fragments.InvoiceDialogFragment
import androidx.databinding.DataBindingComponent
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfWriter
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import com.twobegypt.android.generated.callback.OnClickListener
import androidx.core.content.ContextCompat as PermissionCompat
import underline.UnderlineElement
import user.CameraSearchChoiceListener
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Slots 1, 7 and 8 of the mapped bindings array go to the superclass, and the init block takes
 * slots 0 and 2 to 6.
 */
class OrderInvoiceBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FilterBinding(
    bindingComponent, root, 1,
    bindings[1] as LinearLayoutCompat, bindings[7] as RecyclerView, bindings[8] as RecyclerView
), OnClickListener.Listener {
    /**
     * -1 sets every bit, so until invalidateAll() runs, the binding counts as fully dirty.
     */
    var dirtyFlags: Long = -1

    /**
     * Slot 2 of the bindings array, whose click goes through imageClickListener to branch 1 of
     * _internalCallbackOnClick.
     */
    val imageView: AppCompatImageView
    val invoiceTextView: AppCompatTextView
    val itemsCountView: AppCompatTextView
    /**
     * Slot 5, whose click goes through cardClickListener to the PDF branch, branch 2.
     */
    val actionCard: CardView
    /**
     * Shown only while selected unboxes to true, and set to 8 (GONE) otherwise.
     */
    val progressBar: ProgressBar
    /**
     * Built with id 2, so it reaches the `2 ->` branch of _internalCallbackOnClick.
     */
    val cardClickListener: View.OnClickListener
    val imageClickListener: View.OnClickListener

    /**
     * Maps the 9 view slots under root. sViewsWithIds places the two RecyclerViews in slots 7 and
     * 8.
     */
    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            9, null,
            sViewsWithIds
        )
    )

    /**
     * Clears the tag of each bound view and tags root with this binding under R.id.dataBinding, so
     * the binding can be found again from the root view.
     */
    init {
        (bindings[0] as RelativeLayout).tag = null
        this.imageView = bindings[2] as AppCompatImageView
        this.imageView.tag = null
        this.invoiceTextView = bindings[3] as AppCompatTextView
        this.invoiceTextView.tag = null
        this.itemsCountView = bindings[4] as AppCompatTextView
        this.itemsCountView.tag = null
        this.actionCard = bindings[5] as CardView
        this.actionCard.tag = null
        this.progressBar = bindings[6] as ProgressBar
        this.progressBar.tag = null
        this.container.tag = null
        root.setTag(R.id.dataBinding, this)
        // listeners
        cardClickListener = OnClickListener(this, 2)
        // The listener ids must match the `when` branches in _internalCallbackOnClick: 1 closes
        // and 2 writes the PDF.
        imageClickListener = OnClickListener(this, 1)
        // Sets the initial-pass bit, so the first executeBindings() wires the listeners and fills
        // every view.
        invalidateAll()
    }

    /**
     * Bit 2 marks selected. Property id 38 notifies observers, and requestRebind() schedules the rebind.
     */
    override fun setSelected(newSelected: Boolean?) {
        // The new value is read only by the next executeBindings(), where a null unboxes to false.
        selectedFlag = newSelected
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * value is the id given to the generated OnClickListener, and the view argument is not read.
     */
    override fun _internalCallbackOnClick(value: Int, view: View) {
        when (value) {
            1 -> {
                // Copied into a local so that a null check and the later uses see the same
                // reference. If it is null, the tap does nothing.
                val cartViewModel = cartViewModel
                cartViewModel?.close()
            }
            2 -> {
                val cartViewModel = cartViewModel
                // filterTitle is passed both to the file name helper and to the invoice title in
                // executeBindings().
                val orderTotalsDetail = filterTitle
                val filterModel = filterModel
                val pdfSaver: OverlayFactory
                val WRITABLE_DIR_PATH: String
                if (cartViewModel != null) {
                    // All three permissions must be granted. If the fragment has no context, the
                    // `?.let` gives null, the first comparison fails, and control falls through to
                    // the permission request.
                    if ((cartViewModel.fragment as InvoiceDialogFragment).context
                            ?.let {
                                PermissionCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE)
                            } == PackageManager.PERMISSION_GRANTED &&
                        PermissionCompat.checkSelfPermission(
                            (cartViewModel.fragment as InvoiceDialogFragment).context!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED &&
                        PermissionCompat.checkSelfPermission(
                            (cartViewModel.fragment as InvoiceDialogFragment).context!!,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Creates the shared OverlayFactory lazily under its lock, so concurrent
                        // taps end up with one instance.
                        pdfSaver = synchronized(OverlayFactory.lock) {
                            if (OverlayFactory.instance == null) {
                                OverlayFactory.instance = OverlayFactory()
                            }
                            OverlayFactory.instance!!
                        }
                        val context: Context = (cartViewModel.fragment as InvoiceDialogFragment).context!!
                        // Invoices are written to "<external storage>/<app name>-Invoices/order-<id>.pdf"
                        WRITABLE_DIR_PATH = Environment.getExternalStorageDirectory().path +
                                "/" + context.getString(R.string.app_name) +
                                "-Invoices"
                        // filterTitle is passed here as the second argument to build the name that
                        // becomes "<name>.pdf".
                        val orderId = OrderFileNames.fileName("order-", orderTotalsDetail)
                        val cw = File(WRITABLE_DIR_PATH)
                        // mkdirs() also creates any missing parent directories, and its result is
                        // not checked.
                        if (!cw.exists()) cw.mkdirs()
                        // java.io.File joins a child that starts with a separator under the
                        // parent, so the file lands inside the invoices directory.
                        val file = File(cw.absolutePath, "/$orderId.pdf")
                        if (!file.exists()) {
                            try {
                                file.createNewFile()
                            } catch (e: IOException) {
                                // A failure here is only logged, and the code goes on to open an
                                // output stream on the same path.
                                e.printStackTrace()
                            }
                        }
                        try {
                            // Three fonts come from one font file: 14pt for column headers and the
                            // grand total, and 12pt for the detail header and for the plain
                            // details.
                            val FONT_COL_HEADER = PdfFontFactory.getFont(
                                "resources/fonts/PlayfairDisplay-Regular.ttf",
                                "Identity-H", true, 14f, 1
                            )
                            val FONT_DETAIL_HEADER = PdfFontFactory.getFontWithColor(
                                "resources/fonts/PlayfairDisplay-Regular.ttf",
                                "Identity-H", true, 12f, -1, null
                            )
                            val FONT_DETAILS = PdfFontFactory.getFont(
                                "resources/fonts/PlayfairDisplay-Regular.ttf",
                                "Identity-H", true, 12f, 1
                            )
                            val document = Document()
                            // The writer must be attached before open(), so that content added to
                            // the document streams into the file.
                            PdfWriter.getInstance(document, FileOutputStream(file.absoluteFile))
                            document.open()
                            // The first line is the item count. A null filterModel throws here,
                            // lands in the last catch, and means no success toast is shown.
                            context.getString(R.string.x_items, filterModel!!.items.size).run {
                                document.add(pdfSaver.createItem(this, FONT_DETAILS)) }
                            document.add(PdfNewLine("\n"))
                            val line = UnderlineElement()
                            // PdfSpacer and PdfNewLine are both aliases of Chunk. This one wraps
                            // an UnderlineElement to draw a separator under the count.
                            document.add(PdfSpacer(line, false))
                            // One block per item, each followed by a separator line
                            val itemsCount = filterModel.items.size
                            var i = 0
                            // Each item adds four lines (name, quantity, price and subtotal), each
                            // formatted through a string resource and followed by a newline. A
                            // rule is drawn after the four lines. For 2 items that makes 8 lines
                            // and 2 rules.
                            while (i < itemsCount) {
                                val name =
                                    context.getString(R.string.name_x, filterModel.items[i].name).run {
                                        pdfSaver.createItem(
                                            this,
                                            FONT_DETAIL_HEADER
                                        )
                                    }
                                document.add(name)
                                document.add(PdfNewLine("\n"))
                                val qty =
                                    context.getString(R.string.qty_x, filterModel.items[i].qty).run {
                                        pdfSaver.createItem(
                                            this,
                                            FONT_DETAIL_HEADER
                                        )
                                    }
                                document.add(qty)
                                document.add(PdfNewLine("\n"))
                                val price =
                                    context.getString(R.string.price_x, filterModel.items[i].price).run {
                                        pdfSaver.createItem(
                                            this,
                                            FONT_DETAIL_HEADER
                                        )
                                    }
                                document.add(price)
                                document.add(PdfNewLine("\n"))
                                val subTotal =
                                    context.getString(R.string.subtotal_x, filterModel.items[i].subTotal).run {
                                        pdfSaver.createItem(
                                            this,
                                            FONT_DETAIL_HEADER
                                        )
                                    }
                                document.add(subTotal)
                                document.add(PdfNewLine("\n"))
                                val line1 = UnderlineElement()
                                document.add(PdfSpacer(line1, false))
                                i++
                            }
                            ArrayList<Any?>()
                            // Rows are collected first and turned into one table only after the
                            // loop.
                            val priceDao = PdfPriceTable(HashMap())
                            context.getString(R.string.price_details).run {
                                document.add(pdfSaver.createItem(this, FONT_COL_HEADER)) }
                            document.add(PdfNewLine("\n"))
                            // Totals table: label and value per row, the grand total in the larger font
                            val priceTotalsCount = filterModel.totals.size
                            i = 0
                            while (i < priceTotalsCount) {
                                val priceDetails = ArrayList<PdfCell>()
                                // The code is compared by exact string. Only "grand_total" uses
                                // the larger header font for both label and value.
                                if (filterModel.totals[i].code == "grand_total") {
                                    priceDetails.add(
                                        pdfSaver.createLayer(
                                            pdfSaver.createAlignedItem(
                                                filterModel.totals[i].formattedValue, FONT_COL_HEADER, 2
                                            )
                                        )
                                    )
                                    priceDetails.add(
                                        pdfSaver.createLayer(
                                            pdfSaver.createAlignedItem(
                                                filterModel.totals[i].label, FONT_COL_HEADER, 0
                                            )
                                        )
                                    )
                                    // The value was added before the label, so reversing makes the
                                    // row read label then value. For example, "Tax" and "5.00"
                                    // give [Tax, 5.00].
                                    priceDetails.reverse()
                                    priceDao.rows.add(priceDetails)
                                } else {
                                    priceDetails.add(
                                        pdfSaver.createLayer(
                                            pdfSaver.createAlignedItem(
                                                filterModel.totals[i].formattedValue, FONT_DETAIL_HEADER, 2
                                            )
                                        )
                                    )
                                    // For the other rows the label uses the detail font and the
                                    // value uses the detail-header font.
                                    priceDetails.add(
                                        pdfSaver.createLayer(
                                            pdfSaver.createAlignedItem(
                                                filterModel.totals[i].label, FONT_DETAILS, 0
                                            )
                                        )
                                    )
                                    priceDetails.reverse()
                                    priceDao.rows.add(priceDetails)
                                }
                                ++i
                            }
                            // An empty totals list still adds the table, with no rows.
                            document.add(priceDao.toTable())
                            // close() finishes the PDF and releases the writer, and it must run
                            // before the file is complete.
                            document.close()
                            val msg = context.getString(R.string.invoice_successfully_saved)
                            if (msg.isNotEmpty()) {
                                // The context must be a BaseActivity. The toast it holds is
                                // cancelled first, so repeated saves replace the message instead
                                // of queueing it.
                                val context1 = context as BaseActivity
                                val mToast = context1.mToast
                                if (mToast != null) {
                                    mToast.cancel()
                                }
                                context1.mToast = Toast.makeText(
                                    context,
                                    msg, 1
                                )
                                val t = context1.mToast
                                t!!.show()
                            }
                        } catch (e: IOException) {
                            // Each failure is only logged. There is no user-facing message, and
                            // the document may stay open.
                            e.printStackTrace()
                        } catch (e: DocumentException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Returning here skips the permission request below once the save has been
                        // tried.
                        return
                    }

                    // Runtime permission requests exist only from API 23. On older versions a
                    // missing permission leads to nothing at all.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val PERMISSIONS = arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        ((cartViewModel.fragment as InvoiceDialogFragment).context as BaseActivity).requestPermissions(PERMISSIONS, 1003)
                    }
                }
            }
        }
    }

    /**
     * Values are computed first and applied to views afterwards. Each group is guarded by the mask
     * of the bits it depends on plus the initial-pass bit.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock. A setter that runs after this point
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val selectedFlag = selectedFlag
        val orderTotalsDetail = filterTitle
        var itemCount: Int = 0
        var invoiceText: String? = null
        var string: String? = null
        val filterModel = filterModel
        var progressBarVisibility = 0
        // Bit 0x10 is set only by invalidateAll() as the full rebind, so every branch that tests 0x10 together
        // with its own field bit also runs on the first bind. 0x12 covers selected (2) plus that
        // initial pass.
        if (dirtyFlags and 0x12L != 0L) {
            // A null selected unboxes to false.
            val selected = ViewDataBinding.safeUnbox(selectedFlag)
            if (dirtyFlags and 0x12L != 0L) {
                // This changes only the local copy, which is dropped when the method ends.
                dirtyFlags = dirtyFlags or (if (selected) 64L else 32L)
            }
            if (!selected) {
                // The progress bar defaults to 0 (VISIBLE) and is hidden with 8 (GONE) unless
                // selected is true.
                progressBarVisibility = 8
            }
        }
        if (dirtyFlags and 0x18L != 0L) {
            // Depends on filterTitle (bit 8). A null title is passed to the format as null.
            invoiceText = invoiceTextView.getResources().getString(R.string.invoice_x, orderTotalsDetail)
        }
        if (dirtyFlags and 0x11L != 0L) {
            // A null filterModel counts as 0 items, so the view reads the x_items text for 0.
            itemCount = if (filterModel == null) 0 else filterModel.items.size
            string = itemsCountView.getResources().getString(R.string.x_items, itemCount)
        }
        if (dirtyFlags and 0x10L != 0L) {
            // Listeners and the container height are set only on the initial pass, because no
            // setter touches these views.
            imageView.setOnClickListener(imageClickListener)
            actionCard.setOnClickListener(cardClickListener)
            // Sizes the container to the full screen height reported by UiUtils.
            BindingAdapters.setHeight(container, UiUtils.screenHeight)
        }
        if (dirtyFlags and 0x18L != 0L) {
            TextBindingAdapter.setText(invoiceTextView, invoiceText)
        }
        if (dirtyFlags and 0x11L != 0L) {
            TextBindingAdapter.setText(itemsCountView, string)
        }
        if (dirtyFlags and 0x12L != 0L) {
            progressBar.setVisibility(progressBarVisibility)
        }
    }

    /**
     * Any set bit counts, including bit 4 from setCartViewModel, which no view update consumes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. Any pending bits are dropped, but every update branch also
            // tests 0x10, so nothing is skipped.
            this.dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * Local field 0 is the filterModel registered in setFilterModel, and other ids report no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeFilterModel(`object` as OrderTotalsDetail?, fieldId)
        }
        return false
    }

    private fun onChangeFilterModel(filterModel: OrderTotalsDetail?, fieldId: Int): Boolean {
        // Only property id 0 marks the model dirty. Changes to any other single property return
        // false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setFilterModel(filterModel: OrderTotalsDetail?) {
        // Observing the new model is what routes its change notifications to onFieldChange under
        // local id 0.
        super.updateRegistration(0, filterModel)
        this.filterModel = filterModel
        // Bit 1 drives the item count text in executeBindings().
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setCartViewModel(cartViewModel: CameraSearchChoiceListener?) {
        this.cartViewModel = cartViewModel
        // Bit 4 is set for cartViewModel, but executeBindings() never tests it, because the view model is read
        // only at click time.
        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
        // The request still schedules a pass, even though no view depends on this value.
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setFilterTitle(filterTitle: String?) {
        this.filterTitle = filterTitle
        // Bit 8 drives the invoice title text.
        synchronized(this) { dirtyFlags = dirtyFlags or 8L }
        notifyPropertyChanged(28)
        requestRebind()
    }

    companion object {

        /**
         * Maps the two RecyclerView ids to slots 7 and 8, which the primary constructor hands to
         * the superclass.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.order_items_rv, 7)
            put(R.id.order_totals_rv, 8)
        }
    }
}
