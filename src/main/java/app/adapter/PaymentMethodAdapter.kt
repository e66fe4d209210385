/*
 * Shows the checkout payment methods as a single-choice list of radio buttons. selectedPosition
 * holds the chosen row; a tap stores the row, reports its PaymentMethod to
 * PaymentInfoFragment.getPaymentMethod, and redraws every row so the old choice turns unselected.
 * Each bind fills the title, renders extraInformation as HTML, loads imageUrl or falls back to a
 * bundled drawable by method code, and shows the extra text only under the selected row when it
 * isn't blank. The fragment supplies the context for inflating, Glide and colors, so it must be
 * attached whenever rows are created or bound.
 */
package app.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentOptionBinding
import app.ui.fragments.PaymentInfoFragment
import androidx.databinding.DataBindingUtil
import cart2.PaymentMethod
import com.twobegypt.android.R
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

class PaymentMethodAdapter(
    val fragment: PaymentInfoFragment,
    val paymentMethods: ArrayList<PaymentMethod>
) :
        RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>(){

    /**
     * NO_POSITION is -1 and matches no row, so no row is drawn as selected until the first tap.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    inner class PaymentMethodViewHolder(view: View):RecyclerView.ViewHolder(view){
        val binding = DataBindingUtil.bind(view) as PaymentOptionBinding?
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {

         val paymentMethod = paymentMethods[position]
         holder.binding!!.titleText.text = paymentMethod.title

        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the one-argument
        // fromHtml, which parses in the same legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.binding.moreInfoText.text = Html.fromHtml(
                paymentMethod.extraInformation, Html.FROM_HTML_MODE_LEGACY)
        }
        else holder.binding.moreInfoText.text = Html.fromHtml(paymentMethod.extraInformation)


        // A non-blank imageUrl takes priority; otherwise the method code picks a drawable, and a
        // code not listed below sets no image here.
        if(!paymentMethod.imageUrl.isBlank()){
            Glide.with(fragment.requireContext()).load(paymentMethod.imageUrl).into(holder.binding.paymentImage)
        }
        else {
            when (paymentMethod.code) {
                "online" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.visa)
                }
                "wallet" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.etisalatcash)
                }
                "pt_valu" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.valu)
                }
                "forsa" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.forsa)
                }
                "sympl" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.sympl)
                }
                "souhoola" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.souhola_logo)
                }
                "tns_hosted" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.visa)
                }
                "installments" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.installment)
                }
                "cashondelivery" -> {
                    holder.binding.paymentImage.setImageResource(R.drawable.cod)
                }
            }
        }


            // Example: after a tap on row 2, rebinding draws row 2 with the accent tint and its
            // extra text visible when non-blank, while every other row gets the silver tint and
            // hidden text.
            if (selectedPosition == holder.adapterPosition) {
                holder.binding.radioButton.setBackgroundResource(R.drawable.enabled_radio_btn)
                holder.binding.radioButton.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.colorAccent
                    )
                )

                if(!paymentMethod.extraInformation.isBlank())
                    holder.binding.moreInfoText.visibility = View.VISIBLE
                else holder.binding.moreInfoText.visibility = View.GONE


        } else {
            holder.binding.radioButton.setBackgroundResource(R.drawable.disabled_radio_btn)
            holder.binding.radioButton.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    fragment.requireContext(),
                    R.color.silver
                )
            )
            holder.binding.moreInfoText.visibility = View.GONE
        }
        // adapterPosition is read when tapped, giving the row's current index;
        // notifyDataSetChanged then rebinds all rows, which is how the previous selection is
        // cleared.
        holder.binding!!.radioButton.setOnClickListener {
            selectedPosition = holder.adapterPosition
            fragment.getPaymentMethod(paymentMethod)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val inflater = LayoutInflater.from(fragment.requireContext())
          val view = inflater.inflate(
              R.layout.payment_info_item,
              parent,
              false
          )
        return PaymentMethodViewHolder(view)
    }


}
