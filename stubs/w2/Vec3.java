// Stand-in for WorldWind Android's geom.Vec3 under the name w2.Vec3 that app.obledex uses; math.Vec3 does the work.
package w2;

public class Vec3 extends math.Vec3 {
}
