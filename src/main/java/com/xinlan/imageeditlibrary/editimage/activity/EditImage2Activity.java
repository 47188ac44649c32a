/*
 * Hosts a paged image editor: the launch extras give one path or a list of paths, and each path
 * gets its own EditImageFragment page in a pager whose swiping can be locked. The path list is
 * shared with other screens through the static fields of ImagePathUtils. onCreate must run
 * initView before getData, since building the pages writes to the page counter and the pager.
 * Pages and other screens reach this screen through EventBus events that show or hide the bottom
 * bar, delete a page, open or apply sorting, or hide the import button. Leaving goes through
 * onBackPressed, which closes an open tool first and otherwise deletes unsaved files or asks
 * before exiting; onDestroy resets the shared state.
 */
package com.xinlan.imageeditlibrary.editimage.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.widget.NoScrollViewPager;
import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.adapter.FuncAdapter;
import com.xinlan.imageeditlibrary.editimage.adapter.ViewPagerAdapter;
import com.xinlan.imageeditlibrary.editimage.fragment.AddTextFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.BeautyFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.CropFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.EditImageFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.FilterListFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.HslFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.PaintFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.RotateFragment;
import com.xinlan.imageeditlibrary.editimage.fragment.StickerFragment;
import com.xinlan.imageeditlibrary.editimage.model.FuncBean;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.utils.ImagePathUtils;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditImage2Activity extends BaseActivity {

    /**
     * Intent extra keys shared by the start helpers and getData.
     */
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String FOLDER_NAME = "folder_name";
    public static final String FILE_PATH_LIST = "file_path_list";
    public static final String EDIT_TYPE = "edit_type";
    public static final String TIE_ZHI_PATH = "tie_zhi_path";
    public static final String IS_FROM_IMAGE_EDITOR = "is_from_image_editor";
    public static final String IS_IMPORT_NEW_IMAGE = "is_import_new_image";
    public static final String SAVE_FILE_PATH = "save_file_path";
    //modify state
    public static final int MODE_NONE = 0;
    /**
     * onBackPressed and ApplyBtnClick switch on mode; MODE_NONE, the default, falls through to the
     * exit path in the first and does nothing in the second.
     */
    public static final int MODE_STICKERS = 1;//stickers mode
    public static final int MODE_FILTER = 2; //filter mode
    public static final int MODE_CROP = 3;//crop image
    public static final int MODE_ROTATE = 4;//image rotate
    public static final int MODE_TEXT = 5;//add text to image
    public static final int MODE_PAINT = 6;//paint on image
    public static final int MODE_BEAUTY = 7;//beauty skin
    public static final int MODE_HSL = 8;//hsl adjust
    public static final String IMAGE_IS_EDIT = "image_is_edit";

    // modify the image state
    public int mode = MODE_NONE;
    // record the times of option
    protected int mOpTimes = 0;
    // record apply times
    public int applyCount = 0;
    //is saved
    protected boolean isBeenSaved = false;
    public ImageViewTouch mainImage;//show the image in the main
    private TextView save;
    private TextView funcName; //the current func name;
    private RecyclerView funcList;
    private List<FuncBean> mFuncItems = null;
    /**
     * Set from the FILE_PATH extra; getData decodes it at full size into the Base64 entry at key 0
     * of bitmapMaps.
     */
    public String filePath; //image file path
    public String saveFilePath; //the image path after edit
    private String tiezhiPath;
    private boolean isImportNewImage;
    /**
     * File name of the first list entry; for the single type it is the only file deleted on an
     * unsaved exit.
     */
    private String currentImgName;
    /**
     * @desc input and output image
     */
    private LoadImageTask mLoadImageTask;
    private SaveImageTask mSaveImageTask;
    /**
     * Replaced only through changeMainBitmap; savePicture writes this bitmap to saveFilePath.
     */
    private Bitmap mainBitmap;// the picture in the main
    private FuncAdapter funcAdapter;
    /**
     * Half the screen width and height, set in initView and used as the target size of the sampled
     * decode in LoadImageTask.
     */
    private int imageWidth, imageHeight;
    /**
     * getData replaces this list and publishes the same object as ImagePathUtils.imagePathList,
     * not a copy, so removals made through ImagePathUtils also change this field.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();
    private ArrayList<String> tempImagePathList = new ArrayList<>();
    /**
     * Base64 strings of bitmaps keyed by int; key 0 holds the launch image.
     */
    public HashMap<Integer, String> bitmapMaps = new HashMap<>();
    public RotateImageView mRotatePanel;
    public CropImageView mCropPanel;
    public StickerView mStickerView;
    public CustomPaintView mPaintView;
    public TextStickerView mTextStickerView;
    private TextView tvCurrentIndex;
    private TextView tvSave, tvSave1;
    private ImageView back;
    private ImageView cancel;
    private ImageView apply;
    private LinearLayout func_layout;
    private ImageView ivShare;
    private ImageView ivRevoke;
    private ImageView ivRecovery;
    private ImageView ivEraser1;
    private ImageView ivEraser2;
    private ImageView ivEraser3;
    private ImageView ivEraser4;
    private ConstraintLayout cl_edit_menu;
    private RelativeLayout edit_layout;
    private ViewPagerAdapter viewPagerAdapter;
    public StickerFragment mStickerFragment;
    public FilterListFragment mFilterListFragment;
    public AddTextFragment mAddTextFragment;
    public PaintFragment mPaintFragment;
    public CropFragment mCropFragment;
    public RotateFragment mRotateFragment;
    public BeautyFragment mBeautyFragment;
    public HslFragment mHslFragment;
    /**
     * Swiping is switched on and off by the JUMP_TO_SHOW_BOTTOMBAR event.
     */
    private NoScrollViewPager viewPager;
    /**
     * One page per path, in the same order as ImagePathUtils.imagePathList; index i of each list
     * must refer to the same image.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TextView tvImportPic;
    private EditImage2Activity mContext;
    private Group groupEraser;
    private String folderName;

    /**
     * Starts the editor for a result with one image. An empty or null path shows a toast and
     * starts nothing. EDIT_TYPE is not set, so getData treats the launch as the single type
     * (default true).
     */
    public static void startForResult(Activity activity, Class< ?extends EditImage2Activity> clazz,
                                      final String filePath, final String saveFilePath,
                                      final int code) {
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(activity, R.string.no_choose, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(FILE_PATH, filePath);
        intent.putExtra(EXTRA_OUTPUT, saveFilePath);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Single-image launch without a sticker path; passes null as tzPath, so TIE_ZHI_PATH is left
     * out.
     */
    public static void start(Context context, Class<? extends EditImage2Activity> clazz,
                             final String filePath, final String saveFilePath, boolean isTypeSingleExamination) {
        start(context, clazz, filePath, saveFilePath, null, isTypeSingleExamination);
    }

    /**
     * Multi-image launch: FILE_PATH is set to the first list entry, so an empty list throws
     * IndexOutOfBoundsException before anything starts. FLAG_ACTIVITY_NEW_TASK lets a context that
     * is not an Activity start the screen.
     */
    public static void start(Context context, Class<? extends EditImage2Activity> clazz, ArrayList<String> imagePathList,
                             String folderName, String saveFilePath, boolean isTypeSingleExamination,
                             boolean isFromImageEditor) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(FILE_PATH_LIST, imagePathList);
        intent.putExtra(FILE_PATH, imagePathList.get(0));
        intent.putExtra(FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_OUTPUT, saveFilePath);
        intent.putExtra(EDIT_TYPE, isTypeSingleExamination);
        intent.putExtra(IS_FROM_IMAGE_EDITOR, isFromImageEditor);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Single-image launch that checks the path first, showing a toast and returning when it is
     * empty. TIE_ZHI_PATH is added only when tzPath is non-empty; otherwise getData reads null for
     * it.
     */
    public static void start(Context context, Class<? extends EditImage2Activity> clazz, final String filePath,
                             final String saveFilePath, String tzPath, boolean isTypeSingleExamination) {
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(context, R.string.no_choose, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtra(FILE_PATH, filePath);
        intent.putExtra(EXTRA_OUTPUT, saveFilePath);
        intent.putExtra(EDIT_TYPE, isTypeSingleExamination);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(tzPath)) {
            intent.putExtra(TIE_ZHI_PATH, tzPath);
        }
        context.startActivity(intent);
    }

    private boolean isTypeSingleExamination;// 是否是单个成绩单类型 true-是 false-不是（是整套成绩单类型，即一个成绩单有很多个图片）
    private boolean isFromImageEditor;// 是否是从图像编辑器进入的 true-是 false-不是
    /**
     * Set only by the save button; it is separate from isBeenSaved, which the save task sets, and
     * it alone decides whether onBackPressed deletes the files.
     */
    private boolean isSaved;//是否保存过了 true-是 false-不是

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Checked first because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkInitImageLoader();
        setContentView(R.layout.activity_edit_image2);
        // initView has to come before getData, because initAdapter writes the page counter and
        // sets the pager adapter, and both views are found in initView.
        initView();
        getData();
    }

    /**
     * Reads the launch extras and builds the pages. The first entry of FILE_PATH_LIST becomes
     * currentImgName; without that list, a list holding FILE_PATH alone is used. The path list is
     * also published through the static fields of ImagePathUtils, which the page fragments and the
     * sort screen share, and onDestroy clears them again.
     */
    private void getData() {
        folderName = getIntent().getStringExtra(FOLDER_NAME);
        // A missing EDIT_TYPE counts as the single type (true); a missing IS_FROM_IMAGE_EDITOR
        // counts as false.
        isTypeSingleExamination = getIntent().getBooleanExtra(EDIT_TYPE, true);
        isFromImageEditor = getIntent().getBooleanExtra(IS_FROM_IMAGE_EDITOR, false);
        filePath = getIntent().getStringExtra(FILE_PATH);
        imagePathList = getIntent().getStringArrayListExtra(FILE_PATH_LIST);
        if (imagePathList == null) {
            imagePathList = new ArrayList<>();
            imagePathList.add(filePath);
        }
        saveFilePath = getIntent().getStringExtra(EXTRA_OUTPUT);
        tiezhiPath = getIntent().getStringExtra(TIE_ZHI_PATH);
        currentImgName = FileUtils.getFileName(imagePathList.get(0));
        ImagePathUtils.imageFolderName = folderName;
        ImagePathUtils.imagePathList = imagePathList;
        ImagePathUtils.isImageAfterEdit = true;
        initAdapter();
        // The launch image is decoded at full size and stored as Base64 under key 0 of bitmapMaps.
        Bitmap bitmapFile = BitmapFactory.decodeFile(filePath);
        String previousBitmap = BitmapUtils.bitmapToBase64(bitmapFile);
        bitmapMaps.put(0, previousBitmap);
    }

    /**
     * Rebuilds every page from ImagePathUtils.imagePathList, passing each page its folder, path,
     * index and type, and sets the counter to the first page; four paths give "1/4". It runs again
     * after a delete and after sorting, so the pages follow the current list order.
     */
    private void initAdapter() {
        // Cleared first so that a repeated call does not keep old pages in front of the new ones.
        fragmentList.clear();
        for (int i = 0; i < ImagePathUtils.imagePathList.size(); i++) {
            fragmentList.add(EditImageFragment.newInstance(folderName, ImagePathUtils.imagePathList.get(i), i,isTypeSingleExamination));
        }
        tvCurrentIndex.setText(1 + "/" + fragmentList.size());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, 1);
        // Keeps up to 100 pages on each side of the current one alive, so a page's edits survive
        // when it scrolls off screen.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Other code reads the selected index from here (the DELETE_CURRENT_IMAGE
                // event carries the page's own index).
                ImagePathUtils.currentPosition = position;
                // Shows the 1-based position; position 2 of 5 pages shows "3/5".
                tvCurrentIndex.setText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Load the main content and show
     */
    private void initView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        imageWidth = dm.widthPixels / 2;
        imageHeight = dm.heightPixels / 2;
        tvSave = (TextView) findViewById(R.id.tv_save);
        // Marks the work as kept so onBackPressed will not delete the files, and hands the path
        // list to the save screen unless the launch came from the image editor. It then runs the
        // normal back logic.
        tvSave.setOnClickListener(view -> {
            isSaved = true;
            if (!isFromImageEditor) {
                // SaveExaminationActivity is reached by name with the extras of its start(): the
                // screen comes into the build with the error book.
                startActivity(new Intent().setClassName(this, "com.xinlan.imageeditlibrary.editimage.activity.SaveExaminationActivity")
                        .putExtra("img_path_list", new ArrayList<>(ImagePathUtils.imagePathList)).putExtra("edit_type", isTypeSingleExamination));
            }
            // Back still checks for an open page tool first, so with a tool open this tap only
            // closes that tool after starting the save screen.
            onBackPressed();
        });
        tvImportPic = (TextView) findViewById(R.id.tv_import_pic);
        // Asks a listener to import another image, then finishes directly without going through
        // onBackPressed, so no files are deleted on this path.
        tvImportPic.setOnClickListener(view -> {
            EventBus.getDefault().post(new EventEntity(EventBusConstants.IMPORT_NEW_IMAGE));
            finish();
        });
        tvCurrentIndex = (TextView) findViewById(R.id.tv_current_index);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        func_layout = findViewById(R.id.func_layout);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Hides the edit menu and shows the function bar; each tool branch of onBackPressed calls it
     * after backToMain.
     */
    public void showFunc() {
        cl_edit_menu.setVisibility(View.GONE);
        func_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Exits in layers: first an open page tool, then the activity-level tool named by mode, and
     * only then the screen itself.
     */
    @Override
    public void onBackPressed() {
        // The tools live on the pages, so back first leaves the current page's tool.
        Fragment page = fragmentList.isEmpty() ? null : fragmentList.get(viewPager.getCurrentItem());
        if (page instanceof EditImageFragment && ((EditImageFragment) page).backFromTool()) {
            return;
        }
        // Each tool mode returns its fragment to the main view and stops there; MODE_NONE falls
        // through to the exit steps.
        switch (mode) {
            case MODE_STICKERS: {
                mStickerFragment.backToMain();
                showFunc();
                return;
            }
            case MODE_FILTER: {
                mFilterListFragment.backToMain();
                showFunc();
                return;
            }
            case MODE_CROP: {
                mCropFragment.backToMain();
                showFunc();
                return;
            }
            case MODE_ROTATE: {
                mRotateFragment.backToMain();
                showFunc();
                return;
            }
            case MODE_TEXT: {
                mAddTextFragment.backToMain();
                showFunc();
                return;
            }
            case MODE_PAINT: {
                mPaintFragment.backToMain();
                showFunc();
                return;
            }
            case MODE_BEAUTY: {
                mBeautyFragment.backToMain();
                showFunc();
                return;
            }
            case MODE_HSL: {
                mHslFragment.backToMain();
                showFunc();
                return;
            }
        }
        // The loading dialog stays up until the delayed finish, the confirm button or the cancel
        // button.
        showLoadingDialog();
        // canAutoExit is true once the save task has succeeded, or when nothing has changed the
        // main bitmap.
        if (canAutoExit()) {
            // An unsaved exit removes the work: the single type deletes only the first image's
            // file from folderName, and the list type deletes the whole folder.
            if (!isSaved) {
                if (isTypeSingleExamination) {
                    FileUtils.delete(new File(folderName, currentImgName));
                } else {
                    FileUtils.delete(folderName);
                }
            }
            // Finishes one second later, hiding the loading dialog first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                    finish();
                }
            }, 1000);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(EditImage2Activity.this);
            // Confirm finishes without deleting any files; cancel hides the loading dialog and
            // stays on the screen.
            builder.setMessage(R.string.exit_without_save)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            mContext.finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            hideLoadingDialog();
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * save image
     */
    protected void handleClickSave() {
        // Both counters must be non-zero. mOpTimes counts bitmap changes and applyCount counts
        // apply taps, including taps in MODE_NONE or MODE_ROTATE that change nothing.
        if (mOpTimes == 0 || applyCount == 0) {
            Toast.makeText(this, getString(R.string.mod_save_tip), Toast.LENGTH_LONG).show();
        } else {
            doSaveImage();
        }
    }

    /**
     * save image
     */
    protected void doSaveImage() {
        savePicture();
    }

    /**
     * save image
     */
    public void savePicture() {
        Log.e("dzb", "savePicture : mOpTimes = " + mOpTimes);
        // With no changes there is nothing to write.
        if (mOpTimes <= 0) {
            return;
        }
        // A save that is still running is cancelled before a new one starts with the current
        // mainBitmap.
        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
        mSaveImageTask = new SaveImageTask();
        mSaveImageTask.execute(mainBitmap);
    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * @desc load image
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            // Decodes a downsampled copy sized by imageWidth and imageHeight rather than the full
            // image.
            return BitmapUtils.getSampledBitmap(params[0], imageWidth, imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Loading is not an edit, so the op count stays unchanged.
            changeMainBitmap(result, false);
        }
    }

    private final class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

        private Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            // A missing output path counts as a failed save, so onPostExecute skips the success
            // steps.
            if (TextUtils.isEmpty(saveFilePath)) {
                return false;
            }
            return BitmapUtils.saveBitmap(params[0], saveFilePath);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (dialog != null) {
                dialog.dismiss();
            }
            // Only a successful save marks the work as saved and finishes through onSaveTaskDone;
            // a failure leaves the screen open with no message.
            if (result) {
                resetOpTimes();  //reset for the continue edit
                onSaveTaskDone();
            }
        }
    }

    /**
     * @desc change the main picture
     */
    public void changeMainBitmap(Bitmap newBit, boolean needPushUndoStack) {
        // A null result is ignored and the current bitmap stays.
        if (newBit == null) {
            return;
        }
        // Passing the bitmap already shown changes nothing, so it cannot count as an edit twice; a
        // new bitmap counts as an edit only when needPushUndoStack is true.
        if (mainBitmap == null || mainBitmap != newBit) {
            if (needPushUndoStack) { //is modified
                increaseOpTimes();
            }
            mainBitmap = newBit;
        }
    }

    /**
     * Commits the active tool's change to the image. applyCount rises before the switch, so every
     * tap counts toward the save check even when no tool acts.
     */
    private final class ApplyBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            applyCount++;
            switch (mode) {
                case MODE_NONE: {
                    break;
                }
                case MODE_STICKERS: {
                    mStickerFragment.applyStickers();
                    break;
                }
                case MODE_FILTER: {
                    mFilterListFragment.applyFilterImage();
                    break;
                }
                case MODE_CROP: {
                    mCropFragment.applyCropImage();
                    break;
                }
                case MODE_ROTATE: {
                    break;
                }
                case MODE_TEXT: {
                    mAddTextFragment.applyTextImage();
                    break;
                }
                case MODE_PAINT: {
                    mPaintFragment.savePaintImage();
                    break;
                }
                case MODE_BEAUTY: {
                    mBeautyFragment.applyBeauty();
                    break;
                }
                case MODE_HSL: {
                    mHslFragment.applyHslImage();
                    break;
                }
            }
            Log.e("recovery value apply", applyCount + "====>" + mode + "---->" + bitmapMaps.size());
        }
    }

    private final class SaveBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //save text, stickers ...
            handleClickSave();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.JUMP_TO_SHOW_BOTTOMBAR) {
            // The data must be non-null here: "show" shows the bar and allows swiping, and any
            // other value hides the bar and locks the pager.
            if (eventEntity.getData().equals("show")) {
                func_layout.setVisibility(View.VISIBLE);
                viewPager.setNoScroll(false);
            } else {
                func_layout.setVisibility(View.GONE);
                viewPager.setNoScroll(true);
            }
        } else if (eventEntity.getCode() == EventBusConstants.DELETE_CURRENT_IMAGE) {
            // At least one image must remain; with a single path the delete is refused with a
            // toast.
            if (ImagePathUtils.imagePathList.size() == 1) {
                ToastUtils.showShort("最少保留一张图片");
                return;
            }
            // The file, the path entry and the page are all removed at the index the page sent. They
            // must stay in step, because initAdapter rebuilds the pages from the path list. The
            // sort screen's index map no longer matches the list, so it is dropped.
            int position = (Integer) eventEntity.getData();
            // The data must be the Integer index of a current page; deleting index 1 of [a, b, c]
            // leaves [a, c] and two rebuilt pages.
            FileUtils.delete(ImagePathUtils.imagePathList.get(position));
            ImagePathUtils.imagePathList.remove(position);
            fragmentList.remove(position);
            ImagePathUtils.imagePathMap.clear();
            viewPagerAdapter.notifyDataSetChanged();
            initAdapter();
        } else if (eventEntity.getCode() == EventBusConstants.SORT_IMAGES_1) {
            JumpActivityUtils.goNormalActivity(this, SortImageActivity.class);
        } else if (eventEntity.getCode() == EventBusConstants.CURRENT_IMAGE_AFTER_EDITOR) {
            // nothing to do here
        } else if (eventEntity.getCode() == EventBusConstants.SORT_IMAGES_3) {
            // Rebuilds the shared index map from the sorted list, so [x, y] gives {0: x, 1: y},
            // and then rebuilds the pages in that order.
            for (int i = 0; i < ImagePathUtils.imagePathList.size(); i++) {
                ImagePathUtils.imagePathMap.put(i, ImagePathUtils.imagePathList.get(i));
            }
            initAdapter();
        } else if (eventEntity.getCode() == EventBusConstants.HIDE_IMPORT_IMG_BUTTON) {
            // INVISIBLE keeps the button's space in the layout.
            tvImportPic.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Running tasks are cancelled so that their result callbacks do not act on a destroyed
        // screen.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
        // Clears the shared state in ImagePathUtils so that the next editor or sort screen starts
        // empty.
        ImagePathUtils.imagePathMap.clear();
        ImagePathUtils.oldImagePathList.clear();
        ImagePathUtils.imagePathList.clear();
        ImagePathUtils.isImageAfterEdit = false;
    }

    /**
     * count for modify times
     */
    public void increaseOpTimes() {
        // Any new change clears the saved flag, so canAutoExit asks again before leaving.
        mOpTimes += 1;
        isBeenSaved = false;
    }

    /**
     * when save the image to sdcard need resetOpTimes
     */
    public void resetOpTimes() {
        // Only the saved flag is set and mOpTimes keeps its count; canAutoExit stays true through
        // isBeenSaved until the next change.
        isBeenSaved = true;
    }

    /**
     * check the image is been modify ?
     */
    public boolean canAutoExit() {
        // After two edits and no save this returns false, so back shows the confirm dialog.
        return isBeenSaved || mOpTimes == 0;
    }

    protected void onSaveTaskDone() {
        // Asks the media scanner to index the written file, then shows a toast and closes the
        // screen.
        Uri uri = Uri.fromFile(new File(saveFilePath));
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        Toast.makeText(EditImage2Activity.this, getText(R.string.save_success_tip), Toast.LENGTH_SHORT).show();
        finish();
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }
}
