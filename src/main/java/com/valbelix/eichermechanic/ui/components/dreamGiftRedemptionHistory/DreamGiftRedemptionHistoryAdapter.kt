/*
 * Binds redemption history entries to inflated row views in a RecyclerView. The activity replaces
 * mList as a whole and then calls notifyDataSetChanged, so the row count and contents follow
 * whichever list was assigned last.
 */
package com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.DreamGiftRedemptionHistoryDetails
import kotlinx.android.synthetic.main.list_item_dream_gift_redemption_history.view.*

class DreamGiftRedemptionHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: MutableList<DreamGiftRedemptionHistoryDetails> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.list_item_dream_gift_redemption_history,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun getItemCount() = mList.size

    // The cast holds because onCreateViewHolder only creates this inner ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bindItems(mList[position])

    override fun getItemId(position: Int): Long = position.toLong()

    // Every position reports its own view type, so a recycled row is reused only for the same
    // position.
    override fun getItemViewType(position: Int) = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A redeemDate with no space is shown whole, because split then returns the full string as
         * its only element.
         */
        fun bindItems(data: DreamGiftRedemptionHistoryDetails) = itemView.run {
            tvGiftType.text = data.giftType
            tvOrderID.text = data.orderId
            tvPoints.text = data.points
            tvStatus.text = data.status
            // Only the date part before the first space is shown
            tvDate.text = data.redeemDate!!.split(" ")[0]
        }
    }
}
