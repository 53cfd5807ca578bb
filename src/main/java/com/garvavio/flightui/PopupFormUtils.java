/*
 * Builds, places and styles the app's popups, dialogs and form screens using plain Android views,
 * fitting each one into the activity's visible content area. Placement starts from
 * getVisibleFrame; getContentRect then trims the top to the top bar and, for side panels, narrows
 * the area with computeDialogWidth. The show methods wrap a PopupWindow's content in new
 * containers, then size and place it. Some of them also hide the side panel until a dismiss
 * listener restores it. The style methods walk view trees recursively to set colours, text sizes
 * and minimum touch sizes. Titled popups also split a form's rows into tabs chosen by
 * classifyView, and tagged form rows switch layout through reflowRow whenever their width changes.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class PopupFormUtils {
    /**
     * Tag that buildFormWithTitle puts on the form body; focusForm finds the form again through
     * findViewWithTag with this tag.
     */
    public static final String MISSION_FORM_TAG = "missionForm";
    /**
     * Tag for the generated form title, so that styleFormDialog can find it and apply styleTitle.
     */
    public static final String MISSION_FORM_TITLE_TAG = "missionFormTitle";
    /**
     * Tag that marks an EditText holding a KML file path; styleView gives such a field its own
     * styling and skips the generic rules.
     */
    public static final String MISSION_KML_FILE_TAG = "missionKmlFile";
    /**
     * Tab indices. They must equal positions in the tabTitles array built in
     * showTitledPopupWithText, because the loop index is both the title position and the value
     * classifyView returns.
     */
    private static final int TAB_ESSENTIALS = 0;
    private static final int TAB_MORE_CONTROLS = 1;
    private static final int TAB_RUN_SAVE = 2;

    public static void noOp() {}

    public static void onTitleCloseClicked(Activity activity, PopupWindow popup, View clickedView) { dismissIfShowing(activity, popup); }

    /**
     * Shows only the rows whose classifyView result equals tab. It hides and shows each row's
     * parent rather than the row itself, so it depends on showTitledPopupWithText having wrapped
     * every row in its own tile. Tab views are matched through their Integer tags; the selected
     * one turns green and the rest go light grey. The form then scrolls back to the top so that a
     * short tab is not shown part-way down.
     */
    public static void selectTab(List rows, int tab, List tabViews, ScrollView scroll, View clickedView) {
        for (Object row : rows) ((View) ((View) row).getParent()).setVisibility(classifyView((View) row) == tab ? View.VISIBLE : View.GONE);
        for (Object item : tabViews) { View v = (View) item; boolean selected = ((Integer) v.getTag()).intValue() == tab; v.setSelected(selected); ((TextView) v).setTextColor(selected ? 0xFF4CAF50 : 0xFFEDF2F5); }
        scroll.scrollTo(0, 0);
    }

    /**
     * Either view may be null and is then skipped. onDismiss is called with no null check, so
     * callers must pass a Runnable, such as noOp.
     */
    public static void restoreVisibilityAndRun(View main, int mainVisibility, View secondary, int secondaryVisibility, Runnable onDismiss) {
        if (main != null) main.setVisibility(mainVisibility);
        if (secondary != null) secondary.setVisibility(secondaryVisibility);
        onDismiss.run();
    }

    /**
     * Posted to run after the dialog has been laid out, when the decor view's real height is
     * known. It does nothing once the dialog is closed. The limit is the visible frame height
     * minus 24dp, but never below 1. For example, a 1000px frame at density 2 gives a limit of
     * 952px, and a taller dialog is cut to that height while keeping its width.
     */
    public static void clampDialogHeight(Dialog dialog, Activity activity, android.view.Window window) { if (!dialog.isShowing()) return; int max = Math.max(1, getVisibleFrame(activity).height() - dpToPx(activity, 24)); if (window.getDecorView().getHeight() > max) window.setLayout(window.getAttributes().width, max); }

    /**
     * Returns a vertical column that holds a header title over the form. The title and the form
     * get tags so that styleFormDialog and focusForm can find them later inside the dialog's decor
     * view. The form has a height of 0 and a weight of 1, so it takes the space left below the
     * title. applyResponsiveRows then attaches width listeners to any tagged rows inside the form.
     */
    public static View buildFormWithTitle(Activity activity, View form, int titleRes) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setTag(MISSION_FORM_TITLE_TAG);
        title.setText(titleRes);
        title.setBackgroundResource(R.drawable.mission_form_header_background);
        title.setPadding(dpToPx(activity, 16), dpToPx(activity, 12), dpToPx(activity, 16), dpToPx(activity, 12));
        // setAccessibilityHeading exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 28) title.setAccessibilityHeading(true);
        column.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        form.setTag(MISSION_FORM_TAG);
        LinearLayout.LayoutParams formParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        formParams.topMargin = dpToPx(activity, 8);
        column.addView(form, formParams);
        applyResponsiveRows(activity, form);
        return column;
    }

    /**
     * Starts from the visible frame and moves its top down to the bottom of the top bar, but never
     * past the frame's bottom, so the height cannot go negative. When fullscreen is false, the
     * left edge moves so that the rectangle keeps its right edge and takes computeDialogWidth as
     * its width, which makes a right-docked panel area.
     */
    public static Rect getContentRect(Activity activity, boolean fullscreen) {
        Rect content = getVisibleFrame(activity);
        Rect menuSlot = new Rect();
        View slot = activity.findViewById(R.id.top_bar);
        if (slot != null && slot.getGlobalVisibleRect(menuSlot)) content.top = Math.min(content.bottom, Math.max(content.top, menuSlot.bottom));
        if (!fullscreen) content.left = content.right - computeDialogWidth(activity, content);
        return content;
    }

    /**
     * Makes the dialog behave like an overlay on the activity. It does not dim what lies behind.
     * FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the activity. The soft keyboard
     * stays hidden and does not resize the layout. The display-cutout mode and system UI
     * visibility are copied from the activity window, so the dialog follows the activity's
     * fullscreen state.
     */
    public static void configureDialogWindow(Activity activity, Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) return;
        android.view.Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The cutout mode field exists only from API 28. The changed attributes must be written
        // back with setAttributes to take effect.
        if (Build.VERSION.SDK_INT >= 28) { WindowManager.LayoutParams params = window.getAttributes(); WindowCompatHelper.Api28.setLayoutInDisplayCutoutMode(params, activity.getWindow().getAttributes().layoutInDisplayCutoutMode); window.setAttributes(params); }
        window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    /**
     * Gives focus to the form container itself. FOCUS_BEFORE_DESCENDANTS together with
     * focusable-in-touch-mode lets the form take focus before any of its fields. It returns
     * without changes if no ViewGroup carries the form tag, or if the form has already been laid
     * out.
     */
    public static void focusForm(Activity activity, Dialog dialog) {
        View formView = dialog.getWindow().getDecorView().findViewWithTag(MISSION_FORM_TAG);
        if (!(formView instanceof ViewGroup)) return;
        ViewGroup form = (ViewGroup) formView;
        if (formView.isLaidOut()) return;
        form.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        form.setFocusableInTouchMode(true);
        form.requestFocus();
        // The scroll is posted so that it runs after layout, and scrollToTopIfFocused checks again
        // that the form still holds focus before it scrolls.
        if (form.getChildAt(0) instanceof ScrollView) { ScrollView scroll = (ScrollView) form.getChildAt(0); scroll.post(() -> scrollToTopIfFocused(form, scroll)); }
    }

    /**
     * A null or already closed popup is ignored, so this can be called more than once.
     */
    public static void dismissIfShowing(Activity activity, PopupWindow popup) { if (popup != null && popup.isShowing()) popup.dismiss(); }
    /**
     * Adds at most one overlay, found again through its tag. Passing true removes the overlay if
     * it is there, and asking for it twice while it is shown adds nothing.
     */
    public static void showCameraUnavailable(Activity activity, FrameLayout cameraContainer, boolean available) {
        View overlay = cameraContainer.findViewWithTag("cameraUnavailable");
        if (available) { if (overlay != null) cameraContainer.removeView(overlay); return; }
        if (overlay != null) return;
        // The overlay fills the container. Being clickable and focusable lets it take touches
        // meant for the camera view below. Its elevation raises it above siblings that have no
        // elevation.
        TextView message = new TextView(activity); message.setTag("cameraUnavailable"); message.setText(R.string.camera_unavailable); message.setTextColor(0xFFACBBC8); message.setTextSize(14f); message.setGravity(Gravity.CENTER); message.setPadding(dpToPx(activity, 24), dpToPx(activity, 24), dpToPx(activity, 24), dpToPx(activity, 24)); message.setBackgroundColor(0xFF17212A); message.setClickable(true); message.setFocusable(true); message.setElevation(dpToPx(activity, 8)); cameraContainer.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Places the popup just to the right of the anchor with an 8dp gap. Its width is the smaller
     * of the space left to the content's right edge and 280dp scaled up by the font scale. Content
     * is measured at that exact width so that its natural height can be clamped to the content
     * height.
     */
    public static void showAnchoredPopup(Activity activity, PopupWindow popup, View anchor, Runnable onDismiss) {
        Rect parentRect = getContentRect(activity, true);
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        int gap = dpToPx(activity, 8);
        // The font scale is never taken below 1, so small-text settings do not shrink the popup.
        // For example, at density 2 with a font scale of 1.3, the cap is round(560 × 1.3) = 728px.
        int width = Math.min(Math.max(1, parentRect.right - anchorRect.right - gap), Math.round(dpToPx(activity, 280) * Math.max(1f, activity.getResources().getConfiguration().fontScale)));
        View content = popup.getContentView();
        content.setBackgroundColor(0);
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(1, parentRect.height()), View.MeasureSpec.AT_MOST));
        int height = Math.max(1, Math.min(parentRect.height(), content.getMeasuredHeight()));
        // Content that holds a ListView gets a fixed height of 280dp (no more than the content
        // height) and is not put in a ScrollView, because a ListView scrolls on its own.
        if (findListView(content) != null) height = Math.min(Math.max(1, parentRect.height()), dpToPx(activity, 280));
        ScrollView wrapper = new ScrollView(activity);
        if (findListView(content) == null) {
            // A view may have only one parent, so it is detached before being added to the
            // wrapper. Otherwise addView throws.
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            wrapper.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popup.setContentView(wrapper);
        }
        // The anchor stays selected while the popup is open, and onPopupDismissed clears it. The
        // popup is neither focusable nor closed by outside touches, so it only closes when code
        // dismisses it.
        popup.setWidth(width); popup.setHeight(height); popup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dialog_background)); popup.setOutsideTouchable(false); popup.setFocusable(false); popup.setElevation(dpToPx(activity, 8)); anchor.setSelected(true); popup.setOnDismissListener(() -> onPopupDismissed(anchor, onDismiss));
        // The top is clamped so that the popup stays inside the content area. For example, with
        // content rows 100–1100, a height of 400 and an anchor top of 900, the y value is max(100,
        // min(900, 700)) = 700.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, anchorRect.right + gap, Math.max(parentRect.top, Math.min(anchorRect.top, parentRect.bottom - height)));
    }

    /**
     * Covers the whole content area below the top bar. The content must contain a view with the
     * back_button id, which closes the popup.
     */
    public static void showFullscreenPopup(Activity activity, PopupWindow popup) {
        Rect parentRect = getContentRect(activity, true);
        popup.setWidth(Math.max(1, parentRect.width())); popup.setHeight(Math.max(1, parentRect.height())); popup.setBackgroundDrawable(new ColorDrawable(0xFF17212A)); popup.getContentView().setBackgroundColor(0xFF17212A); popup.setOutsideTouchable(false); popup.setElevation(dpToPx(activity, 8)); popup.getContentView().findViewById(R.id.back_button).setOnClickListener(view -> onBackClicked(popup, view)); popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, parentRect.left, parentRect.top);
    }

    public static void showPopupWithClose(Activity activity, PopupWindow popup) { showPopupWithOptionalClose(activity, popup, true); }

    /**
     * Fills the right-docked panel area returned by getContentRect(activity, false). When
     * showCloseButton is set, a 40dp round close button sits above the content, aligned right. The
     * content gets a height of 0 and a weight of 1, so it fills whatever height the button leaves.
     */
    public static void showPopupWithOptionalClose(Activity activity, PopupWindow popup, boolean showCloseButton) {
        Rect parentRect = getContentRect(activity, false);
        View content = popup.getContentView();
        LinearLayout wrapper = new LinearLayout(activity); wrapper.setOrientation(LinearLayout.VERTICAL);
        TextView closeButton = new TextView(activity); closeButton.setText("×"); closeButton.setTextSize(24f); closeButton.setGravity(Gravity.CENTER); closeButton.setTextColor(0xFFEDF2F5); closeButton.setTag("workspaceClose"); closeButton.setContentDescription(activity.getString(R.string.close)); closeButton.setFocusable(true); closeButton.setBackgroundResource(R.drawable.circular_scrim_background); closeButton.setOnClickListener(view -> onCloseClicked(popup, view));
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(dpToPx(activity, 40), dpToPx(activity, 40)); closeParams.gravity = Gravity.RIGHT;
        if (showCloseButton) wrapper.addView(closeButton, closeParams);
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        popup.setContentView(wrapper); popup.setWidth(Math.max(1, parentRect.width())); popup.setHeight(Math.max(1, parentRect.height())); popup.setBackgroundDrawable(new ColorDrawable(0xFF17212A)); popup.setElevation(dpToPx(activity, 8));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, parentRect.left, parentRect.top);
    }

    public static void showDismissablePopup(Activity activity, PopupWindow popup) { showTitledPopup(activity, popup, PopupFormUtils::noOp); }
    /**
     * Uses the workspace title string for the header.
     */
    public static void showTitledPopup(Activity activity, PopupWindow popup, Runnable onDismiss) { showTitledPopupWithText(activity, popup, onDismiss, activity.getString(R.string.workspace_title)); }

    /**
     * Styles the content first and compacts its slider rows, then builds a padded column: a header
     * row with the title and a close button, a horizontal tab bar, and the content. The panel is
     * docked on the right, from the bottom of the top bar to the bottom of the content area. While
     * it is open, the side panel is set to INVISIBLE. Its earlier visibility and that of the
     * overlay panel are captured first, so the dismiss listener can restore both before it calls
     * onDismiss.
     */
    public static void showTitledPopupWithText(Activity activity, PopupWindow popup, Runnable onDismiss, CharSequence titleText) {
        View content = popup.getContentView(); styleView(activity, content); compactFieldLayout(activity, content);
        LinearLayout wrapper = new LinearLayout(activity); wrapper.setOrientation(LinearLayout.VERTICAL); wrapper.setPadding(dpToPx(activity, 12), dpToPx(activity, 8), dpToPx(activity, 12), dpToPx(activity, 8)); wrapper.setBackgroundColor(0xFF17212A);
        TextView title = new TextView(activity); title.setText(titleText); styleTitle(title);
        LinearLayout titleRow = new LinearLayout(activity); titleRow.setGravity(Gravity.CENTER_VERTICAL); titleRow.setBackgroundResource(R.drawable.mission_form_header_background); titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView closeButton = new TextView(activity); closeButton.setTag("workspaceClose"); closeButton.setText("×"); closeButton.setTextSize(24f); closeButton.setTextColor(0xFFEDF2F5); closeButton.setGravity(Gravity.CENTER); closeButton.setContentDescription(activity.getString(R.string.close)); closeButton.setBackgroundResource(R.drawable.circular_scrim_background); closeButton.setFocusable(true); closeButton.setOnClickListener(view -> onTitleCloseClicked(activity, popup, view));
        titleRow.addView(closeButton, new LinearLayout.LayoutParams(dpToPx(activity, 40), dpToPx(activity, 40))); wrapper.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tabs are built only when the content's first ScrollView holds exactly one vertical
        // LinearLayout; in every other case the tab bar stays empty and all rows remain visible.
        // The tab bar sits inside a HorizontalScrollView so that long translated labels can scroll
        // instead of being cut off.
        List rows = new ArrayList(); ScrollView controlScroll = findScrollView(content); LinearLayout tabBar = new LinearLayout(activity); HorizontalScrollView tabScroll = new HorizontalScrollView(activity); tabScroll.setHorizontalScrollBarEnabled(false); tabScroll.addView(tabBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); wrapper.addView(tabScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (controlScroll != null && controlScroll.getChildCount() == 1 && controlScroll.getChildAt(0) instanceof LinearLayout) {
            LinearLayout group = (LinearLayout) controlScroll.getChildAt(0);
            if (group.getOrientation() == LinearLayout.VERTICAL) {
                // Wrap each row in its own container so whole rows can be shown or hidden per tab
                for (int i = 0; i < group.getChildCount(); i++) rows.add(group.getChildAt(i));
                group.removeAllViews();
                // selectTab hides row.getParent(), so each tile holds exactly one row. Hiding the
                // tile hides that row without touching the shared group.
                for (Object row : rows) { LinearLayout tile = new LinearLayout(activity); tile.setOrientation(LinearLayout.VERTICAL); group.addView(tile, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); tile.addView((View) row); }
                int[] tabTitles = new int[] { R.string.tab_essentials, R.string.tab_more_controls, R.string.tab_run_save }; List tabs = new ArrayList();
                for (int tab = 0; tab < tabTitles.length; tab++) {
                    // A tab button is made only for a tab that has at least one row that is
                    // currently visible. For example, if no row contains a run-save marker, only
                    // the Essentials and More Controls buttons appear.
                    boolean populated = false; for (Object row : rows) if (classifyView((View) row) == tab && ((View) row).getVisibility() == View.VISIBLE) populated = true;
                    if (!populated) continue;
                    // selectedTab is copied from the loop variable because the lambda can only
                    // capture an effectively final value. The Integer tag is what selectTab
                    // compares against.
                    TextView tabView = new TextView(activity); tabs.add(tabView); tabView.setTag(Integer.valueOf(tab)); tabView.setText(tabTitles[tab]); tabView.setTextSize(12f); tabView.setGravity(Gravity.CENTER); tabView.setMinHeight(dpToPx(activity, 36)); tabView.setPadding(dpToPx(activity, 12), dpToPx(activity, 6), dpToPx(activity, 12), dpToPx(activity, 6)); tabView.setBackgroundResource(R.drawable.mission_tab_background); tabView.setFocusable(true); tabBar.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); int selectedTab = tab; tabView.setOnClickListener(view -> selectTab(rows, selectedTab, tabs, controlScroll, view));
                }
                // Clicking the first button that exists applies its filter right away, so before
                // any user input only that tab's rows are visible.
                if (!tabs.isEmpty()) ((TextView) tabs.get(0)).performClick();
            }
        }
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        content.setBackgroundColor(0);
        // When the content has its own ScrollView, that ScrollView is stretched to fill the panel
        // height, so the header and tabs stay fixed while the rows scroll. Content with no
        // ScrollView is placed in a new one instead.
        if (controlScroll != null) { ViewGroup.LayoutParams scrollParams = controlScroll.getLayoutParams(); scrollParams.height = ViewGroup.LayoutParams.MATCH_PARENT; controlScroll.setLayoutParams(scrollParams); wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)); }
        else { ScrollView wrapperScroll = new ScrollView(activity); wrapperScroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); wrapper.addView(wrapperScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)); }
        popup.setContentView(wrapper);
        Rect parentRect = getContentRect(activity, false);
        // The top is taken from the bottom of the top bar when the bar is visible; otherwise it is
        // the top of the content rectangle. The x position, right minus width, equals the
        // rectangle's left edge.
        int width = parentRect.width(); int parentTop = parentRect.top; int parentBottom = parentRect.bottom; View slot = activity.findViewById(R.id.top_bar); Rect slotRect = new Rect(); if (slot != null && slot.getGlobalVisibleRect(slotRect)) parentTop = slotRect.bottom; View roll = activity.findViewById(R.id.overlay_panel);
        popup.setWidth(width); popup.setHeight(Math.max(1, parentBottom - parentTop)); popup.setBackgroundDrawable(new ColorDrawable(0)); popup.setOutsideTouchable(false); popup.setFocusable(false); popup.setElevation(dpToPx(activity, 8)); View panel = activity.findViewById(R.id.side_panel); final int menuVisibility = panel == null ? View.GONE : panel.getVisibility(); final int rollVisibility = roll == null ? View.GONE : roll.getVisibility(); if (panel != null) panel.setVisibility(View.INVISIBLE);
        popup.setOnDismissListener(() -> restoreVisibilityAndRun(panel, menuVisibility, roll, rollVisibility, onDismiss));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, parentRect.right - width, parentTop);
    }

    /**
     * subtle takes precedence over primary in choosing the background, while the text colour
     * depends only on primary. The tint list is cleared so that the theme's tint does not cover
     * the ripple drawable. The start margin is set only when the existing layout params support
     * margins.
     */
    public static void styleButton(Activity activity, Button button, boolean primary, boolean subtle) {
        button.setBackgroundTintList(null); button.setBackgroundResource(subtle ? R.drawable.ripple_button_subtle : (primary ? R.drawable.ripple_button_primary : R.drawable.ripple_button_secondary)); button.setTextColor(activity.getResources().getColorStateList(primary ? R.color.color_button_text_lightA2 : R.color.color_button_text_lightB2)); button.setAllCaps(false); button.setTextSize(14f); button.setMinHeight(dpToPx(activity, 48)); button.setPadding(dpToPx(activity, 12), dpToPx(activity, 8), dpToPx(activity, 12), dpToPx(activity, 8)); ViewGroup.LayoutParams params = button.getLayoutParams(); if (params instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) params).setMarginStart(dpToPx(activity, 8));
    }

    /**
     * Activities that have a top bar get the docked fullscreen treatment; the others get a
     * centred, dimmed alert.
     */
    public static void styleDialog(Activity activity, Dialog dialog) { if (dialog == null || dialog.getWindow() == null) return; if (activity.findViewById(R.id.top_bar) != null) applyFullscreenDialog(activity, dialog); else styleAlertDialog(activity, dialog, false); }

    public static void styleDialogChrome(Activity activity, Dialog dialog) {
        // Restyles the custom view, the message text and each of the three alert buttons. Buttons
        // with empty text are skipped, since AlertDialog keeps unused buttons with no label. Only
        // the positive button is styled as primary.
        View child = dialog.findViewById(android.R.id.custom); if (child != null) styleView(activity, child); TextView message = (TextView) dialog.findViewById(android.R.id.message); if (message != null) { message.setTextColor(0xFFEDF2F5); message.setTextSize(14f); } if (dialog instanceof AlertDialog) { AlertDialog alert = (AlertDialog) dialog; int[] ids = new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE }; for (int id : ids) { Button button = alert.getButton(id); if (button != null && button.getText().length() > 0) styleButton(activity, button, id == AlertDialog.BUTTON_POSITIVE, false); } }
    }

    /**
     * Recursively styles a view tree. Each view gets the rules for its type, and then every child
     * of a ViewGroup is visited.
     */
    public static void styleView(Activity activity, View view) {
        // A KML path field is handled on its own and returns early. When disabled, it gets a
        // secondary-button background, muted text, and a 32dp minimum height with 4dp vertical
        // padding in place of 48dp and 8dp.
        if (MISSION_KML_FILE_TAG.equals(view.getTag()) && view instanceof EditText) { EditText path = (EditText) view; boolean enabled = path.isEnabled(); path.setBackgroundResource(enabled ? R.drawable.editable_input_background : R.drawable.ripple_button_secondary); path.setBackgroundTintList(null); path.setTextColor(activity.getColor(enabled ? R.color.gray_mutedE3 : R.color.strokeC3)); path.setHintTextColor(activity.getColor(R.color.strokeC3)); path.setTextSize(14f); path.setMinHeight(dpToPx(activity, enabled ? 48 : 32)); path.setPadding(dpToPx(activity, 12), dpToPx(activity, enabled ? 8 : 4), dpToPx(activity, 12), dpToPx(activity, enabled ? 8 : 4)); return; }
        // Horizontal rows are made transparent so that the panel background shows through.
        if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) view.setBackgroundColor(0);
        if (view instanceof TextView) {
            // A disabled field inside a value tile is shown as plain read-only text
            TextView label = (TextView) view; boolean editable = view instanceof EditText; boolean tile = editable && !view.isEnabled() && view.getParent() instanceof View && ((View) view.getParent()).getParent() instanceof View && ((View) ((View) view.getParent()).getParent()).getId() == R.id.value_tile; label.setTypeface(Typeface.DEFAULT); label.setTextColor(0xFFEDF2F5); label.setTextSize(14f); label.setMinimumHeight(dpToPx(activity, (tile || (!editable && !(view instanceof Button))) ? 32 : 48)); ViewGroup.LayoutParams labelParams = label.getLayoutParams(); if (labelParams != null && labelParams.height > 0 && labelParams.height < dpToPx(activity, 48) && (editable || view instanceof Button)) labelParams.height = dpToPx(activity, 48); if (labelParams instanceof LinearLayout.LayoutParams && !editable) { LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) labelParams; if (linear.width == 0 && linear.weight == 1f) linear.weight = 2f; }
            // Editable fields get the input background. Disabled ones become grey text with no
            // background, and fields inside a value tile also lose their horizontal padding. Plain
            // labels get a 32dp minimum height and editable fields and buttons 48dp. A fixed
            // height below 48dp on a field or button is raised to 48dp. A label with a width of 0
            // and a weight of 1 gets a weight of 2.
            if (editable) { label.setTextColor(0xFFEDF2F5); label.setBackgroundResource(R.drawable.editable_input_background); if (!view.isEnabled()) { label.setTextColor(0xFFACBBC8); label.setBackgroundColor(0); } label.setBackgroundTintList(null); label.setPadding(dpToPx(activity, tile ? 0 : 12), dpToPx(activity, tile ? 4 : 8), dpToPx(activity, tile ? 0 : 12), dpToPx(activity, tile ? 4 : 8)); }
        } else if (view instanceof SeekBar || view instanceof Spinner) { view.setMinimumHeight(dpToPx(activity, 48)); ViewGroup.LayoutParams controlParams = view.getLayoutParams(); if (controlParams != null && controlParams.height > 0 && controlParams.height < dpToPx(activity, 48)) controlParams.height = dpToPx(activity, 48); if (view instanceof SeekBar && controlParams instanceof LinearLayout.LayoutParams) { LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) controlParams; if (linear.weight == 4f) linear.weight = 3f; } }
        // The three state sets are checked in order and the first match picks the colour. The
        // empty last set matches every state, so checked controls turn green and the rest use the
        // fallback colour. Switches tint their thumb and track as well as the button.
        ColorStateList colors = new ColorStateList(new int[][] { new int[] { -16842910 }, new int[] { android.R.attr.state_checked }, new int[0] }, new int[] { 0xFF627380, 0xFF4CAF50, 0xFFACBBC8 }); boolean compound = view instanceof CompoundButton; if (compound) ((CompoundButton) view).setButtonTintList(colors); if (view instanceof Switch) { Switch toggle = (Switch) view; toggle.setThumbTintList(colors); toggle.setTrackTintList(colors); }
        if (view instanceof SeekBar) { SeekBar seekBar = (SeekBar) view; seekBar.setProgressTintList(ColorStateList.valueOf(0xFF4CAF50)); seekBar.setThumbTintList(ColorStateList.valueOf(0xFF4CAF50)); seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(0xFF405362)); }
        // CompoundButton extends Button, so check boxes and switches are left out here and keep
        // the tints set above.
        if (view instanceof Button && !compound) styleButton(activity, (Button) view, false, false);
        // Image buttons are given at least a 48dp by 48dp touch target, and any smaller fixed
        // width or height is raised to match.
        if (view instanceof ImageButton) { view.setMinimumWidth(dpToPx(activity, 48)); view.setMinimumHeight(dpToPx(activity, 48)); ViewGroup.LayoutParams imageParams = view.getLayoutParams(); if (imageParams != null) { if (imageParams.width > 0 && imageParams.width < dpToPx(activity, 48)) imageParams.width = dpToPx(activity, 48); if (imageParams.height > 0 && imageParams.height < dpToPx(activity, 48)) imageParams.height = dpToPx(activity, 48); } view.setBackgroundResource(R.drawable.ripple_button_secondary); }
        if (view instanceof ViewGroup) { ViewGroup group = (ViewGroup) view; for (int i = 0; i < group.getChildCount(); i++) styleView(activity, group.getChildAt(i)); }
    }

    /**
     * Docks an AlertDialog in the right-hand panel area, below the top bar. It restyles the
     * chrome, puts a close button in the title row, and stretches the custom view's child to fill
     * the window. The side panel is set to INVISIBLE while the dialog is shown. A detach listener
     * on the decor view restores the side panel and the overlay panel when the dialog window goes
     * away, then removes itself so that it runs only once.
     */
    public static void applyFullscreenDialog(Activity activity, Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) return; dialog.setCanceledOnTouchOutside(false); styleDialogChrome(activity, dialog); addCloseButtonToAlert(activity, dialog);
        Rect parentRect = getContentRect(activity, false);
        Rect menuSlot = new Rect(); View slot = activity.findViewById(R.id.top_bar); int top = slot != null && slot.getGlobalVisibleRect(menuSlot) ? menuSlot.bottom : parentRect.top;
        int width = parentRect.width(); android.view.Window window = dialog.getWindow(); View custom = dialog.findViewById(android.R.id.custom);
        if (custom instanceof ViewGroup && ((ViewGroup) custom).getChildCount() > 0) { View child = ((ViewGroup) custom).getChildAt(0); ViewGroup.LayoutParams childParams = child.getLayoutParams(); childParams.width = ViewGroup.LayoutParams.MATCH_PARENT; childParams.height = ViewGroup.LayoutParams.MATCH_PARENT; child.setLayoutParams(childParams); child.setBackgroundColor(0); }
        // Gravity LEFT|TOP makes x and y absolute screen offsets. The height runs from the top
        // computed above down to the bottom of the content area, and is never below 1.
        window.setBackgroundDrawable(new ColorDrawable(0xFF17212A)); configureDialogWindow(activity, dialog); WindowManager.LayoutParams params = window.getAttributes(); params.gravity = Gravity.LEFT | Gravity.TOP; params.x = parentRect.right - width; params.y = top; window.setAttributes(params); window.setLayout(width, Math.max(1, parentRect.bottom - top));
        View menuBar = activity.findViewById(R.id.side_panel); View panel = activity.findViewById(R.id.overlay_panel); final int panelState = panel == null ? View.GONE : panel.getVisibility(); final int menuState = menuBar == null ? View.GONE : menuBar.getVisibility(); if (menuBar != null) menuBar.setVisibility(View.INVISIBLE);
        window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() { @Override public void onViewAttachedToWindow(View view) { } @Override public void onViewDetachedFromWindow(View view) { if (menuBar != null) menuBar.setVisibility(menuState); if (panel != null) panel.setVisibility(panelState); view.removeOnAttachStateChangeListener(this); } });
    }

    /**
     * Fills the whole content area below the top bar with a transparent background. All padding is
     * removed, and the first child of the custom view is made to fill the dialog.
     */
    public static void styleDialogAsPanel(Activity activity, Dialog dialog) {
        android.view.Window window = dialog.getWindow(); if (window == null) return; Rect frame = getContentRect(activity, true); window.setBackgroundDrawable(new ColorDrawable(0)); window.getDecorView().setPadding(0, 0, 0, 0); window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility()); WindowManager.LayoutParams params = window.getAttributes(); params.gravity = Gravity.LEFT | Gravity.TOP; params.x = frame.left; params.y = frame.top; window.setAttributes(params);
        View content = dialog.findViewById(android.R.id.custom); if (content != null) { content.setPadding(0, 0, 0, 0); if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) ((ViewGroup) content).getChildAt(0).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); }
        dialog.setCanceledOnTouchOutside(false); window.setLayout(Math.max(1, frame.width()), Math.max(1, frame.height()));
    }

    /**
     * The title is found by its tag, as set in buildFormWithTitle. SOFT_INPUT_ADJUST_RESIZE lets
     * the soft keyboard shrink the form, where configureDialogWindow uses ADJUST_NOTHING.
     */
    public static void styleFormDialog(Activity activity, Dialog dialog) {
        if (dialog.getWindow() == null) return; styleDialogChrome(activity, dialog); TextView title = (TextView) dialog.getWindow().getDecorView().findViewWithTag(MISSION_FORM_TITLE_TAG); if (title != null) styleTitle(title); styleDialogAsPanel(activity, dialog); android.view.Window window = dialog.getWindow(); window.setBackgroundDrawableResource(R.drawable.dialog_background); window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The width is the visible frame minus 32dp, capped at 420dp and never below 1. For example,
     * at density 2 on a 700px frame, the result is min(636, 840) = 636px. FLAG_NOT_TOUCH_MODAL is
     * cleared, so the alert blocks touches meant for the activity. The height clamp is posted so
     * that it runs after the dialog has been laid out.
     */
    public static void styleAlertDialog(Activity activity, Dialog dialog, boolean subtlePositive) {
        if (dialog == null || dialog.getWindow() == null) return; styleDialogChrome(activity, dialog); android.view.Window window = dialog.getWindow(); window.setBackgroundDrawableResource(R.drawable.dialog_background); window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL); window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); window.setLayout(Math.max(1, Math.min(getVisibleFrame(activity).width() - dpToPx(activity, 32), dpToPx(activity, 420))), ViewGroup.LayoutParams.WRAP_CONTENT); if (dialog instanceof AlertDialog) { Button positive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE); if (positive != null) styleButton(activity, positive, true, subtlePositive); } window.getDecorView().post(() -> clampDialogHeight(dialog, activity, window));
    }

    public static void styleTitle(TextView title) { title.setTextSize(18f); title.setTextColor(0xFFEDF2F5); title.setTypeface(Typeface.DEFAULT, Typeface.BOLD); title.setIncludeFontPadding(false); title.setGravity(Gravity.CENTER_VERTICAL); }

    /**
     * Uses main_content's on-screen rectangle. If that view is missing or not visible, the
     * window's visible display frame is used instead.
     */
    public static Rect getVisibleFrame(Activity activity) { Rect frame = new Rect(); View host = activity.findViewById(R.id.main_content); if (host == null || !host.getGlobalVisibleRect(frame)) activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame); return frame; }

    /**
     * Replaces the alert's negative button with a round × placed in the platform title row. The
     * tag check keeps a second call from adding another button. It does nothing unless the
     * platform alertTitle view exists inside a LinearLayout. The title gets a width of 0 and a
     * weight of 1, so the close button is pushed to the right edge.
     */
    public static void addCloseButtonToAlert(Activity activity, Dialog dialog) {
        if (dialog.getWindow().getDecorView().findViewWithTag("workspaceClose") != null) return;
        View stockTitle = dialog.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android")); if (stockTitle == null || !(stockTitle.getParent() instanceof LinearLayout)) return;
        if (stockTitle instanceof TextView) styleTitle((TextView) stockTitle);
        LinearLayout row = (LinearLayout) stockTitle.getParent(); row.setBackgroundResource(R.drawable.mission_form_header_background); ViewGroup.LayoutParams titleParams = stockTitle.getLayoutParams(); if (titleParams instanceof LinearLayout.LayoutParams) { ((LinearLayout.LayoutParams) titleParams).width = 0; ((LinearLayout.LayoutParams) titleParams).weight = 1f; stockTitle.setLayoutParams(titleParams); }
        TextView close = new TextView(activity); close.setTag("workspaceClose"); close.setText("×"); close.setTextSize(24f); close.setTextColor(0xFFEDF2F5); close.setGravity(Gravity.CENTER); close.setContentDescription(activity.getString(R.string.close)); close.setBackgroundResource(R.drawable.circular_scrim_background); close.setFocusable(true); close.setOnClickListener(view -> clickNegativeOrCancel(dialog, view)); row.addView(close, new LinearLayout.LayoutParams(dpToPx(activity, 40), dpToPx(activity, 40)));
        // The negative button is hidden but stays in place, so clickNegativeOrCancel can still run
        // its handler through performClick.
        if (dialog instanceof AlertDialog) { View negative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE); if (negative != null) negative.setVisibility(View.GONE); }
    }

    /**
     * Adds the toolbar as the first child of the LinearLayout inside the first ScrollView found.
     * If that structure is missing, nothing happens.
     */
    public static void insertAtTop(View root, View toolbar) { ViewGroup scroll = findScrollView(root); if (scroll != null && scroll.getChildAt(0) instanceof LinearLayout) ((LinearLayout) scroll.getChildAt(0)).addView(toolbar, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); }
    /**
     * Searches down the tree for rows tagged missionFieldRow or missionOptionsRow, without
     * searching inside the rows it finds. Each such row must be a LinearLayout; a field row must
     * also have a child at index 1 with LinearLayout params. Its bottom margin and the row's
     * bottom padding are captured once, so every later reflow starts from the original values
     * rather than from values it changed itself.
     */
    public static void applyResponsiveRows(Activity activity, View root) {
        if (!(root instanceof ViewGroup)) return; ViewGroup parent = (ViewGroup) root; boolean field = "missionFieldRow".equals(parent.getTag()); boolean options = "missionOptionsRow".equals(parent.getTag()); if (!field && !options) { for (int i = 0; i < parent.getChildCount(); i++) applyResponsiveRows(activity, parent.getChildAt(i)); return; }
        LinearLayout row = (LinearLayout) parent; LinearLayout.LayoutParams valueParams = field ? (LinearLayout.LayoutParams) row.getChildAt(1).getLayoutParams() : null; int margin = valueParams == null ? 0 : valueParams.bottomMargin; int padding = row.getPaddingBottom();
        row.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> reflowRow(activity, row, valueParams, margin, padding, field, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    // Picks the tab a row belongs to from the controls it contains
    public static int classifyView(View row) {
        // Run-save markers are checked first, so a row that holds both kinds of marker goes to the
        // run-save tab. A row with no marker goes to Essentials.
        for (int id : new int[] { R.id.run_save_marker_first, R.id.run_save_marker_second, R.id.run_save_marker_third }) if (row.findViewById(id) != null) return TAB_RUN_SAVE;
        for (int id : new int[] { R.id.more_controls_marker_first, R.id.more_controls_marker_second, R.id.more_controls_marker_third, R.id.more_controls_marker_fourth, R.id.more_controls_marker_fifth, R.id.more_controls_marker_sixth, R.id.more_controls_marker_seventh, R.id.more_controls_marker_eighth, R.id.more_controls_marker_ninth }) if (row.findViewById(id) != null) return TAB_MORE_CONTROLS;
        return TAB_ESSENTIALS;
    }

    /**
     * In any horizontal row that contains a SeekBar, the slider takes the free width, an EditText
     * gets a fixed 60dp, centred, single-line box, and any other TextView label gets 72dp scaled
     * by the font scale. EditText is tested before TextView because it is a subclass of TextView.
     * The method recurses into every child, so nested rows are handled as well.
     */
    public static void compactFieldLayout(Activity activity, View root) {
        if (!(root instanceof ViewGroup)) return; ViewGroup parent = (ViewGroup) root; boolean compact = false; if (root instanceof LinearLayout && ((LinearLayout) root).getOrientation() == LinearLayout.HORIZONTAL) for (int i = 0; i < parent.getChildCount(); i++) if (parent.getChildAt(i) instanceof SeekBar) compact = true;
        for (int i = 0; i < parent.getChildCount(); i++) { View child = parent.getChildAt(i); if (compact && child.getLayoutParams() instanceof LinearLayout.LayoutParams) { LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams(); if (child instanceof SeekBar) { params.width = 0; params.weight = 1f; child.setPadding(dpToPx(activity, 8), child.getPaddingTop(), dpToPx(activity, 8), child.getPaddingBottom()); } else if (child instanceof EditText) { params.width = dpToPx(activity, 60); params.weight = 0f; TextView edit = (TextView) child; edit.setMinWidth(0); edit.setMinimumWidth(0); edit.setSingleLine(true); edit.setTextSize(13f); edit.setGravity(Gravity.CENTER); edit.setPadding(dpToPx(activity, 4), dpToPx(activity, 6), dpToPx(activity, 4), dpToPx(activity, 6)); } else if (child instanceof TextView) { params.width = Math.round(dpToPx(activity, 72) * Math.max(1f, activity.getResources().getConfiguration().fontScale)); params.weight = 0f; params.height = ViewGroup.LayoutParams.WRAP_CONTENT; ((TextView) child).setTextSize(13f); } child.setLayoutParams(params); } compactFieldLayout(activity, child); }
    }

    /**
     * Rounds to the nearest pixel. For example, 8dp at a density of 2.625 gives 21px.
     */
    public static int dpToPx(Activity activity, int dp) { return Math.round(dp * activity.getResources().getDisplayMetrics().density); }
    /**
     * Depth-first search that returns the first ListView in child order, or null.
     */
    public static ListView findListView(View root) { if (root instanceof ListView) return (ListView) root; if (!(root instanceof ViewGroup)) return null; ViewGroup parent = (ViewGroup) root; for (int i = 0; i < parent.getChildCount(); i++) { ListView list = findListView(parent.getChildAt(i)); if (list != null) return list; } return null; }
    /**
     * Depth-first search that returns the first ScrollView in child order, or null, so a nested
     * ScrollView is found only when no earlier branch has one.
     */
    public static ScrollView findScrollView(View root) { if (root instanceof ScrollView) return (ScrollView) root; if (!(root instanceof ViewGroup)) return null; ViewGroup parent = (ViewGroup) root; for (int i = 0; i < parent.getChildCount(); i++) { ScrollView scroll = findScrollView(parent.getChildAt(i)); if (scroll != null) return scroll; } return null; }
    /**
     * A narrow area gets its full width. Otherwise the result is 34% of the area, but never less
     * than 320dp scaled by the font scale. For example, at density 2 and a font scale of 1, the
     * minimum is 640px. An area of 2000px exceeds the 1280px cutoff, so it gives max(640, 680) =
     * 680px; an area of 1000px is below the cutoff and gives 1000px.
     */
    public static int computeDialogWidth(Activity activity, Rect frame) { float scale = Math.max(1f, activity.getResources().getConfiguration().fontScale); int minimumWide = Math.round(dpToPx(activity, 320) * scale); int available = Math.max(1, frame.width()); if (available < dpToPx(activity, 320) + minimumWide) return available; return Math.min(available, Math.max(minimumWide, Math.round(available * 0.34f))); }
    /**
     * Runs the negative button's handler when that button has a label, so the dialog closes along
     * the same path as its own cancel button; otherwise the dialog is cancelled.
     */
    public static void clickNegativeOrCancel(Dialog dialog, View clickedView) { if (dialog instanceof AlertDialog) { Button negative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE); if (negative != null && negative.getText().length() > 0) { negative.performClick(); return; } } dialog.cancel(); }
    // Switches the row between side-by-side and stacked layout when its width changes
    public static void reflowRow(Activity activity, LinearLayout row, LinearLayout.LayoutParams valueParams, int valueMargin, int basePadding, boolean grow, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Returns early when the width is 0 or has not changed. Setting layout params below
        // triggers another layout pass, and this check stops that pass from reflowing again. The
        // threshold is 120dp per child, with a floor of 480dp, multiplied by the font scale. For
        // example, at density 2 with 3 children, the threshold is 960px, so a 1000px row with 16px
        // of padding on each side (968px) goes horizontal. A horizontal field row moves its value
        // margin into the row's bottom padding.
        int width = right - left; if (width == 0 || width == oldRight - oldLeft) return; float scale = Math.max(1f, activity.getResources().getConfiguration().fontScale); int threshold = dpToPx(activity, Math.max(480, row.getChildCount() * 120)); boolean horizontal = width - row.getPaddingStart() - row.getPaddingEnd() >= threshold * scale; row.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL); row.setBaselineAligned(!horizontal); row.setGravity((horizontal ? Gravity.CENTER_VERTICAL : Gravity.TOP) | Gravity.START); if (valueParams != null) { valueParams.bottomMargin = horizontal ? 0 : valueMargin; row.setPaddingRelative(row.getPaddingStart(), row.getPaddingTop(), row.getPaddingEnd(), basePadding + (horizontal ? valueMargin : 0)); }
        // Side by side, children share the width by weight, with the value child of a field row
        // getting double, and a 12dp gap after every child except the last. Stacked, each child
        // takes the full width with no weight.
        for (int i = 0; i < row.getChildCount(); i++) { LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getChildAt(i).getLayoutParams(); params.width = horizontal ? 0 : ViewGroup.LayoutParams.MATCH_PARENT; params.weight = horizontal ? (grow && i == 1 ? 2f : 1f) : 0f; params.setMarginEnd(horizontal && i < row.getChildCount() - 1 ? dpToPx(activity, 12) : 0); row.getChildAt(i).setLayoutParams(params); }
    }

    /**
     * Scrolls back to the top only if the form still has focus when this posted call runs.
     */
    public static void scrollToTopIfFocused(ViewGroup form, ScrollView scroll) { if (form.isFocused()) scroll.scrollTo(0, 0); }
    /**
     * Clears the anchor's selected state set by showAnchoredPopup before running the caller's
     * callback.
     */
    public static void onPopupDismissed(View anchor, Runnable onDismiss) { anchor.setSelected(false); onDismiss.run(); }
    public static void onBackClicked(PopupWindow popup, View view) { popup.dismiss(); }
    public static void onCloseClicked(PopupWindow popup, View view) { popup.dismiss(); }
}
