package com.dormevo.widgets.CountryCodePicker;

/**
 * A country the app serves: its ISO code (such as "MY"), its calling code without the plus sign
 * and its name.
 */
public class Country {

    private final String nameCode;
    private final String phoneCode;
    private final String name;

    public Country(String nameCode, String phoneCode, String name) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}
