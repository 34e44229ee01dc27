package com.dormevo;

/**
 * Marker for every Contract's View; each Contract declares the calls its presenter makes.
 */
public interface BaseView {
}
