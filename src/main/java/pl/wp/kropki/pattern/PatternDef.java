package pl.wp.kropki.pattern;

public final class PatternDef {

	/**
	 * rows use the notation described in PatternLibrary; index and weight pass on to the Pattern.
	 */
	public PatternDef(PatternParser builder, String[] rows, int index, float weight) {
		this.builder = builder;
		this.rows = rows;
		this.weight = weight;
		this.index = index;
	}

	final PatternParser builder;
	final String[] rows;
	final float weight;
	final int index;
}
