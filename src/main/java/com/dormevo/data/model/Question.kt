/*
 * Acts as a parent row of an expandable list: its answers are the children, and an expand flag
 * controls the starting state.
 */
package com.dormevo.data.model

import com.bignerdranch.expandablerecyclerview.model.Parent

class Question(val name: String, private val mAnswerList: List<Answers>, val itemNoQuestion : String = "") :
    Parent<Answers> {
    /**
     * Starts false, so each question shows collapsed unless the flag is set.
     */
    private var mInitiallyExpanded = false
    override fun getChildList(): List<Answers> {
        return mAnswerList
    }

    override fun isInitiallyExpanded(): Boolean {
        return mInitiallyExpanded
    }

    fun setInitiallyExpanded(initiallyExpanded: Boolean) {
        mInitiallyExpanded = initiallyExpanded
    }

}
