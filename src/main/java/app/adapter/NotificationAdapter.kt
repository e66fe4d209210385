/*
 * Shows NotificationItem rows in item_notification_list. Each item is set as the binding's
 * titleViewModel, with a NotificationClickHandler as its subtitleItem. Bind reads items by
 * position at call time, and executePendingBindings pushes both values into the views at once, so
 * a recycled row does not keep the previous notification.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBinding
import app.notifications.NotificationClickHandler
import app.storelocator.NotificationItem
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class NotificationAdapter(
        val context: Context?,
        val items: ArrayList<NotificationItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class NotificationHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: TitleSubtitleBinding? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val notificationHolder = holder as NotificationHolder
        val titleSubtitleModel = items[position]
        notificationHolder.binding?.titleViewModel = titleSubtitleModel
        // A new handler object is made on every bind, always with the argument 9, so no handler
        // instance is shared between rows.
        notificationHolder.binding?.subtitleItem = NotificationClickHandler(9)
        notificationHolder.binding?.executePendingBindings()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false)
        return NotificationHolder(itemView)
    }
}
