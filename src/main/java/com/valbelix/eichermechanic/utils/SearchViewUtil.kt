package com.valbelix.eichermechanic.utils

import androidx.appcompat.widget.SearchView

/**
 * Query listener with default callbacks, so a screen overrides only the one it needs.
 */
open class SearchViewUtil : SearchView.OnQueryTextListener {

    /**
     * False lets the SearchView take its default action on submit.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }
}
