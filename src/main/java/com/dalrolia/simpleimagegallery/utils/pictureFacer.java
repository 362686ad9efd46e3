/*
 * Holds one picture's path, name, size text and a selected flag. Only the path and the flag can be
 * read back, and the flag is what the grid's checkboxes set and restore.
 */
package com.dalrolia.simpleimagegallery.utils;

public class pictureFacer {
    private String pictureName;
    private String picturePath;
    private String pictureSize;
    private boolean selected;

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
