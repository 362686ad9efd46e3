/*
 * Lists each distinct folder that holds images on external storage and opens ImageDisplay for the
 * folder tapped. onCreate builds a bare ListView and asks for storage read permission; only when
 * the first result comes back granted does onRequestPermissionsResult query MediaStore for image
 * file paths, keep each parent folder once and attach the adapter. folderNames and folderPaths are
 * filled together, so one list position indexes both.
 */
package com.dalrolia.simpleimagegallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dalrolia.simpleimagegallery.utils.PicHolder;
import com.dalrolia.simpleimagegallery.utils.itemClickListener;
import com.dalrolia.simpleimagegallery.utils.pictureFacer;

import java.io.File;
import java.util.ArrayList;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class IntroActivity extends AppCompatActivity implements itemClickListener {
    ListView folderList;
    ArrayList<String> folderNames = new ArrayList<>();
    ArrayList<String> folderPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(folderList = new ListView(this));
        // The position maps straight into both lists because the adapter is built from
        // folderNames, whose order matches folderPaths.
        folderList.setOnItemClickListener((parent, view, position, id) -> onPicClicked(folderNames.get(position), folderPaths.get(position)));
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied or cancelled request (empty grantResults) returns before any adapter is set, so
        // the list stays blank; requestCode is not compared with the 1 sent above.
        if (grantResults.length == 0 || grantResults[0] != PERMISSION_GRANTED) {
            return;
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        while (cursor.moveToNext()) {
            File folder = new File(cursor.getString(0)).getParentFile();
            // Folders are deduplicated by full path, so two pictures in /sdcard/DCIM/Camera give
            // one row, while same-named folders in different places give separate rows; contains
            // scans the whole list for every image.
            if (!folderPaths.contains(folder.getPath())) {
                folderPaths.add(folder.getPath());
                folderNames.add(folder.getName());
            }
        }
        cursor.close();
        folderList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folderNames));
    }

    @Override
    public void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> pics) {

    }

    @Override
    public void onPicClicked(String folderName, String folderPath) {
        startActivity(new Intent(this, ImageDisplay.class).putExtra("folderName", folderName).putExtra("folderPath", folderPath));
    }
}
