package background;

import android.graphics.Bitmap;

import topbar.TopItem;

/**
 * What the background panel tells its host: a background image was picked (as a bitmap), or a
 * top-bar category was opened.
 */
public interface BackgroundCallback {
    void onBitmapSetInBackground(Bitmap bitmap);

    void onClickTopItem(TopItem item);
}
