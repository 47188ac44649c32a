/*
 * A template fragment: onCreateView inflates the layout named by getContentViewId without
 * attaching it and remembers the view. onViewCreated then calls initView once the view exists.
 * getContentView returns null until onCreateView has run.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A fragment that inflates the layout getContentViewId names and then runs initView on it. */
public abstract class OtherBaseFragment extends BaseFragment {
    private View contentView;

    public abstract int getContentViewId();

    public abstract void initView(Bundle savedInstanceState);

    public View getContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentViewId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after super, so subclasses can find their views through getContentView
        // there.
        initView(savedInstanceState);
    }
}
