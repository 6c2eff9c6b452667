package com.valbelix.eichermechanic.utils

import android.view.View
import android.widget.AdapterView

/**
 * Spinner listener with empty callbacks, so a screen overrides only the one it needs.
 */
open class SpinnerUtils : AdapterView.OnItemSelectedListener {

    /**
     * Both callbacks do nothing, so this listener alone changes nothing on selection.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
