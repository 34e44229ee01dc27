/*
 * Holds a single Fragment reference and adds no behaviour of its own.
 */
package com.dormevo.data.model

import androidx.fragment.app.Fragment

class HomePageItem(val fragment: Fragment)
