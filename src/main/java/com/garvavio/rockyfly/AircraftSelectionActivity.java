/*
 * Lets a logged-in user choose the DJI or MAVLink backend and then launches that backend's
 * activity. The session is checked in onCreate, in onResume and on the start click; when it fails,
 * the login screen opens and this activity finishes. The layout is built in code as an inflated
 * left panel beside a scrollable right panel holding two option cards and a start button.
 * selectedBackend is the only selection state: selectBackend sets it, refreshSelection restyles
 * the cards, check marks and button label, and the instance state carries it across recreation.
 */
package com.garvavio.rockyfly;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.flightui.ResourceIds;
import com.garvavio.flightui.WindowInsetHelper;
import com.garvavio.flightui.WindowInsetsHelper;

public final class AircraftSelectionActivity extends FragmentActivity {
    private static final String STATE_SELECTED_BACKEND = "selected_backend";

    /**
     * Defaults to DJI_SDK5; onCreate changes it only when the saved state names MAVLINK.
     */
    public AircraftBackend selectedBackend = AircraftBackend.DJI_SDK5;
    /**
     * Set inside createBackendOption and read by refreshSelection, so both cards must exist before
     * refreshSelection first runs.
     */
    public TextView djiTitleView;
    public TextView mavlinkTitleView;

    public LinearLayout djiOption;
    public LinearLayout mavlinkOption;
    public Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any views are built; the return keeps a finishing activity from building
        // its UI.
        if (!AccountSessionProvider.isSessionValid()) {
            startActivity(new android.content.Intent(this, UserLogin.class));
            finish();
            return;
        }
        WindowInsetHelper.applyImmersive(this);
        if (savedInstanceState != null) {
            String selected = savedInstanceState.getString(STATE_SELECTED_BACKEND);
            // Only MAVLINK needs restoring because DJI is already the default; a missing or
            // unknown saved string leaves DJI selected.
            if (AircraftBackend.MAVLINK.name().equals(selected)) {
                selectedBackend = AircraftBackend.MAVLINK;
            }
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(getThemeColor(ResourceIds.TextIds.screenBackground));
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with content as parent so its XML layout attributes produce LinearLayout
        // params, then attached by addView with those params.
        content.addView(getLayoutInflater().inflate(ResourceIds.String.aircraftSelectionPanel, content, false));

        ScrollView rightScroll = new ScrollView(this);
        rightScroll.setFillViewport(true);
        // Zero width with weight 0.64, so the right side takes its weighted share of the row next
        // to the inflated panel.
        content.addView(rightScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.64f));

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.setPadding(dp(24), dp(20), dp(24), dp(20));
        rightScroll.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = createLabel(getString(StringRes.aircraftSelectionTitle), 24, false);
        title.setTypeface(null, Typeface.BOLD);
        panel.addView(title);

        TextView subtitle = createLabel(getString(StringRes.aircraftSelectionSubtitle), 14, true);
        panel.addView(subtitle, topMarginParams(8));

        LinearLayout cardRow = new LinearLayout(this);
        cardRow.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(cardRow, topMarginParams(16));

        // Each call also stores that card's title view in djiTitleView or mavlinkTitleView.
        djiOption = createBackendOption(
                AircraftBackend.DJI_SDK5,
                AppResources.IdIds.djiOption,
                AppResources.DrawableIds.djiLogo,
                getString(StringRes.djiBackendDescription));
        mavlinkOption = createBackendOption(
                AircraftBackend.MAVLINK,
                AppResources.IdIds.mavlinkOption,
                AppResources.DrawableIds.mavlinkLogo,
                getString(StringRes.mavlinkBackendDescription));

        // Equal weights split the row evenly; the 6dp inner margins on each card leave a 12dp gap
        // between them.
        LinearLayout.LayoutParams djiParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        djiParams.rightMargin = dp(6);
        cardRow.addView(djiOption, djiParams);

        LinearLayout.LayoutParams mavlinkParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        mavlinkParams.leftMargin = dp(6);
        cardRow.addView(mavlinkOption, mavlinkParams);

        startButton = new Button(this, null, 0, ResourceIds.ResourceTypeIds.primaryButton);
        startButton.setId(AppResources.IdIds.startButton);
        startButton.setBackgroundResource(ResourceIds.DrawableIds.primaryButtonBackground);
        // Tint cleared so the button drawable shows its own colors.
        startButton.setBackgroundTintList(null);
        startButton.setTextColor(0xFF081C0B);
        startButton.setTextSize(14f);
        startButton.setAllCaps(false);
        startButton.setMinHeight(dp(48));
        startButton.setOnClickListener(this::onStartClicked);
        panel.addView(startButton, topMarginParams(16));

        setContentView(root);
        WindowInsetsHelper.setupEdgeToEdge(this, root);
        // Runs last because it touches both cards, their title views and startButton; it also
        // applies a selection restored from saved state.
        refreshSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated each time the screen returns, since the session can be cleared while it is
        // hidden, for example by the provider's "logout" call; skipped when already finishing so
        // login is not started twice.
        if (!isFinishing() && !AccountSessionProvider.isSessionValid()) {
            startActivity(new android.content.Intent(this, UserLogin.class));
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the enum name, which onCreate compares against MAVLINK.name().
        outState.putString(STATE_SELECTED_BACKEND, selectedBackend.name());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            WindowInsetHelper.applyImmersive(this);
        }
    }

    /**
     * The text passed as unavailableReason becomes the card's subtitle and is appended to its
     * content description, e.g. "DJI, " followed by that text.
     */
    public final LinearLayout createBackendOption(AircraftBackend backend, int layoutId, int iconResourceId,
                                                  String unavailableReason) {
        LinearLayout row = new LinearLayout(this);
        row.setId(layoutId);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(14), dp(16), dp(14), dp(16));
        row.setMinimumHeight(dp(160));
        row.setFocusable(true);
        row.setClickable(true);
        row.setContentDescription(backend.title + ", " + unavailableReason);
        // Reports the card as a checkable radio button whose checked state is read from
        // selectedBackend whenever node info is built, so it follows the selection without further
        // updates.
        row.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(RadioButton.class.getName());
                info.setCheckable(true);
                info.setChecked(selectedBackend == backend);
            }
        });

        ImageView logo = new ImageView(this);
        logo.setImageResource(iconResourceId);
        // Children are hidden from accessibility so the card is announced once, through its own
        // content description.
        logo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        row.addView(logo, new LinearLayout.LayoutParams(dp(40), dp(40)));

        TextView title = createLabel(backend.title, 18, false);
        title.setTypeface(null, Typeface.BOLD);
        title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        row.addView(title, topMarginParams(10));
        // Any backend other than DJI_SDK5 is stored as the MAVLink title view.
        if (backend == AircraftBackend.DJI_SDK5) {
            djiTitleView = title;
        } else {
            mavlinkTitleView = title;
        }

        TextView subtitle = createLabel(unavailableReason, 13, true);
        subtitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        row.addView(subtitle, topMarginParams(6));
        row.setOnClickListener(view -> selectBackend(backend, view));
        return row;
    }

    /**
     * Clicking the already selected card just reapplies the same styling.
     */
    public final void selectBackend(AircraftBackend backend, View clickedView) {
        selectedBackend = backend;
        refreshSelection();
    }

    public final void onStartClicked(View view) {
        // Checked again at launch, so a session lost while the screen was open leads to login
        // instead of the backend.
        if (!AccountSessionProvider.isSessionValid()) {
            startActivity(new android.content.Intent(this, UserLogin.class));
            finish();
            return;
        }
        // Finishing here removes the selection screen from the back stack once the backend
        // activity starts.
        startActivity(new android.content.Intent(this, selectedBackend.entryActivity));
        finish();
    }

    /**
     * Full width, wrapped height, with the top margin converted from dp to pixels.
     */
    public final LinearLayout.LayoutParams topMarginParams(int topDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(topDp);
        return params;
    }

    public final void refreshSelection() {
        styleOptionCard(djiOption, selectedBackend == AircraftBackend.DJI_SDK5);
        styleOptionCard(mavlinkOption, selectedBackend == AircraftBackend.MAVLINK);
        // Only the selected card's title gets the check mark, e.g. with MAVLINK chosen the titles
        // read "DJI" and "✓ PX4 / ArduPilot".
        djiTitleView.setText((selectedBackend == AircraftBackend.DJI_SDK5 ? "✓ " : "") + AircraftBackend.DJI_SDK5.title);
        mavlinkTitleView.setText((selectedBackend == AircraftBackend.MAVLINK ? "✓ " : "") + AircraftBackend.MAVLINK.title);
        // The selected backend's title is the format argument of the start button's label.
        startButton.setText(getString(StringRes.startWithBackend, selectedBackend.title));
    }

    public final TextView createLabel(String text, int textSizeSp, boolean secondary) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(textSizeSp);
        label.setTextColor(getThemeColor(secondary
                ? ResourceIds.TextIds.secondaryText
                : ResourceIds.TextIds.primaryText));
        return label;
    }

    /**
     * A new drawable on every call, so the two cards never share drawable state. The selected card
     * gets a 2dp stroke in the selected color and the other card a 1dp stroke. The ripple uses the
     * rounded background as its content with no separate mask.
     */
    public final void styleOptionCard(View view, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(getThemeColor(ResourceIds.TextIds.cardBackground));
        background.setCornerRadius(dp(12));
        background.setStroke(dp(selected ? 2 : 1),
                getThemeColor(selected ? ResourceIds.TextIds.selectedCardStroke : ResourceIds.TextIds.cardStroke));
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x404CAF50), background, null));
        view.setSelected(selected);
    }

    public final int getThemeColor(int colorResId) {
        return ContextCompat.getColor(this, colorResId);
    }

    /**
     * Rounds value times screen density, e.g. 24dp at density 2.75 gives 66 pixels.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
