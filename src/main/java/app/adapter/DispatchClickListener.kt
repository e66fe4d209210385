/*
 * Handles clicks for four different list screens through one listener class, choosing the
 * behaviour from the constructor that built it. Each constructor fixes a kind and stores an owner
 * and a payload whose concrete types depend on that kind, and onClick casts them back without
 * checking, so each constructor's pairing must match its branch in onClick. Three branches move an
 * adapter's selectedPosition and redraw the list. The fourth checks a quantity field and writes
 * the typed value into a wish-list or cart item before closing a dialog.
 */
package app.adapter

import android.content.Context
import android.view.View
import app.form.PlanModel
import app.helpers.UiUtils
import app.ui.fragments.EmailFragment
import com.google.android.material.textfield.TextInputLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.twobegypt.android.R
import installment.InstallmentMethod

class DispatchClickListener : View.OnClickListener {
    // 0: installment method, 1: installment plan, 2: payment method, 3: quantity dialog
    private val kind: Int
    /**
     * Holds the adapter, the view holder or the quantity field, depending on kind.
     */
    private val owner: Any
    /**
     * Holds the clicked model, the payment adapter or a Context, again depending on kind.
     */
    private val payload: Any
    /**
     * Adapter position captured when the row was bound, used to index the clicked item.
     */
    private val position: Int

    constructor(quantityInput: TextInputLayout, context: Context, position: Int) {
        this.kind = 3
        this.owner = quantityInput
        this.payload = context
        this.position = position
    }

    constructor(viewHolder: PaymentMethodAdapter.PaymentMethodViewHolder, adapter: PaymentMethodAdapter, position: Int) {
        this.kind = 2
        this.owner = viewHolder
        this.payload = adapter
        this.position = position
    }

    constructor(adapter: InstallmentAdapter, position: Int, method: InstallmentMethod) {
        this.kind = 0
        this.owner = adapter
        this.position = position
        this.payload = method
    }

    constructor(adapter: InstallmentPlanAdapter, position: Int, plan: PlanModel) {
        this.kind = 1
        this.owner = adapter
        this.position = position
        this.payload = plan
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val ctx = owner as InstallmentAdapter
                val model = payload as InstallmentMethod
                ctx.selectedPosition = position
                // The list is redrawn before the callback runs, and a null key reaches the
                // callback as an empty string.
                ctx.notifyDataSetChanged()
                ctx.onItemSelected(model.key ?: "")
            }
            1 -> {
                val ctx = owner as InstallmentPlanAdapter
                val model = payload as PlanModel
                ctx.selectedPosition = position
                // Here the callback runs before the redraw, the reverse of the installment-method
                // branch.
                ctx.onPlanSelected(model)
                ctx.notifyDataSetChanged()
            }
            2 -> {
                val holder = owner as PaymentMethodAdapter.PaymentMethodViewHolder
                val ctx = payload as PaymentMethodAdapter
                // The model is read with the bind-time position, while the highlight below uses
                // the holder's current adapter position.
                val model = ctx.paymentMethods[position]
                ctx.selectedPosition = holder.adapterPosition
                ctx.notifyDataSetChanged()

                ctx.fragment.selectedPaymentMethod = model.code
                // The payment code reaches the sort state's payment type and the filter state's
                // selected method only when a sort state is bound.
                ctx.fragment.mContentViewBinding.sortState?.let { vm ->
                    vm.paymentType = model.code
                    vm.fragment.mContentViewBinding.filterState?.selectedPaymentMethod = vm.paymentType
                    // A coupon is reapplied only for a non-blank code, and the filter state and
                    // its couponCode must then be non-null or the assertion throws.
                    if (!vm.paymentType.isBlank()) {
                        vm.applyCoupon(vm.fragment.mContentViewBinding.filterState?.couponCode!!, true)
                    }
                }
            }
            else -> {
                val quantityEt = owner as TextInputLayout
                val ctx = payload as Context
                val text = quantityEt.editText!!.text
                // An empty or whitespace-only entry keeps the dialog open, sets an error, shakes
                // the field and focuses it. The text is never parsed as a number.
                if (text == null || text.isBlank()) {
                    val activity = ctx as BaseActivity
                    quantityEt.error = activity.getString(R.string.enter_a_valid) + " " + activity.getString(R.string.quantity)
                    UiUtils.shakeView(ctx, quantityEt)
                    quantityEt.requestFocus()
                } else {
                    val activity = ctx as BaseActivity
                    // Requires the activity's dialog and its focused view to be non-null.
                    UiUtils.hideKeyboard(activity.mCustomDialog!!.currentFocus!!)

                    // On the wish-list screen the quantity string goes into the wish-list
                    // adapter's item. On other screens it goes into the cart adapter of an
                    // EmailFragment found by its class's simple name as tag, and nothing is stored
                    // if no such fragment exists.
                    if (ctx is MyWishListActivity) {
                        val adapter = ctx.binding.recyclerView.adapter as WishListAdapter
                        adapter.items[position].qty = quantityEt.editText!!.text.toString()
                    } else {
                        val fragment = activity.supportFragmentManager.findFragmentByTag(EmailFragment::class.java.simpleName)
                        if (fragment is EmailFragment) {
                            val adapter = fragment.binding.recyclerView.adapter as CartItemsAdapter
                            adapter.items[position].setQty(quantityEt.editText!!.text.toString())
                        }
                    }

                    // Only a dialog that is still showing is dismissed.
                    if (activity.mCustomDialog != null && activity.mCustomDialog!!.isShowing) {
                        activity.mCustomDialog?.dismiss()
                    }
                }
            }
        }
    }

}
