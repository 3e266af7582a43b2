// Stand-in for bakerj BackgroundDarkPopupWindow (bakerj.backgrounddarkpopupwindow): a PopupWindow
// that, while shown, darkens the window behind it with a panel of the dark color, either the
// whole window or only the part below a given view (darkBelow).
package bakerj.backgrounddarkpopupwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BackgroundDarkPopupWindow extends PopupWindow {

    private int mDarkStyle;
    private int mDarkColor = 0x80000000;
    private View mDarkBelow;
    private View mDarkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * The window animation style of the dark panel.
     */
    public void setDarkStyle(int style) {
        mDarkStyle = style;
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /**
     * Darkens the whole window again, undoing darkBelow.
     */
    public void resetDarkPosition() {
        mDarkBelow = null;
    }

    /**
     * Darkens only the part of the window below this view.
     */
    public void darkBelow(View view) {
        mDarkBelow = view;
    }

    /**
     * In this stub only showAtLocation adds the dark panel; showAsDropDown is not overridden, so
     * it shows the popup with nothing darkened, unlike the library, whose drop-down showing also
     * darkens.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        removeDark();
        super.dismiss();
    }

    private void showDark(View parent) {
        removeDark();
        int top = 0;
        if (mDarkBelow != null) {
            int[] location = new int[2];
            mDarkBelow.getLocationOnScreen(location);
            top = location[1] + mDarkBelow.getHeight();
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = parent.getWindowToken();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = 0;
        params.y = top;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = top == 0 ? WindowManager.LayoutParams.MATCH_PARENT
                : Math.max(0, parent.getResources().getDisplayMetrics().heightPixels - top);
        params.windowAnimations = mDarkStyle;
        mDarkView = new View(parent.getContext());
        mDarkView.setBackgroundColor(mDarkColor);
        windowManager(parent).addView(mDarkView, params);
    }

    private void removeDark() {
        if (mDarkView != null) {
            if (mDarkView.getParent() != null) {
                windowManager(mDarkView).removeViewImmediate(mDarkView);
            }
            mDarkView = null;
        }
    }

    private static WindowManager windowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
