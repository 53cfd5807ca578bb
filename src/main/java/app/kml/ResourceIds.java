package app.kml;

/**
 * Fields containing resource IDs for this project.
 */
public final class ResourceIds {
  public static final class ResourceGroup {
    /**
     * This is not final, so any code can reassign it at runtime.
     */
    public static int resourceId = 2131099673;
  }
}
