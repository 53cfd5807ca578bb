// Stand-in for WorldWind Android's geom.Frustum: six planes (a, b, c, d), a point p inside when
// a*px + b*py + c*pz + d >= 0 for every plane. The default holds every point.
package w2;

public class Frustum {
    public final double[][] planes = new double[6][];

    public Frustum() {
        for (int i = 0; i < 6; i++) {
            planes[i] = new double[]{0, 0, 0, 1};
        }
    }
}
