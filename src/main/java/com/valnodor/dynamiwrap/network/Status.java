package com.valnodor.dynamiwrap.network;

/**
 * Class to provide resource for UI response
 */
public enum Status {
    /**
     * Resource's factories create only SUCCESS and ERROR. LOADING can be set only through its
     * constructor.
     */
    SUCCESS, ERROR, LOADING
}
