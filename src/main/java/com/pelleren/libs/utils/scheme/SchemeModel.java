/*
 * Immutable key and value pair, set once in the constructor and read back through key() and
 * value(); nothing checks either for null.
 */
package com.pelleren.libs.utils.scheme;

/** One query parameter of a scheme URL. */
public class SchemeModel {

    private final String key;
    private final String value;

    public SchemeModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
