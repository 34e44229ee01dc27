/*
 * Holds a cell id, a floor id and a floor-change flag.
 */
package com.dormevo.utils.eventbus.event;

public class UpdateDataMapStoreGuide {
    String cellId;
    boolean isChangeFloor;
    String idFloor;
}
