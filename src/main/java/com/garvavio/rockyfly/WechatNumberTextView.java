/*
 * Text view that, when tapped, copies a number from a string resource to the system clipboard as
 * plain text and shows a short toast confirming the copy.
 */
package com.garvavio.rockyfly;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

public class WechatNumberTextView extends AppCompatTextView {

    public WechatNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener keeps the constructor's context, which is used for the clipboard service,
        // string lookup and toast.
        setOnClickListener(v -> copyWechatNumber(context, v));
    }

    public static void copyWechatNumber(Context context, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("WeChat", context.getString(AppResourceIds.StringRes.wechatNumber)));
            Toast.makeText(context, AppResourceIds.StringRes.copiedMessage, Toast.LENGTH_SHORT).show();
        }
    }


}
