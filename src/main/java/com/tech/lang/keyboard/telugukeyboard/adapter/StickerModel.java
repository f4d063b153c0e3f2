/*
 * Holds one sticker entry: its path, type, a count string, and availability and selection flags.
 */
package com.tech.lang.keyboard.telugukeyboard.adapter;

public class StickerModel {
    public int type;
    public String path;
    public boolean isAvailable;
    public boolean isSelected;
    String total;

    public StickerModel(String path, boolean isOffline, int type,String total) {
        this.path = path;
        // The isOffline argument is what fills isAvailable.
        this.isAvailable = isOffline;
        this.type = type;
        this.total = total;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
