/*
 * Provides an on-screen numeric keypad in two forms: a modal dialog that hands a checked value to
 * a listener, and a reusable popup placed beside an EditText that writes the value back into it.
 * Both inflate the same layout and wire the keys through bindKeys, and the display field is made
 * non-focusable so only those keys change it. The popup form keeps the popup and the edited field
 * as shared state between showAt, the confirm and cancel handlers, and dismiss. Dismissing clears
 * both and returns the field's text color to white; the activity's destroy event also dismisses
 * it.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class NumericKeyboard {
    public final FragmentActivity activity;
    /**
     * Non-null while a popup from showAt is open; a later showAt reuses it instead of building a
     * new one.
     */
    public PopupWindow popup;
    /**
     * Field currently being edited; it is highlighted while targeted and set back to white (-1 is
     * opaque white) when replaced or dismissed.
     */
    public EditText target;
    public interface ValueListener { void onValueChosen(String value); }
    public NumericKeyboard(FragmentActivity activity) {
        this.activity = activity;
        // Ties cleanup to the activity lifecycle so an open popup is dismissed when the activity
        // is destroyed.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                dismiss();
            }
        });
    }

    /**
     * Builds, shows and returns the dialog in one call; here confirm rejects an empty entry as
     * well, since Float.parseFloat("") throws and isNumeric returns false, unlike the popup which
     * treats empty as no change.
     */
    public static AlertDialog createDialog(Context context, ValueListener callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialogKeyboardLayout, null);
        EditText field = view.findViewById(R.id.valueField);
        // Not focusable, so tapping the display does not raise the system keyboard; text changes
        // only through the bound keys.
        field.setFocusable(false);
        bindKeys(view, field);
        AlertDialog dialog = new AlertDialog.Builder(
            context,
            R.style.alertDialogStyle)
            .setView(view)
            .create();
        view.findViewById(R.id.confirmButton).setOnClickListener(v -> {
            String value = field.getText().toString();
            if (!isNumeric(value)) {
                field.setError(context.getString(R.string.invalidNumber));
                return;
            }
            callback.onValueChosen(value);
            dialog.dismiss();
        });
        view.findViewById(R.id.cancelButton)
            .setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Width is fixed at 216dp while height follows the content.
        dialog.getWindow().setLayout(
            AutoSizeUtils.dp2px(context, 216.0F),
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        return dialog;
    }

    public void showAt(EditText anchor, View root, int xOffset) {
        // Switching to a different field first restores the previous field's color so only one
        // field stays highlighted.
        if (target != null && target != anchor) {
            target.setTextColor(-1);
        }
        target = anchor;
        anchor.setTextColor(activity.getResources().getColor(R.color.highlightText));
        // With a popup already open, only its display is reloaded with the new target's text and
        // its position is kept; a freshly built popup instead starts with an empty display.
        if (popup != null) {
            ((EditText) popup.getContentView().findViewById(
                R.id.valueField
            ))
                .setText(target.getText());
            return;
        }
        View view = LayoutInflater.from(activity)
            .inflate(R.layout.dialogKeyboardLayout, null);
        EditText field = view.findViewById(R.id.valueField);
        field.setFocusable(false);
        field.setText("");
        bindKeys(view, field);
        view.findViewById(R.id.cancelButton)
            .setOnClickListener(this::onDismissClick);
        view.findViewById(R.id.confirmButton)
            .setOnClickListener(v -> onConfirmClick(field, v));
        // The popup is capped to this content rectangle: 216 by 332 dp, or smaller when the
        // rectangle is smaller.
        Rect container = PopupFormUtils.getContentRect(activity, true);
        int width = Math.min(
            AutoSizeUtils.dp2px(activity, 216.0F),
            container.width()
        );
        int height = Math.min(
            AutoSizeUtils.dp2px(activity, 332.0F),
            container.height()
        );
        popup = new PopupWindow(view, width, height);
        popup.setBackgroundDrawable(activity.getResources().getDrawable(
            R.drawable.popup_f1_content
        ));
        popup.setElevation(AutoSizeUtils.dp2px(activity, 8.0F));
        Rect anchorRect = new Rect();
        root.getGlobalVisibleRect(anchorRect);
        Rect targetRect = new Rect();
        int[] targetLocation = new int[2];
        anchor.getLocationOnScreen(targetLocation);
        targetRect.set(
            targetLocation[0],
            targetLocation[1],
            targetLocation[0] + anchor.getWidth(),
            targetLocation[1] + anchor.getHeight()
        );
        // Starting x is the root view's left edge plus the caller's offset.
        int x = anchorRect.left + xOffset;
        int gap = AutoSizeUtils.dp2px(activity, 8.0F);
        Rect paddingExclude = PopupFormUtils.getContentRect(
            activity,
            false
        );
        // Takes whichever is further left, the edited field's left edge or the left edge of the
        // second content rectangle, as the edge the keyboard should stay left of.
        int leftLimit = targetRect.left < paddingExclude.left
            ? targetRect.left
            : paddingExclude.left;
        // Prefer placing the keyboard left of the edited field when it fits.
        int rightBound = leftLimit - width - gap;
        // Applied only when there is room; with container left 0, leftLimit 600, width 432 and gap
        // 16, rightBound is 152, so x becomes at most 152.
        if (rightBound >= container.left) {
            x = Math.min(x, rightBound);
        }
        // Clamps x so the popup lies wholly inside the container horizontally; when the popup is
        // as wide as the container x ends at container.left.
        x = Math.max(
            container.left,
            Math.min(x, container.right - width)
        );
        // Centers the popup vertically on the root view, then clamps it into the container; root
        // center 500 with height 664 gives 168 before clamping.
        int y = Math.max(
            container.top,
            Math.min(
                anchorRect.centerY() - height / 2,
                container.bottom - height
            )
        );
        popup.showAtLocation(
            activity.getWindow().getDecorView(),
            Gravity.TOP | Gravity.LEFT,
            x,
            y
        );
    }

    /**
     * An empty entry is accepted and leaves the field unchanged; a numeric value is written only
     * when it differs, so no setText and no text watcher events fire for an identical value.
     */
    private void onConfirmClick(EditText field, View unused) {
        String value = field.getText().toString();
        if (!value.isEmpty() && !isNumeric(value)) {
            field.setError(activity.getString(R.string.invalidNumber));
            return;
        }
        if (!value.isEmpty() && !value.equals(target.getText().toString())) {
            target.setText(value);
        }
        dismiss();
    }

    private void onDismissClick(View unused) {
        dismiss();
    }

    /**
     * Safe to call repeatedly: each part is cleared only if present, which lets both the buttons
     * and the lifecycle observer call it.
     */
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        if (target != null) {
            target.setTextColor(-1);
            target = null;
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public static void bindKeys(View view, EditText field) {
        // Array order matters: the button at index i types the digit String.valueOf(i).
        int[] keys = {
            R.id.digit0Button,
            R.id.digit1Button,
            R.id.digit2Button,
            R.id.digit3Button,
            R.id.digit4Button,
            R.id.digit5Button,
            R.id.digit6Button,
            R.id.digit7Button,
            R.id.digit8Button,
            R.id.digit9Button
        };
        for (int i = 0; i < keys.length; i++) {
            String digit = String.valueOf(i);
            view.findViewById(keys[i]).setOnClickListener(
                button -> appendDigit(field, digit, button)
            );
        }
        view.findViewById(R.id.backspaceButton)
            .setOnClickListener(
                button -> backspace(field, button)
            );
        view.findViewById(R.id.clearButton)
            .setOnClickListener(button -> clearText(field, button));
        view.findViewById(R.id.signButton)
            .setOnClickListener(button -> toggleSign(field, button));
        view.findViewById(R.id.decimalButton)
            .setOnClickListener(
                button -> addDecimalPoint(field, button)
            );
    }

    private static void appendDigit(
        EditText field,
        String digit,
        View unused
    ) {
        field.append(digit);
    }

    /**
     * Removes the last character and does nothing on an empty field.
     */
    private static void backspace(EditText field, View unused) {
        int length = field.length();
        if (length > 0)
            field.getText().delete(length - 1, length);
    }

    private static void clearText(EditText field, View unused) {
        field.getText().clear();
    }

    /**
     * Toggles a leading minus; on an empty field this leaves just "-".
     */
    private static void toggleSign(EditText field, View unused) {
        if (field.length() > 0 && field.getText().charAt(0) == '-') {
            field.getText().delete(0, 1);
        } else {
            field.getText().insert(0, "-");
        }
    }

    /**
     * Allows at most one decimal point and adds a leading zero when needed, so "" becomes "0." and
     * "-" becomes "-0.".
     */
    private static void addDecimalPoint(EditText field, View unused) {
        if (field.getText().toString().contains("."))
            return;
        if (field.length() == 0
            || field.getText().toString().equals("-"))
            field.append("0");
        field.append(".");
    }

    /**
     * Accepts whatever Float.parseFloat parses, then rejects NaN and infinite results; "1e3"
     * passes, while "1e40" overflows to Infinity and fails, and "-" or "" throw and fail.
     */
    public static boolean isNumeric(String value) {
        try {
            float number = Float.parseFloat(value);
            return !Float.isNaN(number)
                && !Float.isInfinite(number);
        } catch (NumberFormatException ignored) {
            return false;
        }
    }
}
