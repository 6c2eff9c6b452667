package com.valbelix.eichermechanic.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.valbelix.eichermechanic.models.State

/**
 * Spinner adapter over the given items; for type "State" a row shows the state's name, for every
 * other type the item's text.
 */
class CustomSpinner<T>(context: Context, resource: Int, objects: Array<T>, private val type: String) :
    ArrayAdapter<T>(context, resource, objects) {

    /**
     * Both the closed spinner and its drop-down go through setLabel, so they always show the same
     * label for a row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setLabel(super.getView(position, convertView, parent), position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setLabel(super.getDropDownView(position, convertView, parent), position)
    }

    private fun setLabel(view: View, position: Int): View {
        // For "State", every item must be a State and the row view a TextView, or the casts throw;
        // other types keep the text ArrayAdapter already set.
        if (type == Constants.STATE) {
            (view as TextView).text = (getItem(position) as State).name
        }
        return view
    }
}
