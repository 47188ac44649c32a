/*
 * Binds the activity_scan layout, whose root is a LinearLayout, to typed fields. The fields hold a
 * flash check box, a horizontal scroll view, four image views, nine radio buttons, two radio
 * groups, a text view and a CameraX PreviewView. Callers get an instance from inflate, which
 * builds the view tree and hands it to bind, or from bind directly on a tree that is already
 * inflated. bind resolves every required id below the root and constructs the object only when all
 * of them are found, so every public field is set and final after construction.
 */
package com.pelnotra.lib_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnotra.lib_scan.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the fields are final
 * and are assigned once in the private constructor.
 */
public final class ActivityScanBinding implements ViewBinding {
    /**
     * The inflated root is kept private and is exposed only through getRoot, with its LinearLayout
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbFlash;

    @NonNull
    public final HorizontalScrollView hsCredential;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivPaishe;

    @NonNull
    public final ImageView ivXiangce;

    @NonNull
    public final RadioButton rbCph;

    @NonNull
    public final RadioButton rbHkb;

    @NonNull
    public final RadioButton rbJsz;

    @NonNull
    public final RadioButton rbMp;

    @NonNull
    public final RadioButton rbSfz;

    @NonNull
    public final RadioButton rbTy;

    @NonNull
    public final RadioButton rbXsz;

    @NonNull
    public final RadioButton rbYhk;

    @NonNull
    public final RadioButton rbZj;

    @NonNull
    public final RadioGroup rgCredential;

    @NonNull
    public final RadioGroup rgPaisheType;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final PreviewView viewFinder;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFlash,
            @NonNull HorizontalScrollView hsCredential, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg, @NonNull ImageView ivPaishe, @NonNull ImageView ivXiangce,
            @NonNull RadioButton rbCph, @NonNull RadioButton rbHkb, @NonNull RadioButton rbJsz,
            @NonNull RadioButton rbMp, @NonNull RadioButton rbSfz, @NonNull RadioButton rbTy,
            @NonNull RadioButton rbXsz, @NonNull RadioButton rbYhk, @NonNull RadioButton rbZj,
            @NonNull RadioGroup rgCredential, @NonNull RadioGroup rgPaisheType,
            @NonNull TextView tvRight, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.cbFlash = cbFlash;
        this.hsCredential = hsCredential;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivPaishe = ivPaishe;
        this.ivXiangce = ivXiangce;
        this.rbCph = rbCph;
        this.rbHkb = rbHkb;
        this.rbJsz = rbJsz;
        this.rbMp = rbMp;
        this.rbSfz = rbSfz;
        this.rbTy = rbTy;
        this.rbXsz = rbXsz;
        this.rbYhk = rbYhk;
        this.rbZj = rbZj;
        this.rgCredential = rgCredential;
        this.rgPaisheType = rgPaisheType;
        this.tvRight = tvRight;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned View is the layout
        // root rather than parent; parent still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        // Attaching is done by hand here, so attachToParent true needs a non-null parent, since
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it still names the view that was
        // missing.
        int id;
        // Each lookup sets id, queries below rootView and breaks out of this labeled block on
        // null; the return at the end is reached only when all nineteen views exist.
        missingId: {
            // Order matters for the message: if both cb_flash and a later id are absent, only
            // cb_flash is reported.
            id = R.id.cb_flash;
            CheckBox cbFlash = ViewBindings.findChildViewById(rootView, id);
            if (cbFlash == null) {
                break missingId;
            }

            id = R.id.hs_credential;
            HorizontalScrollView hsCredential = ViewBindings.findChildViewById(rootView, id);
            if (hsCredential == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_paishe;
            ImageView ivPaishe = ViewBindings.findChildViewById(rootView, id);
            if (ivPaishe == null) {
                break missingId;
            }

            id = R.id.iv_xiangce;
            ImageView ivXiangce = ViewBindings.findChildViewById(rootView, id);
            if (ivXiangce == null) {
                break missingId;
            }

            id = R.id.rb_cph;
            RadioButton rbCph = ViewBindings.findChildViewById(rootView, id);
            if (rbCph == null) {
                break missingId;
            }

            id = R.id.rb_hkb;
            RadioButton rbHkb = ViewBindings.findChildViewById(rootView, id);
            if (rbHkb == null) {
                break missingId;
            }

            id = R.id.rb_jsz;
            RadioButton rbJsz = ViewBindings.findChildViewById(rootView, id);
            if (rbJsz == null) {
                break missingId;
            }

            id = R.id.rb_mp;
            RadioButton rbMp = ViewBindings.findChildViewById(rootView, id);
            if (rbMp == null) {
                break missingId;
            }

            id = R.id.rb_sfz;
            RadioButton rbSfz = ViewBindings.findChildViewById(rootView, id);
            if (rbSfz == null) {
                break missingId;
            }

            id = R.id.rb_ty;
            RadioButton rbTy = ViewBindings.findChildViewById(rootView, id);
            if (rbTy == null) {
                break missingId;
            }

            id = R.id.rb_xsz;
            RadioButton rbXsz = ViewBindings.findChildViewById(rootView, id);
            if (rbXsz == null) {
                break missingId;
            }

            id = R.id.rb_yhk;
            RadioButton rbYhk = ViewBindings.findChildViewById(rootView, id);
            if (rbYhk == null) {
                break missingId;
            }

            id = R.id.rb_zj;
            RadioButton rbZj = ViewBindings.findChildViewById(rootView, id);
            if (rbZj == null) {
                break missingId;
            }

            id = R.id.rg_credential;
            RadioGroup rgCredential = ViewBindings.findChildViewById(rootView, id);
            if (rgCredential == null) {
                break missingId;
            }

            id = R.id.rg_paishe_type;
            RadioGroup rgPaisheType = ViewBindings.findChildViewById(rootView, id);
            if (rgPaisheType == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here rather than a missing-id error.
            return new ActivityScanBinding((LinearLayout) rootView, cbFlash, hsCredential, ivBack,
                    ivBg, ivPaishe, ivXiangce, rbCph, rbHkb, rbJsz, rbMp, rbSfz, rbTy, rbXsz, rbYhk,
                    rbZj, rgCredential, rgPaisheType, tvRight, viewFinder);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into its
        // resource name for the message. For example, with iv_bg missing the message names iv_bg,
        // not later ids that may also be absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
