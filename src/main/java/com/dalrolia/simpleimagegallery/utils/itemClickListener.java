/*
 * Callbacks for a tapped picture (with its holder, position and list) or a tapped folder (with its
 * name and path).
 */
package com.dalrolia.simpleimagegallery.utils;

import java.util.ArrayList;

public interface itemClickListener {

    void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> pics);

    void onPicClicked(String folderName, String folderPath);
}
