/*
 * Loads a whole asset into memory; a missing or unreadable asset is logged and gives a zero-length
 * array, never null.
 */
package xh.jh.base.utils;

import android.content.Context;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/** Reads assets. */
public class XHFileUtils {

    public static byte[] readFile(Context context, String fileName) {
        // try-with-resources closes the source, and with it the asset stream, on both paths.
        try (BufferedSource source = Okio.buffer(Okio.source(context.getAssets().open(fileName)))) {
            return source.readByteArray();
        } catch (IOException e) {
            XHDebugUtils.e(e.toString());
            return new byte[0];
        }
    }
}
