/*
 * Six board symmetries; getRotations returns the four rotations including IDENTITY, and mirrors
 * holds the two reflections.
 */
package pl.wp.kropki.pattern;

public enum Symmetry {
    MIRROR_X, MIRROR_Y, IDENTITY, ROTATE_90, ROTATE_180, ROTATE_270;

    static Symmetry[] rotations = new Symmetry[] { IDENTITY, ROTATE_90, ROTATE_180, ROTATE_270 };
    static Symmetry[] mirrors = new Symmetry[] { MIRROR_X, MIRROR_Y };
    
    public static Symmetry[] getRotations() {
        return rotations;
    }

}
