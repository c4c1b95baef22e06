/*
 * Six marks for pattern cells; no behaviour is attached.
 */
package pl.wp.kropki.pattern;

public enum CellMark {
	MINE, MINE_EMPTY, ENEMY, ENEMY_EMPTY, EMPTY, ORIGIN;
}
