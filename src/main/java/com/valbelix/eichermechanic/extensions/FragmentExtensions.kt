package com.valbelix.eichermechanic.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Adds the fragment into the container on top of what is there, on the back stack, so back or
 * popBackStack() returns to the screen underneath.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    // add, not replace, so the screen below keeps its view. Back pops only this transaction.
    supportFragmentManager.beginTransaction()
        .add(frameId, fragment)
        .addToBackStack(null)
        .commit()
}

/**
 * As above, with targetFragment (and requestCode) set as the new fragment's target.
 */
fun addFragment(activity: AppCompatActivity, fragment: Fragment, frameId: Int, targetFragment: Fragment, requestCode: Int) {
    // The target is set before the transaction is committed, so it is in place once the fragment
    // is attached.
    fragment.setTargetFragment(targetFragment, requestCode)
    activity.addFragment(fragment, frameId)
}
