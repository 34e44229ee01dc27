/*
 * String helpers that cut a string at the first match of a marker, or rewrite each bullet followed
 * by a tab.
 */
package com.dormevo.utils.extensions

/**
 * Extension definitions of String.
 */
fun String.findStringPostionFirstToPositonCharater(character: String): String {
    val index = this.indexOf(character)
    return if (index == -1) {
        this
    } else {
        // The marker is kept: "ab:c" with ":" gives "ab:".
        this.substring(0, index + 1)
    }
}

fun String.findStringPositionCharacterToPositionEnd(character: String): String {
    val index = this.indexOf(character)
    // The marker is dropped: "ab:c" gives "c", and no match gives an empty result.
    return if (index == -1) ""
    else this.substring(index + 1)
}

fun String.insertCharacterInString(): String {
    return this.split("•\t").joinToString("•  ")
}

fun String.replaceListNumberInString(): String {
    var text = this
    var index = 0
    while (text.indexOf("•\t") != -1) {
        index++
        text = text.replaceFirst("•\t", "$index)  ")
    }
    return text
}
