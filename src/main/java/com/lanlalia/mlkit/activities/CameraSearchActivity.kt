/*
 * Lists the names recognized from the camera and returns the one the user taps to the caller.
 * onCreate must run before showRecognized, because showRecognized uses the lateinit countView and
 * adapter that onCreate sets. The count text and the rows both read labelNames, and showRecognized
 * refreshes both after changing it.
 */
package com.lanlalia.mlkit.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R

/**
 * Camera search: the camera's frames go to the recognizer of [selectedModel] ("Text Detection" or
 * "Product Detection"), which fills [labelNames] (at most ten words or product labels) and updates
 * [countView] and [adapter]. A tapped name goes back to the search as the result of request 1006.
 */
class CameraSearchActivity : BaseActivity() {

    val labelNames = ArrayList<String>()
    val labels = ArrayList<Any>()
    lateinit var countView: TextView
    lateinit var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    var selectedModel = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_search)
        // A missing extra means text detection. Any value other than "Product Detection", even the
        // same words in another case, also gets the text title.
        selectedModel = intent.getStringExtra("selectedModel") ?: "Text Detection"
        title = if (selectedModel == "Product Detection") getString(R.string.product_detection) else getString(R.string.text_detection)
        countView = findViewById(R.id.count_view)!!
        countView.text = getString(R.string.x_results_found, 0)
        adapter = LabelAdapter()
        val list: RecyclerView = findViewById(R.id.labels_rv)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /** Adds what the recognizer found (ten names at most) and redraws the list. */
    fun showRecognized(names: List<String>) {
        // The room check runs before each add, so at nine names one more fits, reaching ten, and
        // every later name is skipped. A name already present is skipped even when there is room.
        for (name in names) if (!labelNames.contains(name) && labelNames.size <= 9) labelNames.add(name)
        countView.text = getString(R.string.x_results_found, labelNames.size)
        adapter.notifyDataSetChanged()
    }

    /** A recognized name was chosen: it is handed back to the screen that opened the camera. */
    fun onLabelSelected(name: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SEARCH_TEXT, name))
        finish()
    }

    inner class LabelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * simple_list_item_1 has a TextView as its root, which the cast in onBindViewHolder needs.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val name = labelNames[position]
            (holder.itemView as TextView).text = name
            // Each bind replaces the listener, so a tap sends the name last bound to that row.
            holder.itemView.setOnClickListener(View.OnClickListener { onLabelSelected(name) })
        }

        override fun getItemCount() = labelNames.size
    }

    companion object {
        /** The recognized text in the result of request 1006. */
        const val EXTRA_SEARCH_TEXT = "searchText"
    }
}
