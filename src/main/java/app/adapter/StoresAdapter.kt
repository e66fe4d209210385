/*
 * Lists StoreLocation rows from item_stores. Each row is bound to its store, to an ActivityHost
 * made from the context and the number 4, and to a boolean that is true when Google Play services
 * can be used on the device. Every bind recomputes that boolean and builds a new ActivityHost,
 * then executes the binding.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailability
import app.databinding.ZoomImageBinding3
import app.host.ActivityHost
import app.storelocator.StoreLocation
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class StoresAdapter(val context: Context, private val mListData: ArrayList<StoreLocation>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only StoresViewHolder.
        val viewHolder = holder as StoresViewHolder
        val item = mListData[position]
        viewHolder.binding?.item= item
        // A new ActivityHost is created for each row bind, and the value 4 is the same for every
        // row.
        viewHolder.binding?.sizeData= ActivityHost(
            context,
            4
        )
        // A result of 0 means Play services are available
        viewHolder.binding?.loading=  GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            context,
            GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )==
                0

        viewHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_stores, viewGroup, false)
        return StoresViewHolder(
            view
        )
    }

    class StoresViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * This is nullable; without a binding, the safe calls leave the row empty.
         */
        val binding: ZoomImageBinding3? = DataBindingUtil.bind(itemView)
    }

}
