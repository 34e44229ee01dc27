/*
 * An annotation type that declares two String constants, LIST and TABS, which are implicitly
 * public static final.
 */
package com.dormevo.data.model;

public @interface MenuItemType {

    String LIST = "LIST";

    String TABS = "TABS";
}
