package geometry;

/**
 * An immutable two-dimensional vector; every operation returns a new one.
 */
public final class Vector2 {

    public final double x;
    public final double y;
    /** the euclidean length, worked out once on creation */
    public final double length;

    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
        this.length = Math.sqrt(x * x + y * y);
    }

    /**
     * The unit vector at the given angle in radians, measured from the x axis towards the y axis.
     */
    public static Vector2 fromAngle(double angle) {
        return new Vector2(Math.cos(angle), Math.sin(angle));
    }

    public Vector2 scale(double factor) {
        return new Vector2(x * factor, y * factor);
    }

    public Vector2 add(Vector2 other) {
        return new Vector2(x + other.x, y + other.y);
    }

    public Point2 toPoint() {
        return new Point2(x, y);
    }
}
