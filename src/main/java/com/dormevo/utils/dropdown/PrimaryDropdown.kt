/*
 * A LinearLayout that acts as a dropdown field. Setup inflates the field layout plus a separate
 * popup layout, reads the title and hint from styled attributes, and binds a RecyclerView adapter
 * inside the popup. setupDropdown wires a click on the container to showPopup, which anchors a
 * PopupWindow below the field and fills the adapter. The popup's click handler updates the shown
 * value, notifies DropDownListener only when the value changed, and dismisses the popup. Hint
 * visibility depends on both the hint and the selected text, while setError switches the title,
 * underline and arrow between error and normal colors.
 */
package com.dormevo.utils.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.extension.setMargins

class PrimaryDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var textTitle: String? = null
        set(value) {
            findViewById<TextView>(R.id.tvTitle).isVisible = !value.isNullOrEmpty()
            findViewById<TextView>(R.id.tvTitle).text = value ?: ""
            field = value
        }

    private var hint: String? = null
        set(value) {
            findViewById<TextView>(R.id.tvHint).text = value ?: ""
            findViewById<TextView>(R.id.tvHint).isVisible =
                findViewById<TextView>(R.id.tvSelectedDropdown).text.isNullOrEmpty() && !value.isNullOrEmpty()
            field = value
        }
    private var isShowError: Boolean = false
        set(value) {
            findViewById<TextView>(R.id.tv_error).handleGoneVisibility(value)
            setColorError(findViewById(R.id.tvTitle), value)
            setColorError(findViewById(R.id.lineInputView), value)
            findViewById<ImageView>(R.id.imgDropdown).setColorFilter(
                ContextCompat.getColor(
                    context,
                    if (value) R.color.alizarin_crimson else R.color.corduroy,
                )
            )
            field = value
        }
    var dropDownListener: DropDownListener? = null

    private lateinit var popupView: View
    private lateinit var adapter: DropdownAdapter
    /**
     * Holds the last value picked in the popup, so picking the same item twice does not notify
     * again. setTextSelected does not update it.
     */
    private var typeSelectCurrent : String? = null

    /**
     * init must run first, because initAdapter reads popupView, which is lateinit and assigned
     * inside init. The empty string makes the first non-empty pick count as a change.
     */
    init {
        init(attrs)
        initAdapter()
        typeSelectCurrent=""
    }

    fun setListener(dropDownListener: DropDownListener) {
        this.dropDownListener = dropDownListener
    }

    fun setupDropdown(items: List<String>, textSelectDefault: String = "") {

        if (textSelectDefault.isNotEmpty()) {
            setTextSelected(textSelectDefault.ifEmpty { items[0] })
            dropDownListener?.onClickDropdown(
                textSelectDefault.ifEmpty {
                    items[0]
                }
            )
        }

        findViewById<ConstraintLayout>(R.id.containerDropdown).safeClick({
            showPopup(items, it)
        })
    }

    /**
     * Changes only the displayed value and hint visibility; it neither notifies the listener nor
     * touches typeSelectCurrent.
     */
    fun setTextSelected(value : String) {
        findViewById<TextView>(R.id.tvSelectedDropdown).text = value
        findViewById<TextView>(R.id.tvHint).isVisible =
            findViewById<TextView>(R.id.tvSelectedDropdown).text.isNullOrEmpty()
    }


    private fun initAdapter() {
        adapter = DropdownAdapter(popupView.context)
        popupView.findViewById<RecyclerView>(R.id.rclDropdown).adapter = adapter
        popupView.findViewById<RecyclerView>(R.id.rclDropdown).layoutManager =
            LinearLayoutManager(popupView.context)
    }

    private fun showPopup(items: List<String>, view: View) {
        // A new window is built on every click, anchored below the clicked view and shifted 32 px
        // left.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAsDropDown(view, -32, 0) // Show popup below view
        }

        popupView.setMargins(resources.getDimensionPixelSize(R.dimen.dp_10), 0, 0, 0)

        adapter.injectData(items)
        // The listener is set again on each open so its closure dismisses the window that was just
        // created.
        adapter.setListener(object : DropdownAdapter.DropDownAdapterListener {
            override fun onClick(value: String) {
                // Example: typeSelectCurrent is "A" and the user taps "A", so only dismiss runs
                // and the listener is not called.
                if (typeSelectCurrent != value) {
                    typeSelectCurrent = value
                    findViewById<TextView>(R.id.tvSelectedDropdown).text = value
                    dropDownListener?.onClickDropdown(value)
                    findViewById<TextView>(R.id.tvHint).isVisible =
                        findViewById<TextView>(R.id.tvSelectedDropdown).text.isNullOrEmpty() && !hint.isNullOrEmpty()
                }
                popupWindow.dismiss()
            }
        })
    }

    private fun init(attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_drop_down, this, true)
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_select_drop_down, null)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PrimaryDropdown)
        typedArray.apply {
            try {
                // Indices refer to the positions in the R.styleable.PrimaryDropdown array: 1 is
                // the title and 0 is the hint. recycle runs even if reading fails.
                textTitle = getString(1)
                hint = getString(0)
            } finally {
                recycle()
            }
        }
    }

    fun enabledClickDropdown(isEnabled: Boolean) {
        findViewById<ConstraintLayout>(R.id.containerDropdown).isEnabled = isEnabled
    }

    fun getValueCurrentSelect(): String {
        return findViewById<TextView>(R.id.tvSelectedDropdown).text.toString()
    }

    fun setError(message: String) {
        // An empty message clears the error state and the error text together.
        isShowError = message.isNotEmpty()
        findViewById<TextView>(R.id.tv_error).text = message
    }

    /**
     * In error state every view gets the same red. Otherwise the color depends on the view id.
     * TextViews get a text color, ImageViews a tint, and any other view, such as the underline, a
     * background color.
     */
    private fun setColorError(view: View, isError: Boolean) {
        val color = ContextCompat.getColor(
            view.context, if (isError) R.color.alizarin_crimson else
                when (view.id) {
                    R.id.ivStatus, R.id.tvStatus -> R.color.silver_c6
                    R.id.tvTitle -> R.drawable.color_cape_cod_selector
                    else -> {
                        R.color.corduroy
                    }
                }
        )
        when (view) {
            is TextView -> {
                view.setTextColor(color)
            }

            is ImageView -> {
                view.setColorFilter(color)
            }

            else -> {
                view.setBackgroundColor(color)
            }
        }
    }

    /**
     * Fires when a popup pick differs from the previous one, and once for a non-empty default in
     * setupDropdown.
     */
    interface DropDownListener {
        fun onClickDropdown(value: String)
    }
}
