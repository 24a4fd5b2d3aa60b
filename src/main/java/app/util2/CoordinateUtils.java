/*
 * Shifts a coordinate pair by fixed offsets, applies small sine and cosine corrections to its
 * radius and angle, and returns the new pair in argument order.
 */
package app.util2;

public class CoordinateUtils {
    // BD-09 to GCJ-02 offset conversion
    public static double[] transformCoordinate(double d, double d2) {
        double d3 = d - 0.0065d;
        d2 -= 0.006d;
        double sqrt = Math.sqrt((d3 * d3) + (d2 * d2)) - (Math.sin(d2 * 52.35987755982988d) * 2.0E-5d);
        double atan2 = Math.atan2(d2, d3) - (Math.cos(d3 * 52.35987755982988d) * 3.0E-6d);
        return new double[]{Math.cos(atan2) * sqrt, sqrt * Math.sin(atan2)};
    }
}
