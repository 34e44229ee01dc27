package com.dormevo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A tab's container: its screens are child fragments stacked in R.id.frameLayoutContainer. The
 * first screen is placed with the back stack, so it counts in numberFragment and popFragment never
 * removes it.
 */
abstract class BaseContainerFragment<T> : Fragment() {

    fun replaceFragment(fragment: Fragment, isAddToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        if (isAddToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(R.id.frameLayoutContainer, fragment)
        // Run now, so callers that read the current child right after see the new one.
        transaction.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    fun addFragment(fragment: Fragment, isAddToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        if (isAddToBackStack) {
            transaction.addToBackStack(null)
            transaction.setCustomAnimations(R.animator.slide_left_in, 0, 0, R.animator.slide_left_out)
        }
        transaction.add(R.id.frameLayoutContainer, fragment)
        transaction.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Clears the whole child back stack and makes fragment the container's only screen.
     */
    fun replaceFragmentAsRoot(fragment: Fragment) {
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(fragment, true)
    }

    /**
     * Pops the top screen; false when only the first screen is left.
     */
    fun popFragment(): Boolean {
        if (numberFragment() <= 1) {
            return false
        }
        return childFragmentManager.popBackStackImmediate()
    }

    fun numberFragment(): Int = childFragmentManager.backStackEntryCount

    abstract fun resetPageViewPager()
}
