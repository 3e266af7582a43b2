// Stand-in for the XPopup API: XPopup.Builder(context).asCustom(popup).show() shows a custom popup
// view in a Dialog.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        /**
         * Builder options are dropped here; XPopup's asCustom hands the builder's settings to the
         * popup before returning it.
         */
        public Builder(Context context) {
        }

        /** The popup to show; its own context opens the dialog. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
