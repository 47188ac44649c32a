// Stands in for RxPermissions (com.tbruyelle.rxpermissions2, not served): made for an activity or a
// fragment; isGranted asks the framework's permission check; request asks the system through a
// headless fragment and emits whether every permission was granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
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

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= isGranted(permission);
        }
        if (granted) {
            return Observable.just(true);
        }
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RequestFragment request = (RequestFragment) manager.findFragmentByTag(TAG);
        if (request == null) {
            request = new RequestFragment();
            manager.beginTransaction().add(request, TAG).commitNow();
        }
        // The system is asked at once, not on subscribe as in RxPermissions; an answer before
        // subscription is lost, and the shared subject never completes.
        request.requestPermissions(permissions, 42);
        return request.results;
    }

    /** Receives the system's answer and emits it once. */
    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> results = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            results.onNext(granted);
        }
    }
}
