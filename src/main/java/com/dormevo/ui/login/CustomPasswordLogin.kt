/*
 * Supplies a password transformation that shows the field's text through PasswordCharSequence
 * instead of the default masking.
 */
package com.dormevo.ui.login

import android.text.method.PasswordTransformationMethod
import android.view.View

class CustomPasswordLogin : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordCharSequence(source)
    }
}
