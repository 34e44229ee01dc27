/*
 * A bottom bar of four tabs that keeps the selected icon, the label colours, an optional ViewPager
 * page and a listener in step. A tap, or a call to setChooseSelected from code, goes through
 * onTabClick. onTabClick maps the view id to a tab index, marks the matching icon as selected,
 * records the current tab and whether it repeated, moves the pager and notifies the listener. The
 * tab indexes also serve as positions in imageViews and textViews and as pager items.
 */
package com.dormevo.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.dormevo.R
import com.dormevo.databinding.TabBarBinding
import com.dormevo.extension.safeClick

open class TabBar: LinearLayout {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TabName {
        /**
         * Indexes 0 to 3 match the order of imageViews and textViews and the ViewPager page
         * positions.
         */
        companion object {
            var TAB_HOME = 0
            var TAB_DIRECTORY = 1
            var TAB_SERVICE = 2
            var TAB_MORE = 3
        }
    }
    private var binding: TabBarBinding? = null
    private lateinit var imageViews: Array<ImageView?>
    private lateinit var textViews: Array<TextView?>
    var onTabBarListener: OnTabBarListener? = null
    var viewPager: ViewPager? = null
    private var mContext: Context? = null
    @TabName
    private var mCurrentTab: Int = 0
    /**
     * True when the last tab change picked the tab that was already current.
     */
    private var mIsSameTab: Boolean = false

    constructor(context: Context) : this(context, null) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    /**
     * The home tab starts selected. initArrayView must run before setTabSelected, because
     * setTabSelected walks imageViews and textViews.
     */
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
        mCurrentTab = TabName.TAB_HOME
        binding = TabBarBinding.inflate(LayoutInflater.from(context), this, true)
        initArrayView()

        binding?.let {
            setTabSelected(it.imgHome)
        }
        initListener()
    }

    private fun initArrayView() {
        binding?.let {
            imageViews = arrayOf(it.imgHome, it.imgHistory, it.imgVoucher, it.imgMore)
            textViews = arrayOf(it.tvHome, it.tvHistory, it.tvVoucher, it.tvMore)
        }

    }


    private fun initListener() {
        binding?.let {
            it.tabHome.safeClick({ onTabClick(it) })
            it.tabDiscover.safeClick({ onTabClick(it) })
            it.tabVoucher.safeClick({ onTabClick(it) })
            it.tabMore.safeClick({ onTabClick(it) })
        }
    }

    /**
     * An unknown id falls back to tab 0. For example, a tap on tabVoucher gives 2, so
     * imageViews[2] is highlighted, the pager moves to page 2 and the listener receives 2. A
     * second tap on it sets mIsSameTab to true.
     */
    private fun onTabClick(v: View?) {
        val tab:Int = when {
            v!!.id == R.id.tabHome -> TabName.TAB_HOME
            v.id == R.id.tabDiscover -> TabName.TAB_DIRECTORY
            v.id == R.id.tabVoucher -> TabName.TAB_SERVICE
            v.id == R.id.tabMore -> TabName.TAB_MORE
            else -> 0
        }
        setTabSelected(imageViews[tab])
        mIsSameTab = mCurrentTab == tab
        mCurrentTab = tab
        viewPager?.let {
            it.currentItem = tab
        }
        onTabBarListener?.let {
            it.onTabClick(tab)
        }
    }

    /**
     * Goes through onTabClick, so a change from code moves the pager and notifies the listener
     * just as a tap does. Values outside 0 to 3 are only logged.
     */
    fun setChooseSelected(tabName: Int){
        binding?.let {
            when{
                tabName == TabName.TAB_HOME -> {
                    onTabClick(it.tabHome)
                }
                tabName == TabName.TAB_DIRECTORY -> {
                    onTabClick(it.tabDiscover)
                }
                tabName == TabName.TAB_SERVICE -> {
                    onTabClick(it.tabVoucher)
                }
                tabName == TabName.TAB_MORE -> {
                    onTabClick(it.tabMore)
                }
                else -> {
                    Log.d(TAG, "Do not know tab $tabName")
                }
            }

        }

    }
    private fun currentTab(tab: Int) {
        mContext?.let {
            val tvHome: TextView? = textViews[0]
            tvHome?.setTextColor(ContextCompat.getColor(it, R.color.gray_navigation_main_color))
        }
        findViewById<ImageView>(R.id.imgHome).isSelected = false

        mIsSameTab = mCurrentTab == tab
        mCurrentTab = tab
        viewPager?.let {
            it.currentItem = tab
        }
        onTabBarListener?.onTabClick(tab)
    }

    /**
     * A null view leaves all tabs unchanged. Otherwise the icon whose id matches is selected and
     * its label turns colorPrimary, while each other non-null icon is deselected and its label
     * turns corduroy.
     */
    private fun setTabSelected(view: View?) {
        view?: return
        for (i in imageViews.indices) {
            val imageView = imageViews[i]
            imageView?.let {
                if (view.id == it.id) {
                    it.isSelected = true
                    textViews[i]?.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorPrimary))
                } else {
                    textViews[i]?.setTextColor(ContextCompat.getColor(mContext!!, R.color.corduroy))
                    it.isSelected = false
                }
            }
        }
    }

    interface OnTabBarListener {
        fun onTabClick(@TabName tab: Int)
    }

    companion object {
        private val TAG = TabBar::class.java.simpleName
    }
}
