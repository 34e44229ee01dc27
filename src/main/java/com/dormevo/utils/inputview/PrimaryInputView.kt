/*
 * Builds a compound input field from layout_primary_input_view: an EditText with an optional
 * title, error text, password eye toggle, phone-code picker and a click container. Construction
 * inflates the layout and reads styled attributes to set the input type, title, hint, style and
 * enabled state. It then clears the error, and only after that wires the listeners in handleEvent.
 * Error state is driven by errorMsg: a non-blank message recolours the views and notifies
 * onErrorListener, and the afterTextChanged handler clears it again. Callers read results through
 * getText, getPhoneCode and isValid.
 */
package com.dormevo.utils.inputview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dormevo.R
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.hideSoftKeyBoard
import com.dormevo.extension.isVisible
import com.dormevo.extension.safeClick
import com.dormevo.utils.afterTextChanged
import com.dormevo.utils.disableCopy
import com.dormevo.utils.enableInputHiddenPassword
import kotlinx.android.synthetic.main.layout_primary_input_view.view.*

class PrimaryInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // String keys for the inputType and style attributes; unknown values fall to the plain-text
    // branch or to the default text colour.
    companion object {
        const val INPUT_TYPE_TEXT = "text"
        const val INPUT_TYPE_MULTI_LINE = "multiline"
        const val INPUT_TYPE_PASSWORD = "password"
        const val INPUT_TYPE_PHONE = "phone"
        const val INPUT_TYPE_EMAIL = "email"
        const val INPUT_TYPE_NUMBER = "number"
        const val INPUT_DATE = "date"
        const val INPUT_POST_CODE = "postCode"
        const val PRIMARY_STYLE = "primary"
        const val NONE_BORDER_STYLE = "none_border"
        const val PURPLE_HEART_BORDER_STYLE = "purple_heart_border"
        const val PHONE_PICKER_STYLE = "phone_picker"
    }

    // Mirrors the last value passed to setEnabledEditText; handleEnable changes edtInput.isEnabled
    // without updating it.
    private var isEnabledEditText: Boolean = false
    var onAfterTextChangeListener: OnAfterTextChangeListener? = null
    private var isShowError = false
    // The setter runs updateViewStyle with the new value before storing it. Property initializers
    // write the backing field directly, so PRIMARY_STYLE is only applied when init assigns style.
    var style: String = PRIMARY_STYLE
        set(value) {
            updateViewStyle(value)
            field = value
        }
    var title: String? = null
        set(value) {
            tvTitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTitle.text = value
            field = value
        }
    var hint: String? = null
        set(value) {
            edtInput.hint = value
            field = value
        }

    // A null or blank value hides the error, e.g. "  ". The initial "" is written without running
    // this setter, so init calls setShowError(false) itself.
    var errorMsg: String? = ""
        set(value) {
            setShowError(!value.isNullOrBlank())
            tvError.text = value
            field = value
        }

    var onErrorListener: OnPrimaryInputViewErrorListener? = null

    private var isPhonePicker: Boolean = false

    var onSelectPhoneCodeListener: OnSelectPhoneCodeListener? = null

    private var inputType: String? = INPUT_TYPE_TEXT

    var isTextArea: Boolean? = false

    // A value of -1 means no limit and leaves the filters untouched. Any other value replaces the
    // whole filters array, which also drops the 6-character limit set for INPUT_POST_CODE.
    var maxLength = -1
        set(value) {
            if (value != -1) {
                edtInput.filters = arrayOf(InputFilter.LengthFilter(value))
            }
            field = value
        }
    // False while the text is masked; only the imgViewPass click handler flips it.
    private var isShowPassword = false

    // Runs after the properties above are initialised but before onClickContainerListener, whose
    // null initializer is declared further down.
    init {
        init(attrs)
    }

    private fun setPhonePicker(isShow: Boolean) {
        layoutPhoneCode.handleGoneVisibility(isShow)
        isPhonePicker = isShow
    }

    // Every branch sets the same text colour. Only PHONE_PICKER_STYLE also calls setPhonePicker,
    // and it passes true; no branch passes false. setShowError(false) also calls this to restore
    // the normal colour.
    private fun updateViewStyle(style: String?) {
        edtInput.gravity = Gravity.CENTER_VERTICAL
        when (style) {
            PRIMARY_STYLE -> {
                edtInput.setTextColor(ContextCompat.getColor(context, R.color.toppen_cape_code))
            }
            NONE_BORDER_STYLE -> {
                edtInput.setTextColor(ContextCompat.getColor(context, R.color.toppen_cape_code))
            }
            PURPLE_HEART_BORDER_STYLE -> {
                edtInput.setTextColor(ContextCompat.getColor(context, R.color.toppen_cape_code))
            }

            PHONE_PICKER_STYLE -> {
                edtInput.setTextColor(ContextCompat.getColor(context, R.color.toppen_cape_code))
                setPhonePicker(true)
            }
            else -> {
                edtInput.setTextColor(ContextCompat.getColor(context, R.color.toppen_cape_code))
            }
        }
    }

    fun isEnabledEditText(): Boolean = isEnabledEditText
    fun setEnabledEditText(isEnable: Boolean) {
        edtInput.isEnabled = isEnable
        isEnabledEditText = isEnable
    }

    // Only the password type makes imgViewPass visible. The password branch sets no inputType
    // here: it relies on enableInputHiddenPassword, then masks with
    // MyPasswordTransformationMethod, which the eye toggle later swaps out.
    private fun setInputType(type: String?) {
        imgViewPass.handleGoneVisibility(type == INPUT_TYPE_PASSWORD)
        when (type) {
            INPUT_TYPE_MULTI_LINE -> {
                edtInput.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                edtInput.maxLines = (6) //Hoặc số dòng mong muốn
                edtInput.minLines = (3)
            }

            INPUT_TYPE_EMAIL -> {
                edtInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            INPUT_TYPE_NUMBER -> {
                edtInput.inputType = InputType.TYPE_CLASS_NUMBER
            }

            INPUT_DATE -> {
                edtInput.inputType = InputType.TYPE_CLASS_DATETIME
            }

            // Assigning filters replaces any earlier LengthFilter, including one set by maxLength.
            INPUT_POST_CODE -> {
                edtInput.inputType = InputType.TYPE_CLASS_NUMBER
                edtInput.filters = arrayOf(InputFilter.LengthFilter(6))
            }

            INPUT_TYPE_PASSWORD -> {
                edtInput.enableInputHiddenPassword()
                edtInput.disableCopy()
                edtInput.transformationMethod = MyPasswordTransformationMethod()
            }

            INPUT_TYPE_PHONE -> {
                edtInput.inputType = InputType.TYPE_CLASS_PHONE
            }

            INPUT_TYPE_TEXT -> {
                edtInput.inputType = InputType.TYPE_CLASS_TEXT
            }
            else -> {
                edtInput.inputType = InputType.TYPE_CLASS_TEXT
            }

        }

        inputType = type
    }

    // The listener is told before any view is recoloured. Hiding the error keeps tvError's text,
    // and errorMsg still holds the old message.
    private fun setShowError(isShow: Boolean) {
        onErrorListener?.onError(isShow)
        tvError.handleGoneVisibility(isShow)
        setColorError(tvTitle, isShow)

        // edtInput is an EditText, so this call resolves to the EditText overload; the other views
        // go through the View overload.
        setColorError(edtInput, isShow)
        setColorError(tvCountryCode, isShow)
        setColorError(imgFlagIcon, isShow)


        setColorError(lineInputView, isShow)

        setColorError(linePickerCountryCode, isShow)

        // Re-applies the style colour to edtInput after it was recoloured above.
        if (!isShow) {
            updateViewStyle(style)
        }

        isShowError = isShow
    }

    private fun setColorError(edtInput: EditText, isShow: Boolean) {
        val colorError = ContextCompat.getColor(
            edtInput.context,
            if (isShow) R.color.alizarin_crimson else R.color.toppen_cape_code
        )
        edtInput.setTextColor(colorError)
    }

    private fun setColorError(viewItem: View, isShow: Boolean) {
        // On error every view turns crimson. Otherwise the colour is corduroy, except silver_c6
        // for the country code and flag and a selector resource for the picker line.
        @ColorRes @DrawableRes var colorRes = if (isShow) R.color.alizarin_crimson else R.color.corduroy
        if (!isShow) {
            when (viewItem.id) {
                R.id.tvCountryCode, R.id.imgFlagIcon -> {
                    colorRes = R.color.silver_c6
                }
                R.id.linePickerCountryCode -> {
                    colorRes = R.drawable.color_cape_cod_selector
                }
            }
        }

        val color = ContextCompat.getColor(viewItem.context, colorRes)
        // TextViews get a text colour, ImageViews a colour filter, and any other view a background
        // colour.
        if (viewItem is TextView) {
            viewItem.setTextColor(color)
        } else if (viewItem is ImageView) {
            viewItem.setColorFilter(color)
        } else {
            viewItem.setBackgroundColor(color)
        }
    }

    private fun init(attrs: AttributeSet?) {
        // Inflation must come first, because the setters below read tvTitle, edtInput and the
        // other inflated views.
        LayoutInflater.from(context).inflate(R.layout.layout_primary_input_view, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PrimaryInputView)
        // Indices into R.styleable.PrimaryInputView
        try {
            setInputType(attributes.getString(2))
            title = attributes.getString(7)
            hint = attributes.getString(1)
            style = attributes.getString(5) ?: PRIMARY_STYLE
            // Defaults to true when the attribute is missing.
            setEnabledEditText(attributes.getBoolean(3, true))
            // Applies the non-error colours once, since errorMsg's initializer never ran its
            // setter; onErrorListener is still null at this point.
            setShowError(false)
        } finally {
            // Recycled in finally, so the TypedArray is released even if a setter throws.
            attributes.recycle()
        }
        handleEvent()
    }

    fun setAfterTextChangeListener(onAfterTextChangeListener: OnAfterTextChangeListener) {
        this.onAfterTextChangeListener = onAfterTextChangeListener
    }

    private fun handleEvent() {
        layoutPhoneCode.safeClick {
            onSelectPhoneCodeListener?.onSelectPhoneCode()
        }

        // Every change reports isError as true whatever the content, then hides the error. After
        // typing, isValid therefore returns true until errorMsg is set again.
        edtInput.afterTextChanged { editable: Editable? ->
            onAfterTextChangeListener?.onAfterTextChange(editable, true)
            setShowError(false)
        }

        // Ignored while the field is empty. Starting from masked, the first click shows plain text
        // via HideReturnsTransformationMethod, switches to the show-password icon and sets
        // isShowPassword to true; the next click reverses all three.
        imgViewPass.safeClick {
            if (edtInput.text.isEmpty()) return@safeClick
            edtInput.transformationMethod =
                if (isShowPassword) MyPasswordTransformationMethod() else HideReturnsTransformationMethod.getInstance()
            imgViewPass.setImageResource(
                if (isShowPassword) R.drawable.ic_icon_password else R.drawable.ic_icon_show_password
            )

            isShowPassword = !isShowPassword
        }

        // Forwards container clicks to onClickContainerListener; handleEnable decides whether
        // contentClick is visible.
        contentClick.safeClick {
            onClickContainerListener?.onClick(it)
        }
    }

    fun hideSoftKeyboardAndClearFocus() {
        edtInput.hideSoftKeyBoard()
    }

    var onClickContainerListener: OnClickContainerListener? = null
    fun getInput(): EditText = edtInput

    fun getText(): String = edtInput.text.toString()

    fun setPhoneCode(phoneCode: String) {
        tvCountryCode.text = context.getString(R.string.phone_code, phoneCode)
    }

    // removePrefix drops a single leading plus, e.g. "+84" becomes "84"; text without one is
    // returned unchanged.
    fun getPhoneCode(): String = tvCountryCode.text.toString().removePrefix("+")
    fun setText(text: String) {
        edtInput.setText(text)
    }

    // Reads only tvError's visibility, not the current text, so it stays true until an error has
    // been shown.
    fun isValid(): Boolean {
        return !tvError.isVisible
    }

    // Passes the inverse of isEnable to contentClick and leaves isEnabledEditText unchanged.
    fun handleEnable(isEnable: Boolean) {
        getInput().isEnabled = isEnable
        contentClick.handleGoneVisibility(!isEnable)
    }

    // The text handler in handleEvent always passes true for isError.
    interface OnAfterTextChangeListener {
        fun onAfterTextChange(s: Editable?, isError: Boolean)
    }

    interface OnSelectPhoneCodeListener {
        fun onSelectPhoneCode()
    }

    interface OnPrimaryInputViewErrorListener {
        fun onError(isError: Boolean)
    }

    interface OnClickContainerListener {
        fun onClick(view: View?)
    }
}
