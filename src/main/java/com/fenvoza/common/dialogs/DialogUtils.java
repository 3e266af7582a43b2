/*
 * Shows the app's alert, selection and loading dialogs through static methods that keep at most
 * one dialog per id in a shared SparseArray. Each show method creates the registry on first use
 * and reuses the cached dialog unless it is absent or its owning Activity is finishing or
 * destroyed. It then shows that dialog again and fills in its text. The one-button, two-button,
 * go-up and three-select dialogs call dismissDialog with their own id from their click handlers.
 * That closes the dialog and drops its entry, so the next show call builds a new one with the
 * fresh arguments.
 */
package com.fenvoza.common.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableString;
import android.util.SparseArray;

import com.fenvoza.ipmph.app.R;

/**
 * Static registry of app dialogs keyed by id; each show method reuses the cached instance for its
 * id, so the context and listener passed on later calls are ignored until that entry is removed by
 * dismissDialog or the screen that showed it has finished.
 */
public class DialogUtils {
    /**
     * The id values only have to be distinct keys in mManagerDialog; each dialog class dismisses
     * itself by the same id.
     */
    public static final int oneButtonId = 10003;
    /**
     * Shared by showTwoButtonDialog and showGoUpBtnDialog, so only one of those two dialogs is
     * cached at a time, and either one's click handler clears it.
     */
    public static final int twoButtonId = 10001;
    public static final int threeSelectId = 1002;
    public static final int loadingId = 1004;
    public static final int twoSelectId = 10010;


    /**
     * Codes passed to OnDialogClickListener.onDialogClick to name the pressed button: cancel and
     * confirm come from the two-button and go-up dialogs (the one-button dialog sends only
     * confirm), and the three select codes come from ThreeSelectAlertDialog for its first, second
     * and third button.
     */
    public static final int TYPE_CANCEL_BUTTON = 10011;
    public static final int TYPE_CONFIRM_BUTTON = 10012;
    public static final int TYPE_SELECT1_BUTTON = 10013;
    public static final int TYPE_SELECT2_BUTTON = 10014;
    public static final int TYPE_SELECT3_BUTTON = 10015;

    /**
     * Created lazily by the show methods, and dismissDialog returns at once while it is still
     * null. Being static, it keeps each cached dialog, and the context that dialog was built with,
     * alive until the entry is removed or replaced.
     */
    public static SparseArray<Dialog> mManagerDialog;

    public static OneButtonAlertDialog showOneButtonDialog(Context mContext, String content, String okContent,
                                                           String cancelContent,
                                                           OnDialogClickListener onClickListener) {
        try {
            if (mManagerDialog == null) {
                mManagerDialog = new SparseArray<Dialog>();
            }
            OneButtonAlertDialog mDialog = (OneButtonAlertDialog) mManagerDialog.get(oneButtonId);
            // A cached dialog from a finished screen is not reused; the new one overwrites the
            // entry under the same key.
            if (mDialog == null || ownerFinished(mDialog)) {
                mDialog = new OneButtonAlertDialog(mContext, R.style.alertdialog_style_one, onClickListener);
                mDialog.setCanceledOnTouchOutside(false);
                mManagerDialog.put(oneButtonId, mDialog);
            }
            // A dialog already on screen is closed and opened again, so a repeated call shows the
            // new text in the same instance.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // show must come first: on a new dialog it runs onCreate, which looks up the views
            // that setContent writes to, so swapping these two steps would hit null views.
            mDialog.show();
            // The arguments go to setContent(title, content, okContent) in order, so content
            // becomes the title, okContent the body text and cancelContent the button label.
            mDialog.setContent(content, okContent, cancelContent);
            return mDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param mContext
     * @param content       notice
     * @param left_content  left
     * @param right_content right
     * @param dialogType    1 shows the notice and highlights the left button
     * @return TwoButtonAlertDialog
     */
    public static TwoButtonAlertDialog showTwoButtonDialog(Context mContext, String content, String left_content,
                                                           String right_content,
                                                           OnDialogClickListener dialogClickListener, int dialogType) {
        try {
            if (mManagerDialog == null) {
                mManagerDialog = new SparseArray<Dialog>();
            }
            TwoButtonAlertDialog mDialog  = (TwoButtonAlertDialog) mManagerDialog.get(twoButtonId);
            // dialogType only reaches the constructor, so a reused dialog keeps the notice
            // visibility and button colour chosen by the call that created it.
            if (mDialog == null || ownerFinished(mDialog)) {
                mDialog = new TwoButtonAlertDialog(mContext, R.style.alertdialog_style_one, dialogClickListener, dialogType);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);
                mManagerDialog.put(twoButtonId, mDialog);
            }
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog.show();
            mDialog.setContent(content, left_content, right_content);
            return mDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static GoUpClassAlertDialog showGoUpBtnDialog(Context mContext, String content, String notice,String intrDetail, String left_content,
                                                         String right_content,
                                                         OnDialogClickListener dialogClickListener, int dialogType) {
        try {
            if (mManagerDialog == null) {
                mManagerDialog = new SparseArray<Dialog>();
            }
            GoUpClassAlertDialog mDialog = (GoUpClassAlertDialog) mManagerDialog.get(twoButtonId);
            if (mDialog == null || ownerFinished(mDialog)) {
                mDialog = new GoUpClassAlertDialog(mContext, R.style.alertdialog_style_one, dialogClickListener, dialogType);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);
                mManagerDialog.put(twoButtonId, mDialog);
            }
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog.show();
            // Five texts in order: title, notice, detail, then the left and right button labels.
            mDialog.setContent(content, notice, intrDetail, left_content, right_content);
            return mDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Overload for styled text: the SpannableString reaches TwoButtonAlertDialog's spannable
     * setContent, which also left-aligns the title.
     */
    public static TwoButtonAlertDialog showTwoButtonDialog(Context mContext, SpannableString content, String left_content,
                                                           String right_content,
                                                           OnDialogClickListener dialogClickListener, int flag) {
        try {
            if (mManagerDialog == null) {
                mManagerDialog = new SparseArray<Dialog>();
            }
            TwoButtonAlertDialog mDialog = (TwoButtonAlertDialog) mManagerDialog.get(twoButtonId);
            if (mDialog == null || ownerFinished(mDialog)) {
                mDialog = new TwoButtonAlertDialog(mContext, R.style.alertdialog_style_one, dialogClickListener, flag);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);
                mManagerDialog.put(twoButtonId, mDialog);
            }
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog.show();
            mDialog.setContent(content, left_content, right_content);
            return mDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Unlike the methods above, this one has no try around the whole body: only an
     * IllegalArgumentException from dismiss is caught, and any other exception reaches the caller
     * instead of a null return.
     */
    public static TwoSelectAlertDialog showTwoSelectDialog(Context mContext, String content_one, String content_two,
                                                           OnDialogClickListener dialogClickListener) {
        if (mManagerDialog == null) {
            mManagerDialog = new SparseArray<Dialog>();
        }
        TwoSelectAlertDialog mDialog = (TwoSelectAlertDialog) mManagerDialog.get(twoSelectId);
        if (mDialog == null || ownerFinished(mDialog)) {
            mDialog = new TwoSelectAlertDialog(mContext, R.style.alertdialog_style_one, dialogClickListener);
            mDialog.setCanceledOnTouchOutside(false);
            mManagerDialog.put(twoSelectId, mDialog);
        }
        try {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        mDialog.show();
        mDialog.setContent(content_one, content_two);
        return mDialog;
    }


    /**
     * No try here, so any exception, including one from show, reaches the caller.
     */
    public static ThreeSelectAlertDialog showThreeSelectDialog(Context mContext, String content_one, String content_two,
                                                               String content_three,
                                                               OnDialogClickListener dialogClickListener) {
        if (mManagerDialog == null) {
            mManagerDialog = new SparseArray<Dialog>();
        }
        ThreeSelectAlertDialog mDialog = (ThreeSelectAlertDialog) mManagerDialog.get(threeSelectId);
        if (mDialog == null || ownerFinished(mDialog)) {
            mDialog = new ThreeSelectAlertDialog(mContext, R.style.alertdialog_style_one, dialogClickListener);
            mDialog.setCanceledOnTouchOutside(false);
            mManagerDialog.put(threeSelectId, mDialog);
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show();
        mDialog.setContent(content_one, content_two, content_three);
        return mDialog;
    }

    public static LoadingAlertDialog showLoadDialog(Context mContext, String content, boolean isCancelAble) {
        try {
            if (mManagerDialog == null) {
                mManagerDialog = new SparseArray<Dialog>();
            }
            LoadingAlertDialog mDialog = (LoadingAlertDialog) mManagerDialog.get(loadingId);
            if (mDialog == null || ownerFinished(mDialog)) {
                mDialog = new LoadingAlertDialog(mContext, R.style.alertdialog_style_one);
                mDialog.setCanceledOnTouchOutside(isCancelAble);
                mDialog.setCanceledOnTouchOutside(false);
                mManagerDialog.put(loadingId, mDialog);
            }
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog.show();
            // A null or empty content is replaced by the default text inside
            // LoadingAlertDialog.setContent.
            mDialog.setContent(content);
            return mDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the screen that owns a cached dialog has finished or been destroyed; that dialog
     * is then replaced, so the closed screen and its listener are let go.
     */
    private static boolean ownerFinished(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context can wrap the Activity, for example in a ContextThemeWrapper made from
        // the theme id, so base contexts are peeled off until an Activity or a non-wrapper is
        // reached.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A chain that ends in a non-Activity context, such as the Application, gives false, so
        // such a dialog stays cached and is reused.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * 消除加载dialog
     */
    public static void dismissLoadDialog() {
        try {
            // dismissDialog catches only IllegalArgumentException; this wrapper also swallows
            // every other exception.
            dismissDialog(loadingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog cached under dialogId and drops the entry, so the next show call creates a
     * fresh dialog. An unknown id or an empty registry does nothing.
     */
    public static void dismissDialog(int dialogId) {
        try {
            if (mManagerDialog == null) {
                return;
            }
            Dialog mDialog = mManagerDialog.get(dialogId);
            if (mDialog == null) {
                return;
            }
            mDialog.dismiss();
            // Removal comes after dismiss, so if dismiss throws IllegalArgumentException the entry
            // is left in place.
            mManagerDialog.remove(dialogId);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }


}
