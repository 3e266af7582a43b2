/*
 * Lets the user pick one image from the gallery, turn it into a Base64 string and submit it
 * through the upload presenter along with a stored token and an order id and class id. initView
 * reads the token and ids, sets up the title bar and wires two clicks. The picker click asks for
 * storage permissions and then opens PictureSelector. The chosen image comes back in
 * onActivityResult, which fills picInfo and shows a preview. The submit click reads picInfo and
 * calls the presenter, which answers through showUploadRes on success or through dataFailed or
 * dataError.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.eventPost
import com.fenvoza.common.ext.gone
import com.fenvoza.common.ext.load
import com.fenvoza.common.ext.toast
import com.fenvoza.common.utils.StringUtil
import com.fenvoza.common.utils.ToastUtil
import com.fenvoza.common.utils.UIUtils
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.RefreshReLearnListEvent
import com.fenvoza.ipmph.app.module.main.presenter.UploadContract
import com.fenvoza.ipmph.app.module.main.presenter.UploadPresenter
import com.fenvoza.ipmph.app.utils.Base64Utils
import com.fenvoza.ipmph.app.utils.Config
import com.fenvoza.ipmph.app.widget.GlideEngine
import com.fenvoza.ipmph.app.widget.TitleBar
import kotlinx.android.synthetic.main.ac_upload_pic.*

class UploadPicActivity : BaseMVPActivity<UploadContract.IUploadPresenter>(), UploadContract.IUploadView {
    override fun initView() {
        // The token comes from Config under the key "token". The ids come from intent extras, can
        // be null, and are passed to the presenter unchanged.
        token = Config.getValue(this, "token")
        orderId = intent.getStringExtra("orderId")
        classId = intent.getStringExtra("classId")
        initTitleBar()
        picSubmit.click {
            // picInfo stays null until onActivityResult stores an image, so tapping submit before
            // picking one only shows a toast.
            if (StringUtil.isEmpty(picInfo)) {
                ToastUtil.show(this, "请上传成绩单")
            } else {
                showLoadingDialog(false, "")
                presenter!!.getUpload(token, classId, orderId, picInfo)
                // Disabling the button stops a second upload request while the first is in flight;
                // both failure callbacks turn it back on.
                picSubmit!!.isClickable = false
            }
        }
        ivSelectPic.click {
            // The gallery opens only from inside the permission callback, so nothing can be picked
            // until both storage permissions have been asked for.
            XXPermissions.with(this)
                .constantRequest()
                .permission(
                    arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                )
                .request(object : OnPermission {
                    override fun hasPermission(
                        granted: MutableList<String>,
                        isAll: Boolean
                    ) {
                        // isAll is true only when both requested permissions are granted. If only
                        // one is granted, a message is shown and the gallery stays closed.
                        if (isAll) {
                            // The result code passed to forResult is 188, and onActivityResult
                            // checks for that same number, so the two must change together.
                            PictureSelector.create(this@UploadPicActivity)
                                .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(1) //最大选择张数
                                .minSelectNum(1) //最小选择张数
                                .imageSpanCount(3) //每行展示图片个数
                                .selectionMode(PictureConfig.SINGLE) //多选PictureConfig.MULTIPLE or 单选PictureConfig.SINGLE
                                .isCamera(false) //显示拍照按钮
                                .enableCrop(false) //是否裁剪
                                .compress(true) //是否压缩
                                .loadImageEngine(GlideEngine.createGlideEngine()) //这里使用GLide加载图片,
                                .previewEggs(false) //预览图片,裁剪 压缩时是否开启边框鸡蛋
                                .minimumCompressSize(5000) //大小小于多少kb的图片不压缩
                                .forResult(188) //结果回调onActivityResult code
                        } else {
                            UIUtils.getString(R.string.permissions_abort_some).toast()
                        }

                    }

                    override fun noPermission(
                        denied: MutableList<String>,
                        quick: Boolean
                    ) {
                        // When quick is true, the user is sent to the system permission settings
                        // after the toast. Otherwise only a failure toast is shown.
                        if (quick) {
                            UIUtils.getString(R.string.permissions_abort).toast()
                            XXPermissions.gotoPermissionSettings(this@UploadPicActivity)
                        } else {
                            UIUtils.getString(R.string.permissions_fail).toast()
                        }
                    }

                })

        }
    }

    fun initTitleBar() {
        titleBar!!.setTitleText(resources.getString(R.string.upload_pic))
        titleBar!!.setOnTitleClickListener(object : TitleBar.OnTittleListener {
            override fun onLeftClick() {
                finishThisActivity()
            }

            // The right title action does nothing here.
            override fun onRightClick() {
            }

        })
    }

    // On success the list refresh event is posted first, so any listener reloads before the user
    // closes the dialog. The submit button is left unclickable because closing the dialog finishes
    // the activity.
    override fun showUploadRes(msg: String) {
        dismissLoadingDialog()
        eventPost(RefreshReLearnListEvent())
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_sub_success, null) as LinearLayout
        dialog.setContentView(inflate)

        // 调整弹窗的位置和大小
        val dialogWindow = dialog.window
        // The dialog sits at the top of the window and spans its full width, with its height sized
        // to the content.
        dialogWindow!!.setGravity(Gravity.TOP)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A touch outside the dialog does not close it, so tapping ivClose is how it is dismissed
        // here.
        dialog.setCanceledOnTouchOutside(false)
        val ivClose = inflate.findViewById<ImageView>(R.id.ivClose)!!
        ivClose.click {
            dialog.dismiss()
            finish()
        }
        dialog.show()

    }

    // Both failure callbacks clear the loading dialog, re-enable the submit button and show the message.
    override fun dataFailed(code: String, msg: String) {
        dismissLoadingDialog()
        picSubmit!!.isClickable = true
        msg.toast()
    }

    override fun dataError(msg: String) {
        dismissLoadingDialog()
        picSubmit!!.isClickable = true
        msg.toast()
    }

    override fun getLayoutId() = R.layout.ac_upload_pic
    // These fields hold state shared between the click handlers and the result handler. picInfo is
    // the Base64 image data sent on submit.
    var token: String? = null
    var orderId: String? = null
    var classId: String? = null
    var picInfo: String? = null

    override fun createPresenter(): UploadContract.IUploadPresenter = UploadPresenter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored, so picInfo and the
        // preview keep their previous values.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Each returned item overwrites picInfo, so the last one wins. The picker is limited
            // to one image, so this is normally a single item.
            PictureSelector.obtainMultipleResult(data).forEach {
                // The compressed file is used when the picker made one; otherwise the original
                // path is used. In both cases the placeholder is hidden and the same file is shown
                // in the preview and encoded.
                picInfo = if (it.isCompressed) {
                    ivSelectPic.gone()
                    ivPic.load(it.compressPath)
                    Base64Utils.imageToBase64(it.compressPath)
                } else {
                    ivSelectPic.gone()
                    ivPic.load(it.path)
                    Base64Utils.imageToBase64(it.path)
                }
            }
        }
    }
}
