/*
 * Hosts the edit screen for one image of a set. It reads the folder, image path, position and
 * single-exam flag from its arguments, decodes a screen-bounded copy of the image in the
 * background and shows it in the zoomable main view. Each new bitmap passed to changeMainBitmap is
 * written as a JPEG into the folder on a one-thread queue, and this page's slot in the shared
 * ImagePathUtils list is then pointed at that copy. A horizontal function list picks a tool, whose
 * child fragment is swapped into the container while the crop/paint menu or the list is shown. The
 * apply and cancel buttons act on whichever tool the public mode field names, and bottom-bar, sort
 * and delete requests go out through EventBus.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.adapter.FuncAdapter;
import com.xinlan.imageeditlibrary.editimage.adapter.ImageViewTouchAdapter;
import com.xinlan.imageeditlibrary.editimage.model.FuncBean;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.utils.ImagePathUtils;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片编辑主界面
 */
public class EditImageFragment extends BaseFragment {

    /**
     * Argument keys; newInstance writes and getData reads FILE_FOLDER_PATH, FILE_PATH,
     * FILE_PATH_INDEX and EDIT_TYPE.
     */
    public static final String FILE_FOLDER_PATH = "file_folder_path";
    public static final String FILE_PATH_INDEX = "file_path_index";
    public static final String FILE_PATH = "file_path";
    public static final String SAVE_FILE_PATH = "save_file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_IS_EDIT = "image_is_edit";

    public static final String EDIT_TYPE = "edit_type";

    public static final String TIE_ZHI_PATH = "tie_zhi_path";
    /**
     * Sticker path waiting to be selected; showStickerFragment selects it once and then clears it.
     */
    private String tiezhiPath;


    /**
     * Tool codes, held both in mode and in FuncBean.getFunc(); the function list also uses 9 for
     * sort and 10 for delete, which open no tool.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_STICKERS = 1;// 贴图模式
    public static final int MODE_FILTER = 2;// 滤镜列表模式
    public static final int MODE_CROP = 3;// 剪裁模式
    public static final int MODE_ROTATE = 4;// 旋转模式
    public static final int MODE_TEXT = 5;// 文字模式
    public static final int MODE_PAINT = 6;// 涂鸦模式
    public static final int MODE_BEAUTY = 7;// 美颜模式
    public static final int MODE_HSL = 8;// HSL模式

    private EditImageFragment mContext;

    private ImageView back;                // 返回按钮

    public TextStickerView mTextStickerView;// 文字贴图View
    public StickerView mStickerView;// 贴图View
    public CropImageView mCropPanel;// 剪切View
    public RotateImageView mRotatePanel;//旋转View

    public CustomPaintView mPaintView;// 涂鸦模式画板


    public ImageViewTouch mainImage;

    public FilterListFragment mFilterListFragment;// 滤镜FilterListFragment

    public StickerFragment mStickerFragment;// 贴纸Fragment

    public CropFragment mCropFragment;// 剪切Fragment

    public RotateFragment mRotateFragment;// 旋转Fragment

    public AddTextFragment mAddTextFragment;// 文字Fragment

    public PaintFragment mPaintFragment;// 画笔Fragment

    public BeautyFragment mBeautyFragment;// 美颜Fragment

    public HslFragment mHslFragment;// HSL Fragment

    /**
     * The apply and cancel buttons and backFromTool read this to decide which tool to act on;
     * MODE_NONE means no tool is open.
     */
    public int mode = MODE_NONE;//默认为没用模式

    //撤销、应用操作次数
    protected int mOpTimes = 0;

    /**
     * Key into bitmapMaps for the snapshot being shown; apply raises it, undo lowers it to no less
     * than 0, and redo raises it to no more than the map size minus one.
     */
    public int applyCount = 0; // 恢复按钮点击 applyCount

    /**
     * Position of this image in ImagePathUtils.imagePathList; the saved copy's path is written to
     * that slot, and the delete event carries it.
     */
    public int index = 0; // 接收的是第几张图片

    public String fileFolderPath;// 文件存储路径

    public String filePath; // 当前编辑图片路径

    public String saveFilePath; // 保存图片路径

    /**
     * Together with mOpTimes this decides canAutoExit: a counted edit clears it and resetOpTimes
     * sets it.
     */
    protected boolean isBeenSaved = false;//是否已经被保存

    private ConstraintLayout cl_edit_menu; // 裁切、涂鸦，应用，退出
    private LinearLayout func_layout; // 图片编辑的功能
    private RecyclerView funcList;
    private List<FuncBean> mFuncItems = null;
    private int imageWidth, imageHeight;// 展示图片控件宽 高
    /**
     * Base64 snapshots keyed by applyCount; undo and redo decode the entry at the new key and show
     * it.
     */
    public HashMap<Integer, String> bitmapMaps = new HashMap<>(); // 历史记录截图 map

    /**
     * Last bitmap accepted by changeMainBitmap; it is compared by identity, so the same instance
     * is neither shown nor saved twice.
     */
    private Bitmap mainBitmap; //底层显示Bitmap

    // 黑板擦
    private ImageView ivEraser1;
    private ImageView ivEraser2;
    private ImageView ivEraser3;
    private ImageView ivEraser4;

    private RelativeLayout edit_layout;

    // 保存菜单
    private ImageView apply, cancel;
    private TextView tvSave, tvSave1;
    private TextView tvImportPic;
    private TextView tvCancel;
    private TextView tvCurrentIndex;
    private ViewPager viewPager;
    private Group groupEraser;
    private TextView funcName;

    private FuncAdapter funcAdapter;

    private ImageViewTouchAdapter imageViewTouchAdapter;

    private List<ImageViewTouch> imageViewTouchList = new ArrayList<>();
    /**
     * Read from EDIT_TYPE, defaulting to true when absent; true gives the three-item function list
     * and posts the event that hides the import button.
     */
    private boolean isTypeSingleExamination;

    /**
     * Arguments travel in a Bundle so getData can read them in onCreateView, also after the
     * framework recreates the fragment.
     */
    public static EditImageFragment newInstance(String folderPath, String currentImagePath, int index, boolean isTypeSingleExamination) {
        EditImageFragment fragment = new EditImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILE_FOLDER_PATH, folderPath);
        bundle.putString(FILE_PATH, currentImagePath);
        bundle.putInt(FILE_PATH_INDEX, index);
        bundle.putBoolean(EDIT_TYPE, isTypeSingleExamination);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loader is a process-wide singleton, so only the first page to open configures it.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader();// 异步加载图片控件初始化
        }
        View view = inflater.inflate(R.layout.fragment_edit_image, container, false);
        // getData must run before initView because getFuncData reads isTypeSingleExamination,
        // which getData sets. Loading can start before the views exist because onPostExecute runs
        // on the main thread only after this method has returned.
        getData();
        initView(view);
        return view;
    }

    private void getData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Half the screen is used as the decode bound, set before the load task starts.
        // On a 1080x2340 display, getSampledBitmap is asked for about 540x1170.
        imageWidth = dm.widthPixels / 2;//设置合理的图片宽度
        imageHeight = dm.heightPixels / 2;// 设置合理的图片高度
        fileFolderPath = getArguments().getString(FILE_FOLDER_PATH);
        filePath = getArguments().getString(FILE_PATH);
        index = getArguments().getInt(FILE_PATH_INDEX);
        isTypeSingleExamination = getArguments().getBoolean(EDIT_TYPE, true);

        // Deferred so that initView has built the function list first. Type 0 matches none of the
        // codes getFuncData uses (3, 4, 6, 9, 10), so the lookup finds no item and
        // showFragmentByFuncbean returns without opening a tool.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragmentByType(0);
            }
        }, 300);
        loadImage(filePath);// 异步加载图片
    }

    /**
     * 异步加载图片控件初始化
     **/
    private void initImageLoader() {
        File cacheDir = StorageUtils.getCacheDirectory(getActivity());
        // One fifth of the maximum heap goes to the memory cache; with a 256 MB heap that is about
        // 51 MB. Cached decode sizes are capped at 480x800, three threads take tasks first in,
        // first out, and the disk cache has no size limit.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        /**自定义参数*/
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity())
                .memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(options)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(3)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(maxMemory / 5))
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(getActivity()))
                .imageDecoder(new BaseImageDecoder(false))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    // 根据类型显示页面
    private void showFragmentByType(int type) {
        // Looks up the list item with this code; the result is null when the list is not built or
        // has no such code, and the next method then does nothing.
        showFragmentByFuncbean(getFuncItemByType(type));
    }

    // 根据功能项显示页面
    private void showFragmentByFuncbean(FuncBean funcBean) {
        if (funcBean == null) {
            return;
        }
        // Menus are switched by the item's display name before the tool opens: the crop and paint
        // names show the apply/cancel menu, and any other name shows the function list.
        showEdit(funcBean.getName());
        switch (funcBean.getFunc()) {
            case MODE_STICKERS:
                showStickerFragment();
                break;
            case MODE_FILTER:
                showFilterListFragment();
                break;
            case MODE_CROP:
                showCropFragment();
                break;
            case MODE_ROTATE:
                showRotateFragment();
                break;
            case MODE_TEXT:
                showAddTextFragment();
                break;
            case MODE_PAINT:
                showPaintFragment();
                break;
            case MODE_BEAUTY:
                showBeautyFragment();
                break;
            case MODE_HSL:
                showHslFragment();
                break;
            // Sort and delete open no tool and are handled by the receivers of these events;
            // delete passes index to identify the image.
            case 9:
                EventBus.getDefault().post(new EventEntity(EventBusConstants.SORT_IMAGES_1));
                break;
            case 10:
                EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_CURRENT_IMAGE, index));
                break;
            default:
                break;
        }
    }

    private void initView(View view) {
        // 黑板擦
        ivEraser1 = view.findViewById(R.id.iv_eraser_1);
        ivEraser2 = view.findViewById(R.id.iv_eraser_2);
        // The three eraser buttons set the paint width to 24, 20 or 16 dp and swap icons so that
        // exactly one shows as selected. They call mPaintFragment, which showPaintFragment creates
        // the first time the paint tool opens.
        ivEraser2.setOnClickListener((View.OnClickListener) v -> {
            ivEraser2.setImageResource(R.mipmap.icon_bc_big_sel);
            ivEraser3.setImageResource(R.mipmap.icon_bc_medium_nor);
            ivEraser4.setImageResource(R.mipmap.icon_bc_small_nor);

            mPaintFragment.setPaintWidth(SizeUtils.dp2px(24));
        });

        ivEraser3 = view.findViewById(R.id.iv_eraser_3);
        ivEraser3.setOnClickListener((View.OnClickListener) v -> {
            ivEraser2.setImageResource(R.mipmap.icon_bc_big_nor);
            ivEraser3.setImageResource(R.mipmap.icon_bc_medium_sel);
            ivEraser4.setImageResource(R.mipmap.icon_bc_small_nor);

            mPaintFragment.setPaintWidth(SizeUtils.dp2px(20));

        });
        ivEraser4 = view.findViewById(R.id.iv_eraser_4);
        ivEraser4.setOnClickListener((View.OnClickListener) v -> {
            ivEraser2.setImageResource(R.mipmap.icon_bc_big_nor);
            ivEraser3.setImageResource(R.mipmap.icon_bc_medium_nor);
            ivEraser4.setImageResource(R.mipmap.icon_bc_small_sel);

            mPaintFragment.setPaintWidth(SizeUtils.dp2px(16));
        });

        //保存/导入按钮
        tvSave = view.findViewById(R.id.tv_save);
        tvSave1 = view.findViewById(R.id.tv_save_1);
        // Of the buttons found here, only the second save button and the cancel button get
        // listeners; they apply or leave the current tool.
        tvSave1.setOnClickListener(new ApplyBtnClick());

        tvImportPic = view.findViewById(R.id.tv_import_pic);

        //取消按钮
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new CancleBtnClick());

        tvCurrentIndex = view.findViewById(R.id.tv_current_index);


        groupEraser = view.findViewById(R.id.group_eraser);

        cl_edit_menu = view.findViewById(R.id.cl_edit_menu);

        viewPager = view.findViewById(R.id.viewPager);

        mainImage = view.findViewById(R.id.main_image);
        mStickerView = view.findViewById(R.id.sticker_panel);
        mCropPanel = view.findViewById(R.id.crop_panel);
        mRotatePanel = view.findViewById(R.id.rotate_panel);
        mTextStickerView = view.findViewById(R.id.text_sticker_panel);
        mPaintView = view.findViewById(R.id.custom_paint_view);

        // 点击事件
        funcList = view.findViewById(R.id.list);
        funcName = (TextView) view.findViewById(R.id.title);
        func_layout = view.findViewById(R.id.func_layout);
        // A tap on a list item goes through showFragmentByFuncbean, the same path as the deferred
        // first selection in getData.
        funcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        funcAdapter = new FuncAdapter(getFuncData());
        funcList.setAdapter(funcAdapter);

        // 功能项点击事件
        funcAdapter.setFuncSelectListener(new FuncAdapter.FuncSelectListener() {
            @Override
            public void func(FuncBean funcBean) {
                showFragmentByFuncbean(funcBean);
            }
        });

        mainImage.setFlingListener(new ImageViewTouch.OnImageFlingListener() {
            @Override
            public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling with positive vertical velocity, which is downward in screen
                // coordinates, hides the text tool's keyboard, but only while that fragment is
                // attached.
                if (velocityY > 1.0f) {
                    closeInputMethod();
                }
            }
        });
    }




    /**
     * Replaces whatever tool is in the container on the child fragment manager. The commit is
     * asynchronous, so the fragment's views are not ready when this returns; the sticker and
     * rotate paths post their follow-up calls with a delay.
     */
    private void showFragment(BaseEditFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    // 贴纸
    private void showStickerFragment() {
        // Each tool fragment is created once with this page and then reused; on later visits
        // onShow is called before the fragment is put back into the container.
        if (mStickerFragment == null) {
            mStickerFragment = new StickerFragment(this);
        } else {
            mStickerFragment.onShow();
        }
        showFragment(mStickerFragment);
        // The pending sticker path is applied 100 ms after the fragment is shown and then cleared,
        // so it is selected only once.
        if (!TextUtils.isEmpty(tiezhiPath)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStickerFragment.selectedStickerItem(tiezhiPath);
                    tiezhiPath = null;
                }
            }, 100);
        }
    }

    private void showFilterListFragment() {
        if (mFilterListFragment == null) {
            mFilterListFragment = new FilterListFragment(this);
        } else {
            mFilterListFragment.onShow();
        }
        showFragment(mFilterListFragment);
    }

    private void showCropFragment() {
        if (mCropFragment == null) {
            mCropFragment = new CropFragment(this);
        } else {
            mCropFragment.onShow();
        }
        // Crop and paint hide the bottom bar while they are open; the apply and cancel buttons
        // post "show" to bring it back.
        showFragment(mCropFragment);
        /**隐藏底部条目 */
        EventBus.getDefault().post(new EventEntity(EventBusConstants.JUMP_TO_SHOW_BOTTOMBAR, "hide"));
    }

    private void showRotateFragment() {
        if (mRotateFragment == null) {
            mRotateFragment = new RotateFragment(this);
        } else {
            mRotateFragment.onShow();
        }
        showFragment(mRotateFragment);

        // Opening the rotate tool rotates and applies 250 ms after the fragment is shown. Pressing
        // apply in rotate mode calls this method again, so that step runs once more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRotateFragment.rotateImage();
                mRotateFragment.applyRotateImage();
            }
        }, 250);
    }

    private void showHslFragment() {
        if (mHslFragment == null) {
            mHslFragment = new HslFragment(this);
        } else {
            mHslFragment.onShow();
        }
        showFragment(mHslFragment);
    }

    private void showAddTextFragment() {
        if (mAddTextFragment == null) {
            mAddTextFragment = new AddTextFragment(this);
        } else {
            mAddTextFragment.onShow();
        }
        showFragment(mAddTextFragment);
    }

    private void showPaintFragment() {
        if (mPaintFragment == null) {
            mPaintFragment = new PaintFragment(this);
        } else {
            mPaintFragment.onShow();
        }
        showFragment(mPaintFragment);
        /**隐藏底部条目 */
        EventBus.getDefault().post(new EventEntity(EventBusConstants.JUMP_TO_SHOW_BOTTOMBAR, "hide"));
    }

    private void showBeautyFragment() {
        if (mBeautyFragment == null) {
            mBeautyFragment = new BeautyFragment(this);
        } else {
            mBeautyFragment.onShow();
        }
        showFragment(mBeautyFragment);
    }

    private void showEdit(String naming) {
        // Crop sets the eraser group INVISIBLE rather than GONE, so it keeps its layout space in
        // the menu; paint makes it visible. The compared names are the display names set in
        // getFuncData.
        if ("裁剪".equals(naming)) {
            groupEraser.setVisibility(View.INVISIBLE);
            func_layout.setVisibility(View.GONE);
            cl_edit_menu.setVisibility(View.VISIBLE);
        } else if ("涂鸦".equals(naming)) {
            groupEraser.setVisibility(View.VISIBLE);
            func_layout.setVisibility(View.GONE);
            cl_edit_menu.setVisibility(View.VISIBLE);
        } else {
            cl_edit_menu.setVisibility(View.GONE);
            func_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Does the same as the fallback branch of showEdit: it hides the edit menu and shows the
     * function list.
     */
    public void showFunc() {
        cl_edit_menu.setVisibility(View.GONE);
        func_layout.setVisibility(View.VISIBLE);
    }

    private List<FuncBean> getFuncData() {
        // The list is built once and cached; later calls return the same list, so the single-exam
        // flag is read only on the first call.
        if (mFuncItems != null) {
            return mFuncItems;
        }
        mFuncItems = new ArrayList<>();
        FuncBean cut = new FuncBean(MODE_CROP, "裁剪", R.mipmap.icon_cj);
        FuncBean rotate = new FuncBean(MODE_ROTATE, "旋转", R.mipmap.icon_xz);
        FuncBean sort = new FuncBean(9, "排序", R.mipmap.icon_px);
        FuncBean paint = new FuncBean(MODE_PAINT, "涂鸦", R.mipmap.icon_cc);
        FuncBean delete = new FuncBean(10, "删除", R.mipmap.icon_lj);
        mFuncItems.add(cut);
        mFuncItems.add(rotate);
        // 上传试卷 去除 排序功能
        if (isTypeSingleExamination) {
            EventBus.getDefault().post(new EventEntity(EventBusConstants.HIDE_IMPORT_IMG_BUTTON));
            mFuncItems.add(paint);
        } else {
            mFuncItems.add(sort);
            mFuncItems.add(paint);
            mFuncItems.add(delete);
        }
        return mFuncItems;
    }

    private FuncBean getFuncItemByType(int type) {
        if (mFuncItems == null) {
            return null;
        }
        for (FuncBean item : mFuncItems) {
            if (item.getFunc() == type) {
                return item;
            }
        }
        return null;
    }

    private void closeInputMethod() {
        if (mAddTextFragment != null && mAddTextFragment.isAdded()) {
            mAddTextFragment.hideInput();
        }
    }

    private LoadImageTask mLoadImageTask;

    /**
     * Only the latest request can finish: a running task is cancelled first, and a cancelled
     * AsyncTask calls onCancelled instead of onPostExecute.
     */
    public void loadImage(String filepath) {
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(filepath);
    }

    private String localImagePath;// 本地存储路径
    // Saves of this page run one at a time, in the order they were asked for, on a thread that
    // ends when idle; the loading dialog closes when the last pending save is done.
    private final ExecutorService saveExecutor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final AtomicInteger pendingSaves = new AtomicInteger();

    /**设置底部显示大图**/
    public void changeMainBitmap(Bitmap newBit, boolean needPushNewStack) {
        // The copy's path is the folder string followed by the source file name, so the folder
        // must end with a separator: '/x/exam/' and '/y/a.jpg' give '/x/exam/a.jpg'. The path is
        // set even when newBit is null.
        localImagePath = fileFolderPath + FileUtils.getFileName(filePath);
        if (newBit == null) {
            return;
        }
        // Only a different instance is shown and saved; passing the current bitmap again does
        // nothing. The load task passes false, so the first display does not count as an edit,
        // while undo and redo pass true.
        if (mainBitmap == null || (mainBitmap != null && mainBitmap != newBit)) {

            if (needPushNewStack) {
                increaseOpTimes();
            }
            mainBitmap = newBit;
            mainImage.setImageBitmap(mainBitmap);
            mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            // The dialog is hidden in the finally block of the last pending save, so it closes
            // whether or not the write succeeds.
            showLoadingDialog();
            saveBitmapToLocal(mainBitmap, localImagePath);
        }
    }

    /**把 bitmap 保存到指定的本地路径*/
    private void saveBitmapToLocal(Bitmap bitmap, String fileLocalPath) {
        // The count rises on the calling thread before the task is queued, so a save queued while
        // another runs keeps it above zero. Two saves take the count from 2 to 1 to 0, and only
        // the second hides the dialog.
        pendingSaves.incrementAndGet();
        saveExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Any old file is removed first, and the bitmap is then written as JPEG at quality
                // 90. The bitmap captured here is the one written, even if mainBitmap changes in
                // the meantime.
                FileUtils.createFileByDeleteOldFile(fileLocalPath);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(fileLocalPath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("保存失败");
                } finally {
                    // This page's entry of the shared path list is updated and the dialog is closed
                    // on both the success and the failure path.
                    getLocalImagePath();
                    if (pendingSaves.decrementAndGet() == 0) {
                        hideLoadingDialog();
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    // baseDir = FILE_FOLDER_PATH（"file_folder_path"）原始图片存储路径
    private void getLocalImagePath() {
        // This page's entry of the shared list now names its copy in the folder; the other
        // entries and the order (which the sort screen sets) stay as they are.
        synchronized (ImagePathUtils.class) {
            // An index outside the list leaves it untouched; the lock only orders writers that
            // also synchronize on ImagePathUtils.class.
            if (index < ImagePathUtils.imagePathList.size()) {
                ImagePathUtils.imagePathList.set(index, localImagePath);
            }
        }
    }

    /**
     * Decodes the file within the half-screen bound off the main thread and hands the result to
     * changeMainBitmap on the main thread; a null decode only sets localImagePath.
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            return BitmapUtils.getSampledBitmap(params[0], imageWidth,
                    imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            changeMainBitmap(result, false);
        }

    }

    /**
     * 应用当前编辑
     */
    private final class ApplyBtnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // applyCount rises on every press, even with no tool open, and the bottom bar is shown
            // again in every mode.
            applyCount++;
            switch (mode) {
                case MODE_CROP:
                    mCropFragment.applyCropImage();
                    break;
                case MODE_STICKERS:
                    mStickerFragment.applyStickers();
                    break;
                case MODE_PAINT:
                    mPaintFragment.savePaintImage();
                    break;
                case MODE_ROTATE:
                    showRotateFragment();
                    break;
                case MODE_FILTER:
                    mFilterListFragment.applyFilterImage();
                    break;
                case MODE_TEXT:
                    mAddTextFragment.applyTextImage();
                    break;
                case MODE_BEAUTY:
                    mBeautyFragment.applyBeauty();
                    break;
                case MODE_HSL:
                    mHslFragment.applyHslImage();
                    break;
                default:
                    break;
            }
            /**重新显示底部操作条目*/
            EventBus.getDefault().post(new EventEntity(EventBusConstants.JUMP_TO_SHOW_BOTTOMBAR, "show"));
        }
    }

    private class CancleBtnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            /**重新显示底部操作条目*/
            EventBus.getDefault().post(new EventEntity(EventBusConstants.JUMP_TO_SHOW_BOTTOMBAR, "show"));
            // Cases 2, 5, 6, 7 and 8 are MODE_FILTER, MODE_TEXT, MODE_PAINT, MODE_BEAUTY and
            // MODE_HSL, and each tool leaves through its backToMain. With no tool open, the menu
            // is swapped back to the function list here.
            switch (mode) {
                case MODE_CROP:
                    mCropFragment.backToMain();
                    break;
                case MODE_STICKERS:
                    mStickerFragment.backToMain();
                    break;
                case MODE_ROTATE:
                    mRotateFragment.backToMain();
                    break;
                case 2:
                    mFilterListFragment.backToMain();
                    break;
                case 5:
                    mAddTextFragment.backToMain();
                    break;
                case 6:
                    mPaintFragment.backToMain();
                    break;
                case 7:
                    mBeautyFragment.backToMain();
                    break;
                case 8:
                    mHslFragment.backToMain();
                    break;
                default:
                    cl_edit_menu.setVisibility(View.GONE);
                    func_layout.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * 撤销
     */
    private class RevokeImgClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Steps back one snapshot and never goes below key 0: from 2 it shows snapshot 1, and
            // from 0 it stays at 0. Passing true counts the change as an edit.
            applyCount--;
            Log.e("recovery value jian", applyCount + "--->" + bitmapMaps.size());
            if (applyCount < 0) {
                applyCount = 0;
            }
            changeMainBitmap(BitmapUtils.base64ToBitmap(bitmapMaps.get(applyCount)), true);
        }
    }

    /**
     * 恢复
     */
    private class RecoveryImgClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            applyCount++;
            Log.e("recovery value plus", applyCount + "--->" + bitmapMaps.size());
            // Steps forward, clamped to the last key: with 3 snapshots, 2 goes to 3 and back to 2,
            // so the same snapshot is decoded and shown again.
            if (applyCount >= bitmapMaps.size()) {
                applyCount = bitmapMaps.size() - 1;
            }
            changeMainBitmap(BitmapUtils.base64ToBitmap(bitmapMaps.get(applyCount)), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending load so that its onPostExecute does not run against this destroyed page.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
    }

    /**
     * Each counted edit marks the page unsaved until resetOpTimes is called.
     */
    public void increaseOpTimes() {
        mOpTimes++;
        isBeenSaved = false;
    }

    /**
     * Marks the page saved without zeroing mOpTimes, so canAutoExit depends on this flag until the
     * next edit.
     */
    public void resetOpTimes() {
        isBeenSaved = true;
    }

    /**
     * True when nothing has been edited, or when resetOpTimes followed the last edit.
     */
    public boolean canAutoExit() {
        return isBeenSaved || mOpTimes == 0;
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }

    /** Leaves the open tool as its cancel button does; false when no tool is open. */
    public boolean backFromTool() {
        // tvCancel is null before initView; otherwise the click runs CancleBtnClick, which
        // dispatches on mode.
        if (mode == MODE_NONE || tvCancel == null) {
            return false;
        }
        tvCancel.performClick();
        return true;
    }

}
