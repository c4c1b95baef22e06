package pl.wp.kropki;

/**
 * One promoted entry: a banner drawable and the string id of the address it opens.
 */
public final class Cell {

    public int imageId, urlId;
    public boolean active;

    public Cell(int imageId, int urlId) {
        this.imageId = imageId;
        this.urlId = urlId;
        // New cells always start active.
        this.active = true;
    }
}
