/*
 * A compound view that inflates an edit-profile row and wraps its editText. The field starts
 * read-only, so a tap goes to the click listener instead of opening the keyboard, and setFocus
 * later turns it into an editable field. Once the text-change listener is set, it receives each
 * text change as a string, including the changes made by setValue and setFocus.
 */
package com.dormevo.widgets

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.dormevo.R
import kotlinx.android.synthetic.main.item_editext_edit_profile.view.*

class ItemEditTextUser: RelativeLayout {

    private var mContext:Context? = null

    private var mOnClickEditListener:OnClickEditListener? = null
    private var mOnTextChangeListener:OnTextChangeListener? = null

    constructor(context: Context) : this(context, null){
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0){
        this.mContext = context
    }

    // Both shorter constructors delegate here, so the layout is inflated and afterViews runs once
    // per view. afterViews must follow inflation because it looks up editText.
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr){
        this.mContext = mContext
        LayoutInflater.from(context).inflate(R.layout.item_editext_edit_profile,this,true)
        afterViews()
    }

    fun setOnTextChangeListener(mOnTextChangeListener: OnTextChangeListener?){
        this.mOnTextChangeListener = mOnTextChangeListener
    }

    private fun afterViews() {
        editText.isFocusable = false
        editText.addTextChangedListener(object : MyTextWatcher(){
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mOnTextChangeListener?.let {
                    it.onTextChange(s.toString())
                }
            }
        })
    }

    fun setValue(value:String?){
        editText.setText(value)
    }

    fun setFocus(value:String?){
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.setText(value)
        // Puts the cursor after the last character, for example at index 3 for "abc".
        editText.setSelection(editText.text.length)
    }

    fun setOnclickImageEdit(onClickEditListener: OnClickEditListener?){
        this.mOnClickEditListener = onClickEditListener

        // Each call replaces the click handler on editText. The handler reads mOnClickEditListener
        // at click time, so passing null makes taps do nothing.
        editText.setOnClickListener {
            mOnClickEditListener?.let {
                it.onClickEdit()
            }
        }
    }

    fun getValueEditText(): String {
        return editText.text.toString()
    }

    fun setLengh(lengh: Int) {
        // Replaces any existing filters with a single length cap, so setLengh(10) stops input at
        // 10 characters.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(lengh))
    }

    fun setInputStyle(type: Int) {
        editText.inputType = type
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setStyleEditTextError() {
        editText.setTextAppearance(R.style.EdStyleEditError)
        editText.setBackgroundResource(R.drawable.bg_bottom_line_login_edt_err)
    }
    fun setStyleEditDefault() {
        editText.setTextAppearance(R.style.EdSignUpIn)
        editText.setBackgroundResource(R.drawable.bg_bottom_line_login_edt)
    }

    interface OnClickEditListener{
        fun onClickEdit()
    }

    interface OnTextChangeListener{
        fun onTextChange(name:String)
    }
}
