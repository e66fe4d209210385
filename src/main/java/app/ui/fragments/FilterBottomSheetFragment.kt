/*
 * Shows the catalog's layered filters in a full-height bottom sheet and reports the chosen
 * attribute options back through the callback. onActivityCreated hands over to startInitialization
 * once the view binding exists. That step fills the adapter and draws one entry for each
 * preselected option. The adapter reports option changes through onOptionsChanged, which rebinds
 * the positive button. That button leads to applySelection, which packs the selection into JSON,
 * calls the callback and closes the sheet.
 */
package app.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActionClickListener
import app.adapter.FilterAdapter
import app.adapter.OptionSelectionListener
import app.clicks.ClickDispatcher
import app.dashboard.SortFilterListener
import app.databinding.DialogBinding
import app.databinding.ProductImageBinding
import app.form.CatalogProductsResponseModel
import app.form.FilterGroup
import app.helpers.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.twobegypt.android.R
import org.json.JSONArray

/**
 * Arguments live only in constructor fields; a sheet that the framework recreates, through the
 * no-argument form, has lost them and closes.
 */
class FilterBottomSheetFragment(
    val callback: SortFilterListener? = null,
    private val filterData: CatalogProductsResponseModel? = null,
    filterInputJson: JSONArray = JSONArray(),
    sellerAttributesIdOptionCodeMap: HashMap<String, String> = HashMap()
) : BottomSheetDialogFragment(), OptionSelectionListener {
    /**
     * Rebuilt by applySelection as a two-element array: the option values first, then the
     * attribute codes at matching indexes.
     */
    var filterInputJson: JSONArray

    lateinit var adapter: FilterAdapter


    /**
     * Current selection mapping attribute code to option id, the same pairing startInitialization
     * matches against group code and option id.
     */
    var sellerAttributesIdOptionCodeMap: HashMap<String, String>

    lateinit var contentViewBinding: DialogBinding
    var layeredFilters: ArrayList<FilterGroup> = ArrayList<FilterGroup>()

    init {
        this.filterInputJson = filterInputJson
        this.sellerAttributesIdOptionCodeMap = sellerAttributesIdOptionCodeMap
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }


    override fun onOptionsChanged(optionMap: HashMap<String, String>) {
        // Each change replaces the listener, so the button always carries the latest map. Before
        // the first change this code sets no listener.
        contentViewBinding!!.positiveButton.setOnClickListener(
            ActionClickListener(
                this,
                optionMap
            )
        )
    }


    fun applySelection(selectedFilterData: HashMap<String, String>) {
        sellerAttributesIdOptionCodeMap = selectedFilterData
        filterInputJson = JSONArray()
        val keys: JSONArray = JSONArray()
        val values: JSONArray = JSONArray()
        // Keys and values are filled in one pass, so index i of both arrays comes from the same
        // entry even though HashMap order is unspecified. For example, {"color"="12"} gives
        // [["12"],["color"]].
        for (entry in sellerAttributesIdOptionCodeMap.entries) {
            keys.put(entry.key)
            values.put(entry.value)
        }

        filterInputJson.put(values)
        filterInputJson.put(keys)
        // Throws if the sheet was built without a callback.
        callback!!.onFilterApplied(filterInputJson, sellerAttributesIdOptionCodeMap)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) return dismiss()

        // Runs after onCreateView, so the lateinit contentViewBinding is already set here.
        startInitialization()
    }

    private fun startInitialization() {
        val context = requireContext();


        adapter =
            FilterAdapter(context, this, sellerAttributesIdOptionCodeMap)
        // Throws when the sheet was created without filterData.
        adapter.filters = filterData!!.layeredData;


        adapter.notifyDataSetChanged();

        val itemsRecycler: RecyclerView = contentViewBinding!!.itemsRecycler
        itemsRecycler.adapter = adapter


        if (sellerAttributesIdOptionCodeMap.size != 0) {
            for (entry in sellerAttributesIdOptionCodeMap.entries) {
                // Attaching to buttonLayout (true) adds one row per selected entry.
                val htmlContentListItemBinding = DataBindingUtil.inflate<ProductImageBinding>(
                    LayoutInflater.from(getContext()),
                    R.layout.item_catalog_selected_filter,
                    contentViewBinding!!.buttonLayout,
                    true
                )

                // Resolve readable labels for the selected attribute and its option
                var component1 = ""
                // The first group whose code equals the attribute key supplies the label. If no
                // group matches, the label stays empty.
                for (layeredName in layeredFilters) {
                    if (layeredName.code == entry.key) {
                        component1 = layeredName.label;
                        break;

                    }
                }
                var component2 = ""
                // The labelled break leaves both loops at the first matching option. If no option
                // matches, the text becomes "Color : " or just " : ".
                outer@ for (optionvalue in layeredFilters) {
                    if (optionvalue.code == entry.key) {
                        for (option in optionvalue.options) {
                            if (option.id == entry.value) {
                                component2 = option.label;
                                break@outer;
                            }
                        }
                    }
                }

                // For example, group code "color" labelled "Color" with option id "12" labelled
                // "Red" gives "Color : Red".
                var selectedDrawValue =
                    component1 + " : " + component2
                htmlContentListItemBinding.setImageUrl(selectedDrawValue)
                htmlContentListItemBinding.productImage.setOnClickListener(
                    ActionClickListener(
                        this,
                        entry
                    )
                );
            }
            // The selection row and the negative button are shown and wired only when there is an
            // initial selection.
            contentViewBinding!!.buttonLayout.setVisibility(View.VISIBLE)
            contentViewBinding!!.negativeButton.setOnClickListener(ClickDispatcher(this))

        }

        Log.e("startInitialization: ", "startInitialization")

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), getTheme())
        // State 3 is BottomSheetBehavior's expanded state. Setting the peek height to the full
        // screen height keeps even the collapsed sheet at full height.
        dialog.behavior.setState(3)
        dialog.behavior.setPeekHeight(UiUtils.screenHeight)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Not attached to the container, because the fragment framework adds the returned root
        // itself.
        contentViewBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_updated_filter_bottom_sheet,
                container,
                false
            )

        return contentViewBinding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
