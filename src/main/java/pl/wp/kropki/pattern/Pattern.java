/*
 * Holds one weighted board pattern as pixel offsets around an origin, tests it against a
 * CellSource, and derives rotated or mirrored copies. The constructor computes a hash from weight,
 * index and pixel hashes, and keeps the largest pixel radius. compareTo orders patterns by falling
 * weight, then by falling pixel count, so a TreeSet of them yields the strongest candidates first.
 * equals and hashCode let a HashSet drop symmetric duplicates.
 */
package pl.wp.kropki.pattern;

import java.util.Arrays;
import java.util.Iterator;

public final class Pattern implements Comparable {

	public Pattern(float w, Pixel p[], int i) {
		// Pixel hashes are summed, so pixel order does not change the hash; weight 1.0 and index 1
		// give a base of 10,000,000 + 1,000,000 = 11,000,000 before the pixels are added.
		int h = (int) (w * 1E07 + i * 1E06);
		int r = 0;
		for (int j = p.length - 1; j >= 0; j--) {
			Pixel pixel = p[j];
			h += pixel.hashCode();
			// The radius is the largest Chebyshev distance of any pixel, or 0 for an empty array.
			if (r < pixel.getRadius()) {
				r = pixel.getRadius();
			}
		}

		weight = w;
		pixels = p;
		index = i;
		hash = h;
		radius = r;
	}

	/**
	 * Builds a new Pattern with the same weight and index; ROTATE_90 maps (dx, dy) to (dy, -dx),
	 * so (1, 0) becomes (0, -1), and a pixel that a mirror leaves unchanged is reused as it is.
	 */
	public final Pattern transform(Symmetry t) {
		Pixel[] newPixels = new Pixel[pixels.length];
		int c = 0;
		Pixel pixel;
		for (Iterator iterator = Arrays.asList(pixels).iterator(); iterator
				.hasNext(); newPixels[c++] = pixel) {
			pixel = (Pixel) iterator.next();
			switch (t) {
			case MIRROR_X:
				if (pixel.dx != 0)
					pixel = new Pixel(-pixel.dx, pixel.dy, pixel.kind);
				break;

			case MIRROR_Y:
				if (pixel.dy != 0)
					pixel = new Pixel(pixel.dx, -pixel.dy, pixel.kind);
				break;

			case ROTATE_90:
				pixel = new Pixel(pixel.dy, -pixel.dx, pixel.kind);
				break;

			case ROTATE_180:
				pixel = new Pixel(-pixel.dx, -pixel.dy, pixel.kind);
				break;

			case ROTATE_270:
				pixel = new Pixel(-pixel.dy, pixel.dx, pixel.kind);
				break;

			default:
				throw new IllegalArgumentException("Illegal Transformation " + t);
			case IDENTITY:
				break;
			}
		}

		return new Pattern(weight, newPixels, index);
	}

	/**
	 * Every pixel is read even after a miss, and the result is true only if all of them matched,
	 * so an empty pattern matches anywhere. An off-board cell (null) never matches. Lower-case
	 * kinds accept their colour or empty: a MINE_EMPTY pixel matches a MINE or an EMPTY cell.
	 */
	public final boolean matches(CellSource reader) {
		boolean matches = true;
		Pixel pixel;
		boolean cellMatches;
		for (Iterator iterator = Arrays.asList(pixels).iterator(); iterator
				.hasNext(); matches = matches && cellMatches) {
			pixel = (Pixel) iterator.next();
			CellMark readCell = reader.cellAt(pixel.dx, pixel.dy);
			if (readCell == null) {
				cellMatches = false;
			} else {
				switch (readCell) {
				case MINE:
					cellMatches = CellMark.MINE == pixel.kind
							|| CellMark.MINE_EMPTY == pixel.kind;
					break;

				case ENEMY:
					cellMatches = CellMark.ENEMY == pixel.kind || CellMark.ENEMY_EMPTY == pixel.kind;
					break;

				case EMPTY:
					cellMatches = CellMark.EMPTY == pixel.kind
							|| CellMark.ENEMY_EMPTY == pixel.kind
							|| CellMark.MINE_EMPTY == pixel.kind;
					break;

				// Any other mark read from the board matches no pixel.
				default:
					cellMatches = false;
					break;
				}
			}
		}

		return matches;
	}

	public final int getRadius() {
		return radius;
	}

	public final float getWeight() {
		return weight;
	}

	/**
	 * Returns 0 only when weights and sizes are equal and every pixel of this pattern occurs in
	 * the other; a missing pixel gives -1. Weight 1.0 sorts before 0.9, and at equal weight a
	 * 5-pixel pattern sorts before a 4-pixel one.
	 */
	@Override
	public final int compareTo(Object p) {
		Pattern pattern = (Pattern) p;
		if (weight > pattern.weight) {
			return -1;
		}
		if (weight < pattern.weight) {
			return 1;
		}
		if (pixels.length > pattern.pixels.length) {
			return -1;
		}
		if (pixels.length < pattern.pixels.length) {
			return 1;
		}
		for (Iterator iterator = Arrays.asList(pixels).iterator(); iterator
				.hasNext();) {
			Pixel pixel = (Pixel) iterator.next();
			boolean exists = false;
			Pixel otherPixels[] = pattern.pixels;
			int count = otherPixels.length;
			int index = 0;
			do {
				if (index >= count) {
					break;
				}
				Pixel pixel1 = otherPixels[index];
				if (pixel.equals(pixel1)) {
					exists = true;
					break;
				}
				index++;
			} while (true);
			if (!exists) {
				return -1;
			}
		}

		return 0;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean eq = false;
		if (obj != null && getClass() == obj.getClass()) {
			Pattern pattern = (Pattern) obj;
			// The cached hash also covers index, so patterns with the same pixels and weight but a
			// different index are not equal.
			eq = hashCode() == pattern.hashCode()
					&& weight == pattern.weight
					&& pixels.length == pattern.pixels.length;
			if (eq) {
				for (Iterator iterator = Arrays.asList(pixels).iterator(); iterator
						.hasNext();) {
					Pixel pixel = (Pixel) iterator.next();
					boolean exists = false;
					Pixel otherPixels[] = pattern.pixels;
					int count = otherPixels.length;
					int index = 0;
					do {
						if (index >= count) {
							break;
						}
						Pixel pixel1 = otherPixels[index];
						if (pixel.equals(pixel1)) {
							exists = true;
							break;
						}
						index++;
					} while (true);
					eq = eq && exists;
				}
			}
		}
		return eq;
	}

	@Override
	public final int hashCode() {
		return hash;
	}

	@Override
	public final String toString() {
		// Produces text such as Pattern(1.0, 1, [Pixel(...), Pixel(...)]).
		StringBuilder result = new StringBuilder("Pattern(");
		result.append(weight).append(", ").append(index).append(", [");
		boolean first = true;
		Pixel allPixels[] = pixels;
		int count = allPixels.length;
		int position = 0;
		do {
			if (position >= count) {
				break;
			}
			Pixel pixel = allPixels[position];
			if (first)
				first = false;
			else
				result.append(", ");
			result.append(pixel.toString());
			position++;
		} while (true);
		result.append("])");
		return result.toString();
	}

	private final float weight;
	private final Pixel[] pixels;
	/**
	 * index is carried through transform, but comparisons use it only through the hash.
	 */
	private final int index;
	private final int hash;
	private final int radius;
}
