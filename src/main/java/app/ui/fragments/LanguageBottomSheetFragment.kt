/*
 * Shows a bottom sheet listing the store data from the hosting MainActivity's homePageData in a
 * RecyclerView with vertical dividers. onCreateView inflates the binding first, and
 * onActivityCreated, which runs later, binds the listener and sets up the list. The host must be a
 * MainActivity.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapter.NavDrawerStoresAdapter
import user.CameraSearchChoiceListener
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import app.databinding.ListContainerBinding

class LanguageBottomSheetFragment: BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: ListContainerBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binds a CameraSearchChoiceListener built with this fragment to the layout's items
        // variable.
        mContentViewBinding.items = CameraSearchChoiceListener(this)
        mContentViewBinding.recyclerView.adapter =
            NavDrawerStoresAdapter(
                this,
                (context as MainActivity).homePageData.storeData
            )
        mContentViewBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // Turns off nested scrolling for the list, so it does not pass nested scroll events to its
        // parent.
        mContentViewBinding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_bottom_sheet,container,false)
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
