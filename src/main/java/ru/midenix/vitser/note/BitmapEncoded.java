/*
 * Turns a Bitmap into text and back: PNG-compressed bytes are Base64-encoded, and decoding Base64
 * then PNG restores the image.
 */
package ru.midenix.vitser.note;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Рисунок в текст (PNG в Base64) и обратно, для базы и Intent
 */
public class BitmapEncoded {

    public String bitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    public Bitmap stringToBitMap(String encoded) {
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        // Yields null if the bytes do not form an image BitmapFactory can decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
