/*
 * Custom button view that inflates its own layout, applies text, style, left icon and size from
 * XML attributes, and swaps its label for a progress spinner while loading. Construction inflates
 * the layout, feeds each attribute through the same setters callers use, and then installs one
 * click handler on the inner container. Taps reach the listener only when not loading, after the
 * soft keyboard is hidden. The stored style is reused to restore the label color when the button
 * is re-enabled.
 */
package com.dormevo.utils.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dormevo.R
import com.dormevo.extension.handleVisibility
import com.dormevo.extension.hideSoftKeyBoard
import com.dormevo.extension.safeClick

class PrimaryButton@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Stays null until setLoading first runs, and isLoading() reports null as false.
     */
    private var isLoading: Boolean? = null
    /**
     * Kept so that handleEnable can restore the label color after the button is re-enabled.
     */
    private var buttonStyle: String? = null
    private var leftDrawable: Drawable? = null
    /**
     * The setter writes to the inflated label, so it only works once init has inflated the layout.
     * updateButtonText changes the label without updating this field, so the getter can return an
     * older value.
     */
    var buttonText: String? = null
        set (value) {
            findViewById<TextView>(R.id.btn).text = value
            field = value
        }

    // Runs before the size initializer below, so size reads MEDIUM_SIZE once construction ends
    init {
        init(attrs)
    }

    /**
     * Any value other than TINY_SIZE or SMALL_SIZE, unknown strings included, gets the dp_48
     * height and 16sp text. For example, "small" gives the dp_40 height and 14sp text.
     */
    var size: String = MEDIUM_SIZE
        set(value) {
            val height = when(value) {
                TINY_SIZE -> resources.getDimensionPixelOffset(R.dimen.dp_32)
                SMALL_SIZE -> resources.getDimensionPixelOffset(R.dimen.dp_40)
                else -> resources.getDimensionPixelOffset(R.dimen.dp_48)
            }
            // Replaces the container's layout params outright, so any margins set on it in the
            // layout are dropped.
            findViewById<ConstraintLayout>(R.id.layoutContainer).layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
            val textSize = if (value == TINY_SIZE || value == SMALL_SIZE) 14f else 16f
            findViewById<TextView>(R.id.btn).textSize = textSize
            field = value
        }
    var listener: OnPrimaryButtonListener? = null


    fun handleLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    fun updateButtonText(text: String) {
        findViewById<TextView>(R.id.btn).text = text
    }

    fun selfClick() {
        // Performs a click on the same inner container that handleEvent attaches its handler to.
        findViewById<ConstraintLayout>(R.id.layoutContainer).performClick()
    }

    /**
     * Enabling reapplies the label color for the stored style. Disabling forces the loading state
     * off, so the label shows again instead of the spinner.
     */
    fun handleEnable(isEnabled: Boolean) {
        findViewById<ConstraintLayout>(R.id.layoutContainer).isEnabled = isEnabled
        if (isEnabled)
            updateTextButtonStyle(buttonStyle)
        else
            hideLoading()
    }

    fun isLoading(): Boolean {
        return isLoading ?: false
    }

    /**
     * Shows exactly one of the two views: true shows the spinner, while false or null shows the
     * label.
     */
    private fun setLoading(value: Boolean?) {
        findViewById<ProgressBar>(R.id.progress).handleVisibility(value == true)
        findViewById<TextView>(R.id.btn).handleVisibility(value != true)
        this.isLoading = value
    }

    private fun setButtonStyle(value: String) {
        updateStyle(value)
        this.buttonStyle = value
    }

    /**
     * A null drawable leaves any icon already on the label in place; only the field is cleared.
     */
    private fun setLeftDrawable(value: Drawable?) {
        value?.let {
            findViewById<TextView>(R.id.btn).setCompoundDrawablesWithIntrinsicBounds(
                it,
                null,
                null,
                null
            )
        }
        leftDrawable = value
    }

    /**
     * Every style other than SECONDARY_STYLE, including the other named constants and unknown
     * strings, gets the primary background and a white spinner.
     */
    private fun updateStyle(style: String) {
        updateTextButtonStyle(style)
        if (style == DEFAULT_STYLE) {
            findViewById<ConstraintLayout>(R.id.layoutContainer).setBackgroundResource(R.drawable.primary_button_background_selector)
            findViewById<ProgressBar>(R.id.progress).progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
        } else if (style == SECONDARY_STYLE) {
            findViewById<ConstraintLayout>(R.id.layoutContainer).setBackgroundResource(R.drawable.secondary_button_background_selector)
            findViewById<ProgressBar>(R.id.progress).progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            findViewById<ConstraintLayout>(R.id.layoutContainer).setBackgroundResource(R.drawable.primary_button_background_selector)
            findViewById<ProgressBar>(R.id.progress).progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    /**
     * The label is colorPrimary only for SECONDARY_STYLE and white for every other style, matching
     * the spinner tint chosen in updateStyle.
     */
    private fun updateTextButtonStyle(style: String?) {
        findViewById<TextView>(R.id.btn).setTextColor(
            ContextCompat.getColor(
                context,
                if (style == DEFAULT_STYLE) {
                    android.R.color.white
                } else if (style == SECONDARY_STYLE) {
                    R.color.colorPrimary
                } else {
                    android.R.color.white
                }
            )
        )
    }

    private fun init(attrs: AttributeSet?) {
        // This must run first, because every setter below looks up child views from this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_primary_button, this, true)
        // The getter indices are positions within R.styleable.PrimaryButton. A missing attribute
        // yields null, which falls back to DEFAULT_STYLE or MEDIUM_SIZE, or leaves the text empty.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PrimaryButton)
        try {
            array.apply {
                buttonText = getString(3)
                setButtonStyle(getString(2) ?: DEFAULT_STYLE)
                setLeftDrawable(getDrawable(0))
                size = getString(1) ?: MEDIUM_SIZE
            }
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            array.recycle()
        }
        handleEvent()
    }

    private fun handleEvent() {
        findViewById<ConstraintLayout>(R.id.layoutContainer).safeClick {
            // A tap made while loading is dropped and never reaches the listener.
            if (!isLoading()) {
                hideSoftKeyBoard()
                listener?.onClick(it)
            }
        }
    }

    private fun hideLoading() {
        setLoading(false)
    }

    interface OnPrimaryButtonListener {
        fun onClick(view: View)
    }

    /**
     * In this class only DEFAULT_STYLE, SECONDARY_STYLE and the three sizes change behavior; the
     * other style names render like the default.
     */
    companion object {
        const val DEFAULT_STYLE = "default"
        const val SECONDARY_STYLE = "second"
        const val TERTIARY_STYLE = "third"
        const val QUATERNARY_STYLE = "fourth"
        const val QUINARY_STYLE = "fifth"
        const val SENARY_STYLE = "sixth"
        const val SMALL_SIZE = "small"
        const val MEDIUM_SIZE = "medium"
        const val TINY_SIZE = "tiny"
    }
}
