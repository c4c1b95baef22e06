/*
 * Three stage constants, FIRST, SECOND and THIRD, in ordinal order.
 */
package pl.wp.kropki.search;

public enum Stage {
    FIRST, SECOND, THIRD
}
