/*
 * Shows one image file for editing. It decodes the file at about half screen size on a background
 * task, displays it in a zoomable view, and writes every new main bitmap back over that same file
 * as a JPEG, one save at a time, behind a loading dialog. A RotateFragment2 child, shown 300 ms
 * after the view is created, handles rotation. The rotate buttons forward to it after 250 ms, and
 * an EventBus rotate event for this file's path makes it apply its rotation. The load task, save
 * queue, buttons and event handlers all share mainBitmap and filePath.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.FileUtils;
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
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView2;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;
import com.xinlan.imageeditlibrary.editimage.widget.ImagePreviewDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片编辑
 */

public class EditImageFragment2 extends BaseFragment{
    public static final String FILE_PATH_INDEX = "file_path_index";
    /**
     * Argument key under which newInstance stores the image path; getData reads it back, so the
     * fragment needs to be created through newInstance or getArguments returns null.
     */
    public static final String FILE_PATH = "file_path";
    public static final String FILE_FOLDER_PATH = "file_folder_path";
    public static final String EDIT_TYPE = "edit_type";

    public String filePath;
    public String fileFolderPath;

    /**
     * Current image shown in mainImage; null until the first load finishes.
     */
    private Bitmap mainBitmap;
    public ImageViewTouch mainImage;

    public RotateFragment2 mRotateFragment;
    public RotateImageView2 mRotatePanel;
    public CropImageView mCropPanel;
    private LoadImageTask mLoadImageTask;
    /**
     * Counts edits passed to changeMainBitmap with needPushUndoStack true; increaseOpTimes also
     * clears isBeenSaved.
     */
    protected int mOpTimes = 0;
    public int applyCount = 0;
    protected boolean isBeenSaved = false;
    public HashMap<Integer, String> bitmapMaps = new HashMap<>();
    private int imageWidth,imageHeight;
    // Saves of this page run one at a time, in the order they were asked for, on a thread that
    // ends when idle; the loading dialog closes when the last pending save is done.
    private final ExecutorService saveExecutor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * Number of saves queued or running. It is raised before a task is submitted, so a save still
     * waiting in the queue keeps the dialog open.
     */
    private final AtomicInteger pendingSaves = new AtomicInteger();
    // Posts the rotate panel; what is still pending is dropped when the page is destroyed.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView ivAntiClockwise1, ivClockwise1, ivClockwise90;
    private TextView tvIdentify, tvShow;

    /**
     * Passes the path as a fragment argument, which is restored if the fragment is recreated.
     */
    public static EditImageFragment2 newInstance(String filePath) {
        EditImageFragment2 editImageFragment2 = new EditImageFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(FILE_PATH, filePath);
        editImageFragment2.setArguments(bundle);
        return editImageFragment2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The image loader is a process-wide singleton, so only the first page that finds it
        // uninitialized configures it.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader();
        }
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_edit_image2, container, false);
        // getData starts the load before initView sets mainImage. This works because onPostExecute
        // is delivered on the main thread only after onCreateView has returned.
        getData();
        initView(view);
        return view;
    }

    private void getData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Images are decoded at roughly half the screen size, set before the load
        // task starts; for example, 1080×2340 gives 540×1170.
        imageWidth = (dm.widthPixels / 2);
        imageHeight = (dm.heightPixels / 2);

        filePath = getArguments().getString(FILE_PATH);
        // Runs 300 ms later on the main looper, after onCreateView has returned; onDestroy drops
        // it if the page is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showRotateFragment();
            }
        },300);
        loadImage(filePath);
    }

    private void initImageLoader() {
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3.
        int threadPriority = Thread.NORM_PRIORITY - 2;
        File cacheDir = StorageUtils.getCacheDirectory(getActivity());
        // The memory cache gets a fifth of the heap limit; for example, a 256 MB limit gives about
        // 51 MB.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getActivity()).memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(options)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3).threadPriority(threadPriority)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(maxMemory / 5))
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(getActivity()))
                .imageDecoder(new BaseImageDecoder(false))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        ImageLoader.getInstance().init(config);
    }

    private void initView(View view) {
        tvIdentify = (TextView) view.findViewById(R.id.tv_identify);
        ivAntiClockwise1 = (ImageView) view.findViewById(R.id.iv_anticlockwise_1);
        ivClockwise1 = (ImageView) view.findViewById(R.id.iv_clockwise_1);
        ivClockwise90 = (ImageView) view.findViewById(R.id.iv_clockwise_90);
        mainImage = (ImageViewTouch) view.findViewById(R.id.main_image);
        tvShow = (TextView) view.findViewById(R.id.tv_show);

        mRotatePanel = view.findViewById(R.id.rotate_panel);
        mCropPanel = view.findViewById(R.id.crop_panel);

        tvIdentify.setOnClickListener(listener);
        ivAntiClockwise1.setOnClickListener(listener);
        ivClockwise1.setOnClickListener(listener);
        ivClockwise90.setOnClickListener(listener);
        tvShow.setOnClickListener(listener);
    }

    private void showFragment(BaseEditFragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);
        // The transaction can run from a delayed post after the host has saved its state, where
        // commit would throw, so commitAllowingStateLoss is used.
        ft.commitAllowingStateLoss();
    }
    private void showRotateFragment() {
        // The child is created once and reused; later calls let it refresh through onShow before
        // it is swapped back in.
        if (mRotateFragment == null) {
            mRotateFragment = new RotateFragment2(this);
        } else {
            mRotateFragment.onShow();
        }
        showFragment(mRotateFragment);
    }

    public void loadImage(String filepaht) {
        // A cancelled AsyncTask does not reach onPostExecute, so only the newest load can replace
        // the main bitmap.
        if (mLoadImageTask != null)
            mLoadImageTask.cancel(true);
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(filepaht);
    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            // Uses the half-screen bounds computed in getData; changeMainBitmap ignores a null
            // result.
            return BitmapUtils.getSampledBitmap(params[0], imageWidth, imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            changeMainBitmap(result, false);
        }
    }

    public void changeMainBitmap(Bitmap newBit, boolean needPushUndoStack) {
        if (newBit == null) {
            return;
        }
        // Since newBit is not null here, this is true exactly when newBit is a different object
        // from the current bitmap. Passing the same bitmap again neither counts an edit nor saves.
        if (mainBitmap == null || mainBitmap != newBit) {
            if (needPushUndoStack) {
                increaseOpTimes();
            }
            mainBitmap = newBit;
            mainImage.setImageBitmap(mainBitmap);
            mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            // The dialog is hidden by the last pending save's finally block, on success or failure.
            showLoadingDialog();
            // Every new bitmap, including the one from the first load, is written over filePath,
            // so the file on disk follows what is shown.
            saveBitmapToLocal(mainBitmap, filePath);
        }
    }

    private void saveBitmapToLocal(final Bitmap bitmap, final String path) {
        // For example, two saves queued back to back raise the count to 2. The first finally block
        // drops it to 1 and leaves the dialog up; the second drops it to 0 and hides it.
        pendingSaves.incrementAndGet();
        saveExecutor.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fileOutputStream = null;
                // The old file is deleted and an empty one created before the stream opens, so the
                // previous content is gone before compression starts.
                FileUtils.createFileByDeleteOldFile(path);
                try {
                    fileOutputStream = new FileOutputStream(path);
                    // JPEG at quality 90 out of 100; this format keeps no alpha channel.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure is reported only by a short toast and the stack trace; the caller
                    // is not told.
                    ToastUtils.showShort("保存失败");
                }finally {
                    // Runs on the save thread, on success and failure alike, before the stream is
                    // closed.
                    if (pendingSaves.decrementAndGet() == 0) {
                        hideLoadingDialog();
                    }
                    if(fileOutputStream != null){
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

    private View.OnClickListener listener = view -> {
        if (view.getId() == R.id.tv_identify) {
            // Posts an IDENTIFY_IMAGE_WORD event carrying this image's path for other subscribers
            // to handle.
            EventBus.getDefault().post(new EventEntity(EventBusConstants.IDENTIFY_IMAGE_WORD, filePath));
        } else if (view.getId() == R.id.iv_anticlockwise_1) {
            // Each rotate button calls the child fragment 250 ms later on the current thread's
            // looper. These calls need mRotateFragment, which the 300 ms post in getData creates.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRotateFragment.rotateNImage();
                }
            },250);
        } else if (view.getId() == R.id.iv_clockwise_1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRotateFragment.rotateImage();
                }
            },250);
        } else if (view.getId() == R.id.iv_clockwise_90) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRotateFragment.rotate90Image();
                }
            },250);
        } else if (view.getId() == R.id.tv_show) {
            // Previews the file at filePath, which holds the latest bitmap once pending saves have
            // finished.
            ImagePreviewDialog previewDialog = new ImagePreviewDialog(requireContext(), filePath);
            previewDialog.show();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity eventEntity){
        if (eventEntity.getCode() == EventBusConstants.ROTATE_LOCAL_IMAGE){
            // Every registered page receives this event, so the path check lets only the page for
            // that file apply its rotation.
            if (filePath.equals(eventEntity.getData().toString())){ // 仅处理本图片
                mRotateFragment.applyRotateImage();
            }
        }else if (eventEntity.getCode() == EventBusConstants.HIDE_BUTTON_IDENTIFY){
            // The event data must be a Boolean for this cast; true hides the button with
            // INVISIBLE, which keeps its layout space.
            boolean isBorder = (boolean) eventEntity.getData();
            if (isBorder){
                tvIdentify.setVisibility(View.INVISIBLE);
            }else {
                tvIdentify.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getLocalImagePath() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending load from delivering into a destroyed view, and the handler
        // purge below drops the rotate-panel post if it has not run yet.
        if (mLoadImageTask != null)
            mLoadImageTask.cancel(true);
        handler.removeCallbacksAndMessages(null);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Records one more edit and marks the work unsaved.
     */
    public void increaseOpTimes() {
        mOpTimes++;
        isBeenSaved = false;
    }

    // 取得当前主图
    public Bitmap getMainBit() {
        // Null until the first load reaches changeMainBitmap.
        return mainBitmap;
    }

}
