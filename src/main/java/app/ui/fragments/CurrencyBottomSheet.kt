/*
 * Shows a bottom sheet with a list of currencies. onCreateView inflates the data-bound layout and
 * keeps the binding. onActivityCreated then attaches an AccountViewModel and fills the recycler
 * from the host activity's allowed currencies. The binding is lateinit, so onActivityCreated
 * depends on onCreateView having run first, as the fragment lifecycle orders them.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.NavDrawerCurrenciesAdapter
import app.databinding.RecyclerBinding2
import tabs.AccountViewModel
import androidx.databinding.DataBindingUtil

import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R

@Suppress("DEPRECATION")
class CurrencyBottomSheet : BaseBottomSheetFragment() {
    lateinit var mContentViewBinding: RecyclerBinding2


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.item = AccountViewModel(this)
        mContentViewBinding.itemsRecycler.apply {
            // The cast requires the sheet's context to be a MainActivity whose homePageData is
            // already loaded. Any other host, or a detached sheet with a null context, fails here.
            val newAdapter = NavDrawerCurrenciesAdapter(this@CurrencyBottomSheet, (this@CurrencyBottomSheet.context as MainActivity).homePageData.allowedCurrencies)
            this.adapter = newAdapter
            // Draws a divider between rows stacked vertically.
            val verticalDivider = DividerItemDecoration(this@CurrencyBottomSheet.context, LinearLayoutManager.VERTICAL)
            addItemDecoration(verticalDivider)
            // With nested scrolling off, the list does not pass scroll deltas to a scrolling
            // parent.
            isNestedScrollingEnabled = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_currency_bottom_sheet, container, false)

        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
