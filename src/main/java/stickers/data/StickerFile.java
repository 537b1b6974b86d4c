/*
 * Holds one sticker: its order index, file, thumbnail, MIME type and label.
 */
package stickers.data;

import java.io.File;

public class StickerFile {
    public long index;
    public String label;
    public File file;
    public File thumbnail;
    public String mimeType;
}
