package com.dormevo.utils.inputview

/**
 * The password mask of the sign-in screen, under the name PrimaryInputView uses.
 */
typealias MyPasswordTransformationMethod = com.dormevo.ui.login.CustomPasswordLogin
