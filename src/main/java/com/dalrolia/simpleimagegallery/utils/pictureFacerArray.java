/*
 * Wraps one list of pictures so that picture_AdapterGroup can show each list as its own grid row.
 */
package com.dalrolia.simpleimagegallery.utils;

import java.util.ArrayList;

public class pictureFacerArray {
    private ArrayList<pictureFacer> pictureList;

    public ArrayList<pictureFacer> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<pictureFacer> pictureList) {
        this.pictureList = pictureList;
    }
}
