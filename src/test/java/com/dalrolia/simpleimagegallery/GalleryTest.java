/*
 * Robolectric tests that drive the gallery's screens against an in-memory media provider
 * registered as "media". addPictures inserts rows with the path folder/i.jpg and a date taken of
 * i, so higher numbers are newer. open fills /sdcard/Camera and launches ImageDisplay for it, and
 * picture reaches into the cells of the first grid row. Each test covers one flow: the splash
 * timer, folder listing, date grouping, sharing the selection and the full-screen viewer.
 */
package com.dalrolia.simpleimagegallery;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.*;
import android.provider.MediaStore.Images.Media;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.providers.media.MediaProvider;
import com.dalrolia.simpleimagegallery.utils.PicHolder;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty provider.
     */
    MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");

    void addPictures(String folder, int count) {
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(Media.DATA, folder + "/" + i + ".jpg");
            values.put(Media.DATE_TAKEN, i);
            media.insert(Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    ImageDisplay open(int pictures) {
        addPictures("/sdcard/Camera", pictures);
        return buildActivity(ImageDisplay.class, new Intent().putExtra("folderName", "Camera").putExtra("folderPath", "/sdcard/Camera")).setup().get();
    }

    PicHolder picture(ImageDisplay activity, int index) {
        // Child 0 is the first group's nested grid; index picks one of the cells laid out in it.
        RecyclerView grid = (RecyclerView) activity.imageRecycler.getChildAt(0);
        return (PicHolder) grid.getChildViewHolder(grid.getChildAt(index));
    }

    @Test
    public void splashOpensIntro() {
        SplashhActivity activity = buildActivity(SplashhActivity.class).create().get();
        assertNotNull(activity.splashIcon.getAnimation());
        // Idling 2999 ms and then 1 ms fixes the splash delay at exactly 3 seconds.
        shadowMainLooper().idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowMainLooper().idleFor(Duration.ofMillis(1));
        assertEquals(".IntroActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introListsFolders() {
        addPictures("/sdcard/DCIM/Camera", 2);
        addPictures("/sdcard/Pictures", 1);
        IntroActivity activity = buildActivity(IntroActivity.class).setup().get();
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(activity.folderNames.isEmpty());
        // 0 is PERMISSION_GRANTED; IntroActivity never reads the permissions array, so null is
        // enough.
        activity.onRequestPermissionsResult(1, null, new int[]{0});
        // Three pictures in two folders give two rows, and index 1 is /sdcard/Pictures because
        // rows come back in insertion order.
        assertEquals(2, activity.folderList.getAdapter().getCount());
        shadowOf(activity.folderList).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(".ImageDisplay", intent.getComponent().getShortClassName());
        assertEquals("Pictures", intent.getStringExtra("folderName"));
        assertEquals("/sdcard/Pictures", intent.getStringExtra("folderPath"));
    }

    @Test
    public void displayGroupsNewestFirst() {
        addPictures("/sdcard/Other", 1);
        ImageDisplay activity = open(95);
        assertEquals("Camera", activity.folderName.getText());
        // 94.jpg has the largest date taken, so it comes first.
        assertEquals("/sdcard/Camera/94.jpg", activity.allpictures.get(0).getPicturePath());
        assertEquals(5, activity.arrayOFImage.get(3).getPictureList().size());
        assertFalse(activity.load.isShown());
    }

    @Test
    public void shareSendsSelected() {
        ImageDisplay activity = open(3);
        activity.shareImage.performClick();
        assertEquals("Please select photos", ShadowToast.getTextOfLatestToast());
        picture(activity, 0).select.performClick();
        picture(activity, 2).select.performClick();
        activity.shareImage.performClick();
        // The started intent is a chooser, with the actual send intent inside EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Cells 0 and 2 hold 2.jpg and 0.jpg because the grid runs newest first, and the stream
        // keeps that order.
        assertEquals("[file:///sdcard/Camera/2.jpg, file:///sdcard/Camera/0.jpg]", send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void pictureOpensSwipesAndCloses() {
        ImageDisplay activity = open(3);
        picture(activity, 1).picture.performClick();
        shadowMainLooper().idle();
        ViewPager pager = (ViewPager) activity.getSupportFragmentManager().findFragmentById(R.id.displayContainer).getView();
        assertEquals(1, pager.getCurrentItem());
        pager.beginFakeDrag();
        // Dragging left by 200 px moves from page 1 to page 2.
        pager.fakeDragBy(-200);
        pager.endFakeDrag();
        assertEquals(2, pager.getCurrentItem());
        // The first back press removes the viewer, so its pager loses its parent; the second
        // finishes the activity.
        activity.onBackPressed();
        assertNull(pager.getParent());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
