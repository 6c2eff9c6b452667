package com.valbelix.eichermechanic.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * Shows the view, or removes it from the layout (GONE).
 */
fun View.setVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes up no space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Runs the block with the new text after every change.
 */
fun TextView.onTextChanged(block: (String) -> Unit) {
    // Each call adds another watcher. None is removed here.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Kotlin's toString() on a null CharSequence gives the text "null".
            block(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
}
