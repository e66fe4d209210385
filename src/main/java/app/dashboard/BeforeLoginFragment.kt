/*
 * Shows the before-login tab screen. onCreateView inflates the layout into a binding, and
 * onViewCreated then attaches an AccountViewModel. When the hosting MainActivity's homePageData
 * holds CMS entries, onViewCreated also fills the RecyclerView with a CmsNavAdapter. onDestroy
 * clears the disposable container held by the host BaseActivity.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.adapter.CmsNavAdapter
import app.databinding.TabsBinding
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import tabs.AccountViewModel

class BeforeLoginFragment : Fragment() {
    lateinit var mContentViewBinding: TabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_before_login, container, false)
        return mContentViewBinding.root
    }

    override fun onDestroy() {
        // This clears the container shared through the host activity, so it affects everything the
        // activity holds there, not only this fragment's work.
        super.onDestroy()
        (context as BaseActivity).mCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mContentViewBinding.tabs = AccountViewModel(this@BeforeLoginFragment)
        // Both context and activity are cast to MainActivity, so this fragment must be hosted by
        // MainActivity. With an empty CMS list no adapter is set and the list stays blank.
        if ((context as MainActivity).homePageData.cmsData.size > 0) {
            mContentViewBinding.recyclerView.adapter =
                CmsNavAdapter(requireContext(), (activity as MainActivity).homePageData.cmsData)
            mContentViewBinding.recyclerView.isNestedScrollingEnabled = false
        }
    }
}
