/*
 * Shows the images of one folder, whose name and path come from the launching intent. The
 * MediaStore query finds the images, the date-taken order is reversed, and the list is split into
 * groups of countFile pictures. The groups go to a RecyclerView adapter. The share button gathers
 * every picture marked selected across all groups and sends their file URIs through a chooser.
 * Tapping a picture opens a browser fragment over the list. Back shows a preloaded interstitial ad
 * if one is ready.
 */
package com.dalrolia.simpleimagegallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolia.simpleimagegallery.fragments.pictureBrowserFragment;
import com.dalrolia.simpleimagegallery.utils.PicHolder;
import com.dalrolia.simpleimagegallery.utils.itemClickListener;
import com.dalrolia.simpleimagegallery.utils.pictureFacer;
import com.dalrolia.simpleimagegallery.utils.pictureFacerArray;
import com.dalrolia.simpleimagegallery.utils.picture_AdapterGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

public class ImageDisplay extends AppCompatActivity implements itemClickListener {


    TextView folderName,shareImage;
    String folderPath;
    ArrayList<pictureFacer> allpictures;
    RecyclerView imageRecycler;
    ProgressBar load;
    AdView adViewbuttom;
    /**
     * Group size; groupImage multiplies it by the number of groups already built to find where the
     * next group starts.
     */
    int countFile =30;
    pictureFacerArray mpictureFacerArray = new pictureFacerArray();
    /**
     * One entry per group of up to countFile pictures; the share button scans these same picture
     * objects, so selection state is read from them.
     */
    ArrayList<pictureFacerArray> arrayOFImage = new ArrayList<pictureFacerArray>();
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);

        folderName = findViewById(R.id.foldername);
        shareImage = findViewById(R.id.shareImage);

        folderName.setText(getIntent().getStringExtra("folderName"));
        folderPath = getIntent().getStringExtra("folderPath");

        allpictures = new ArrayList<>();
        imageRecycler = findViewById(R.id.recycler);
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setLayoutManager(new LinearLayoutManager(ImageDisplay.this));
        load = findViewById(R.id.loader);
        // allpictures was set to an empty list just above, so loading and grouping run on every
        // onCreate, synchronously; groupImage hides the loader when it finishes.
        if (allpictures.isEmpty()) {
            load.setVisibility(View.VISIBLE);
            allpictures= getAllImagesByFolder(folderPath);
            groupImage();

        }

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
                StrictMode.setVmPolicy(policy);
                ArrayList<pictureFacer> selectedPictures = new ArrayList<>();
                // Walks every group and every picture in it, in display order, keeping those
                // marked selected.
                for(int j=0; j<arrayOFImage.size(); j++){
                    for(int k =0; k<arrayOFImage.get(j).getPictureList().size(); k++){
                        if(arrayOFImage.get(j).getPictureList().get(k).getSelected()){
                            selectedPictures.add(arrayOFImage.get(j).getPictureList().get(k));

                        }
                    }

                }
                // With nothing selected, only a toast is shown and no share intent is built.
                if(selectedPictures.size()>0) {
                    shareImage(selectedPictures);

                } else {
                    Toast.makeText(ImageDisplay.this, "Please select photos", Toast.LENGTH_SHORT).show();
                }

            }
        });

        adsFun();
    }

    //================================ Share image ============================
    private void shareImage(ArrayList<pictureFacer> pics){
        ArrayList<Uri> files = new ArrayList<Uri>();
        for (int i = 0; i < pics.size(); i++) {
            // Only selected pictures become URIs; the caller already filtered them, so every
            // picture passed here qualifies.
            if(pics.get(i).getSelected()) {
                File file = new File(pics.get(i).getPicturePath());
                Uri uri = Uri.fromFile(file);
                files.add(uri);
            }
        }
        // The chooser is launched only when at least one URI was collected.
        if(files.size()>0) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/jpeg");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            // Lets the receiving app read the streamed URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share this"));
        }
    }

    //====================== ADS FUN =======================================
    private void adsFun(){
        adViewbuttom = findViewById(R.id.adViewbuttom);
        // The ads library is initialised with the app ID from resources before the banner request
        // is made.
        MobileAds.initialize(this, getResources().getString(R.string.unitAppID));
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewbuttom.loadAd(adRequest);

        // The interstitial is requested now so that onBackPressed can show it later without
        // waiting.
        mInterstitialAd = new InterstitialAd(ImageDisplay.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    //=========================== Group image =========================================
    private void groupImage(){

        // The start index is groups built times countFile: with 2 groups and countFile 30,
        // currentIndex is 60 and this group covers pictures 60 to 89.
        int currentIndex =0;
        if(arrayOFImage.size() <= 0){
            currentIndex =0;
        } else {
            currentIndex = arrayOFImage.size()*countFile;
        }

        ArrayList<pictureFacer> paths = new ArrayList<>();
        // Copies up to countFile pictures and stops early at the end: 75 pictures yield groups of
        // 30, 30 and 15.
        for (int i = 0; i < countFile; i++) {
            if (currentIndex >= allpictures.size()) {
                break;
            }
            paths.add(allpictures.get(currentIndex));
            currentIndex++;
        }
        pictureFacerArray mpictureFacerArray = new pictureFacerArray();
        mpictureFacerArray.setPictureList(paths);
        // A group is added even when empty. With no pictures, one empty group is added, and the
        // adapter is then set with it.
        arrayOFImage.add(mpictureFacerArray);
        // Recurses once per further group, so 75 pictures nest three calls deep. Only the deepest
        // call sets the adapter and hides the loader.
        if(currentIndex<allpictures.size()){
            groupImage();
        } else {
            imageRecycler.setAdapter(new picture_AdapterGroup(arrayOFImage, ImageDisplay.this, ImageDisplay.this));
            load.setVisibility(View.GONE);

        }
        // These logs run as each recursion level returns, so they print once per group.
        Log.i("reSelectionGroup",""+allpictures.size());
        Log.i("arrayOFImage",""+arrayOFImage.size());
    }


    @Override
    public void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> files) {
        // The fragment gets the clicked group's list and the position within it.
        pictureBrowserFragment newFragment = pictureBrowserFragment.newInstance(files, position,ImageDisplay.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            newFragment.setEnterTransition(new Fade());
            newFragment.setExitTransition(new Fade());

        }
        // The fragment goes on the back stack. Back pops it only when no interstitial is loaded;
        // otherwise onBackPressed shows the ad and finishes the activity.
        getSupportFragmentManager().beginTransaction().add(R.id.displayContainer, newFragment).addToBackStack(null).commit();
    }

    @Override
    public void onPicClicked(String folderName, String folderPath) {

    }

    public ArrayList<pictureFacer> getAllImagesByFolder(String path) {
        ArrayList<pictureFacer> images = new ArrayList<>();
        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        // A LIKE pattern of %path% matches any DATA value containing the path anywhere, so
        // "/DCIM/Cam" also matches "/DCIM/Camera/x.jpg". The DATE_TAKEN sort has no direction, so
        // rows come back ascending.
        Cursor cursor = getContentResolver().query(allImagesUri, projection, MediaStore.Images.Media.DATA + " like ? ", new String[]{"%" + path + "%"}, MediaStore.Images.Media.DATE_TAKEN);

        try {
            // A null cursor throws here and lands in the catch, which returns the still-empty
            // list.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                pictureFacer pf = new pictureFacer();
                pf.setPictureName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                pf.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                pf.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                images.add(pf);
            }
            cursor.close();
            // newest first
            ArrayList<pictureFacer> reSelection = new ArrayList<>();
            // Copies back to front: rows [a, b, c] in ascending date-taken order become [c, b, a].
            for(int j = images.size()-1; j> -1; j--){
                reSelection.add(images.get(j));
            }

            return reSelection;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. It returns whatever rows were read before the failure,
        // still in ascending order.
        return images;
    }

    @Override
    public void onBackPressed() {
        // With an ad ready, the activity finishes only once the ad is closed. super is not called,
        // so no fragment is popped.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });

        }else {
            super.onBackPressed();
        }
    }
}
