/*
 * Carries one store name, which defaults to an empty string.
 */
package com.dormevo.data.model

data class StoreUpdateSearch(var name: String = "")
