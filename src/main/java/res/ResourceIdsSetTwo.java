package res;

import com.garvavio.flightui.R;

/** Resource ids that the flightui mission dialogs import by this name (styles). */
public final class ResourceIdsSetTwo {
    public static int dialogTheme = R.style.dialogTheme;
    public static int dialog_theme = R.style.dialog_theme;
    // flightui-host: map source and aircraft type dialogs
}
