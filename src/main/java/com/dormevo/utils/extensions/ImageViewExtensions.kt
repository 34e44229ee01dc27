/*
 * Adds loadImage, which has Glide load a URL into the receiving ImageView.
 */
package com.dormevo.utils.extensions

import android.widget.ImageView

import com.bumptech.glide.Glide

/**
 * Extension definitions of ImageView.
 */
fun ImageView.loadImage(urlImage: String) {
    Glide.with(this).load(urlImage).into(this)
}
