// Stand-in for the Dolit player SDK (cn.dolit.media): the player listener types. The Object each
// listener receives is the player that fired it (the DolitVideoView).
package cn.dolit.media.player.widget;

public interface DolitBaseMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(Object player, int width, int height);
    }

    interface OnCompletionListener {
        void onCompletion(Object player);
    }

    interface OnErrorListener {
        boolean onError(Object player, int what, int extra, long position);
    }
}
