/*
 * Builds and runs one flight screen through static helpers; the class keeps no fields, so all
 * state lives in view tags and view properties. setUpScreen loads the layout, wires the click and
 * layout listeners to the helpers below, and finishes with applyMode(PLAN) and then
 * updateTrackStatus. The active mode is read back from which tab is selected. The expand flag and
 * the screen insets are tags on the overlay panel and content container, and the last track status
 * is a boolean pair on the status bar, so applyMode, updateTrackStatus and refreshPanels can
 * re-run one another's work. Layout flows from layoutSidePanel into layoutOverlays, which sizes
 * the 4:3 panel from maxPanelWidth and places its three buttons.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

public final class FlightScreen {
    /**
     * The three screen modes. currentMode derives the active one from tab selection: the REPLAY
     * tab wins, then the PLAN tab, and FLY is the result when neither is selected.
     */
    public enum Mode {PLAN, FLY, REPLAY }

    /**
     * Must run once, after the activity exists and before any other helper, because every helper
     * looks its views up in the layout set here and reads tags stored here.
     */
    public static void setUpScreen(final Activity activity, final boolean hasThreeDimensionalView) {
        activity.setContentView(AppResources.Layout.flightLayout);
        WindowInsetsHelper.showAppVersion(activity, activity.getWindow().getDecorView());

        // A tap on the status text is forwarded to the status icon's own click handling.
        activity.findViewById(AppResources.Id.statusText).setOnClickListener(view -> onStatusClick(activity, view));
        View infoSheet = activity.findViewById(AppResources.Id.infoSheet);
        View infoButton = activity.findViewById(AppResources.Id.infoButton);
        infoButton.setOnClickListener(view -> onInfoClick(activity, view));
        View toggleButton = activity.findViewById(AppResources.Id.toggleButton);
        // The sheet view is captured once here, so toggleInfoSheet never has to look it up again.
        toggleButton.setOnClickListener(view -> toggleInfoSheet(infoSheet, activity, view));

        // The 3D flag is stored as a keyed tag so that updateTrackStatus and refreshPanels can
        // later decide whether the 3D button may appear.
        activity.findViewById(AppResources.Id.overlayPanel).setTag(AppResources.Id.threeDimensionalTag, hasThreeDimensionalView);
        int[] planes = {AppResources.Id.overlayPanel, AppResources.Id.miniPanel};
        for (int planeId : planes) {
            View plane = activity.findViewById(planeId);
            // Corners are rounded by 12dp while a panel has a fixed size, and square once its
            // width is MATCH_PARENT (-1). layoutOverlays calls invalidateOutline so this runs
            // again after a resize.
            plane.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    boolean full = view.getLayoutParams().width == -1;
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), full ? 0 : dpToPx(activity, 12));
                }
            });
            // Without clipping, the outline would only shape the shadow and the content would
            // still draw square corners.
            plane.setClipToOutline(true);
        }

        // Each label, and the parent of each row, forwards its taps to the row's control. Only the
        // control itself holds the real listener.
        bindClickDelegate(activity, AppResources.Id.flySettingLabel, AppResources.Id.flySettingRow);
        bindClickDelegate(activity, AppResources.Id.settingLabelA, AppResources.Id.settingRowA);
        bindClickDelegate(activity, AppResources.Id.settingLabelB, AppResources.Id.settingRowB);
        bindClickDelegate(activity, AppResources.Id.toggleRowD, AppResources.Id.settingRowC);
        // Proxy buttons elsewhere on screen click a row control. Both B and the fly proxy target
        // row B.
        bindClickProxy(activity, AppResources.Id.settingProxyA, AppResources.Id.settingRowA);
        bindClickProxy(activity, AppResources.Id.settingProxyB, AppResources.Id.settingRowB);
        bindClickProxy(activity, AppResources.Id.settingProxyFly, AppResources.Id.settingRowB);

        activity.findViewById(AppResources.Id.planHeader).setOnClickListener(view -> onPlanToggleClick(activity, view));
        activity.findViewById(AppResources.Id.detailsHeader).setOnClickListener(view -> onReplayToggleClick(activity, view));
        activity.findViewById(AppResources.Id.planTab).setOnClickListener(view -> selectPlan(activity, view));
        activity.findViewById(AppResources.Id.flyTab).setOnClickListener(view -> selectFly(activity, view));
        activity.findViewById(AppResources.Id.replayTab).setOnClickListener(view -> selectReplay(activity, view));

        // Both listeners ignore moves and react only to size changes, so a layout pass that leaves
        // the size unchanged does not start another layout.
        activity.findViewById(AppResources.Id.contentContainer).addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onPanelLayoutChanged(activity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        activity.findViewById(AppResources.Id.overlayPanel).addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onFlyLayoutChanged(activity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // 8 is View.GONE. Without 3D support, the 3D button, its related panel, the parent row of
        // value text 5 and the 3D row are removed from layout.
        if (!hasThreeDimensionalView) {
            activity.findViewById(AppResources.Id.panelThreeDButton).setVisibility(8);
            activity.findViewById(AppResources.Id.hiddenPanel2).setVisibility(8);
            ((View) activity.findViewById(AppResources.Id.valueText5).getParent()).setVisibility(8);
            activity.findViewById(AppResources.Id.threeDimensionalRow).setVisibility(8);
        }

        // applyMode must run first so that the tabs are selected before updateTrackStatus reads
        // them. It also stores no status tag yet; updateTrackStatus(false, false) writes the first
        // one.
        applyMode(activity, Mode.PLAN);
        updateTrackStatus(activity, false, false);
    }

    /**
     * The clicked view is not used. The tap is replayed on the status icon, whose listener is set
     * elsewhere.
     */
    public static void onStatusClick(Activity activity, View view) {
        activity.findViewById(AppResources.Id.statusIcon).performClick();
    }

    /**
     * The button's tag may carry an open InfoSheet, which is closed on tap. With any other tag,
     * including none, a short toast (duration 0) is shown instead.
     */
    public static void onInfoClick(Activity activity, View view) {
        Object tag = view.getTag();
        if (tag instanceof InfoSheet) {
            ((InfoSheet) tag).close();
        } else {
            Toast.makeText(activity, AppResources.ResourceIdsSetOne.noTrackMessage, 0).show();
        }
    }

    /**
     * Any visibility other than VISIBLE (0), including INVISIBLE, counts as closed, so the tap
     * opens the sheet. The selected state, tint and spoken description all follow the same open
     * flag.
     */
    public static void toggleInfoSheet(View infoSheet, Activity activity, View view) {
        boolean open = infoSheet.getVisibility() != 0;
        infoSheet.setVisibility(open ? 0 : 8);
        view.setSelected(open);
        FloatingActionButton button = (FloatingActionButton) view;
        int tint = open ? AppResources.TextIds.fabActiveTint : AppResources.TextIds.fabInactiveTint;
        button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, tint)));
        view.setContentDescription(activity.getString(open ? AppResources.ResourceIdsSetOne.infoOpenedDescription : AppResources.ResourceIdsSetOne.infoClosedDescription));
    }

    /**
     * The collapse toggle only works in PLAN mode. It flips a Boolean tag on the side panel (no
     * tag counts as false), and applyMode(PLAN) then reads that tag to hide the details and resize
     * the panel.
     */
    public static void onPlanToggleClick(Activity activity, View view) {
        if (currentMode(activity) != Mode.PLAN) {
            return;
        }
        View panel = activity.findViewById(AppResources.Id.sidePanel);
        panel.setTag(!Boolean.TRUE.equals(panel.getTag()));
        applyMode(activity, Mode.PLAN);
    }

    /**
     * The replay panel's collapsed flag is flipped the same way. Only the detail rows and the
     * panel height are refreshed, not the whole mode.
     */
    public static void onReplayToggleClick(Activity activity, View view) {
        View panel = activity.findViewById(AppResources.Id.replaySidePanel);
        panel.setTag(!Boolean.TRUE.equals(panel.getTag()));
        updateDetailsToggle(activity);
        layoutSidePanel(activity, false);
    }

    public static void selectPlan(Activity activity, View view) {
        applyMode(activity, Mode.PLAN);
    }

    public static void selectFly(Activity activity, View view) {
        applyMode(activity, Mode.FLY);
    }

    public static void selectReplay(Activity activity, View view) {
        applyMode(activity, Mode.REPLAY);
    }

    /**
     * The previous mode is captured before any tab changes, because the tabs are the only record
     * of it.
     */
    public static void applyMode(Activity activity, Mode mode) {
        Mode previous = currentMode(activity);
        boolean flyMode = mode == Mode.FLY;
        boolean planMode = mode == Mode.PLAN;
        boolean replayMode = mode == Mode.REPLAY;
        activity.findViewById(AppResources.Id.overlayPanel);
        boolean fullscreenFly = isExpanded(activity);
        // Leaving FLY while the panel is expanded first clicks the expand button, so that button's
        // own listener handles the exit.
        if ((planMode || replayMode) && fullscreenFly) {
            activity.findViewById(AppResources.Id.panelExpandButton).performClick();
        }
        // The tabs must be set before layoutSidePanel and updateTrackStatus below, because both
        // read the mode back from tab selection.
        activity.findViewById(AppResources.Id.planTab).setSelected(planMode);
        activity.findViewById(AppResources.Id.flyTab).setSelected(flyMode);
        activity.findViewById(AppResources.Id.replayTab).setSelected(replayMode);
        // REPLAY swaps both the side panel and the main panel for their replay versions. The info
        // strip and attitude view are hidden only in PLAN.
        activity.findViewById(AppResources.Id.sidePanel).setVisibility(replayMode ? 8 : 0);
        activity.findViewById(AppResources.Id.replaySidePanel).setVisibility(replayMode ? 0 : 8);
        activity.findViewById(AppResources.Id.replayPanel).setVisibility(replayMode ? 0 : 8);
        activity.findViewById(AppResources.Id.flyPanel).setVisibility(replayMode ? 8 : 0);
        activity.findViewById(AppResources.Id.infoStrip).setVisibility(planMode ? 8 : 0);
        activity.findViewById(AppResources.Id.attitudeView).setVisibility(planMode ? 8 : 0);
        int[] rows = {AppResources.Id.settingRowA, AppResources.Id.settingRowB};
        // The parents of rows A and B are hidden in every mode. Their controls stay reachable
        // through the proxy buttons bound in setUpScreen.
        for (int rowId : rows) {
            ((View) activity.findViewById(rowId).getParent()).setVisibility(8);
        }
        ((View) activity.findViewById(AppResources.Id.flySettingRow).getParent()).setVisibility(mode == Mode.FLY ? 0 : 8);
        ((View) activity.findViewById(AppResources.Id.settingRowC).getParent()).setVisibility(replayMode ? 8 : 0);
        activity.findViewById(AppResources.Id.flySettingRow).setEnabled(true);
        // In PLAN the side panel takes its tall, top-anchored form. REPLAY gets the same form
        // inside layoutSidePanel, which checks the mode itself.
        layoutSidePanel(activity, planMode);
        ((View) activity.findViewById(AppResources.Id.settingRowD).getParent()).setVisibility(planMode ? 0 : 8);
        TextView details = activity.findViewById(AppResources.Id.detailsText);
        details.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Plan mode adds 8dp of padding above and below the details text, and other modes use
        // none. The text scrolls instead of being cut off with an ellipsis.
        details.setPadding(0, planMode ? toPx(activity, 8) : 0, 0, planMode ? toPx(activity, 8) : 0);
        details.setMaxLines(Integer.MAX_VALUE);
        details.setEllipsize(null);
        activity.findViewById(AppResources.Id.settingProxyA).setVisibility(planMode ? 0 : 8);
        activity.findViewById(AppResources.Id.settingProxyB).setVisibility(planMode ? 0 : 8);
        activity.findViewById(AppResources.Id.settingProxyFly).setVisibility(mode == Mode.FLY ? 0 : 8);
        // PLAN with the side panel tag set to true means collapsed. In that case the details text,
        // its label and both proxies are hidden, and only the buttons stay.
        boolean planButtonsOnly = planMode && Boolean.TRUE.equals(activity.findViewById(AppResources.Id.sidePanel).getTag());
        int[] detailViews = {AppResources.Id.detailsText, AppResources.Id.detailsLabel, AppResources.Id.settingProxyA, AppResources.Id.settingProxyB};
        for (int viewId : detailViews) {
            if (planButtonsOnly) {
                activity.findViewById(viewId).setVisibility(8);
            }
        }
        if (!planButtonsOnly) {
            details.setVisibility(0);
            activity.findViewById(AppResources.Id.detailsLabel).setVisibility(0);
        }
        TextView planHeader = activity.findViewById(AppResources.Id.planHeader);
        // The arrow shows only in PLAN: ▸ when collapsed and ▾ when open. Other modes show the
        // bare header text.
        planHeader.setText(activity.getString(AppResources.ResourceIdsSetOne.planHeader) + (planMode ? (planButtonsOnly ? "  ▸" : "  ▾") : ""));
        planHeader.setContentDescription(activity.getString(planButtonsOnly ? AppResources.ResourceIdsSetOne.planCollapsed : AppResources.ResourceIdsSetOne.planExpanded));
        updateDetailsToggle(activity);
        Object status = activity.findViewById(AppResources.Id.statusBar).getTag();
        // The status bar tag is absent until updateTrackStatus has run once. The stored track flag
        // is reused, but the replaying flag is replaced by whether the new mode is REPLAY.
        if (status instanceof boolean[]) {
            boolean[] value = (boolean[]) status;
            updateTrackStatus(activity, value[0], replayMode);
        }
        Object replayTag = activity.findViewById(AppResources.Id.replayTab).getTag();
        // The controller is told only about a real change, so re-selecting the current tab or
        // re-running applyMode(PLAN) after a toggle causes no call.
        if (replayTag instanceof ReplayController && previous != mode) {
            ((ReplayController) replayTag).onModeChanged(previous, mode);
        }
    }

    /**
     * A Boolean stored by setExpandedFlag takes priority. Before one is set, the panel counts as
     * expanded when its width is MATCH_PARENT (-1).
     */
    public static boolean isExpanded(Activity activity) {
        View container = activity.findViewById(AppResources.Id.overlayPanel);
        Object value = container.getTag(AppResources.Id.panelExpandButton);
        return value instanceof Boolean ? (Boolean) value : container.getLayoutParams().width == -1;
    }

    public static Mode currentMode(Activity activity) {
        return activity.findViewById(AppResources.Id.replayTab).isSelected() ? Mode.REPLAY : (activity.findViewById(AppResources.Id.planTab).isSelected() ? Mode.PLAN : Mode.FLY);
    }

    /**
     * Compares old and new sizes only. The plan flag is taken from the tab, so it matches what
     * applyMode last passed.
     */
    public static void onPanelLayoutChanged(Activity activity, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            layoutSidePanel(activity, activity.findViewById(AppResources.Id.planTab).isSelected());
        }
    }

    /**
     * layoutOverlays may set new layout params on this same panel. It changes them only when they
     * differ, so once the size settles this check stops the loop.
     */
    public static void onFlyLayoutChanged(Activity activity, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            layoutOverlays(activity);
        }
    }

    /**
     * Places the top overlay, the 4:3 panel, the FLY side panel, the bottom panel and the three
     * panel buttons from current sizes and the stored insets. It is safe to run repeatedly.
     */
    public static void layoutOverlays(Activity activity) {
        View container = activity.findViewById(AppResources.Id.overlayPanel);
        CoordinatorLayout.LayoutParams containerParams = (CoordinatorLayout.LayoutParams) container.getLayoutParams();
        View topOverlay = activity.findViewById(AppResources.Id.topOverlay);
        CoordinatorLayout.LayoutParams topParams = (CoordinatorLayout.LayoutParams) topOverlay.getLayoutParams();
        View header = activity.findViewById(AppResources.Id.statusBar);
        int headerHeight = header.getHeight() > 0 ? header.getHeight() : toPx(activity, 44);
        topParams.topMargin = headerHeight + toPx(activity, 8);
        topOverlay.setLayoutParams(topParams);
        topOverlay.setTranslationZ(toPx(activity, 8));
        // 4 is View.INVISIBLE, so the top overlay keeps its place in layout while hidden. It shows
        // only in FLY while the panel is expanded.
        topOverlay.setVisibility(currentMode(activity) == Mode.FLY && isExpanded(activity) ? 0 : 4);
        // When the overlay panel fills the screen, the mini panel takes the inset position instead.
        View panel = containerParams.width == -1 ? activity.findViewById(AppResources.Id.miniPanel) : container;
        CoordinatorLayout.LayoutParams panelParams = (CoordinatorLayout.LayoutParams) panel.getLayoutParams();
        activity.findViewById(AppResources.Id.contentContainer);
        int panelWidth = maxPanelWidth(activity);
        // The right margin is at least 12dp, or the right window inset when that is larger; tagInt
        // returns 0 until applyPanelInsets has run.
        int rightMargin = Math.max(toPx(activity, 12), tagInt(activity, AppResources.Id.rightInsetTag));
        // In FLY the side panel takes the same width and right margin as the 4:3 panel so the two
        // line up. Params are reapplied only on change, because setLayoutParams requests a new
        // layout.
        if (currentMode(activity) == Mode.FLY) {
            View flyPanel = activity.findViewById(AppResources.Id.sidePanel);
            CoordinatorLayout.LayoutParams flyParams = (CoordinatorLayout.LayoutParams) flyPanel.getLayoutParams();
            if (flyParams.width != panelWidth || flyParams.rightMargin != rightMargin) {
                flyParams.width = panelWidth;
                flyParams.rightMargin = rightMargin;
                flyPanel.setLayoutParams(flyParams);
            }
        }
        headerHeight = header.getHeight() > 0 ? header.getHeight() : toPx(activity, 44);
        int topMargin = headerHeight + toPx(activity, 12);
        // The height is 3/4 of the width. For example, a width of 320 px gives round(240.0) = 240
        // px.
        int panelHeight = Math.round(panelWidth * 3f / 4f);
        container.invalidateOutline();
        activity.findViewById(AppResources.Id.miniPanel).invalidateOutline();
        // Only a panel with a fixed positive width is resized. A width of 0 (hidden by
        // refreshPanels) or MATCH_PARENT is left as it is.
        if (panelParams.width > 0 && (panelParams.width != panelWidth || panelParams.height != panelHeight || panelParams.topMargin != topMargin || panelParams.rightMargin != rightMargin)) {
            panelParams.width = panelWidth;
            panelParams.height = panelHeight;
            panelParams.topMargin = topMargin;
            panelParams.rightMargin = rightMargin;
            panel.setLayoutParams(panelParams);
        }
        // When the panel's width or height is not positive, the computed size is used so the
        // buttons below still get sensible positions.
        int layoutWidth = panelParams.width > 0 ? panelParams.width : panelWidth;
        int layoutHeight = panelParams.height > 0 ? panelParams.height : panelHeight;
        View bottomPanel = activity.findViewById(AppResources.Id.bottomPanel);
        // The bottom panel copies the overlay panel's params, so it covers the same area. Gravity
        // is set explicitly after the copy.
        CoordinatorLayout.LayoutParams bottomParams = new CoordinatorLayout.LayoutParams(containerParams);
        bottomParams.gravity = containerParams.gravity;
        bottomPanel.setLayoutParams(bottomParams);
        int[] frames = {AppResources.Id.panelThreeDButton, AppResources.Id.panelSideButton, AppResources.Id.panelExpandButton};
        for (int frameId : frames) {
            View frame = activity.findViewById(frameId);
            CoordinatorLayout.LayoutParams frameParams = (CoordinatorLayout.LayoutParams) frame.getLayoutParams();
            // Each button sits 4dp inside the panel's top-right corner. The expand button is moved
            // down by the panel height minus 40dp. The 3D and expand buttons get an extra right
            // margin of panel width minus 40dp, which moves them toward the far side.
            frameParams.topMargin = panelParams.topMargin + toPx(activity, 4) + (frameId == AppResources.Id.panelExpandButton ? layoutHeight - toPx(activity, 40) : 0);
            frameParams.rightMargin = panelParams.rightMargin + toPx(activity, 4) + (frameId == AppResources.Id.panelSideButton ? 0 : layoutWidth - toPx(activity, 40));
            // This keeps every button clear of the right inset, even where the panel's own margin
            // is smaller.
            frameParams.rightMargin = Math.max(frameParams.rightMargin, tagInt(activity, AppResources.Id.rightInsetTag));
            frame.setLayoutParams(frameParams);
        }
    }

    /**
     * Sizes the side panel for the active mode (the replay panel in REPLAY) and the info strip
     * beside it, then lays out the overlays. The expanded form applies in PLAN or REPLAY, the
     * compact form otherwise.
     */
    public static void layoutSidePanel(Activity activity, boolean planMode) {
        boolean replay = currentMode(activity) == Mode.REPLAY;
        boolean expanded = planMode || replay;
        View panel = activity.findViewById(replay ? AppResources.Id.replaySidePanel : AppResources.Id.sidePanel);
        View shell = activity.findViewById(AppResources.Id.contentContainer);
        View header = activity.findViewById(AppResources.Id.statusBar);
        View spacer = activity.findViewById(AppResources.Id.infoStrip);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) panel.getLayoutParams();
        // The font scale is floored at 1, so small-text settings never shrink the panel.
        float fontScale = Math.max(1f, activity.getResources().getConfiguration().fontScale);
        int usableWidth = Math.max(1, shell.getWidth() - toPx(activity, 24));
        if (expanded && shell.getWidth() > 0) {
            // The panel is at least 280dp, scaled up by the font scale, or 30% of the shell width,
            // and never wider than the shell minus 24dp. With density 2, font scale 1 and a 1000
            // px shell, this is max(560, 300) = 560 px, capped at 952 px.
            int width = Math.max(Math.round(toPx(activity, 280) * fontScale), Math.round(shell.getWidth() * 0.3f));
            params.width = Math.min(usableWidth, width);
        } else {
            params.width = maxPanelWidth(activity);
        }
        int chromeHeight = toPx(activity, 12);
        int usableHeight = Math.max(1, shell.getHeight() - header.getHeight() - toPx(activity, 24));
        boolean collapsed = Boolean.TRUE.equals(panel.getTag());
        if (expanded) {
            // The expanded height is 72dp when collapsed, otherwise 320dp in REPLAY or 260dp in
            // PLAN, font-scaled and capped by the free height. With density 2, an 800 px shell and
            // an 88 px header, PLAN gets min(664, 520) = 520 px.
            int dp = collapsed ? 72 : (replay ? 320 : 260);
            params.height = Math.min(usableHeight, Math.round(toPx(activity, dp) * fontScale));
        } else {
            params.height = activity.getResources().getDimensionPixelSize(AppResources.IdValues.collapsedPanelHeight);
        }
        // The expanded form hangs from the top right, below the header plus 12dp. The compact form
        // sits at the bottom right with no top margin.
        params.gravity = (expanded ? Gravity.TOP : Gravity.BOTTOM) | Gravity.RIGHT;
        params.topMargin = expanded ? (header.getHeight() > 0 ? header.getHeight() : toPx(activity, 44)) + toPx(activity, 12) : 0;
        params.bottomMargin = chromeHeight;
        params.rightMargin = chromeHeight;
        panel.setBackgroundResource(expanded ? AppResources.DrawableIds.panelBackgroundExpanded : AppResources.DrawableIds.panelBackgroundCollapsed);
        panel.setLayoutParams(params);
        CoordinatorLayout.LayoutParams spacerParams = (CoordinatorLayout.LayoutParams) spacer.getLayoutParams();
        // The info strip gets whatever width is left after the panel and 96dp, clamped to 1
        // px–320dp. For example, 1000 − 560 − 192 = 248 px.
        int availableWidth = shell.getWidth() - params.width - toPx(activity, 96);
        spacerParams.width = Math.min(toPx(activity, 320), Math.max(1, availableWidth));
        // The strip's left margin is at least 8dp, or the stored left inset when that is larger.
        spacerParams.leftMargin = Math.max(toPx(activity, 8), tagInt(activity, AppResources.Id.leftInsetTag));
        spacerParams.rightMargin = toPx(activity, 76);
        spacerParams.bottomMargin = chromeHeight;
        spacer.setLayoutParams(spacerParams);
        layoutOverlays(activity);
    }

    /**
     * Returns the width of the 4:3 panel: at most 240dp and at most 32% of the shell width, or
     * 240dp before the shell is measured. It is then limited so the panel's height fits.
     */
    public static int maxPanelWidth(Activity activity) {
        View shell = activity.findViewById(AppResources.Id.contentContainer);
        View header = activity.findViewById(AppResources.Id.statusBar);
        int width = shell.getWidth() > 0 ? Math.min(toPx(activity, 240), Math.round(shell.getWidth() * 0.32f)) : toPx(activity, 240);
        if (shell.getHeight() > 0) {
            int chromeHeight = (header.getHeight() > 0 ? header.getHeight() : toPx(activity, 44)) + toPx(activity, 12);
            int collapsedHeight = activity.getResources().getDimensionPixelSize(AppResources.IdValues.collapsedPanelHeight);
            int bottomInset = toPx(activity, 24);
            // Example with density 2, an 800 px shell, an 88 px header and a 100 px collapsed
            // height: 800 − 112 − 100 − 48 = 540 px. This allows 720 px of width, so a 320 px
            // width is kept.
            int usableHeight = Math.max(1, shell.getHeight() - chromeHeight - collapsedHeight - bottomInset);
            // Keep a 4:3 panel within the height left between the header and the collapsed side panel.
            int heightLimitedWidth = Math.round(usableHeight * 4f / 3f);
            width = Math.min(width, Math.max(1, heightLimitedWidth));
        }
        return width;
    }

    /**
     * Reads an integer tag stored on the content container, such as the insets from
     * applyPanelInsets. Returns 0 when no tag is set or the tag is not an Integer.
     */
    public static int tagInt(Activity activity, int id) {
        Object value = activity.findViewById(AppResources.Id.contentContainer).getTag(id);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * Returns before writing the tag when there is no status text. In that case applyMode and
     * refreshPanels find no stored status and skip their refresh.
     */
    public static void updateTrackStatus(Activity activity, boolean hasTrack, boolean replaying) {
        TextView status = activity.findViewById(AppResources.Id.statusText);
        if (status == null) {
            return;
        }
        // The pair is stored so that later mode changes and panel refreshes can reapply the same
        // status without the caller.
        activity.findViewById(AppResources.Id.statusBar).setTag(new boolean[]{hasTrack, replaying});
        boolean planMode = activity.findViewById(AppResources.Id.planTab).isSelected();
        boolean importedTrack = currentMode(activity) == Mode.REPLAY;
        // The finder entry is hidden while a recorded flight replays and back once REPLAY is left.
        activity.findViewById(AppResources.Id.trackActionButton).setVisibility(importedTrack ? View.INVISIBLE : View.VISIBLE);
        // Replaying takes priority over a loaded track, which takes priority over the empty state.
        String text = activity.getString(replaying ? AppResources.ResourceIdsSetOne.statusRecording : (hasTrack ? AppResources.ResourceIdsSetOne.statusLoaded : AppResources.ResourceIdsSetOne.statusEmpty));
        status.setText(text);
        status.setContentDescription(text);
        int textColor = hasTrack || replaying ? -5456952 : -14739;
        status.setTextColor(textColor);
        // With a loaded track and no replay, the status text gives way to the signal label. In
        // every other case the text shows and the label is gone.
        status.setVisibility(hasTrack && !replaying ? View.GONE : View.VISIBLE);
        activity.findViewById(AppResources.Id.statusLabel).setVisibility(hasTrack && !replaying ? View.VISIBLE : View.GONE);
        View icon = activity.findViewById(AppResources.Id.statusIcon);
        icon.setVisibility(View.VISIBLE);
        icon.setContentDescription(text);
        // Without a track or a replay, every value, the signal, the attitude and the four status
        // icons are reset to placeholders. statusLabel is in the list, so it ends up "--" as well.
        if (!hasTrack && !replaying) {
            int[] labels = {AppResources.Id.valueText7, AppResources.Id.valueText8, AppResources.Id.valueText3, AppResources.Id.valueText9, AppResources.Id.valueText5};
            for (int labelId : labels) {
                ((TextView) activity.findViewById(labelId)).setText("--");
            }
            setSignalLevel(activity, -1, -1);
            applyAttitude(activity, Double.NaN, Double.NaN, Double.NaN);
            int[] statValues = {AppResources.Id.valueText1, AppResources.Id.valueText10, AppResources.Id.valueText2, AppResources.Id.valueText4, AppResources.Id.valueText6, AppResources.Id.valueText11, AppResources.Id.valueText12, AppResources.Id.statusLabel};
            for (int valueId : statValues) {
                ((TextView) activity.findViewById(valueId)).setText("--");
            }
            ((ImageView) activity.findViewById(AppResources.Id.statusIcon)).setImageResource(AppResources.DrawableIds.signalNone);
            ((ImageView) activity.findViewById(AppResources.Id.statusIcon2)).setImageResource(AppResources.DrawableIds.statusIcon2Empty);
            ((ImageView) activity.findViewById(AppResources.Id.statusIcon3)).setImageResource(AppResources.DrawableIds.statusIcon3Empty);
            ((ImageView) activity.findViewById(AppResources.Id.statusIcon4)).setImageResource(AppResources.DrawableIds.statusIcon4Empty);
        }
        View container = activity.findViewById(AppResources.Id.overlayPanel);
        // FLY here means not replaying, with neither the PLAN tab nor REPLAY mode active.
        boolean flyMode = !replaying && !planMode && !importedTrack;
        boolean full = isExpanded(activity);
        boolean wide = container.getLayoutParams().width > 0;
        // While expanded, the panel and its buttons keep their visibility. Otherwise they show
        // only in FLY with a fixed positive width, and the 3D button also needs the 3D tag from
        // setUpScreen.
        if (!full) {
            container.setVisibility(flyMode && wide ? View.VISIBLE : View.GONE);
            activity.findViewById(AppResources.Id.panelSideButton).setVisibility(flyMode ? View.VISIBLE : View.GONE);
            activity.findViewById(AppResources.Id.panelExpandButton).setVisibility(flyMode && wide ? View.VISIBLE : View.GONE);
            activity.findViewById(AppResources.Id.panelThreeDButton).setVisibility(flyMode && wide && Boolean.TRUE.equals(container.getTag(AppResources.Id.threeDimensionalTag)) ? View.VISIBLE : View.GONE);
        }
        // The bottom panel shows in FLY without a track, but only while the 4:3 panel has a
        // positive width or is expanded.
        activity.findViewById(AppResources.Id.bottomPanel).setVisibility(flyMode && !hasTrack && (wide || full) ? View.VISIBLE : View.GONE);
        layoutOverlays(activity);
    }

    /**
     * Does nothing when the layout has no attitude view. NaN angles are passed through unchanged.
     */
    public static void applyAttitude(Activity activity, double rollRad, double pitchRad, double yawRad) {
        DroneAttitude attitude = activity.findViewById(AppResources.Id.attitudeView);
        if (attitude != null) {
            attitude.setAttitude(rollRad, pitchRad, yawRad);
        }
    }

    /**
     * Negative percentages select the no-signal icon and "--". The label clamps each value to 100,
     * while the spoken description uses the raw values.
     */
    public static void setSignalLevel(Activity activity, int uplinkPct, int downlinkPct) {
        ImageView icon = activity.findViewById(AppResources.Id.statusIcon);
        if (icon == null) {
            return;
        }
        int level = signalLevel(uplinkPct, downlinkPct);
        int[] icons = {AppResources.DrawableIds.signalLevel0, AppResources.DrawableIds.signalLevel1, AppResources.DrawableIds.signalLevel2, AppResources.DrawableIds.signalLevel3, AppResources.DrawableIds.signalLevel4, AppResources.DrawableIds.signalLevel5};
        // signalLevel returns only −1 or 0–5, so the six-entry array always covers the index.
        icon.setImageResource(level < 0 ? AppResources.DrawableIds.signalNone : icons[level]);
        String text = level < 0 ? "--" : String.format(Locale.getDefault(), "↑%d%% ↓%d%%", Math.min(100, uplinkPct), Math.min(100, downlinkPct));
        TextView label = activity.findViewById(AppResources.Id.statusLabel);
        if (label != null) {
            label.setText(text);
        }
        icon.setContentDescription(activity.getString(AppResources.ResourceIdsSetOne.signalLabel) + ": " + (level < 0 ? "--" : String.format(Locale.getDefault(), "↑%d%% ↓%d%%", uplinkPct, downlinkPct)));
    }

    /**
     * Returns the weaker of the two links as a level from 0 to 5, rounding up per 20%, or −1 when
     * either value is negative. For example, 55 and 80 give (55 + 19) / 20 = 3, 1 gives 1, and 150
     * is clamped to 100, giving 5.
     */
    public static int signalLevel(int uplinkPct, int downlinkPct) {
        if (uplinkPct < 0 || downlinkPct < 0) {
            return -1;
        }
        return (Math.min(100, Math.min(uplinkPct, downlinkPct)) + 19) / 20;
    }

    /**
     * Toggles the active 4:3 panel (the mini panel while the overlay is MATCH_PARENT) between
     * width 0 and maxPanelWidth at 4:3. Here "full" means it was at 0 and is now being shown.
     */
    public static void refreshPanels(Activity activity) {
        View container = activity.findViewById(AppResources.Id.overlayPanel);
        View panel = container.getLayoutParams().width == -1 ? activity.findViewById(AppResources.Id.miniPanel) : container;
        boolean full = panel.getLayoutParams().width == 0;
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.width = full ? maxPanelWidth(activity) : 0;
        params.height = full ? Math.round(params.width * 3f / 4f) : 0;
        panel.setLayoutParams(params);
        if (full) {
            panel.setVisibility(View.VISIBLE);
        }
        // While hidden, the expand button is INVISIBLE and so keeps its place. The 3D button is
        // GONE unless the panel is shown and 3D is supported.
        activity.findViewById(AppResources.Id.panelExpandButton).setVisibility(full ? View.VISIBLE : View.INVISIBLE);
        activity.findViewById(AppResources.Id.panelThreeDButton).setVisibility(full && Boolean.TRUE.equals(container.getTag(AppResources.Id.threeDimensionalTag)) ? View.VISIBLE : View.GONE);
        layoutOverlays(activity);
        // The last stored status is reapplied so that overlay visibility matches the new panel
        // size.
        Object status = activity.findViewById(AppResources.Id.statusBar).getTag();
        if (status instanceof boolean[]) {
            boolean[] value = (boolean[]) status;
            updateTrackStatus(activity, value[0], value[1]);
        }
    }

    /**
     * Any tap on the source is passed to the target, but only while the target is enabled and
     * VISIBLE. The target is looked up again on each tap.
     */
    public static void bindClickProxy(Activity activity, int sourceId, int targetId) {
        activity.findViewById(sourceId).setOnClickListener(view -> clickViewById(activity, targetId, view));
    }

    /**
     * The label and the button's parent share one listener that clicks the button. The label is
     * made focusable so it can also be reached without touch.
     */
    public static void bindClickDelegate(Activity activity, int textId, int buttonId) {
        View button = activity.findViewById(buttonId);
        View text = activity.findViewById(textId);
        View.OnClickListener listener = view -> clickView(button, view);
        text.setOnClickListener(listener);
        ((View) button.getParent()).setOnClickListener(listener);
        text.setFocusable(true);
    }

    /**
     * Disabled or non-VISIBLE targets ignore proxy taps.
     */
    public static void clickViewById(Activity activity, int id, View callingView) {
        View target = activity.findViewById(id);
        if (target.isEnabled() && target.getVisibility() == 0) {
            target.performClick();
        }
    }

    /**
     * Clicks the given view only while it is enabled and VISIBLE (0). The calling view is not
     * used.
     */
    public static void clickView(View view, View callingView) {
        if (view.isEnabled() && view.getVisibility() == 0) {
            view.performClick();
        }
    }

    /**
     * When the replay panel's tag is true, the four detail rows are hidden and the header shows ▸;
     * otherwise the rows show and the header shows ▾.
     */
    public static void updateDetailsToggle(Activity activity) {
        boolean collapsed = Boolean.TRUE.equals(activity.findViewById(AppResources.Id.replaySidePanel).getTag());
        int[] detailViews = {AppResources.Id.detailRowFirst, AppResources.Id.detailRowSecond, AppResources.Id.detailRowThird, AppResources.Id.detailRowFourth};
        for (int viewId : detailViews) {
            activity.findViewById(viewId).setVisibility(collapsed ? View.GONE : View.VISIBLE);
        }
        TextView header = activity.findViewById(AppResources.Id.detailsHeader);
        header.setText(activity.getString(AppResources.ResourceIdsSetOne.detailsHeader) + (collapsed ? "  ▸" : "  ▾"));
        header.setContentDescription(activity.getString(collapsed ? AppResources.ResourceIdsSetOne.collapseDescription : AppResources.ResourceIdsSetOne.expandDescription));
    }

    /**
     * Enables row B and the fly proxy together. The proxy is also dimmed to 40% opacity so its
     * disabled state is visible.
     */
    public static void setDetailsEnabled(Activity activity, boolean enabled) {
        activity.findViewById(AppResources.Id.settingRowB).setEnabled(enabled);
        View clear = activity.findViewById(AppResources.Id.settingProxyFly);
        clear.setEnabled(enabled);
        clear.setAlpha(enabled ? 1f : 0.4f);
    }

    /** A screen control and its word, the next view in its row, show and hide together. */
    public static void setVisibilityWithWord(View control, int visibility) {
        // The parent must be a ViewGroup, and the control must not be its last child; otherwise
        // getChildAt returns null.
        ViewGroup row = (ViewGroup) control.getParent();
        control.setVisibility(visibility);
        row.getChildAt(row.indexOfChild(control) + 1).setVisibility(visibility);
    }

    /**
     * This flag overrides the width-based check in isExpanded until it is set again.
     */
    public static void setExpandedFlag(Activity activity, boolean expanded) {
        activity.findViewById(AppResources.Id.overlayPanel).setTag(AppResources.Id.panelExpandButton, expanded);
        layoutOverlays(activity);
    }

    /**
     * The insets are stored as tags on the content container, where tagInt reads them during later
     * layouts. They are then applied as padding and margins right away.
     */
    public static void applyPanelInsets(Activity activity, int leftInset, int rightInset) {
        View shell = activity.findViewById(AppResources.Id.contentContainer);
        shell.setTag(AppResources.Id.leftInsetTag, leftInset);
        shell.setTag(AppResources.Id.rightInsetTag, rightInset);
        View statusBar = activity.findViewById(AppResources.Id.statusBar);
        statusBar.setPadding(0, 0, 0, 0);
        ((ViewGroup) statusBar).getChildAt(0).setPadding(leftInset, 0, 0, 0);
        activity.findViewById(AppResources.Id.insetBar).setPadding(toPx(activity, 4), toPx(activity, 2), rightInset + toPx(activity, 4), toPx(activity, 2));
        int[] offsets = {AppResources.Id.leftAlignedHeader, AppResources.Id.leftAlignedRow, AppResources.Id.infoStrip, AppResources.Id.replayPanel};
        for (int id : offsets) {
            View view = activity.findViewById(id);
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            // The info strip keeps at least 8dp, and the other views at least 12dp, unless the
            // left inset is larger.
            params.leftMargin = Math.max(toPx(activity, id == AppResources.Id.infoStrip ? 8 : 12), leftInset);
            view.setLayoutParams(params);
        }
        layoutOverlays(activity);
    }

    /** Keeps the replay's first and current sample indices on the replay panel; -1 clears them. */
    public static void setReplayIndices(Activity activity, int first, int current) {
        // Null is stored only when both indices are negative; a single negative index is still
        // stored in the pair.
        activity.findViewById(AppResources.Id.replayPanel).setTag(AppResources.Id.replayTab, first < 0 && current < 0 ? null : new int[]{first, current});
    }

    /**
     * Rounds dp times the display density. For example, 12dp at density 2.625 is 31.5, which
     * rounds to 32 px.
     */
    public static int toPx(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Same result as toPx.
     */
    public static int dpToPx(Activity activity, int dp) {
        return toPx(activity, dp);
    }
}
