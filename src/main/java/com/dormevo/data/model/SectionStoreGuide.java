package com.dormevo.data.model;

/**
 * One letter section of the store list: its header name and how many rows it spans, header
 * included.
 */
public class SectionStoreGuide {

    private final String name;

    private final int position;

    public SectionStoreGuide(String name, int position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
