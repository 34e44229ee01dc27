/*
 * Closed set of two countries, each carrying a fixed surrogate-pair string in value.
 */
package com.dormevo.data.model

sealed class Flags(val value: String){

    object Malaysia: Flags("\uD83C\uDDF2\uD83C\uDDFE")
    object Singapore: Flags("\uD83C\uDDF8\uD83C\uDDEC")




}
