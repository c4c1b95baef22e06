/*
 * Declares an empty final class that holds no fields or methods.
 */
package pl.wp.share;

public final class ShareAttrs {}
