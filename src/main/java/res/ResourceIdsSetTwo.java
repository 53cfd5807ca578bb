package res;

import com.garvavio.flightui.R;

/** Styles of the flight UI's dialogs. */
public final class ResourceIdsSetTwo {
    // flightui-host: map source and aircraft type dialogs
    public static final int dialog_theme = R.style.dialog_theme;
    // dialogs
    public static int dialogTheme = R.style.dialogTheme;
}
