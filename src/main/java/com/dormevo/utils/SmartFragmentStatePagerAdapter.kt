package com.dormevo.utils

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Wraps FragmentStatePagerAdapter so live page fragments can be looked up by position. Only the
 * current page is moved to RESUMED; the others stop at STARTED.
 */
abstract class SmartFragmentStatePagerAdapter<T : Fragment>(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    // Sparse array to keep track of registered fragments in memory
    val registeredFragments = SparseArray<T>()

    // Register the fragment when the item is instantiated
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // Records every instantiated page, whether it was newly created or already attached.
        registeredFragments.put(position, fragment as? T)
        return fragment
    }

    // Unregister when the item is inactive
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Drops the entry so the array holds only positions whose fragments are still alive.
        registeredFragments.remove(position)
        super.destroyItem(container, position, any)
    }

    // Returns the fragment for the position (if instantiated)
    fun getRegisteredFragment(position: Int): T? {
        // Positions never instantiated, or already destroyed, are not in the array, and
        // SparseArray.get yields null for them.
        return registeredFragments.get(position)
    }

    /**
     * The empty body skips the superclass's restore of saved fragment states and saved instances.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

}
