/*
 * Contract for anything that produces a filled PatternRepository on demand.
 */
package pl.wp.kropki.pattern;

public interface PatternSource {
    PatternRepository build();
}
