/*
 * Holds a nullable name with a number and a highlight flag, defaulting to 0 and false.
 */
package com.dormevo.data.model

class Alphabet(
    var name: String?,
    var number: Int = 0,
    var isHighLight: Boolean = false
)
