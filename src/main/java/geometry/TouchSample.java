package geometry;

/**
 * A touch position with the event time in milliseconds.
 */
public final class TouchSample {

    public final double x;
    public final double y;
    public final long time;

    public TouchSample(double x, double y, long time) {
        this.x = x;
        this.y = y;
        this.time = time;
    }

    public Vector2 toVector() {
        return new Vector2(x, y);
    }
}
