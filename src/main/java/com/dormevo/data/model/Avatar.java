package com.dormevo.data.model;

/**
 * An image nested in a ticket (its QR code image). No field of it is read.
 */
public class Avatar {
}
