package flightdata;

/**
 * The settings the preflight dialog edits before take-off: a unit (action) choice, an optional mode
 * choice, a primary value, a secondary value shown only when enabled, and whether a confirmation
 * (take-off) step follows.
 */
public interface PreflightSettings {
    int[] getUnitLabelIds();

    int getUnitIndex();

    void setUnitIndex(int index);

    boolean hasModeOptions();

    int getModeIndex();

    void setModeIndex(int index);

    double getPrimaryValue();

    void setPrimaryValue(double value);

    boolean isSecondaryEnabled();

    double getSecondaryValue();

    void setSecondaryValue(double value);

    boolean needsConfirm();
}
