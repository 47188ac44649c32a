/*
 * Lets the user adjust the hue, saturation and brightness of the host editor's main bitmap with
 * three seek bars. Releasing any bar calls doHslTask, which cancels a pending HslTask and starts a
 * new one. The task copies the main bitmap off the UI thread, filters it through changeImageTheme
 * and shows the result in the host's image view. The result is kept only through mResultBitmapRef.
 * applyHslImage commits it to the host and records it as Base64, and backToMain resets the bars
 * and restores the host view.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.xinlan.imageeditlibrary.BaseActivity;
import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import java.lang.ref.WeakReference;

/**
 * 色相饱和明度 调整
 */
public class HslFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener {
	/**
	 * onShow writes this same value, 8, into the host's mode.
	 */
	public static final int INDEX = 8;
	public static final String TAG = HslFragment.class.getName();

	private View mainView;
	private SeekBar mSbSexiang;
	private SeekBar mSbBaohedu;
	private SeekBar mSbLiangdu;

	private int mSexiangValue = 0;
	private int mBaoheduValue = 0;
	private int mLiangduValue = 0;
	private HslTask mHandleTask;
	/**
	 * Null means no task has finished since the last reset, so applyHslImage has nothing to
	 * commit.
	 */
	private WeakReference<Bitmap> mResultBitmapRef;
	private EditImageFragment editImageFragment;
	/**
	 * A fresh ARGB_8888 copy of the main bitmap is made by onShow and again on every task run, so
	 * each adjustment starts from the committed main image rather than from the previous preview.
	 */
	private Bitmap srcBitmap;
	
	public HslFragment(){
		
	}
	
	public HslFragment(EditImageFragment editImageFragment){
		super();
		this.editImageFragment = editImageFragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.fragment_hsl, null);
		mSbSexiang = (SeekBar) mainView.findViewById(R.id.sb_sexiang);
		mSbBaohedu = (SeekBar) mainView.findViewById(R.id.sb_baohedu);
		mSbLiangdu = (SeekBar) mainView.findViewById(R.id.sb_liangdu);
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A fragment built with the no-argument constructor has no host, so its listeners are
		// never attached and the tool does nothing.
		if (editImageFragment == null) {
			return;
		}
		mSbSexiang.setOnSeekBarChangeListener(this);
		mSbBaohedu.setOnSeekBarChangeListener(this);
		mSbLiangdu.setOnSeekBarChangeListener(this);
		onShow();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Work starts only when a drag ends, not on every progress tick, so each gesture runs at
		// most one filter pass.
		doHslTask();
	}

	/**
	 * 色相饱和明度 动作
	 */
	protected void doHslTask() {
		// Cancelling means the older task's onPostExecute never runs, so a stale preview cannot
		// overwrite a newer one; its onCancelled still dismisses its dialog.
		if (mHandleTask != null && (!mHandleTask.isCancelled())) {
			mHandleTask.cancel(true);
		}
		mSexiangValue = mSbSexiang.getProgress();
		mBaoheduValue = mSbBaohedu.getProgress();
		mLiangduValue = mSbLiangdu.getProgress();
		
		// A progress of 0 is raised to 1, so the saturation and brightness factors stay at the
		// identity value 1 instead of 0; hue becomes a 1 degree rotation.
		if (mSexiangValue == 0) {
	         mSexiangValue = 1;
	    }
	    if (mBaoheduValue == 0) {
	        mBaoheduValue = 1;
	    }
	    if (mLiangduValue == 0) {
	        mLiangduValue = 1;
	    }

		mHandleTask = new HslTask(mSexiangValue, mBaoheduValue, mLiangduValue);
		mHandleTask.execute(0);
	}

	/**
	 * 返回主工具栏
	 */
	@Override
	public void backToMain() {
		mSexiangValue = 0;
		mBaoheduValue = 0;
		mLiangduValue = 0;
		// With the reference dropped, a later applyHslImage just returns to the main toolbar.
		mResultBitmapRef = null;
		mSbSexiang.setProgress(0);
		mSbBaohedu.setProgress(0);
		mSbLiangdu.setProgress(0);

		this.editImageFragment.mode = 0;
		// Shows the committed main bitmap again, discarding any preview that was not applied.
		this.editImageFragment.mainImage.setImageBitmap(editImageFragment.getMainBit());
		this.editImageFragment.mainImage.setVisibility(View.VISIBLE);
		this.editImageFragment.mainImage.setScaleEnabled(true);
		this.editImageFragment.showFunc();
	}

	@Override
	public void onShow() {
		this.editImageFragment.mode = 8;
		this.editImageFragment.mainImage.setImageBitmap(this.editImageFragment.getMainBit());
		this.editImageFragment.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
		this.editImageFragment.mainImage.setScaleEnabled(false);
		srcBitmap = Bitmap.createBitmap(
				editImageFragment.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
	}

	/**
	 * 应用效果
	 */
	public void applyHslImage() {
		// No task has finished since the tool was last opened, so there is nothing to apply.
		if (mResultBitmapRef == null) {
			backToMain();
			return;
		}
		// The weak reference may already be cleared; in that case nothing is committed, but the
		// tool still closes.
		if (mResultBitmapRef.get() != null) {
			editImageFragment.changeMainBitmap(mResultBitmapRef.get(), true);
			String bitmapBase64 = BitmapUtils.bitmapToBase64(mResultBitmapRef.get());
			// Stores the committed image as Base64 under the host's current applyCount.
			editImageFragment.bitmapMaps.put(editImageFragment.applyCount ,bitmapBase64);
		}

		backToMain();
	}

	/**
	 * 重点类  调整色相，饱和度及亮度
	 * 增加图片显示加载效果，避免计算耗时，影响体验。
	 */
	private final class HslTask extends AsyncTask<Integer, Void, Bitmap> {
		private float seXiangValue;
		private float baoheduValue;
		private float liangduValue;
		private String type;
		private Dialog dialog;

		public HslTask(float seXiangValue, float baoheduValue, float liangduValue) {
			this.seXiangValue = seXiangValue;
			this.baoheduValue = baoheduValue;
			this.liangduValue = liangduValue;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = BaseActivity.getLoadingDialog(getActivity(), R.string.handing, false);
			dialog.show();
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			srcBitmap = Bitmap.createBitmap(
					editImageFragment.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
			return changeImageTheme(srcBitmap, this.seXiangValue, this.baoheduValue,
					this.liangduValue);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			dialog.dismiss();
		}

		@Override
		protected void onCancelled(Bitmap result) {
			super.onCancelled(result);
			dialog.dismiss();
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// A null result leaves both the current preview and mResultBitmapRef unchanged.
			if (result == null) {
				return;
			}
			mResultBitmapRef = new WeakReference<>(result);
			editImageFragment.mainImage.setImageBitmap(mResultBitmapRef.get());
			// Re-syncs the crop panel to where the image view now draws the new bitmap.
			editImageFragment.mCropPanel.setCropRect(editImageFragment.mainImage.getBitmapRect());
		}

	}
	

	/**
	 * 色相饱和度的处理
	 * 
	 * @param bmp
	 * @param seXiangValue
	 * @param baoheduValue
	 * @param liangduValue
	 */
	private Bitmap changeImageTheme(Bitmap bmp, 
			float seXiangValue, float baoheduValue, float liangduValue) {

		// Uses the progress value directly as degrees of hue rotation.
		ColorMatrix cm1 = new ColorMatrix();
		cm1.setRotate(0, seXiangValue);
		cm1.setRotate(1, seXiangValue);
		cm1.setRotate(2, seXiangValue);

		ColorMatrix cm2 = new ColorMatrix();
		cm2.setSaturation(baoheduValue);

		ColorMatrix cm3 = new ColorMatrix();
		// Scales R, G and B by the same factor and leaves alpha at 1. For example, progress 2
		// doubles each channel, so a value of 100 becomes 200 and 200 clamps to 255.
		cm3.setScale(liangduValue, liangduValue, liangduValue, 1);

		ColorMatrix cmd = new ColorMatrix();
		// postConcat multiplies from the left, so cmd = cm3·cm2·cm1: hue is applied first, then
		// saturation, then brightness.
		cmd.postConcat(cm1);
		cmd.postConcat(cm2);
		cmd.postConcat(cm3);

		Bitmap resultBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBmp);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColorFilter(new ColorMatrixColorFilter(cmd));

		// Draws the source through the combined filter into a new bitmap of the same size, leaving
		// bmp itself untouched.
		canvas.drawBitmap(bmp, 0, 0, paint);
		return resultBmp;
	}

	/**
	 * 返回按钮监听
	 */
	private final class BackToMenuClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			backToMain();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops an unfinished task so it does not update the host after this fragment is
		// destroyed.
		if (mHandleTask != null && (!mHandleTask.isCancelled())) {
			mHandleTask.cancel(true);
		}
	}

	
}
