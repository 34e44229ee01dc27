/*
 * Holds the host prefix that is joined to relative media image paths.
 */
package com.dormevo.ui.promotion

class GeneralDomain {
    companion object {
        const val DOMAIN_IMAGE = "https://mediafiles.abuzz.tech"
    }
}
