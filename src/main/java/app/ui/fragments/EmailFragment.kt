package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.callbacks.CartController
import app.databinding.HomeFragmentBinding
import com.twobegypt.android.R

/**
 * The cart bottom sheet (fragment_cart_bottom_sheet). Its CartController sends the coupon and
 * cart updates; isRefreshing on the binding shows the progress while a request runs, and the
 * loading state posted from other threads is applied to it on the main thread.
 */
class EmailFragment : BaseBottomSheetFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var contentViewBinding: HomeFragmentBinding

    private val loadingState = MutableLiveData<Boolean>()

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_bottom_sheet, container, false)
        contentViewBinding.setHandler(CartController(this))
        return contentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingState.observe(viewLifecycleOwner) { contentViewBinding.setIsRefreshing(it) }
    }

    /**
     * Called after the cart changed on the server. Loading the cart is the cart job (a later
     * issue), so for now only the progress is cleared.
     */
    fun refreshCart(type: String) {
        contentViewBinding.setIsRefreshing(false)
    }
}
