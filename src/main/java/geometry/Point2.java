package geometry;

/**
 * A point in whole screen pixels. Fractional coordinates are cut towards zero.
 */
public final class Point2 {

    public final int x;
    public final int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point2(double x, double y) {
        this((int) x, (int) y);
    }

    /**
     * The vector that leads from the other point to this one.
     */
    public Vector2 minus(Point2 other) {
        return new Vector2(x - other.x, y - other.y);
    }
}
