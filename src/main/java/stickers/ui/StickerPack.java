/*
 * Groups one pack's folder name with its stickers, in load order.
 */
package stickers.ui;

import stickers.data.StickerFile;

import java.util.List;

public class StickerPack {
    public String name;
    public List<StickerFile> stickers;
}
