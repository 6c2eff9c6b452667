/*
 * Backs an ExpandableListView with string groups and children. titles sets the group count and
 * order, and each group's children are the list stored under that title in details. Ids are
 * positions, and rows come from the list_group and list_item layouts, reusing convertView when it
 * is offered.
 */
package com.valbelix.eichermechanic.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.valbelix.eichermechanic.R

/**
 * Drawer menu: one group per title, its children from the details map under that title.
 */
class CustomExpandableListAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val details: Map<String, List<String>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return titles.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A title with no entry in details counts as zero children; titles [A, B] with details
        // only for A gives B zero.
        return details[titles[groupPosition]]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return titles[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // The !! throws for a title with no entry, and getChildrenCount reports 0 for such a
        // group.
        return details[titles[groupPosition]]!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids restart at 0 in every group, so they are unique only when paired with the
        // group position.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_group, parent, false)
        view.findViewById<TextView>(R.id.listTitle).text = getGroup(groupPosition) as String
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        view.findViewById<TextView>(R.id.expandedListItem).text = getChild(groupPosition, childPosition) as String
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
