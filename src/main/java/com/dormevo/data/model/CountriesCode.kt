/*
 * Closed set of two countries, each carrying a fixed prefix string in value.
 */
package com.dormevo.data.model

sealed class CountriesCode(val value: String){

    object Malaysia: CountriesCode("+60")
    object Singapore: CountriesCode("+65")


}
