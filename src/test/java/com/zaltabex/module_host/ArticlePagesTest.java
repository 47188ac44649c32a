/*
 * Opens the article page and the activity page, each with an index extra, and checks that the web
 * view loaded the URL of that list entry. It then checks that the share button starts a chooser
 * titled with the entry's name, wrapping a send intent whose text is the URL. Both pages share one
 * helper, because both expose the same view binding.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zaltabex.module_host.activity.HuoDongFragment;
import com.zaltabex.module_host.activity.WenZhangFragment;
import com.zaltabex.module_host.databinding.FragmentWenzhangBinding;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An article or activity page loads its URL in the web view, and share sends that URL. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePagesTest {

    private static void loadsAndShares(Activity page, FragmentWenzhangBinding binding, Pair<String, String> entry) throws Exception {
        // The pair's first value is the URL and its second the title, as the chooser asserts below
        // confirm.
        assertEquals(entry.getFirst(), shadowOf(binding.pwebview).getLastLoadedUrl());
        // the share button takes one click per 500 ms, app-wide
        Thread.sleep(520);
        binding.myActionBar.getRightIconView().performClick();
        // getNextStartedActivity takes the intent off the application's queue, so a later call
        // sees only what starts after it.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(entry.getSecond(), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(entry.getFirst(), send.getStringExtra(Intent.EXTRA_TEXT));
        // Finishes the page so it does not stay alive after the assertions.
        page.finish();
    }

    @Test
    public void articlePageLoadsAndSharesItsUrl() throws Exception {
        // The "wenzhang" extra of 29 selects entry 29 of getWenzhanglist, the same entry the
        // helper is given.
        WenZhangFragment page = Robolectric.buildActivity(WenZhangFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), WenZhangFragment.class).putExtra("wenzhang", 29)).setup().get();
        loadsAndShares(page, page.getBinding(), ExresKt.getWenzhanglist().get(29));
    }

    @Test
    public void activityPageLoadsAndSharesItsUrl() throws Exception {
        // The activity page takes its index from the "huodong" extra and reads getHuodonglist,
        // here entry 16.
        HuoDongFragment page = Robolectric.buildActivity(HuoDongFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), HuoDongFragment.class).putExtra("huodong", 16)).setup().get();
        loadsAndShares(page, page.getBinding(), ExresKt.getHuodonglist().get(16));
    }
}
