/*
 * Supplies the fixed table of opening patterns and expands each one into its distinct rotations
 * and mirror images inside a PatternRepository. fill parses each definition's rows with the
 * inherited parser and builds the base Pattern. For each symmetry from Symmetry.getRotations it
 * adds both the transformed copy and its MIRROR_X image to a HashSet, so shapes that look the same
 * after a turn are stored once.
 */
package pl.wp.kropki.pattern;

import java.util.HashSet;
import java.util.Set;

public final class PatternLibrary extends PatternParser {

	/**
	 * Each entry gives rows in the parser's grid notation, an index from 1 to 33 and a weight; a
	 * negative weight such as -0.5 lowers a matching move's ordering and benefit in the searcher.
	 * For " E ", "MOM", " E " the origin is at column 1, row 1, so the pixels are MINE at (-1, 0)
	 * and (1, 0) and ENEMY at (0, -1) and (0, 1).
	 */
	private PatternDef basicOpenings[] = { 
		new PatternDef(this, new String[] { " E ", "MOM", " E " }, 1, 1.0F), 
		new PatternDef(this, new String[] { "Em ", "MOm", " E " }, 2, 0.9F),
		new PatternDef(this, new String[] { " Em", "MMO", " Em" }, 3, 0.9F), 
		new PatternDef(this, new String[] { "E m", " O ", "m E" }, 4, 0.05F),
		new PatternDef(this, new String[] { " M  ", "..E ", " O.M", "  . " }, 5, 0.8F),
		new PatternDef(this, new String[] { " M ", "ME.", "mOm", " E " }, 6,0.7F), 
		new PatternDef(this, new String[] { " M ", "ME.", " O " }, 7, 0.2F),
		new PatternDef(this, new String[] { " .  ", "MEO ", " ME.", "  M " }, 8, 1.0F),
		new PatternDef(this, new String[] { " M ", "eEO", " M " }, 9, 0.2F),
		new PatternDef(this, new String[] { " E ", "mOm", " E " }, 10, 0.05F),
		new PatternDef(this, new String[] { "mmO", "...", "mEm", " E " }, 11, 0.01F),
		new PatternDef(this, new String[] { " e ", "E.O", "mE.", " E " }, 12, 0.05F), 
		new PatternDef(this, new String[] { " M ", "MOM" }, 13, -0.5F),
		new PatternDef(this, new String[] { " E ", " . ", "mOm", " E " }, 14, 0.05F),
		new PatternDef(this, new String[] { " E ", " . ", "mOm", " . ", " E " }, 15, 0.05F),
		new PatternDef(this, new String[] { " E ", " . ", "mOm", " . ", " . ", " E " }, 16, 0.05F),
		new PatternDef(this, new String[] { " E ", " . ", " . ", "mOm", " . ", " . ", " E " }, 17, 0.05F), 
		new PatternDef(this, new String[] { "  E", "mOm", " E " }, 18, 0.05F),
		new PatternDef(this, new String[] { " E ", "mOm", "e. ", "E  " }, 19, 0.05F),
		new PatternDef(this, new String[] { " E ", " . ", "mOm", "e. ", "E  " }, 20, 0.05F),
		new PatternDef(this, new String[] { " E ", " . ", "m. ", "mO ", "E  " }, 21, 0.05F),
		new PatternDef(this, new String[] { " E ", "mMO", " E " }, 22, 0.1F),
		new PatternDef(this, new String[] { " E ", "mMO", " ..", " E " }, 23, 0.1F),
		new PatternDef(this, new String[] { " E ", " ..", "mMO", " ..", " E " }, 24, 0.1F),
		new PatternDef(this, new String[] { " E ", "m. ", "mO ", "E  " }, 25, 0.05F),
		new PatternDef(this, new String[] { "EO", "EE" }, 26, -0.5F),
		new PatternDef(this, new String[] { "  .. ", " O..E", "..M  ", " E   " }, 27, 0.8F),
		new PatternDef(this, new String[] { "  .. ", " O..E", "..mM ", " E   " }, 28, 0.8F),
		new PatternDef(this, new String[] { "ME", "OM", "E " }, 29, 0.9F),
		new PatternDef(this, new String[] { " E ", " ..", " ..", "mMO", " E " }, 30, 0.1F),
		new PatternDef(this, new String[] { " E ", " ..", " ..", "mMO", " ..", " E " }, 31, 0.1F),
		new PatternDef(this, new String[] { " E ", " . ", "MO ", "E  " }, 32, 0.1F), 
		new PatternDef(this, new String[] { "EM ", "MO ", "  E" }, 33, 0.1F) };

	public PatternLibrary() {
	}
	
	@Override
	protected final void fill(PatternRepository repo) {
        PatternDef defs[] = basicOpenings;
        int defCount = defs.length;
        int defIndex = 0;
        while (defIndex < defCount) {
            PatternDef def = defs[defIndex];
            Pattern pattern = new Pattern(def.weight, PatternLibrary.parse(def.rows), def.index);
            Set distinct = new HashSet();
            Symmetry symmetries[] = Symmetry.getRotations();
            int symmetryCount = symmetries.length;
            int symmetryIndex = 0;
            while (symmetryIndex < symmetryCount) {
                Symmetry t = symmetries[symmetryIndex];
                Pattern tr = pattern.transform(t);
                distinct.add(tr);
                distinct.add(tr.transform(Symmetry.MIRROR_X));
                symmetryIndex++;
            }
            // patternCount counts definitions, not stored variants, so it reaches 33 while
            // patterns.size() reflects however many variants survive the sets.
            repo.patternCount++;
            repo.patterns.addAll(distinct);
            // The base pattern's radius is enough because the transforms only swap and negate
            // offsets, which leaves max(|dx|, |dy|) unchanged.
            if (repo.radius < pattern.getRadius()) {
                repo.radius = pattern.getRadius();
            }
            defIndex++;
        }
	}
}
