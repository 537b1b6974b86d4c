/*
 * Copies the sticker images bundled as assets under "stickers/pack_N" into LatinIME.stickerDataDir
 * and builds one StickerPack for each N from 1 to packCount. For each asset other than
 * "pack_icon.png", it copies the file, writes a PNG thumbnail at 75% size next to it, reads the
 * MIME type from the image header and appends a StickerFile. All of this runs in the constructor
 * on the calling thread, so packs is complete once the object exists. runCallback only invokes the
 * given callback.
 */
package stickers.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.inputmethod.latin.LatinIME;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stickers.ui.StickerPack;

public class StickerPackLoader {

    private static final String TAG = "b";
    /**
     * Filled once in the constructor, in pack-number order; a pack whose folder cannot be listed
     * is still added, with an empty sticker list.
     */
    public final List<StickerPack> packs;
    private Context context;

    /**
     * Number of pack folders to read; zero or a negative value yields no packs.
     */
    private int packCount;

    public StickerPackLoader(Context context, int packCount) {

        this.context = context;

        context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);

        this.packCount = packCount;

        packs = new ArrayList<>();
        // Copying and bitmap decoding happen here, synchronously, before the constructor returns.
        packs.addAll(loadStickerPacks());
    }

    // Copies the stream into the sticker directory unless the file is already there.
    private File saveToFile(InputStream inputStream, String filePath) {
        // 4 KB copy buffer, reused for each read in the loop below.
        byte[] b = new byte[4 * 1024];

        File file = new File(LatinIME.stickerDataDir, filePath);
        // An existing file is reused as is; a copy that stopped partway was deleted below.
        if (file.exists()) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }

        try {
            OutputStream outputStream = null;
            int read;
            try {
                outputStream = new FileOutputStream(file);
                while ((read = inputStream.read(b)) > 0) {
                    outputStream.write(b, 0, read);
                }
            } finally {
                // The finally block closes both streams whether the copy succeeded or threw; a
                // failure while copying or closing reaches the outer catch, which deletes the
                // partial file and returns null.
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            file.delete();
            return null;
        }

        return file;
    }

    // Writes a PNG scaled to 75% of the source; deletes the source if it cannot be decoded.
    private File createThumbnail(File file, String filePath) {
        // The thumbnail has its own name in the same directory; if it already exists, it is
        // returned without reading the source again.
        File thumbFile = new File(LatinIME.stickerDataDir, filePath);
        if (thumbFile.exists()) {
            return thumbFile;
        }
        try {
            // The output stream is opened before decoding, so when decoding fails the empty
            // thumbnail file is closed and deleted.
            OutputStream fOut = new FileOutputStream(thumbFile);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                try {
                    // Each side is rounded separately, for example 200x101 becomes 150x76, since
                    // 101 × 0.75 = 75.75 rounds to 76.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap,  (int)Math.round(bitmap.getWidth() * 0.75), (int)Math.round(bitmap.getHeight() * 0.75), true);
                    scaled.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                } finally {
                    fOut.flush();
                    fOut.close();
                }
            } else {
                fOut.close();
                thumbFile.delete();
                // The copied source is removed as well, so a later load copies it from the assets
                // again.
                file.delete();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller still adds the sticker, with a null thumbnail.
            return null;
        }
        return thumbFile;
    }

    /**
     * Decodes only the image header, so outWidth, outHeight and outMimeType are set without
     * allocating pixels; inJustDecodeBounds is reset so the same options can be used for a full
     * decode.
     */
    public static BitmapFactory.Options readBounds(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        bounds.inJustDecodeBounds = false;
        return bounds;
    }

    public static String readMimeType(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        // Null when the file is missing or its format cannot be decoded.
        return bounds.outMimeType;
    }

    private List<StickerPack> loadStickerPacks() {

        List<StickerPack> packList = new ArrayList<>();
        for (int i = 1; i <= packCount; i++) {

            String[] stickerFiles = new String[0];
            // For example, i = 2 gives the folder "pack_2", listed under "stickers/pack_2".
            String stickerPackFolder = "pack_" + String.valueOf(i);
            try {
                stickerFiles = context.getAssets().list("stickers/" + stickerPackFolder);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "==getStickerPack() Error==" + e.getMessage());
            }
                StickerPack stickerPack = new StickerPack();
                stickerPack.name = stickerPackFolder;

                List<StickerFile> stickers = new ArrayList<>();
                long index = 0;
                for (String assetPath : stickerFiles) {
                    // The pack's own icon file is not treated as a sticker.
                    if ("pack_icon.png".equals(assetPath)) {
                        continue;
                    }
                    InputStream is = null;
                    try {
                        is = context.getAssets().open("stickers/" + stickerPackFolder + "/" + assetPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (is == null) {
                        continue;
                    }

                    StickerFile stickerFile = new StickerFile();
                    // The folder prefix keeps the same asset name in two packs from colliding:
                    // "a.png" in pack_2 is stored as "pack_2_a.png" and its thumbnail as
                    // "pack_2_icon_a.png".
                    File file = saveToFile(is, stickerPackFolder + "_" + assetPath);
                    // A sticker that could not be copied is left out.
                    if (file == null) {
                        continue;
                    }
                    // Counted only for assets that opened and were copied, so indexes stay gapless.
                    index++;

                    stickerFile.index = index;
                    stickerFile.file = file;
                    stickerFile.thumbnail = createThumbnail(file, stickerPackFolder + "_icon_" + assetPath);
                    stickerFile.mimeType = readMimeType(file.getPath());
                    stickerFile.label = null;
                    stickers.add(stickerFile);
                }
                stickerPack.stickers = stickers;
                packList.add(stickerPack);
        }

        return packList;
    }

    public void runCallback(Callback callback) {
        // Runs immediately on the calling thread; packs is already filled because loading finished
        // in the constructor.
        callback.onComplete();
    }

    public interface Callback {

        void onComplete();

    }

}
