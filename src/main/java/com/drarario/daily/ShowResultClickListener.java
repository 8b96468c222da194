package com.drarario.daily;

import android.view.View;

/**
 * Hides the shown result image on a click.
 */
class ShowResultClickListener implements View.OnClickListener {

    final ShowResultRunnable runnable;

    ShowResultClickListener(ShowResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the image also stops taking layout space.
        runnable.imageView.setVisibility(View.GONE);
    }
}
