package com.dormevo.utils.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dormevo.R

/**
 * Places fragments in an activity's container, as BaseActivity does for its own screens.
 */
class NavigatorUtils {

    fun addFragmentWithAnimation(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean,
        tag: String
    ) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.animator.slide_left_in, 0, 0, R.animator.slide_left_out)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.add(containerId, fragment, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Clears the activity's back stack and leaves fragment as the only screen in containerId.
     */
    fun replaceFragmentAsRoot(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }
}
