/*
 * Plain holder of a cell id string and a boolean push flag.
 */
package com.dormevo.utils.eventbus.event;

public class PointToStore {
    String cellId;
    boolean isHavePush;
}
