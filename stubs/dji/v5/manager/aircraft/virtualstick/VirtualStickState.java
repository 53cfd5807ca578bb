// Stand-in for the DJI Mobile SDK v5 VirtualStickState: whether virtual stick and its advanced mode are on.
package dji.v5.manager.aircraft.virtualstick;

public class VirtualStickState {
    private final boolean virtualStickEnable;
    private final boolean advancedModeEnabled;

    public VirtualStickState(boolean virtualStickEnable, boolean advancedModeEnabled) {
        this.virtualStickEnable = virtualStickEnable;
        this.advancedModeEnabled = advancedModeEnabled;
    }

    public boolean isVirtualStickEnable() { return virtualStickEnable; }

    public boolean isVirtualStickAdvancedModeEnabled() { return advancedModeEnabled; }
}
