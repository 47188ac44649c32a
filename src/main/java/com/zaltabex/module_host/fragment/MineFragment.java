/*
 * Builds the mine tab from its binding and wires each row to a page, a route or the cache cleaner;
 * the cleaner empties the internal and external cache folders after a confirm dialog and reports
 * the bytes actually removed, in kilobytes. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zaltabex.module_host.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.module_host.databinding.FragmentMineBinding;

import java.io.File;

/**
 * The home shell's "mine" tab: about, clear cache, feedback, customer service and the privacy
 * centre, each leading where the user module's mine page leads the same item.
 */
public class MineFragment extends BaseFragment {
    /**
     * ARouter path of the privacy settings page; being public, other code can navigate to the same
     * page with it.
     */
    public static final String PRIVACY_SETTING_ROUTE = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY";

    private FragmentMineBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        binding.tvAbout.setOnClickListener(v -> JumpActivityUtils.goAboutUsActivity(requireContext()));
        binding.tvClean.setOnClickListener(v -> showCleanDialog());
        binding.tvFeedback.setOnClickListener(v -> JumpActivityUtils.goNormalActivity(requireContext(), FeedbackPrevActivity.class));
        binding.tvKf.setOnClickListener(v -> CustomerServiceActivity.start(requireContext()));
        binding.tvYs.setOnClickListener(v -> ARouter.getInstance().build(PRIVACY_SETTING_ROUTE).navigation(requireContext()));
        return binding.getRoot();
    }

    private void showCleanDialog() {
        CommonTipsDialog dialog = new CommonTipsDialog(requireContext(), "你确定要清除缓存吗？");
        dialog.setConfirmListener(v -> {
            // Both cache folders are emptied in turn and their counts added; getExternalCacheDir
            // may return null, which deleteContents treats as nothing to free.
            long freed = deleteContents(requireContext().getCacheDir()) + deleteContents(requireContext().getExternalCacheDir());
            // Integer division truncates: 1500 bytes freed reads as 1KB, anything under 1024 as
            // 0KB.
            Toast.makeText(requireContext(), "清理成功，释放" + (freed / 1024) + "KB", Toast.LENGTH_SHORT).show();
        });
        dialog.show();
    }

    /** Deletes what the folder holds (not the folder) and answers the bytes freed. */
    private static long deleteContents(File dir) {
        long freed = 0;
        // listFiles gives null for a path that isn't a readable folder, so that case also frees
        // nothing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A subfolder is emptied first because File.delete fails on a folder that still
                // has entries; its freed total counts only if the subfolder itself is then
                // deleted.
                long length = file.isDirectory() ? deleteContents(file) : file.length();
                if (file.delete()) {
                    freed += length;
                }
            }
        }
        return freed;
    }

    @Override
    public void onDestroyView() {
        // The view is destroyed before the fragment is, so the reference is dropped here.
        binding = null;
        super.onDestroyView();
    }
}
