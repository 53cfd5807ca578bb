/*
 * Image view that, in its constructor, shows a fixed square crop of a QR drawable, recolored
 * through a color matrix toward a scaled theme color.
 */
package com.garvavio.rockyfly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.garvavio.flightui.ResourceIds;

public class WechatQrImageView extends AppCompatImageView {

    public WechatQrImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int tintColor = ContextCompat.getColor(context, ResourceIds.TextIds.textUpperY2);
        final float k = 0.65f; // tint color scale
        final float[] m = new float[20];
        final float[] src = { Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor) };
        for (int i = 0; i < 3; i++) {
            float v = k * src[i];
            // Each output channel is scale × luminance + (v − scale × 160). At luminance 160 the
            // output is v, and at 255 it is 95·scale + v = 255, so mid-tones take the tint and
            // white stays white.
            float scale = (255f - v) / (255f - 160f); // anchor at 160 (mid-tone)
            m[i * 5 + 0] = scale * 0.2126f;
            m[i * 5 + 1] = scale * 0.7152f;
            m[i * 5 + 2] = scale * 0.0722f;
            m[i * 5 + 4] = v - scale * 160f;
        }
        // Alpha passes through unchanged, and the other alpha entries stay zero.
        m[18] = 1f;
        setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(m)));

        Bitmap original = BitmapFactory.decodeResource(getResources(), AppResourceIds.DrawableIds.wechatQr);
        int x = 80;
        int y = 320;
        int w = 660;
        int h = 660;
        // Crops 660×660 starting at (80, 320). The decoded bitmap must be at least 740×980 pixels,
        // or createBitmap throws.
        Bitmap cropped = Bitmap.createBitmap(original, x, y, w, h);
        setImageBitmap(cropped);
    }

}
