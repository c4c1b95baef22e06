/*
 * Three input phases, IDLE, SPACE and DOT, with no behaviour of their own.
 */
package pl.wp.kropki.board;

public enum InputPhase {
    IDLE, SPACE, DOT;
}
