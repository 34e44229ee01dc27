package com.dormevo.ui.login

/**
 * source with every character shown as a dot, the last typed one included.
 */
class PasswordCharSequence(private val source: CharSequence) : CharSequence {

    override val length: Int
        get() = source.length

    override fun get(index: Int): Char = '\u2022'

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        PasswordCharSequence(source.subSequence(startIndex, endIndex))

    override fun toString(): String = "\u2022".repeat(length)
}
