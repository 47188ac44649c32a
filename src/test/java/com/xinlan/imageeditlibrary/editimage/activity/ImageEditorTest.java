/*
 * Drives the image editor the way the camera opens it and checks what each tool writes to disk and
 * hands on. Each test writes 300 by 400 JPEGs into its own folder, starts MyImageEditActivity
 * through EditImage2Activity.start and waits until every pager page has loaded its picture and
 * finished saving it. Function-bar entries are tapped by their label ("裁剪" crop, "旋转" rotate, "涂鸦"
 * paint, "排序" sort, "删除" delete), and the results are read back from the saved files,
 * ImagePathUtils.imagePathList and the started activities. The editor and its pages share the
 * static ImagePathUtils list, map and position, which are reset before each test.
 */
package com.xinlan.imageeditlibrary.editimage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.dragview.RecyclerAdapter;
import com.xinlan.imageeditlibrary.editimage.fragment.EditImageFragment;
import com.xinlan.imageeditlibrary.editimage.utils.FileUtil;
import com.xinlan.imageeditlibrary.editimage.utils.ImagePathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing: crop, rotate, paint, sort, delete, save and back, as the camera opens the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {

    /**
     * Controllers opened by each test, destroyed in tearDown unless the activity already destroyed
     * itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private File folder;

    @Before
    public void setUp() {
        // Uptime plus nanoTime gives each test a folder of its own under the capture root.
        folder = new File(FileUtil.IMAGE_SAVE_FOLDER_NAME + SystemClock.uptimeMillis() + "_" + System.nanoTime());
        // A new list instead of clear(), so a list still held from an earlier test is left alone.
        ImagePathUtils.imagePathList = new ArrayList<>();
        ImagePathUtils.imagePathMap.clear();
        ImagePathUtils.currentPosition = 0;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Activities that finished and were destroyed by the code under test are skipped, so
            // none is destroyed twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private String folderName() {
        // The trailing separator is needed, because file names are appended to this path directly.
        return folder.getAbsolutePath() + File.separator;
    }

    private ArrayList<String> shots(int... colors) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            // Shots are 300 wide and 400 high, named IMG_0.jpeg, IMG_1.jpeg and so on.
            paths.add(Pictures.jpegFile(folder, "IMG_" + i + ".jpeg", 300, 400, colors[i]).getAbsolutePath());
        }
        return paths;
    }

    /** Opens the editor as the camera does, and waits until every page shows and has written its picture. */
    private MyImageEditActivity open(ArrayList<String> paths, boolean single) throws Exception {
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        // a copy: under Robolectric the intent keeps the list itself, which the editor then changes
        EditImage2Activity.start(camera, MyImageEditActivity.class, new ArrayList<>(paths), folderName(), FileUtil.getImageOutputPath(), single, false);
        Intent intent = shadowOf(camera).getNextStartedActivity();
        ActivityController<MyImageEditActivity> c = Robolectric.buildActivity(MyImageEditActivity.class, intent).setup();
        opened.add(c);
        MyImageEditActivity editor = c.get();
        // Pages are created and saved asynchronously, so the test waits for the right count and
        // for every page to settle.
        Pictures.until(() -> pages(editor).size() == paths.size() && pages(editor).stream().allMatch(ImageEditorTest::settled));
        return editor;
    }

    /** The pages in pager order. */
    private static List<EditImageFragment> pages(MyImageEditActivity editor) {
        List<EditImageFragment> pages = new ArrayList<>();
        // The fragment manager's order is not the pager's, and removed pages can still be listed,
        // so only added pages are kept and they are sorted by their index.
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof EditImageFragment && f.isAdded()) {
                pages.add((EditImageFragment) f);
            }
        }
        pages.sort((a, b) -> Integer.compare(a.index, b.index));
        return pages;
    }

    private static EditImageFragment current(MyImageEditActivity editor) {
        // The current pager item is used as an index into the sorted pages, so page index and
        // pager position must agree.
        int item = ((ViewPager) editor.findViewById(R.id.viewPager)).getCurrentItem();
        return pages(editor).get(item);
    }

    /** The page has its picture and has finished writing it back. */
    private static boolean settled(EditImageFragment page) {
        // A dialog not yet created counts as unsettled, as does one still showing.
        Dialog dialog = ReflectionHelpers.getField(page, "loadingDialog");
        return page.getMainBit() != null && dialog != null && !dialog.isShowing();
    }

    private static void waitSettled(EditImageFragment page) throws InterruptedException {
        // Gives a save that has just been started time to show its loading dialog, so the check
        // does not pass before the save begins.
        Pictures.idleFor(50);
        Pictures.until(() -> settled(page));
    }

    /** Taps the entry of the page's function bar with this name. */
    private static void tapFunction(EditImageFragment page, String name) throws InterruptedException {
        RecyclerView list = page.getView().findViewById(R.id.list);
        // The function bar fills after the page's view, so the test waits for its children first.
        Pictures.until(() -> list.getChildCount() > 0);
        View item = childWithText(list, name);
        assertNotNull("function " + name, item);
        item.performClick();
        Pictures.idleFor(100);
    }

    /** The view (a direct child of the group, or deeper) that holds a TextView with this text. */
    private static View childWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares against any CharSequence, so styled text also matches; a
            // group counts when any descendant matches, and the direct child is returned.
            if (child instanceof TextView ? text.contentEquals(((TextView) child).getText())
                    : child instanceof ViewGroup && childWithText((ViewGroup) child, text) != null) {
                return child;
            }
        }
        return null;
    }

    private static String path(EditImageFragment page) {
        // The page writes its picture to its folder under the file's own name, so this is where a
        // save lands.
        return page.fileFolderPath + new File(page.filePath).getName();
    }

    @Test
    public void cropToOneByOneMakesTheSavedPictureSquare() throws Exception {
        MyImageEditActivity editor = open(shots(Color.BLUE), true);
        EditImageFragment page = current(editor);
        tapFunction(page, "裁剪");
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.cl_edit_menu).getVisibility());
        Pictures.idleFor(100);
        // Before a ratio is chosen, the crop frame matches the shown picture's bounds.
        assertEquals("the frame starts on the picture", page.mainImage.getBitmapRect(), page.mCropPanel.getCropRect());
        // Searched inside the container, because the page's function bar also has a list with this
        // id.
        RecyclerView ratios = page.getView().findViewById(R.id.container).findViewById(R.id.list);
        Pictures.until(() -> ratios.getChildCount() > 1);
        childWithText(ratios, "1:1").performClick();

        page.getView().findViewById(R.id.tv_save_1).performClick();
        waitSettled(page);

        int[] size = Pictures.size(path(page));
        // A 1:1 crop of 300 by 400 keeps about the full width: width and height within 2 pixels,
        // at least 290 each.
        assertEquals(size[0], size[1], 2);
        assertTrue(size[0] >= 290);
        assertEquals(View.GONE, page.getView().findViewById(R.id.cl_edit_menu).getVisibility());
    }

    @Test
    public void rotateTurnsTheSavedPictureAQuarter() throws Exception {
        MyImageEditActivity editor = open(shots(Color.BLUE), true);
        EditImageFragment page = current(editor);
        tapFunction(page, "旋转");
        Pictures.idleFor(300);
        waitSettled(page);
        // A 300 by 400 picture turned a quarter is saved as 400 by 300.
        assertEquals(Arrays.toString(new int[]{400, 300}), Arrays.toString(Pictures.size(path(page))));
    }

    @Test
    public void cancellingTheLeaveQuestionKeepsTheEditorUsable() throws Exception {
        MyImageEditActivity editor = open(shots(Color.BLUE), true);
        // Counts one edit, so going back asks before leaving.
        editor.increaseOpTimes();
        editor.onBackPressed();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the user in the editor, with no loading dialog left showing.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Pictures.idleFor(100);
        Dialog loading = ReflectionHelpers.getField(editor, "loadingDialog");
        assertFalse("the loading dialog is gone", loading.isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void paintDrawsIntoTheSavedPicture() throws Exception {
        MyImageEditActivity editor = open(shots(Color.BLUE), true);
        EditImageFragment page = current(editor);
        tapFunction(page, "涂鸦");
        page.getView().findViewById(R.id.iv_eraser_2).performClick();
        View canvas = page.getView().findViewById(R.id.custom_paint_view);
        assertEquals(View.VISIBLE, canvas.getVisibility());
        float x = canvas.getWidth() / 2f;
        float y = canvas.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A horizontal stroke from 20 pixels left of the centre to 20 pixels right, through the
        // centre.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 20, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 20, y, 0));

        page.getView().findViewById(R.id.tv_save_1).performClick();
        waitSettled(page);

        Bitmap saved = BitmapFactory.decodeFile(path(page));
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The centre pixel must be strongly red after saving, while a corner stays blue, so only
        // the stroke was drawn.
        assertTrue("red stroke at the centre: " + Integer.toHexString(centre), Color.red(centre) > 180 && Color.blue(centre) < 90);
        int corner = saved.getPixel(5, 5);
        assertTrue("the rest stays blue", Color.blue(corner) > 180 && Color.red(corner) < 90);
    }

    @Test
    public void backInsideAToolLeavesTheToolAndKeepsTheShots() throws Exception {
        ArrayList<String> paths = shots(Color.BLUE, Color.GREEN);
        MyImageEditActivity editor = open(paths, false);
        EditImageFragment page = current(editor);
        tapFunction(page, "裁剪");
        editor.onBackPressed();
        Pictures.idleFor(1200);
        // Back inside the crop tool only leaves the tool: the mode returns to MODE_NONE and both
        // shot files stay.
        assertEquals(EditImageFragment.MODE_NONE, page.mode);
        assertEquals(View.GONE, page.getView().findViewById(R.id.cl_edit_menu).getVisibility());
        assertFalse(editor.isFinishing());
        assertTrue(new File(paths.get(0)).exists() && new File(paths.get(1)).exists());
    }

    @Test
    public void singleModeOffersCropRotatePaintAndMultiAddsSortAndDelete() throws Exception {
        MyImageEditActivity single = open(shots(Color.BLUE), true);
        RecyclerView list = current(single).getView().findViewById(R.id.list);
        // Single mode offers three functions and hides the import button.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, single.findViewById(R.id.tv_import_pic).getVisibility());
        single.finish();

        // A fresh folder, so the multi-mode shots do not mix with the single-mode one.
        folder = new File(folder.getAbsolutePath() + "_multi");
        MyImageEditActivity multi = open(shots(Color.BLUE, Color.RED), false);
        // Multi mode adds sort and delete, five functions, and the indicator starts at "1/2".
        assertEquals(5, ((RecyclerView) current(multi).getView().findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("1/2", ((TextView) multi.findViewById(R.id.tv_current_index)).getText().toString());
    }

    @Test
    public void deleteRemovesTheCurrentPageAndItsFile() throws Exception {
        ArrayList<String> paths = shots(Color.RED, Color.GREEN, Color.BLUE);
        MyImageEditActivity editor = open(paths, false);
        ((ViewPager) editor.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Pictures.idleFor(100);
        tapFunction(current(editor), "删除");
        Pictures.until(() -> pages(editor).size() == 2 && pages(editor).stream().allMatch(ImageEditorTest::settled));

        // Deleting the middle of three removes its file, leaves paths 0 and 2 in order, and the
        // second page now shows path 2.
        assertFalse(new File(paths.get(1)).exists());
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), ImagePathUtils.imagePathList);
        assertEquals(paths.get(2), pages(editor).get(1).filePath);
        assertEquals("1/2", ((TextView) editor.findViewById(R.id.tv_current_index)).getText().toString());
    }

    @Test
    public void deletingTheLastPictureIsRefused() throws Exception {
        ArrayList<String> paths = shots(Color.RED, Color.GREEN);
        MyImageEditActivity editor = open(paths, false);
        tapFunction(current(editor), "删除");
        Pictures.until(() -> pages(editor).size() == 1 && pages(editor).stream().allMatch(ImageEditorTest::settled));
        // With one picture left, a second delete is refused: the list still holds path 1 and its
        // file remains.
        tapFunction(current(editor), "删除");
        assertEquals(Arrays.asList(paths.get(1)), ImagePathUtils.imagePathList);
        assertTrue(new File(paths.get(1)).exists());
    }

    @Test
    public void sortReordersThePagesAndSaveHandsTheSortedPathsOn() throws Exception {
        ArrayList<String> paths = shots(Color.RED, Color.GREEN, Color.BLUE);
        MyImageEditActivity editor = open(paths, false);
        tapFunction(current(editor), "排序");
        Intent sortIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(SortImageActivity.class.getName(), sortIntent.getComponent().getClassName());
        ActivityController<SortImageActivity> sc = Robolectric.buildActivity(SortImageActivity.class, sortIntent).setup();
        opened.add(sc);
        SortImageActivity sort = sc.get();
        RecyclerView grid = sort.findViewById(R.id.rv_image_list);
        RecyclerAdapter adapter = (RecyclerAdapter) grid.getAdapter();
        assertEquals(paths, adapter.getData());
        // Dragging the first of three to the end gives the order 1, 2, 0.
        adapter.onMove(0, 2); // the first picture dragged to the end

        childWithText(sort.findViewById(R.id.myActionBar), "完成").performClick();
        // Finishing the sort is delayed, so the looper is idled past it.
        Pictures.idleFor(1100);
        assertTrue(sort.isFinishing());
        List<String> sorted = Arrays.asList(paths.get(1), paths.get(2), paths.get(0));
        // Waits until the pages were rebuilt in the new order, checked through the first page's
        // path.
        Pictures.until(() -> pages(editor).size() == 3 && pages(editor).stream().allMatch(ImageEditorTest::settled)
                && pages(editor).get(0).filePath.equals(sorted.get(0)));
        assertEquals(sorted, ImagePathUtils.imagePathList);
        for (int i = 0; i < 3; i++) {
            assertEquals(sorted.get(i), pages(editor).get(i).filePath);
        }

        editor.findViewById(R.id.tv_save).performClick();
        Intent save = shadowOf(editor).getNextStartedActivity();
        // The save screen is named by its class string, and must receive the sorted paths with
        // edit_type false for multi mode.
        assertEquals("com.xinlan.imageeditlibrary.editimage.activity.SaveExaminationActivity", save.getComponent().getClassName());
        assertEquals(sorted, save.getStringArrayListExtra("img_path_list"));
        assertFalse(save.getBooleanExtra("edit_type", true));
        Pictures.idleFor(1100);
        // Saving finishes the editor after a delay but keeps every shot file.
        assertTrue(editor.isFinishing());
        for (String p : paths) {
            assertTrue("saved shots are kept", new File(p).exists());
        }
    }

    @Test
    public void savingAnAlbumPickHandsOnItsCopyInTheCaptureFolder() throws Exception {
        File picked = Pictures.jpegFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked"), "IMG_1.jpg", 300, 400, Color.GREEN);
        MyImageEditActivity editor = open(new ArrayList<>(Arrays.asList(picked.getAbsolutePath())), true);
        // An album pick is copied into the capture folder under its own name, and the list holds
        // the copy instead of the original.
        String copy = folderName() + "IMG_1.jpg";
        assertEquals(Arrays.asList(copy), ImagePathUtils.imagePathList);

        editor.findViewById(R.id.tv_save).performClick();
        Intent save = shadowOf(editor).getNextStartedActivity();
        assertEquals(Arrays.asList(copy), save.getStringArrayListExtra("img_path_list"));
        assertTrue(save.getBooleanExtra("edit_type", false));
        Pictures.idleFor(1100);
        assertTrue(editor.isFinishing());
        assertNotNull(Pictures.size(copy));
    }

    @Test
    public void backWithoutSavingInSingleModeRemovesTheShot() throws Exception {
        ArrayList<String> paths = shots(Color.BLUE);
        // A second file in the same folder must survive going back.
        File other = Pictures.jpegFile(folder, "other.jpeg", 10, 10, Color.RED);
        MyImageEditActivity editor = open(paths, true);
        editor.onBackPressed();
        Pictures.idleFor(1100);
        assertTrue(editor.isFinishing());
        // Back without saving in single mode deletes only the current shot.
        assertFalse(new File(paths.get(0)).exists());
        assertTrue("only the current shot goes", other.exists());
    }

    @Test
    public void backWithoutSavingInMultiModeRemovesTheFolder() throws Exception {
        MyImageEditActivity editor = open(shots(Color.RED, Color.BLUE), false);
        editor.findViewById(R.id.back).performClick();
        Pictures.idleFor(1100);
        assertTrue(editor.isFinishing());
        // In multi mode the back button removes the whole capture folder.
        assertFalse(folder.exists());
    }
}
