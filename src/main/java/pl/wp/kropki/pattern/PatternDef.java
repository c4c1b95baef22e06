package pl.wp.kropki.pattern;

public final class PatternDef {

	/**
	 * gId becomes the pattern index and w its weight.
	 */
	public PatternDef(PatternParser context, String[] p, int gId, float w) {
		builder = context;
		rows = p;
		weight = w;
		index = gId;
	}

	final PatternParser builder;
	final String[] rows;
	final float weight;
	final int index;
}
