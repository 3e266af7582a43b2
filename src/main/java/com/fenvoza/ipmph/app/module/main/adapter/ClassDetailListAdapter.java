/*
 * Feeds a RecyclerView of class resources (course units, papers, points, attachments and others),
 * each row showing a title, completion status, an action label and a download icon or percentage.
 * Binding builds each row's state from the item fields and from files under the classRes folder. A
 * status updater registered with FileDownloadManager at construction writes progress strings into
 * the shared item list and redraws the matching rows. Icon taps either pass attachments to an
 * outside callback or start, unpack or refuse a zip download, depending on the disk and the
 * network. The owner must call destroy to unregister the updater.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.FileDownloader;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ZipUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ClassDetailBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileDownloadManager;
import com.fenvoza.ipmph.app.utils.FileIoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description:课程资源列表
 */
public class ClassDetailListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Receives row taps from ItemHolder.onClick; while it is null, taps are ignored.
     */
    OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    private List<ClassDetailBean.DataBean.CourseAndPaperBean> mList;
    /**
     * Receives icon taps for attachment rows only; all other types run the download logic inside
     * this adapter.
     */
    OnItemDownLoadClick onItemDownLoadClick;
    private String classId;
    private String activityId;
    /**
     * Holds the download_use2g setting, or "N" when it is unset. Only "Y" lets icon taps download
     * on any connection without a prompt.
     */
    private String isAllowDownload;

    /**
     * Maps download events by item id onto row progress strings; built once in
     * initFileDownloadManager.
     */
    private FileDownloadManager.DownloadStatusUpdater aActivityUpdater;
    /**
     * Wrapper registered with FileDownloadManager under activityId; the same object is passed to
     * removeUpdater in destroy.
     */
    private FileDownloadManager.BindDownloadUpdater bindDownloadUpdater;
    /**
     * Progress strings keyed by item id, copied from the manager at construction. Bind applies
     * each entry once and then removes it.
     */
    private HashMap<String, String> initProgressMap = new HashMap<>();

    public ClassDetailListAdapter(Context context, List<ClassDetailBean.DataBean.CourseAndPaperBean> data, String classId, String activityId) {
        mContext = context;
        mList = data;
        this.classId = classId;
        this.activityId = activityId;
        isAllowDownload = Config.getValue(context, "download_use2g");
        if (isAllowDownload == null) {
            isAllowDownload = "N";
        }
        // The downloader is set up before initFileDownloadManager registers the updater with the
        // manager.
        FileDownloader.setup(context);
        initFileDownloadManager();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference. The updater callbacks read mList, so later download events
     * update the new list.
     */
    public void setDataAndNotify(List<ClassDetailBean.DataBean.CourseAndPaperBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.module_item_class_detail, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        final String finishedFlag = mList.get(position).getFinishedFlag();
        final String type = mList.get(position).getType();
        //资源类型
        if ("courseUnit".equals(type)) {
            itemHolder.tvClassDetailType.setText(Html.fromHtml("进入<br>课程"));
        } else if ("paper".equals(type)) {
            itemHolder.tvClassDetailType.setText(Html.fromHtml("参加<br>模考"));
        } else if ("point".equals(type)) {
            itemHolder.tvClassDetailType.setText(Html.fromHtml("进入<br>考点"));
        } else if ("attachment".equals(type)) {
            if (StringUtil.isNotEmpty(mList.get(position).getDownloadURL())) {
                itemHolder.tvClassDetailType.setText(Html.fromHtml("开始<br>下载"));
            } else {
                itemHolder.tvClassDetailType.setText(Html.fromHtml("查看<br>详情"));
            }
        } else {
            itemHolder.tvClassDetailType.setText(Html.fromHtml("进入<br>活动"));
        }

        //判断是否需要关闭下载的container占位
        if ("courseUnit".equals(type) || "point".equals(type) || "attachment".equals(type)) {
            itemHolder.flDownloadProgress.setVisibility(View.VISIBLE);
            if("attachment".equals(type)){
                if(StringUtil.isNotEmpty(mList.get(position).getDownloadURL())){
                    itemHolder.flDownloadProgress.setVisibility(View.VISIBLE);
                }else{
                    itemHolder.flDownloadProgress.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            itemHolder.flDownloadProgress.setVisibility(View.INVISIBLE);
        }
        itemHolder.tvClassDetailTitle.setText(mList.get(position).getName() + "");

        //资源完成状态
        if ("0".equals(finishedFlag)) {
            itemHolder.tvClassDetailStatus.setText(mContext.getResources().getString(R.string.class_type_uncompleted));
            itemHolder.tvClassDetailStatus.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        } else if ("1".equals(finishedFlag)) {
            itemHolder.tvClassDetailStatus.setText(mContext.getResources().getString(R.string.class_type_completed));
            itemHolder.tvClassDetailStatus.setTextColor(mContext.getResources().getColor(R.color.c_course_content_text));
        }
        //进行中下载时初始化进度
        if (!"attachment".equals(type)) {
            Iterator<Map.Entry<String, String>> listIterator = initProgressMap.entrySet().iterator();
            while (listIterator.hasNext()) {
                String key = listIterator.next().getKey();
                if (key.equals(mList.get(position).getId())) {
                    mList.get(position).setProgress(initProgressMap.get(key));
                    listIterator.remove();
                }
            }
        }
        // Progress decides icon versus percentage. Empty shows the icon; "100%" shows the icon
        // (and the done label for attachments); anything else, such as "37%", hides the icon and
        // shows that text. The image itself is reset by the file check at the end of this method.
        if (StringUtil.isEmpty(mList.get(position).getProgress())) {
            itemHolder.ivCourseDownload.setVisibility(View.VISIBLE);
            itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
        } else if ("100%".equals(mList.get(position).getProgress())) {
            if ("attachment".equals(type)) {
                itemHolder.tvClassDetailType.setText(Html.fromHtml("下载<br>完成"));
            }
            itemHolder.ivCourseDownload.setImageResource(R.mipmap.download_icon);
            itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
            itemHolder.ivCourseDownload.setVisibility(View.VISIBLE);
        } else {
            itemHolder.ivCourseDownload.setVisibility(View.INVISIBLE);
            itemHolder.tvDownloadProgress.setVisibility(View.VISIBLE);
            itemHolder.tvDownloadProgress.setText(mList.get(position).getProgress());
        }
        // Replaces the listener ItemHolder set on the icon, so icon taps no longer reach
        // onItemClickListener. The captured position is the one bound here.
        itemHolder.ivCourseDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("attachment".equals(type)) {
                    if (onItemDownLoadClick != null) {
                        onItemDownLoadClick.onItemDownLoadCliker(position);
                    }
                } else { //下载逻辑（内容不是附件）
                    //文件下载
                    String download_url = mList.get(position).getDownloadURL();
                    //下载文件路径和解压文件路径
                    File file = new File(Constant.APP_DATA_PATH + "/classRes/");
                    // File.getPath drops the trailing slash, so for id "42" this is
                    // <data>/classRes/42.zip and the unpack folder is <data>/classRes/42.
                    final String filePath = file.getPath() + "/" + mList.get(position).getId() + ".zip";
                    String zipUnPath = file.getPath() + "/" + mList.get(position).getId();
                    final boolean fileIsExists = FileIoUtils.fileIsExists(zipUnPath);
                    // A folder named by the item id counts as downloaded. If the zip is still
                    // beside it, the zip is unpacked into the folder and then deleted; otherwise a
                    // toast says it is already downloaded.
                    if (fileIsExists) {   //已经下载完成并点击解压
                        boolean zipFileIsExists = FileIoUtils.fileIsExists(filePath);
                        if (zipFileIsExists) { //判断zip文件存不存在
                            try {
                                ZipUtil.unzip(filePath, file.getPath() + "/" + mList.get(position).getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On an unzip error the zip stays and the icon is unchanged, so
                                // the next tap tries again.
                                return;
                            }
                            // The icon changes to done only if the zip was deleted. An unzip
                            // failure is printed and keeps the zip in place.
                            if (FileIoUtils.deleteSingleFile(filePath)) {//解压后删除.zip，就是说不用每次点击课程都要解压
                                itemHolder.ivCourseDownload.setImageResource(R.mipmap.download_icon);
                                itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
                                itemHolder.ivCourseDownload.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(mContext, "已经下载过了", Toast.LENGTH_SHORT).show();
                        }
                    } else {//未下载
                        // With mobile download allowed, any network type except 0 starts the
                        // download, provided the URL is not an empty string.
                        if ("Y".equals(isAllowDownload)) {       //打开了移动网络下载
                            if (NetworkUtil.getNetworkType(mContext) == 0) { //无网络
                                Toast.makeText(mContext, "没有网络", Toast.LENGTH_SHORT).show();
                            } else if ("".equals(mList.get(position).getDownloadURL())) { //无下载内容
                                Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                            } else { //wifi和移动联网都可以下载
                                fileDownload(position, download_url, filePath, zipUnPath, true, "");
                            }
                        } else { //未打开移动网络下载
                            // Without it, type 0 shows a toast, type 1 downloads directly, and any
                            // other type asks first; only the dialog's yes button continues.
                            if (NetworkUtil.getNetworkType(mContext) == 0) { //无网络
                                Toast.makeText(mContext, "没有网络", Toast.LENGTH_SHORT).show();
                            } else if (NetworkUtil.getNetworkType(mContext) == 1) {  //wifi联网
                                if ("".equals(mList.get(position).getDownloadURL())) { //无下载内容
                                    Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                } else {
                                    fileDownload(position, download_url, filePath, zipUnPath, true, "");
                                }
                            } else {//移动联网
                                DialogUtils.showTwoButtonDialog(mContext, "您当前正在使用移动网络，继续下载将消耗流量", "停止下载", "继续下载", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(int id) {
                                        if (id == R.id.btn_yes) {
                                            if ("".equals(mList.get(position).getDownloadURL())) { //无下载内容
                                                Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                            } else {
                                                fileDownload(position, download_url, filePath, zipUnPath, true, "");
                                            }
                                        }
                                    }
                                }, 1);
                            }
                        }
                    }
                }
            }
        });
        //长按事件
        if (itemHolder.flDownloadProgress.getVisibility() == View.VISIBLE) {
            itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    File file = new File(Constant.APP_DATA_PATH + "/classRes/");
                    final String filePath = file.getPath() + "/" + mList.get(position).getId() + ".zip";
                    final String zipUnPath = file.getPath() + "/" + mList.get(position).getId();
                    boolean fileIsExists = FileIoUtils.fileIsExists(zipUnPath);
                    // Deletion is offered only for a fully unpacked item: the folder exists and
                    // the zip is gone.
                    if (fileIsExists && !FileIoUtils.fileIsExists(filePath)) {//解压文件存在
                        //弹出dialog
                        DialogUtils.showTwoButtonDialog(mContext, "是否要删除下载的课件", "取消", "确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int id) {
                                if (id == R.id.btn_yes) {
                                    if (FileIoUtils.deleteDirectory(zipUnPath)) {
                                        // Only the icon image is reset; the row is not rebound.
                                        itemHolder.ivCourseDownload.setImageResource(R.mipmap.undownload_icon);
                                    } else {
                                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }, 0);
                    }
                    // Returns false, so the long press is not reported as consumed.
                    return false;
                }
            });
        } else {
            itemHolder.itemView.setOnLongClickListener(null);
        }
        //下载目标文件
        File file = new File(Constant.APP_DATA_PATH + "/classRes/");
        String zipUnPath = file.getPath() + "/" + mList.get(position).getId();
        //判断是不是非附件类型（0未下载 1下载完成）
        if (!"attachment".equals(type)) {
            String filePath = file.getPath() + "/" + mList.get(position).getId() + ".zip";
            boolean fileIsExists = FileIoUtils.fileIsExists(zipUnPath);
            if (fileIsExists) {    //是否解压
                boolean isExists = FileIoUtils.fileIsExists(filePath);
                if (isExists) {//zip文件仍在，尚未解压
                    itemHolder.ivCourseDownload.setImageResource(R.mipmap.undownload_icon);
                } else {
                    itemHolder.ivCourseDownload.setImageResource(R.mipmap.download_icon);
                }
            } else {
                itemHolder.ivCourseDownload.setImageResource(R.mipmap.undownload_icon);
            }
        } else { //下载逻辑（内容是附件）
            // Attachments are looked up as <data>/classRes/<id>.pdf. When that file is absent, a
            // row without a URL also hides its icon.
            String filePath = file.getPath() + "/" + mList.get(position).getId() + ".pdf";
            boolean isExists = FileIoUtils.fileIsExists(filePath);
            if (isExists) {//附件已下载
                if ("attachment".equals(type)) {
                    itemHolder.tvClassDetailType.setText(Html.fromHtml("下载<br>完成"));
                }
                itemHolder.ivCourseDownload.setImageResource(R.mipmap.download_icon);
            } else {
                itemHolder.ivCourseDownload.setImageResource(R.mipmap.undownload_icon);
                if ("attachment".equals(type)) {
                    if (StringUtil.isNotEmpty(mList.get(position).getDownloadURL())) {
                        itemHolder.tvClassDetailType.setText(Html.fromHtml("开始<br>下载"));
                        itemHolder.ivCourseDownload.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.tvClassDetailType.setText(Html.fromHtml("查看<br>详情"));
                        itemHolder.ivCourseDownload.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    //下载文件
    private void fileDownload(int position, String download_url, String filePath, String zipUnPath, boolean callback, String s) {
        // For course units, a catalog request is sent first. Its success handler sends a video
        // list request, and both chains have empty error and fail handlers.
        if ("courseUnit".equals(mList.get(position).getType())) {
            //查询课程目录获取新版本标识
            RequestUtils.init(mContext).getCourseCatalogList(Config.getValue(mContext, "token"), mList.get(position).getCourseID(), IpmphApp.getInstance().getUser_2().getExamType(), classId, activityId, mList.get(position).getId(), s, new BaseObserver<CourseCatalogBuyBean>(mContext) {
                @Override
                protected void onHandleSuccess(CourseCatalogBuyBean baseInfoBean) {
                    // Reads the first directory and its first unit. A null flag becomes "N" and a
                    // null unit id becomes an empty string.
                    String isNewUnit = baseInfoBean.getData().getDirectorys().get(0).getIsNewUnit();
                    if (StringUtil.isNull(isNewUnit)) {
                        isNewUnit = "N";
                    }
                    //查询视频列表
                    String unitID = baseInfoBean.getData().getDirectorys().get(0).getUnits().get(0).getDirectoryID();
                    if (StringUtil.isNull(unitID)) {
                        unitID = "";
                    }
                    final String finalUnitID = unitID;
                    final String finalIsNewUnit = isNewUnit;
                    RequestUtils.init(mContext).getVideoList(Config.getValue(mContext, "token"), mList.get(position).getCourseID(), finalUnitID, mList.get(position).getId(), IpmphApp.getInstance().getUser_2().getUserName(), classId, activityId, finalIsNewUnit, new BaseObserver<BaseBean<CourseVideoBean>>(mContext) {
                        @Override
                        protected void onHandleSuccess(BaseBean<CourseVideoBean> courseVideoBeanBaseBean) {
                        }

                        @Override
                        protected void onHandleError(String msg) {
                        }

                        @Override
                        protected void onHandleFail(String code, String msg) {
                        }
                    });
                }

                @Override
                protected void onHandleError(String msg) {

                }

                @Override
                protected void onHandleFail(String code, String msg) {
                }
            });
        }
        // Runs for every type, straight after the request above is sent rather than after it
        // answers.
        FileDownloadManager.getImpl().startDownload(activityId, mList.get(position).getId(), download_url, filePath, zipUnPath, callback);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemDownLoadClick(OnItemDownLoadClick onItemDownLoadClick) {
        this.onItemDownLoadClick = onItemDownLoadClick;
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callback for attachment icon taps; it receives the position bound in onBindViewHolder.
     */
    public interface OnItemDownLoadClick {
        public void onItemDownLoadCliker(int position);
    }

    /**
     * Item ViewHolder
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_class_detail_title)
        TextView tvClassDetailTitle;
        @BindView(R.id.tv_class_detail_status)
        TextView tvClassDetailStatus;
        @BindView(R.id.tv_class_detail_type)
        TextView tvClassDetailType;
        @BindView(R.id.tv_download_progress)
        TextView tvDownloadProgress;
        @BindView(R.id.iv_course_download)
        ImageView ivCourseDownload;
        @BindView(R.id.fl_download_progress)
        FrameLayout flDownloadProgress;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields through the generated binding. The icon listener
            // set next is later replaced in onBindViewHolder.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivCourseDownload.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition is negative while the holder has no valid position, such as
                // during detach or a data change, so such taps are dropped.
                if (position < 0) {
                    return;
                }
                onItemClickListener.onItemClickListener(position);
            }
        }
    }

    /**
     * Called from the constructor. Copies the manager's current progress map, then registers the
     * updater, which destroy unregisters.
     */
    public void initFileDownloadManager() {
        initProgressMap.putAll(FileDownloadManager.getImpl().getInitProgressMap());
        aActivityUpdater = new FileDownloadManager.DownloadStatusUpdater() {
            @Override
            public void pending(String id) {
                // Each callback scans the whole list and updates every row with a matching id, so
                // duplicate ids all change.
                int len = mList.size();
                for (int i = 0; i < len; i++) {
                    String itemId = mList.get(i).getId();
                    if (id.equals(itemId)) {
                        mList.get(i).setProgress("0%");
                        notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void progress(String id, int soFarBytes, int totalBytes) {
                int len = mList.size();
                for (int i = 0; i < len; i++) {
                    String itemId = mList.get(i).getId();
                    if (id.equals(itemId)) {
                        // The float multiply avoids integer division: 512 of 2048 bytes gives
                        // 0.25*100 = 25, shown as "25%". The cast truncates, so 2047 of 2048 shows
                        // "99%".
                        int progress = (int) (1.0f * soFarBytes / totalBytes * 100);
                        String itemProgress = progress + "%";
                        mList.get(i).setProgress(itemProgress);
                        notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void completed(String id) {
                int len = mList.size();
                for (int i = 0; i < len; i++) {
                    String itemId = mList.get(i).getId();
                    if (id.equals(itemId)) {
                        // Writes "100%", the value bind treats as finished.
                        mList.get(i).setProgress("100%");
                        notifyItemChanged(i);
                    }
                }
            }
        };
        bindDownloadUpdater = new FileDownloadManager.BindDownloadUpdater();
        bindDownloadUpdater.setUpdaterId(activityId);
        bindDownloadUpdater.setUpdater(aActivityUpdater);
        FileDownloadManager.getImpl().addBindUpdater(bindDownloadUpdater);
    }

    /**
     * 销毁时取消绑定
     */
    public void destroy() {
        // Call this when the owner goes away, so the manager stops calling into this adapter.
        FileDownloadManager.getImpl().removeUpdater(bindDownloadUpdater);
    }
}
