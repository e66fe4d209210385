/*
 * Shows a dialog that collects a birth year and month from two spinners and, for one page type,
 * shows or hides the age-check group depending on the categories passed in the arguments.
 * onCreateView inflates the binding and binds a HomeViewModel built from the hosting
 * ProductDetailsActivity. It fills the year list from the current year down to 1923 and the month
 * list from 12 down to 1, and each spinner pick is stored in selectedYear or selectedMonth. Submit
 * clicks go to a ClickDispatcher that holds this fragment, so it can read those fields together
 * with currentYear and currentMonth. onViewCreated runs after onCreateView, so the binding is
 * already set when the category check uses it.
 */
package app.ui.fragments

import app.base.BaseDialogFragment
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.callbacks.HomeViewModel
import app.clicks.ClickDispatcher
import app.model.CategoryContainer
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R
import java.util.Calendar
import app.databinding.AgeVerificationBinding

class IqosDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated relies on it being set by then.
     */
    lateinit var fragmentIqosDialogBinding: AgeVerificationBinding

    /**
     * Backing list of the year spinner, so a spinner position is also an index into this list.
     */
    val years: java.util.ArrayList<String> = arrayListOf()
    val months: java.util.ArrayList<String> = arrayListOf()
    lateinit var calendar: Calendar
    /**
     * Stays 0 until the year spinner reports a selection.
     */
    var selectedYear: Int? = 0
    var selectedMonth: Int? = 0
    var currentYear: Int? = 0
    var currentMonth: Int? = 0
    lateinit var productDetailsActivity: ProductDetailsActivity
    var pageType: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentIqosDialogBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_iqos_dialog, container, false)
        // The host must be a ProductDetailsActivity; any other activity makes this cast throw
        // ClassCastException.
        productDetailsActivity = requireActivity() as ProductDetailsActivity
        fragmentIqosDialogBinding.setViewModel(HomeViewModel(productDetailsActivity, this))
        calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0 (January is 0), while the month list holds the values 1 to
        // 12.
        currentMonth = calendar.get(Calendar.MONTH)
        // Counts down, so position 0 is the current year and the last entry is 1923, giving
        // (current year − 1922) entries.
        var newCalendar = calendar.get(Calendar.YEAR)
        while (newCalendar>=1923){
            years.add(newCalendar.toString())
            newCalendar--
        }
        val yearAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            years
        )
        fragmentIqosDialogBinding.yearSpinner.setAdapter(yearAdapter)
        // Descending as well: position 0 holds "12" and position 11 holds "1".
        var newCalender1 = 12
        while (newCalender1>=1){
            months.add(newCalender1.toString())
            newCalender1--
        }
        val monthAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            months
        )
        fragmentIqosDialogBinding.monthSpinner.setAdapter(monthAdapter)
        // Makes the dialog window itself transparent, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        fragmentIqosDialogBinding.yearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // The adapter is backed by this same list, so position 0 gives the current year.
                val item = years[position]
                selectedYear = item.toInt()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        fragmentIqosDialogBinding.monthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // For example, position 3 holds "9", so selectedMonth becomes 9.
                val item = months[position]
                selectedMonth = item.toInt()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
        fragmentIqosDialogBinding.submitButton.setOnClickListener(ClickDispatcher(this))
        return fragmentIqosDialogBinding.root
   }


    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only page type 1 goes on to the category check; any other value, or missing arguments,
        // returns here.
        pageType = arguments?.getInt("param2")
        if (pageType != 1) return
        val allProduct = arguments?.getParcelable("param1") as CategoryContainer?
        val categoriesList = allProduct?.categoriesList!!
        if (categoriesList.isNotEmpty()){
            // Every category is visited, so when several ids match, the last matching one sets the
            // final visibility.
            categoriesList.forEach { it ->
                when {
                    // Ids are compared ignoring case; either of these two ids shows the age-check
                    // group.
                    it.id.equals("1159", true) || it.id.equals("1166", true)  -> {
                        fragmentIqosDialogBinding.validateAgeGroup.visibility = View.VISIBLE
                    }
                    it.id.equals("1160", true) -> {
                        fragmentIqosDialogBinding.validateAgeGroup.visibility = View.GONE
                        // Besides hiding the group, this saves "check" = "1" in the private
                        // "configurationPreference" file.
                        requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).edit().putString("check","1").apply()
                    }
                }
            }
        }
    }

    companion object {

        const val DEFAULT_SELECTION = 0
    }
}
