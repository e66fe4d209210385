/*
 * Builds the sort choices from the catalog answer and hands them to SortAdapter, together with the
 * current selection and this dialog. Each server option yields two rows with the same code,
 * labelled through the ascending and descending format strings, so two options give four rows.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.SortAdapter
import app.dashboard.SortFilterListener
import app.databinding.RecyclerOnlyBinding
import app.form.CatalogProductsResponseModel
import app.form.CodeLabel
import com.twobegypt.android.R
import org.json.JSONArray

/**
 * The catalog's sort sheet: every sort option of [sortingResponse] is listed twice, ascending then
 * descending. [selectedSort] holds the active option code and direction; a tap sends the new
 * choice to [sortListener].
 */
class SortOptionsDialog(
    @JvmField val sortListener: SortFilterListener,
    @JvmField val sortingResponse: CatalogProductsResponseModel,
    @JvmField var selectedSort: JSONArray
) : BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: RecyclerOnlyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sort_bottom_sheet, container, false)
        val options = ArrayList<CodeLabel>()
        for (codeLabel in sortingResponse.sortingData) {
            // For example, options price and name give price ascending, price descending, name
            // ascending, name descending, in that order.
            for (direction in intArrayOf(R.string.sort_ascending, R.string.sort_descending)) {
                options.add(CodeLabel().apply { code = codeLabel.code; label = getString(direction, codeLabel.label) })
            }
        }
        // Until a sort is chosen the list is in the server's order: its first option, ascending.
        if (selectedSort.length() == 0 && options.isNotEmpty()) selectedSort = JSONArray().put(options[0].code).put(0)
        // The adapter gets the selection as it stands after the default. The default puts a new
        // array of code and 0 into the field and leaves the caller's empty array unchanged. With
        // no options the selection stays empty.
        mContentViewBinding.recyclerView.adapter = SortAdapter(options, selectedSort, this)
        return mContentViewBinding.root
    }
}
