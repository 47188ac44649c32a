// Stands in for RxPermissions (com.tbruyelle.rxpermissions2, not served): made for an activity or a
// fragment; isGranted asks the framework's permission check.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final Fragment fragment;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public boolean isGranted(String permission) {
        Context context = activity != null ? activity : fragment.requireContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
