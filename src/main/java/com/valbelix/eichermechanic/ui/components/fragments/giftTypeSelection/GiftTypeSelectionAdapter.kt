/*
 * Shows the redemptions as a RecyclerView list, one row per DreamGiftRedemptionDetail in mList.
 * Each row displays the gift type, redeem id, points and date, and its confirm-payment button
 * passes that row's item to the listener. Callers supply the list by assigning mList.
 */
package com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail

class GiftTypeSelectionAdapter(val listener: ((DreamGiftRedemptionDetail) -> Unit))
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is read on every count and bind call, so replacing it changes what later binds
     * show.
     */
    var mList: List<DreamGiftRedemptionDetail> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_gift_type, parent, false))

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type. A view holder is therefore never
     * reused for a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder (itemView: View) :RecyclerView.ViewHolder(itemView) {
        fun bindItems(data: DreamGiftRedemptionDetail) {

            itemView.findViewById<TextView>(R.id.tvGiftType).text = data.giftType
            itemView.findViewById<TextView>(R.id.tvOrderId).text = data.intRedeemId
            itemView.findViewById<TextView>(R.id.tvRedeemedPoints).text = data.points
            // Shows only the text before the first space of redemDate. The !! throws if the date
            // is null.
            itemView.findViewById<TextView>(R.id.tvRedeemedDate).text = data.redemDate!!.split(" ")[0]

            // The click handler captures this bind's data, so a rebound row reports its new item.
            itemView.findViewById<Button>(R.id.btnConfirmPayment).setOnClickListener {
                listener(data)
            }
        }
    }
}
