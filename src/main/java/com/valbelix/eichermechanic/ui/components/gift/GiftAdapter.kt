/*
 * Displays gifts in a RecyclerView and filters them by text. mList is what the adapter counts and
 * binds, and tempList is the full set; the activity sets both. ValueFilter always searches
 * tempList and writes its matches into mList only. Each row shows the gift's points, name and
 * code, and its redeem button passes that gift to the presenter's redeemGift.
 */
package com.valbelix.eichermechanic.ui.components.gift

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.Gift
import java.util.ArrayList
import java.util.Locale

class GiftAdapter(activity: Activity, private val giftPresenter: GiftPresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {


    private var mActivity: Activity = activity
    var mList: List<Gift> = ArrayList()
    var tempList: List<Gift> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            mActivity.layoutInflater.inflate(
                R.layout.list_item_gift, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so holders are only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up by id on each bind. The click listener is replaced every time, so it
         * redeems the gift the row currently shows.
         */
        fun bindItems(gift: Gift) {

            itemView.findViewById<TextView>(R.id.tv_amount).text =
                gift.points.toString()
            itemView.findViewById<TextView>(R.id.tv_gift_name).text =
                gift.name
            itemView.findViewById<TextView>(R.id.tv_code).text =
                gift.code
            itemView.findViewById<Button>(R.id.btn_redeem).setOnClickListener {
                giftPresenter.redeemGift(gift)
            }
        }
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {

            // Each query starts from the full list, so deleting characters widens the result
            // again. This runs on the filter's worker thread, so the full list is only read here;
            // the adapter's own list changes in publishResults, on the main thread.
            val fullList = tempList
            val results = FilterResults()
            // Keeps a gift when the query text appears, ignoring case, in its code, its name or
            // its points. For example, "ab" keeps a gift coded "AB12", and "50" keeps one worth
            // 250 points.
            if (constraint.isNotEmpty()) {
                val filterList: ArrayList<Gift> = ArrayList()
                for (gift in fullList) {
                    if (gift.code!!.lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        || gift.name!!.lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        || gift.points!!.toString().lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase())

                    ) {
                        filterList.add(gift)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                // An empty query returns the full list unchanged.
                results.count = fullList.size
                results.values = fullList
            }
            return results
        }


        /**
         * Runs on the main thread. It replaces only mList, so tempList stays the source for the
         * next query. Null results or null values leave the list as it is.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                if (results.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    mList = results.values as List<Gift>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
