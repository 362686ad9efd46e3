/*
 * Builds a grid cell in code: a 300-pixel-high picture with a selection checkbox layered over it.
 * A static helper decodes an image file at reduced resolution.
 */
package com.dalrolia.simpleimagegallery.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class PicHolder extends RecyclerView.ViewHolder {
    public ImageView picture;
    public CheckBox select;

    public PicHolder(Context context) {
        super(new FrameLayout(context));
        picture = new ImageView(context);
        picture.setBackgroundColor(0xFFDDDDDD);
        select = new CheckBox(context);
        ((FrameLayout) itemView).addView(picture, FrameLayout.LayoutParams.MATCH_PARENT, 300);
        ((FrameLayout) itemView).addView(select);
    }

    /**
     * Reads only the bounds first, then decodes with inSampleSize set to the shorter side divided
     * by size. For example, 3000x4000 with size 200 gives 15, which BitmapFactory rounds down to
     * 8; images smaller than size give 0, which it treats as 1 (full size).
     */
    public static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.min(options.outWidth, options.outHeight) / size;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
