package com.dormevo.data.model;

/**
 * The trip a driver is running now, as nested in a trips detail response. No field of it is read.
 */
public class ActiveTrip {
}
