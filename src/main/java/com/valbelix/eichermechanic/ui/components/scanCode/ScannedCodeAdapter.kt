/*
 * Binds each coupon Status to a row that shows its code, a status line and points or cash values.
 * The status text depends on the reply code and on the cached user type from CacheUtils: for "egl"
 * the points view is hidden, otherwise the second status view is. The optional object payload is
 * turned into a JSONObject through Gson, so its holdTDS, cashPoints and couponPoints keys can be
 * read by name.
 */
package com.valbelix.eichermechanic.ui.components.scanCode

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.utils.CacheUtils
import org.json.JSONObject

/**
 * The adapter keeps the passed list itself, so its item count follows later changes to that list
 * once the adapter is notified.
 */
class ScannedCodeAdapter(
        val context: Any?,
        val couponStatusLIst: ArrayList<Status>
) : RecyclerView.Adapter<ScannedCodeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_scanned_code_list, parent, false)
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return couponStatusLIst.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = this.couponStatusLIst[position]
        holder.bindItems(data)

        getItemViewType(position)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(data: Status) {
            Log.d(
                "ScannedCodeAdapter",
                "From line 45 data is : " + data.toString()
            )
            Log.d(
                "ScannedCodeAdapter",
                "From line 47 obj is : " + data.`object`
            )
            itemView.findViewById<TextView>(R.id.tvCoupon).text = data.couponCode


            val uType = CacheUtils.egpEgl
            // The cached user type ("" when never set) is trimmed before comparing with "egl".
            val newUType= uType.trim()

            println("uType -> $newUType")

            // The comparison is case-sensitive, and code "200" shows the fixed added string rather
            // than the server text; a null message skips both branches and leaves tvStatus
            // untouched.
            if (data.code.equals("200", ignoreCase = false) && data.message != null) {
                itemView.findViewById<TextView>(R.id.tvStatus).text =
                    itemView.context.getString(R.string.coupon_code_added)
            } else if (data.message != null) {

                // For example, egpEgl " egl " trims to "egl" and takes this branch, which hides
                // tvPoints; any other value hides tvStatus2 instead.
                if(newUType=="egl"){
                    itemView.findViewById<TextView>(R.id.tvPoints).visibility =View.GONE
                    itemView.findViewById<TextView>(R.id.tvStatus).visibility =View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvStatus).text = data.message
                }else{
                    itemView.findViewById<TextView>(R.id.tvStatus2).visibility =View.GONE
                    itemView.findViewById<TextView>(R.id.tvStatus).visibility =View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvStatus).text = data.message
                }


            }
            if (data.`object` != null) {
                // Gson first serializes the untyped payload to a JSON string, so maps and model
                // objects alike can become a JSONObject; a payload that is not a JSON object makes
                // JSONObject throw a JSONException.
                val json = Gson().toJson(data.`object`, Object::class.java)
                var jsonObj = JSONObject(json)

                if(jsonObj.has("holdTDS")){
                    Log.d(
                        "ScannedCodeAdapter",
                        "From line 61 holdTDS is : " + jsonObj.getString("holdTDS")
                    )
                    // holdTDS is written to tvCash but kept hidden here; the next block decides
                    // whether tvCash is shown.
                    itemView.findViewById<TextView>(R.id.tvCash).text = jsonObj.getString("holdTDS")
                    itemView.findViewById<TextView>(R.id.tvCash).visibility =View.GONE
                }


                // Cash is shown only when both cashPoints and currentPoints exist; otherwise
                // couponPoints and holdTDS are read with getString, which throws JSONException if
                // either key is absent.
                if(jsonObj.has("cashPoints")&&jsonObj.has("currentPoints")){
                     itemView.findViewById<TextView>(R.id.tvCash).text = jsonObj.getString("cashPoints")
                     itemView.findViewById<TextView>(R.id.tvCash).visibility =View.VISIBLE
                }else{
                     itemView.findViewById<TextView>(R.id.tvPoints).text = jsonObj.getString("couponPoints")
                     itemView.findViewById<TextView>(R.id.tvCash).text = jsonObj.getString("holdTDS")

                    itemView.findViewById<TextView>(R.id.tvCash).visibility =View.GONE
                }


            }

        }
    }
}
