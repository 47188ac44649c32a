/*
 * Shows an empty-state tip block made of an inflated layout with a title, a description, an
 * optional image and an action button, filled once from XML attributes when the view is built. The
 * constructor reads the attributes into fields and recycles the typed array. Then init() inflates
 * the layout and copies those fields into the child views. Button clicks go to whichever listener
 * setActionListener last stored, so the listener can be set before or after construction.
 */
package com.zaltabex.libbasecoreui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltabex.lib_res.R;

/**
 * @Desc：无数据View,可在layout配置文本和图片大小
 */
public class BaseTipsView extends RelativeLayout {

    private Context mContext;
    private View contentView;
    private Button btnAction;
    private TextView tvTipsTitle, tvTipsDesc;
    private ImageView noDataImg;
    /**
     * These defaults are overwritten in the constructor; getString yields null for an unset
     * attribute, which init() turns into empty text.
     */
    private String tipsTitle = "";
    private String tipsDesc = "";
    private String btnName = "";
    private boolean isShowIcon = false;
    private int imgId = R.mipmap.aa_icon_nodataclip;
    private OnClickListener onClickListener;

    public BaseTipsView(Context context) {
        this(context, null);
    }

    public BaseTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zaltabex.libbasecoreui.R.styleable.BaseTipsView);
        tipsTitle = typedArray.getString(com.zaltabex.libbasecoreui.R.styleable.BaseTipsView_bt_tips_title);
        tipsDesc = typedArray.getString(com.zaltabex.libbasecoreui.R.styleable.BaseTipsView_bt_tips_desc);
        btnName = typedArray.getString(com.zaltabex.libbasecoreui.R.styleable.BaseTipsView_bt_tips_btn_name);
        isShowIcon = typedArray.getBoolean(com.zaltabex.libbasecoreui.R.styleable.BaseTipsView_bt_show_img, false);
        imgId = typedArray.getResourceId(com.zaltabex.libbasecoreui.R.styleable.BaseTipsView_bt_tips_img_src, R.mipmap.aa_icon_nodataclip);
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        typedArray.recycle();

        init();
    }


    private void init() {
        // Passing this as the root attaches the inflated layout directly to this view, so the
        // returned view is this view itself.
        contentView = View.inflate(mContext, com.zaltabex.libbasecoreui.R.layout.base_no_content_tip_view_layout, this);
        btnAction = contentView.findViewById(com.zaltabex.libbasecoreui.R.id.btnAction);
        tvTipsTitle = contentView.findViewById(com.zaltabex.libbasecoreui.R.id.tvTipsTitle);
        tvTipsDesc = contentView.findViewById(com.zaltabex.libbasecoreui.R.id.tvTipsContent);
        noDataImg = contentView.findViewById(com.zaltabex.libbasecoreui.R.id.noDataImg);

        if (!TextUtils.isEmpty(tipsTitle)) {
            tvTipsTitle.setText(tipsTitle);
        } else {
            tvTipsTitle.setText("");
        }

        if (!TextUtils.isEmpty(tipsDesc)) {
            tvTipsDesc.setText(tipsDesc);
        } else {
            tvTipsDesc.setText("");
        }

        // With bt_show_img unset the image stays GONE and imgId is unused; when shown, a missing
        // bt_tips_img_src falls back to the default no-data image.
        if (isShowIcon) {
            noDataImg.setVisibility(VISIBLE);
            noDataImg.setImageResource(imgId);
        } else {
            noDataImg.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(btnName)) {
            btnAction.setText(btnName);
        } else {
            btnAction.setText("");
        }


        // The field is read on each click rather than captured here, so a listener set later still
        // takes effect, and a null one makes the click do nothing.
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

    }


    public void setActionListener(OnClickListener listener) {
        onClickListener = listener;
    }
}
