/*
 * Shows locally stored notifications as swipeable rows and hands row actions to a listener. The
 * screen replaces the whole list through injectData and registers an OnListenerSwipe. Each bound
 * row fills in its texts, icon, relative time and unread marker. It also wires a delete action
 * revealed by swiping and a tap on the row body. ViewBinderHelper tracks each item's open or
 * closed swipe state, keyed by the item's hashCode, and allows only one row open at a time.
 */
package com.dormevo.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.dormevo.R
import com.dormevo.data.model.LocalNotification
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.utils.DateTimeUtils
import kotlin.random.Random

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private var listener : OnListenerSwipe? = null

    private val notifyList = ArrayList<LocalNotification>()

    private val viewBinderHelper = ViewBinderHelper()

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    interface OnListenerSwipe {
        fun onItemDelete(notification: LocalNotification, idFirebase : Int?)
        fun onClickItem(
            tag: String?,
            idNotification: String?,
            idFirebase: Int?,
            landingPage: String?,
            promotionId: String?,
            notificationTitle: String?,
            landingTitle: String?
        )
    }

    fun injectData (listNotificationLocal: List<LocalNotification>){
        notifyList.clear()
        notifyList.addAll(listNotificationLocal)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnListenerSwipe){
        this.listener = listener
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(localNotification: LocalNotification) {
            itemView.findViewById<TextView>(R.id.tvNotification).text = localNotification.title
            itemView.findViewById<TextView>(R.id.tvContentNotification).text = localNotification.body

            // A null time is parsed as empty text. Any exception while parsing or formatting
            // leaves the date view with its previous text, which may belong to a recycled row.
            try {
                itemView.findViewById<TextView>(R.id.tvDateNotification).text = DateTimeUtils.getTimePassedFromDate(
                    DateTimeUtils.getDateFromString(localNotification.time ?: "", "MMMM dd, yyyy hh:mm a"),
                    itemView.context
                )
            } catch (_: Exception) { }

            itemView.findViewById<ImageView>(R.id.imgView).setImageResource(localNotification.icon)
            // The flag is false only for the last row. For example, with 3 items, layoutPosition 2
            // equals size minus 1.
            handleGoneVisibility(itemView.findViewById(R.id.viewLine), layoutPosition != notifyList.size - 1)
            // Rows with an idFirebase of 0 use the local checkStatus flag. All other rows show the
            // marker when statusFirebase equals "unread".
            handleGoneVisibility(itemView.findViewById(R.id.imgRed),
                if(localNotification.idFirebase == 0) localNotification.checkStatus
                else localNotification.statusFirebase == "unread"
            )

            itemView.findViewById<FrameLayout>(R.id.linearLayout).safeClick({
                // The listener is told first. Then the item is dropped from the adapter's own
                // list, and the removal is animated at the holder's current position. This keeps
                // the list and the RecyclerView in step without a full refresh.
                listener?.onItemDelete(localNotification, localNotification.idFirebase)
                notifyList.remove(localNotification)
                notifyItemRemoved(layoutPosition)
            })

            itemView.findViewById<LinearLayout>(R.id.linearItemNotification).setOnClickListener {
                listener?.onClickItem(localNotification.typeNotification,localNotification.idNotification,
                    localNotification.idFirebase, localNotification.landingPage, localNotification.promotionId,localNotification.title,localNotification.landingTitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notifications, parent, false)
      return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = notifyList[position]
        holder.bind(data)
        // Binding by key ties the swipe layout's open or closed state to the item rather than to
        // the recycled view. Items with equal hashCodes would share one state.
        viewBinderHelper.bind(holder.itemView.findViewById(R.id.swipeReveal), data.hashCode().toString())
    }

    override fun getItemCount(): Int = notifyList.size

    override fun getItemViewType(position: Int): Int = Random.nextInt(99999)
}
