/*
 * Shows trade-in options in a bottom sheet, filled from a SelectionState passed to the
 * constructor. The layout is inflated in onCreateView, and in onViewCreated the state is bound as
 * the view model, its list goes to a TradeInListAdapter, and checkout clicks go to a
 * ClickDispatcher.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.TradeInListAdapter
import app.clicks.ClickDispatcher
import app.databinding.CartListBinding
import app.model.SelectionState
import com.twobegypt.android.R

class TradeInBottomSheetFragment(
    tradeInDatas: SelectionState?,
    val resultCallback: ((Boolean) -> Unit)?
) : BaseBottomSheetFragment() {

    private val tradeInData: SelectionState?
    lateinit var contentViewBinding: CartListBinding;

    companion object {
        private val DEFAULT_VALUE = 0
    }

    init {
        this.tradeInData = tradeInDatas
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        contentViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_trade_in_bottom_sheet, container, false
        )
        // Not attached, because the fragment framework adds the root to the sheet.
        return contentViewBinding.root;
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentViewBinding!!.viewModel = tradeInData;
        // Throws if the fragment was built with a null SelectionState.
        contentViewBinding!!.itemsRecyclerView.adapter = TradeInListAdapter(tradeInData!!.list)
        contentViewBinding!!.checkoutButton.setOnClickListener(ClickDispatcher(this))
    }


}
