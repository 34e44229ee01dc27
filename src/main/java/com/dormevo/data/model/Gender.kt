/*
 * Closed set of three genders, where Unknown carries "Others" in value.
 */
package com.dormevo.data.model

sealed class Gender(val value: String){

    object Male: Gender("Male")
    object Female: Gender("Female")
    object Unknown: Gender("Others")

}
