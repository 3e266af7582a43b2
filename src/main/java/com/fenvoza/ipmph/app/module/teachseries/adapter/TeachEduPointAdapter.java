/*
 * Shows a list of lesson points in a RecyclerView. Each row is either a scored exercise (type "1")
 * or a knowledge point whose course archive can be downloaded, unzipped into a teachRes folder
 * under the app data path, and deleted by a long press. Download state lives in each item's
 * progress string. The constructor seeds it from the download manager's saved progress and
 * registers an updater under updaterId, whose callbacks write new percentages into the list and
 * redraw the matching row. Clicks on the name and play icon go out through the two listener
 * interfaces, and destroy must be called to unregister the updater.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ZipUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.PointData;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileDownloadManager;
import com.fenvoza.ipmph.app.utils.FileIoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TeachEduPointAdapter extends RecyclerView.Adapter {

    /**
     * Backing list. Items are matched to downloads by getId, and each item carries the progress
     * string that is shown, so this list is both read and written here.
     */
    List<PointData.ListBean> pointList;
    LayoutInflater inflater;
    Context mContext;
    PointDetailClickListener pointDetailClick;
    PointPlayClickListener pointPlayClick;
    /**
     * Key under which this adapter's updater is registered and under which its downloads are
     * started.
     */
    private String updaterId;
    /**
     * Value of the download_use2g setting. Only "Y" skips the network-type check before a download
     * starts.
     */
    private String isAllowDownload;
    private FileDownloadManager.DownloadStatusUpdater aActivityUpdater;
    private FileDownloadManager.BindDownloadUpdater bindDownloadUpdater;
    /**
     * Progress strings per item id, copied from the download manager at construction. Each entry
     * is applied to its row on first bind and then removed.
     */
    private HashMap<String, String> initProgressMap = new HashMap<>();

    public TeachEduPointAdapter(List<PointData.ListBean> pointList, String updaterid, Context mContext) {
        this.pointList = pointList;
        this.mContext = mContext;
        this.updaterId = updaterid;
        isAllowDownload = Config.getValue(mContext, "download_use2g");
        // A missing setting counts as "N", so downloads go through the network-type check.
        if (isAllowDownload == null) {
            isAllowDownload = "N";
        }
        // Sets up the download library with this context before any row can start a download.
        FileDownloader.setup(mContext);
        initFileDownloadManager();
        inflater = LayoutInflater.from(mContext);
    }

    public void setPointDetailClick(PointDetailClickListener pointDetailClick) {
        this.pointDetailClick = pointDetailClick;
    }

    public void setPointPlayClick(PointPlayClickListener pointPlayClick) {
        this.pointPlayClick = pointPlayClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ac_teach_edu_point, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Rows are kept out of the recycle pool, so each holder stays with the position its
        // listeners captured at bind time.
        holder.setIsRecyclable(false);
        //判断Info的type，前置考试和巩固练习
        if ("1".equals(pointList.get(position).getType())) {
            itemHolder.itemTeachEduPointRatioTv.setVisibility(View.GONE);
            itemHolder.itemTeachEduPointPlayIv.setVisibility(View.GONE);
            itemHolder.downloadFl.setVisibility(View.GONE);
            // Scored rows hide the ratio, play and download views and show the best score instead.
            String maxScore = pointList.get(position).getMaxscore();
            String totalScore;
            // An empty total counts as "0".
            if (pointList.get(position) == null || TextUtils.isEmpty(pointList.get(position).getTotalscore())) {
                totalScore = "0";
            } else {
                totalScore = pointList.get(position).getTotalscore();
            }

            itemHolder.itemTeachEduPaperScoreTv.setVisibility(View.VISIBLE);
            itemHolder.itemTeachEduPaperScoreTv.setText("得分：" + maxScore);
            itemHolder.itemAcTeachEduPointNameTv.setText(pointList.get(position).getName());

            if (TextUtils.isEmpty(maxScore)) {
                //未作答
                itemHolder.itemTeachEduPointDateTv.setText("未作答");
                itemHolder.itemTeachEduPaperScoreTv.setVisibility(View.VISIBLE);
                itemHolder.itemTeachEduPaperScoreTv.setText("得分：--");
            } else {
                //已作答判断是否通过
                if ((Double.parseDouble(maxScore) / Double.parseDouble(totalScore)) >= 0.6) {
                    itemHolder.itemTeachEduPointDateTv.setText("已通过");
                } else {
                    itemHolder.itemTeachEduPointDateTv.setText("未通过");

                }
            }

        } else {
            //知识点
            itemHolder.itemTeachEduPointPlayIv.setVisibility(View.VISIBLE);
            itemHolder.itemAcTeachEduPointDownloadIv.setVisibility(View.VISIBLE);

            // The click handler works from the position captured at bind time. It builds two paths
            // under teachRes: <id>.zip for the archive and <id> for the unzipped folder.
            itemHolder.itemAcTeachEduPointDownloadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String downloadURL = pointList.get(position).getDownloadurl();
                    File dataFile = new File(Constant.APP_DATA_PATH + "/teachRes/");
                    String zipFileName = dataFile.getPath() + "/" + pointList.get(position).getId() + ".zip";
                    String unZipFileName = dataFile.getPath() + "/" + pointList.get(position).getId();
                    // A missing folder means the point was never downloaded. With download_use2g
                    // set to "Y", any non-zero network type downloads at once. Otherwise type 1
                    // downloads at once, and any other non-zero type first shows a two-button
                    // dialog. Type 0 only shows a toast, and an empty download URL shows a no-data
                    // toast instead of downloading.
                    if (!FileIoUtils.fileIsExists(unZipFileName)) {
                        if ("Y".equals(isAllowDownload)) {
                            if (NetworkUtil.getNetworkType(mContext) == 0) {
                                Toast.makeText(mContext, "没有网络", Toast.LENGTH_SHORT).show();
                            } else {
                                if ("".equals(pointList.get(position).getDownloadurl())) {
                                    Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                } else {
                                    fileDownload(position, downloadURL, zipFileName, unZipFileName);
                                }
                            }

                        } else {
                            if (NetworkUtil.getNetworkType(mContext) == 0) {
                                Toast.makeText(mContext, "没有网络", Toast.LENGTH_SHORT).show();
                            } else if (NetworkUtil.getNetworkType(mContext) == 1) {
                                if ("".equals(pointList.get(position).getDownloadurl())) {
                                    Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                } else {
                                    fileDownload(position, downloadURL, zipFileName, unZipFileName);
                                }

                            } else {
                                DialogUtils.showTwoButtonDialog(mContext, "您当前正在使用移动网络，继续下载将消耗流量", "停止下载", "继续下载", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(int resultCode) {
                                        // The download goes ahead only when the dialog returns
                                        // result code 10012.
                                        if (resultCode == 10012) {
                                            if ("".equals(pointList.get(position).getDownloadurl())) {
                                                Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                            } else {
                                                fileDownload(position, downloadURL, zipFileName, unZipFileName);
                                            }

                                        }
                                    }
                                }, 1);
                            }
                        }
                    } else {
                        //已经下载过
                        if (FileIoUtils.fileIsExists(zipFileName)) {
                            // When the folder and zip are both present, the archive is unzipped
                            // again into the folder and then deleted. An unzip exception leaves
                            // the zip in place and returns. The done icon is set only if the
                            // deletion succeeds.
                            try {
                                ZipUtil.unzip(zipFileName, dataFile.getPath() + "/" + pointList.get(position).getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            if (FileIoUtils.deleteSingleFile(zipFileName)) {
                                itemHolder.itemAcTeachEduPointDownloadIv.setImageResource(R.mipmap.download_icon);
                                itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
                                itemHolder.itemAcTeachEduPointDownloadIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A folder without a zip means the download already finished, so only
                            // a toast is shown.
                            Toast.makeText(mContext, "已经下载过了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            //下载图标的展示
            itemHolder.downloadFl.setVisibility(View.VISIBLE);
            // The icon reflects what is on disk. A folder without a zip shows the done icon. A
            // folder that still has its zip, or no folder at all, shows the not-downloaded icon.
            File file = new File(Constant.APP_DATA_PATH + "/teachRes/");
            String zipFileName = file.getPath() + "/" + pointList.get(position).getId() + ".zip";
            //是否下载过
            if (FileIoUtils.fileIsExists(file.getPath() + "/" + pointList.get(position).getId())) {
                if (!FileIoUtils.fileIsExists(zipFileName)) {
                    //下载好的
                    itemHolder.itemAcTeachEduPointDownloadIv.setImageResource(R.mipmap.download_icon);
                } else {
                    //下载过但是没有完成
                    itemHolder.itemAcTeachEduPointDownloadIv.setImageResource(R.mipmap.undownload_icon);
                }
            } else {
                //没下载过
                itemHolder.itemAcTeachEduPointDownloadIv.setImageResource(R.mipmap.undownload_icon);
            }

            // Pulls this row's saved progress from initProgressMap once. Removing the entry
            // through the iterator avoids a concurrent-modification error, and later binds are
            // then driven only by the updater.
            Iterator<Map.Entry<String, String>> it = initProgressMap.entrySet().iterator();
            while (it.hasNext()) {
                String name = it.next().getKey();
                if (name.equals(pointList.get(position).getId())) {
                    pointList.get(position).setProgress(initProgressMap.get(name));
                    it.remove();
                }
            }

            // Progress overrides the icon chosen above. An empty value shows the icon, "100%"
            // shows the done icon, and any other value, such as "25%", replaces the icon with that
            // text.
            if (StringUtil.isEmpty(pointList.get(position).getProgress())) {
                //其他情况一些都显示为下载
                itemHolder.itemAcTeachEduPointDownloadIv.setVisibility(View.VISIBLE);
                itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
            } else if ("100%".equals(pointList.get(position).getProgress())) {
                itemHolder.itemAcTeachEduPointDownloadIv.setImageResource(R.mipmap.download_icon);
                itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
                itemHolder.itemAcTeachEduPointDownloadIv.setVisibility(View.VISIBLE);
            } else {
                itemHolder.itemAcTeachEduPointDownloadIv.setVisibility(View.INVISIBLE);
                itemHolder.tvDownloadProgress.setVisibility(View.VISIBLE);
                itemHolder.tvDownloadProgress.setText(pointList.get(position).getProgress());
            }

            itemHolder.itemTeachEduPaperScoreTv.setVisibility(View.GONE);

            itemHolder.itemAcTeachEduPointNameTv.setText(pointList.get(position).getName());
            itemHolder.itemTeachEduPointDateTv.setText(pointList.get(position).getLength());
            itemHolder.itemTeachEduPointRatioTv.setText(pointList.get(position).getFinishpercent());
            itemHolder.itemTeachEduPointRatioTv.setVisibility(View.VISIBLE);
            // Points without a microcourse id hide the play, download, length and ratio views.
            // Hiding the download frame also keeps the long-press handler below from being set.
            if (TextUtils.isEmpty(pointList.get(position).getMicrocourseid())) {
                itemHolder.itemTeachEduPointPlayIv.setVisibility(View.GONE);
                itemHolder.downloadFl.setVisibility(View.GONE);
                itemHolder.itemTeachEduPointDateTv.setVisibility(View.GONE);
                itemHolder.itemTeachEduPointRatioTv.setVisibility(View.GONE);
            }

        }

        // The long press to delete is set only on rows whose download frame is still visible,
        // which means knowledge points with a microcourse id.
        if (itemHolder.downloadFl.getVisibility() == View.VISIBLE) {
            itemHolder.itemAcTeachEduPointNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    File file = new File(Constant.APP_DATA_PATH + "/teachRes/");
                    String zipFileName = file.getPath() + "/" + pointList.get(position).getId() + ".zip";
                    String unZipFileName = file.getPath() + "/" + pointList.get(position).getId();
                    // Deletion is offered only for a finished download: a folder with no leftover
                    // zip. On result code 10012 the folder is deleted and the icon reset, or a
                    // failure toast is shown if the deletion fails.
                    if (FileIoUtils.fileIsExists(unZipFileName) && !FileIoUtils.fileIsExists(zipFileName)) {
                        DialogUtils.showTwoButtonDialog(mContext, "是否要删除下载的课件", "取消", "确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int resultCode) {
                                if (resultCode == 10012) {
                                    if (FileIoUtils.deleteDirectory(unZipFileName)) {
                                        itemHolder.itemAcTeachEduPointDownloadIv.setImageResource(R.mipmap.undownload_icon);
                                    } else {
                                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }, 0);
                        return true;
                    }
                    // Returning false when no dialog is shown lets the name view's normal click
                    // also fire after a long click.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return pointList != null ? pointList.size() : 0;
    }

    public void initFileDownloadManager() {
        // Copying before registering the updater puts the saved progress in place for the first
        // bind.
        initProgressMap.putAll(FileDownloadManager.getImpl().getInitProgressMap());
        aActivityUpdater = new FileDownloadManager.DownloadStatusUpdater() {
            @Override
            public void pending(String downloadURL) {
                // Each callback scans the whole list, updates every item whose id equals the key
                // passed in, and redraws only that row.
                for (int i = 0; i < pointList.size(); i++) {
                    if (downloadURL.equals(pointList.get(i).getId())) {
                        pointList.get(i).setProgress("0%");
                        notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void progress(String downloadURL, int soFarBytes, int totalBytes) {
                for (int i = 0; i < pointList.size(); i++) {
                    if (downloadURL.equals(pointList.get(i).getId())) {
                        // The percent is truncated. 512 of 2048 bytes gives 0.25 × 100 = 25, shown
                        // as "25%".
                        int percent = (int) (soFarBytes * 1.0f / totalBytes * 100);
                        String progress = percent + "%";
                        pointList.get(i).setProgress(progress);
                        notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void completed(String downloadURL) {
                for (int i = 0; i < pointList.size(); i++) {
                    if (downloadURL.equals(pointList.get(i).getId())) {
                        pointList.get(i).setProgress("100%");
                        notifyItemChanged(i);
                    }
                }
            }
        };

        // Registers the updater under updaterId with the shared manager. It stays registered until
        // destroy is called.
        bindDownloadUpdater = new FileDownloadManager.BindDownloadUpdater();
        bindDownloadUpdater.setUpdaterId(updaterId);
        bindDownloadUpdater.setUpdater(aActivityUpdater);
        FileDownloadManager.getImpl().addBindUpdater(bindDownloadUpdater);
    }

    private void fileDownload(int position, String downloadURL, String zipFileName, String unZipFileName) {
        //下载统计
        RequestUtils.init(mContext).getPointPlay(Config.getValue(mContext, "token"), "", pointList.get(position).getId(), "", "", "1", new BaseObserver<BaseBean<CourseVideoBean>>(mContext) {
            @Override
            protected void onHandleSuccess(BaseBean<CourseVideoBean> jsBean) {

            }

            @Override
            protected void onHandleError(String msg) {

            }

            @Override
            protected void onHandleFail(String msg, String message) {

            }
        });
        //如果没下载过的话
        FileDownloadManager.getImpl().startDownload(updaterId, pointList.get(position).getId(), downloadURL, zipFileName, unZipFileName, true);
    }

    public void destroy() {
        // Unregisters the updater. Without this call the manager keeps calling back into this
        // adapter.
        FileDownloadManager.getImpl().removeUpdater(bindDownloadUpdater);
    }

    public interface PointDetailClickListener {
        void pointDetailClickListener(int position);
    }

    public interface PointPlayClickListener {
        void pointPlayClickListener(int position);
    }

    /**
     * Row views bound by Butterknife. The name text and play icon forward their clicks to the
     * adapter's listeners.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_ac_teach_edu_point_download_iv)
        ImageView itemAcTeachEduPointDownloadIv;
        @BindView(R.id.item_ac_teach_edu_point_name_tv)
        TextView itemAcTeachEduPointNameTv;
        @BindView(R.id.item_teach_edu_point_ratio_tv)
        TextView itemTeachEduPointRatioTv;
        @BindView(R.id.item_teach_edu_point_date_tv)
        TextView itemTeachEduPointDateTv;
        @BindView(R.id.item_teach_edu_paper_score_tv)
        TextView itemTeachEduPaperScoreTv;
        @BindView(R.id.item_teach_edu_point_play_iv)
        ImageView itemTeachEduPointPlayIv;
        @BindView(R.id.item_teach_edu_point_name_ll)
        LinearLayout itemTeachEduPointNameLl;
        @BindView(R.id.tv_download_progress)
        TextView tvDownloadProgress;
        @BindView(R.id.download_fl)
        FrameLayout downloadFl;

        public ItemHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

            itemAcTeachEduPointNameTv.setOnClickListener(this);
            itemTeachEduPointPlayIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Dispatches on view id and passes the holder's current adapter position. If the
            // matching listener is not set, the click is ignored.
            switch (view.getId()) {
                case R.id.item_ac_teach_edu_point_name_tv:
                    if (pointDetailClick != null) {
                        pointDetailClick.pointDetailClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.item_teach_edu_point_play_iv:
                    if (pointPlayClick != null) {
                        pointPlayClick.pointPlayClickListener(getAdapterPosition());
                    }
                    break;

            }
        }
    }
}
