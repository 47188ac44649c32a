/*
 * Holds at most one card view in a process-wide singleton until a screen shows it: setCardView
 * stores it, and showBetweenActivityCard takes and clears it, adds it to that activity's content
 * frame and removes it again on tap.
 */
package com.zaltabex.lib_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The splash "card": a splash ad that offered one stays as a small view on the next screen until
 * tapped. AdShowUtils hands over the view; showBetweenActivityCard shows it once.
 */
public class SplashCardManager {
    private static final SplashCardManager INSTANCE = new SplashCardManager();
    private View cardView;

    public interface Callback {
        void onStart();

        void onClose();
    }

    public static SplashCardManager getInstance() {
        return INSTANCE;
    }

    void setCardView(View view) {
        cardView = view;
    }

    public void showBetweenActivityCard(Activity activity, Callback callback) {
        View card = cardView;
        // Cleared before the null check, so a stored card is shown at most once, even if adding it
        // to the screen throws.
        cardView = null;
        if (card == null) {
            return;
        }
        // A view may have only one parent, so the card leaves any earlier parent first.
        if (card.getParent() != null) {
            ((ViewGroup) card.getParent()).removeView(card);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        callback.onStart();
        card.setOnClickListener(v -> {
            content.removeView(card);
            callback.onClose();
        });
    }
}
