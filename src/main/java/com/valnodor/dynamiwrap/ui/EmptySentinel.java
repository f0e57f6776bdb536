/*
 * Has no members at all; instances differ only by identity and type.
 */
package com.valnodor.dynamiwrap.ui;

public class EmptySentinel {
}
