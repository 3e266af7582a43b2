// Stand-in for the Dolit player SDK (cn.dolit.media): only the callback interface of its media
// controller, which the app's own player view implements.
package cn.dolit.media.player.widget;

import android.view.View;

/**
 * Has no controller widget here, unlike the SDK; it keeps only the callback interface.
 */
public class MediaController {

    public interface IMediaControllerCallback {
        void handleMediaControllerSpeedClick(String speed);

        void handleMediaControllerFullScreenClick(View v);
    }
}
