/*
 * Collects parsed patterns in a TreeSet ordered by Pattern.compareTo, with the definition count
 * and largest radius filled in by PatternLibrary.
 */
package pl.wp.kropki.pattern;

import java.util.Set;
import java.util.TreeSet;

/**
 * Repozytorium wzorców wraz z ich parametrami
 */
public final class PatternRepository {

	public Set patterns;
	int radius;
	int patternCount;

	public PatternRepository() {
		patterns = new TreeSet();
		radius = 0;
		patternCount = 0;
	}

	@Override
	public final String toString() {
		return "Repository"
				+ "(size=" + patterns.size() 
				+ ", patterns=" + patternCount 
				+ ", radius=" + radius
				+ ":" + patterns + ")";
	}
}
