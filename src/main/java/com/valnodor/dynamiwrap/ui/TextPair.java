/*
 * Holds two strings, set by the constructor in first, second order and returned unchanged by their
 * getters.
 */
package com.valnodor.dynamiwrap.ui;

public class TextPair {

    String first, second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
