/*
 * Rotates and mirrors the host editor's main bitmap through the host's RotateImageView2 panel.
 * onShow hides the main image view, loads the main bitmap and its on-screen rectangle into the
 * panel, and resets the angle. After that, the seek bar, the buttons and the public rotate methods
 * pass an absolute angle from currentAngel to the panel. applyRotateImage renders the panel's
 * rotation and scale into a new bitmap on a background task, then commits it to the host and
 * records it as Base64. backToMain only switches visibility back to the main image.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView2;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

/**
 * 旋转图片
 *
 * 解决镜像功能最大的瓶颈  镜像以后如何实现平滑旋转
 * 解决剪裁刚开始的显示，旋转以后的改变的结果，剪裁完各种情况下的镜像效果
 * 剪裁图片叠加 上一个操作包括贴图
 */
public class RotateFragment2 extends BaseEditFragment {
	public static final String TAG = RotateFragment2.class.getName();
	public static final int INDEX = 4;
    /**
     * An absolute rotation in degrees; every caller sends the whole angle, not a step, to the
     * panel.
     */
    private int currentAngel = 0;
	private RotateImageView2 mRotatePanel;
	private View mainView;
	private SeekBar mSeekBar;
	private ImageView rotate_90;
	private ImageView rotate_left_right;
	private ImageView rotate_up_down;
	private String tempImgPath="";
	private EditImageFragment2 editImageFragment;
	public RotateFragment2(){
		
	}
	
	public RotateFragment2(EditImageFragment2 editImageFragment){
		super();
		this.editImageFragment = editImageFragment;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainView =inflater.inflate(R.layout.fragment_edit_image_rotate, null);
		return mainView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(editImageFragment == null) {
			return;
		}

		rotate_90 = (ImageView) mainView.findViewById(R.id.rotate_90);
		rotate_left_right = (ImageView) mainView.findViewById(R.id.rotate_left_right);
		rotate_up_down = (ImageView) mainView.findViewById(R.id.rotate_up_down);

		mSeekBar=(SeekBar)mainView.findViewById(R.id.rotate_bar);
		mSeekBar.setProgress(0);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The seek bar sets the angle outright, replacing any earlier 90 degree or
				// single-step turns.
				currentAngel=progress;
				mRotatePanel.rotateImage(currentAngel);
			}
		});

		rotate_90.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentAngel+=90;
				// Only an exact 360 wraps to 0. For example, 300 from the seek bar plus 90 gives
				// 390, which is passed on unchanged.
				if (currentAngel == 360) {
					currentAngel = 0;
				}
				mRotatePanel.rotateImage(currentAngel);
			}
		});

		rotate_left_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRotatePanel.mirrorLR(currentAngel);
			}
		});


		rotate_up_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRotatePanel.mirrorUD(currentAngel);
			}
		});

		// Takes the panel from the host before onShow, so the listeners above have a target.
		mRotatePanel = this.editImageFragment.mRotatePanel;
		onShow();
	}

    /**重点类 ，显示重新处理
     *
     */
	@Override
	public void onShow() {
	    currentAngel=0;
		this.editImageFragment.mainImage.setImageBitmap(this.editImageFragment.getMainBit());
		this.editImageFragment.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);                //变换比例
		this.editImageFragment.mainImage.setVisibility(View.GONE);

		// Resets the seek bar held by the host's mRotateFragment. Changing it from a non-zero
		// value also fires the listener, which rotates the panel to 0.
		this.editImageFragment.mRotateFragment.mSeekBar.setProgress(0);
		// Gives the panel the main bitmap together with its rectangle in the fit-to-screen view,
		// so the preview starts at the same size and position.
		this.editImageFragment.mRotatePanel.addBit(this.editImageFragment.getMainBit(), this.editImageFragment.mainImage.getBitmapRect());   //矩阵 ：旋转和变化。关键数据变化
		this.editImageFragment.mRotatePanel.reset();
		this.editImageFragment.mRotatePanel.setVisibility(View.VISIBLE);
	}


	@Override
	public void backToMain() {
		this.editImageFragment.mainImage.setVisibility(View.VISIBLE);
		mRotatePanel.setVisibility(View.GONE);
	}
	

	private final class SaveRotateImageTask extends AsyncTask<Bitmap, Void, Bitmap> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onCancelled(Bitmap result) {
			super.onCancelled(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(Bitmap... params) {
			//1.onProgressChanged() 的基础上来的
			//2.通过矩阵，来变换坐标变换  放大图片到全屏
			RectF rect = mRotatePanel.getImageNewRect();
			Bitmap bitmap = params[0];
			// The output takes the size of the panel's rotated image rectangle, truncated to whole
			// pixels.
			Bitmap tmpBit = Bitmap.createBitmap((int)rect.width(), (int)rect.height(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(tmpBit);
			int offsetW = bitmap.getWidth()>>1;
			int offsetH = bitmap.getHeight()>>1;
			float offsetX = rect.width()/2f;
			float offsetY = rect.height()/2f;
			// Centres the unscaled bitmap in the output. For a 400x300 bitmap in a 500x500 rect,
			// the offsets are 200 and 150 and the centre is (250, 250), giving tmpRect (50, 100,
			// 450, 400).
			RectF tmpRect = new RectF(offsetX-offsetW,offsetY-offsetH,offsetX-offsetW + bitmap.getWidth(),offsetY-offsetH +bitmap.getHeight());
			canvas.save();
			// Scales and then rotates, both about the output centre, with the panel's values; save
			// and restore undo these canvas changes after drawing.
			canvas.scale(mRotatePanel.getScaleX(),mRotatePanel.getScaleY(),rect.width()/2f,rect.height()/2f);
			canvas.rotate(mRotatePanel.getRotateAngle(), rect.width()/2f, rect.height()/2f);
			canvas.drawBitmap(bitmap,new Rect(0,0,bitmap.getWidth(),bitmap.getHeight()),tmpRect,null);
			canvas.restore();


			return tmpBit;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			if (result == null) {
				return;
			}
			// Commits the rendered bitmap to the host, then re-syncs the crop rectangle to the new
			// image bounds.
			editImageFragment.changeMainBitmap(result,true);
			
			editImageFragment.mCropPanel.setCropRect(editImageFragment.mainImage.getBitmapRect());
            String bitmapBase64 = BitmapUtils.bitmapToBase64(result);
            // Records the committed image as Base64 under the host's current applyCount.
            editImageFragment.bitmapMaps.put(editImageFragment.applyCount ,bitmapBase64);
            
			backToMain();
		}

	}

	public void applyRotateImage() {
		// If the panel reports no edit, the tool closes without creating a new bitmap.
		if(!mRotatePanel.isEdit()){
			backToMain();
			return;
		}
		new SaveRotateImageTask().execute(editImageFragment.getMainBit());
	}
    /**
     * Raises the angle by one degree, so 359 wraps to 0.
     */
    public void rotateImage(){
        currentAngel+=1;
		if(currentAngel==360){
			currentAngel=0;
		}
        mRotatePanel.rotateImage(currentAngel);
    }
    public void rotate90Image(){
        currentAngel+=90;
        if(currentAngel==360){
			currentAngel=0;
		}
        mRotatePanel.rotateImage(currentAngel);
    }
    /**
     * Lowers the angle by one degree: 1 becomes 360 rather than 0, while a starting value of 0
     * becomes -1.
     */
    public void rotateNImage(){
        currentAngel-=1;
        if(currentAngel==0){
			currentAngel=360;
		}
        mRotatePanel.rotateImage(currentAngel);
    }
}
