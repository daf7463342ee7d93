package com.telderix;

/**
 * One query parameter: a name and its value as sent on the URL. Names and values are kept as
 * given; ApiClient escapes them when it builds the request.
 */
public class Pair {
    /**
     * A null name or value leaves the empty string, so the getters never return null.
     */
    private String name = "";
    private String value = "";

    public Pair(String name, String value) {
        setName(name);
        setValue(value);
    }

    private void setName(String name) {
        if (!isValidString(name)) {
            return;
        }

        this.name = name;
    }

    private void setValue(String value) {
        if (!isValidString(value)) {
            return;
        }

        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    private boolean isValidString(String arg) {
        return arg != null;
    }
}
