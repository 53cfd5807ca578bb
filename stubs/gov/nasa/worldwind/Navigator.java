// Stand-in for WorldWind Android's Navigator: keeps the camera as the look-at it was last given.
package gov.nasa.worldwind;

import gov.nasa.worldwind.globe.Globe;

import geo.LookAt;

public class Navigator {
    private final LookAt lookAt = new LookAt();

    public LookAt getAsLookAt(Globe globe, LookAt result) {
        return result.set(lookAt);
    }

    public Navigator setAsLookAt(Globe globe, LookAt lookAt) {
        this.lookAt.set(lookAt);
        return this;
    }
}
