/*
 * Shows a course directory tree as nested lists. Each row either hosts a child adapter for its
 * children or units, or, as a leaf, shows the download state of a zip archive and its unpacked
 * folder under the app data path. Every adapter instance registers one status updater with the
 * shared download manager when it is built and adds it to the shared bindUpdaterList, so destroy
 * on the root can remove all of them. Download callbacks match task ids against item ids, store a
 * percentage string in the bean and rebind that row. Expansion state lives in the shared mExpMap,
 * keyed by item id, so it survives rebinding. Clicks at nested levels bubble up to the outer
 * listener through OnItemClick.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ZipUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileDownloadManager;
import com.fenvoza.ipmph.app.utils.FileDownloadManager.BindDownloadUpdater;
import com.fenvoza.ipmph.app.utils.FileIoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description : 课程下载目录列表页面列表适配器
 */
public class CourseDownloadListAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;
    private List<DirectorysBean> mDirList; // 课程目录数据
    private String isAllowDownload; // 2G/3G/4G网络是否允许下载（"Y":允许；"N"：不允许）
    Context mContext;
    // 存储各节点的展开收起情况
    private Map<String, Boolean> mExpMap;
    /**
     * Snapshot of progress copied from the download manager at construction. Binding moves a
     * matching entry into its bean and removes it, so each entry seeds a row's progress only once.
     */
    private HashMap<String, String> initProgressMap = new HashMap<>();

    private FileDownloadManager.DownloadStatusUpdater aActivityUpdater;
    /**
     * The same list is handed to every nested adapter, so it collects the updaters of the whole
     * tree.
     */
    private ArrayList<BindDownloadUpdater> bindUpdaterList; // 保存所有的BindDownloadUpdater
    /**
     * Nested adapters receive their parent row's ID here.
     */
    private String updaterId; // 本类实例在监听者类中的Id

    DownloadOnItemClick downloadOnItemClick;

    /**
     * Both fields are overwritten on every bind with the lists of the row being bound, so they
     * only hold the most recently bound row; ItemHolder.onClick reads its own locals instead.
     */
    List<DirectorysBean> units;
    List<DirectorysBean> children;

    public void setDownloadOnItemClick(DownloadOnItemClick downloadOnItemClick) {
        this.downloadOnItemClick = downloadOnItemClick;
    }

    /**
     * mDirList and updaterId must be assigned before initFileDownloadManager runs, because it
     * registers the updater under updaterId and that updater reads mDirList.
     */
    public CourseDownloadListAdapter(List<DirectorysBean> data, ArrayList<BindDownloadUpdater> bindUpdaterList, String updaterId, Map<String, Boolean> mExpMap, Context mContext) {
        this.mDirList = data;
        this.bindUpdaterList = bindUpdaterList;
        this.mContext = mContext;
        this.mExpMap = mExpMap;
        this.updaterId = updaterId;
        isAllowDownload = Config.getValue(mContext, "download_use2g");

        // A missing setting is treated as "N", so downloads then need Wi-Fi or a confirmation on
        // any other network.
        if (isAllowDownload == null) {
            isAllowDownload = "N";
        }
        FileDownloader.setup(mContext);
        initFileDownloadManager();
        inflater = LayoutInflater.from(mContext);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.module_item_course_download_list, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Binding runs in four steps: name and colour (isChecked == 1 selects the highlight colour),
     * nested adapter wiring, leaf or branch display, and the long-click handler.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;


        itemHolder.tvCourseDownloadBuyName.setText(mDirList.get(position).getName());
        if (1 == mDirList.get(position).getIsChecked()) {
            itemHolder.tvCourseDownloadBuyName.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        } else {
            itemHolder.tvCourseDownloadBuyName.setTextColor(mContext.getResources().getColor(R.color.c_63));
        }
        this.units = mDirList.get(position).getUnits();
        this.children = mDirList.get(position).getChildren();



        //有课程课节的情况
        if (children != null && children.size() != 0) {

            // The child adapter is created once per bean and cached on it. Later binds, such as
            // the one after an expand toggle, reuse it and its registered updater, so no new
            // updater is registered. The layout manager and listener are still set on every bind
            // because the holder may have been recycled from another row.
            if (!mDirList.get(position).isAdapterHasInstance()) {
                Log.e("children", "children");
                // The child gets this row's ID as its updaterId and shares the updater list,
                // expansion map and context.
                CourseDownloadListAdapter courseDownloadListAdapter = new CourseDownloadListAdapter(children, bindUpdaterList, mDirList.get(position).getID(), mExpMap, mContext);
                courseDownloadListAdapter.setDownloadOnItemClick(new OnItemClick());
                itemHolder.rvCourseDownloadDriectorys.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) itemHolder.rvCourseDownloadDriectorys.getItemAnimator()).setSupportsChangeAnimations(false);

                itemHolder.rvCourseDownloadDriectorys.setAdapter(courseDownloadListAdapter);

                mDirList.get(position).setAdapterHasInstance(true);
                mDirList.get(position).setCourseDownloadListAdapter(courseDownloadListAdapter);
            } else {
                CourseDownloadListAdapter courseDownloadListAdapter = mDirList.get(position).getCourseDownloadListAdapter();
                courseDownloadListAdapter.setDownloadOnItemClick(new OnItemClick());
                itemHolder.rvCourseDownloadDriectorys.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) itemHolder.rvCourseDownloadDriectorys.getItemAnimator()).setSupportsChangeAnimations(false);
                itemHolder.rvCourseDownloadDriectorys.setAdapter(courseDownloadListAdapter);
            }
        }

        //有单元的情况
        if (units != null && units.size() != 0) {

            if (!mDirList.get(position).isAdapterHasInstance()) {
                Log.e("units", "units");
                CourseDownloadListAdapter courseDownloadListAdapter = new CourseDownloadListAdapter(units, bindUpdaterList, mDirList.get(position).getID(), mExpMap, mContext);
                courseDownloadListAdapter.setDownloadOnItemClick(new OnItemClick());
                itemHolder.rvCourseDownloadDriectorys.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) itemHolder.rvCourseDownloadDriectorys.getItemAnimator()).setSupportsChangeAnimations(false);

                itemHolder.rvCourseDownloadDriectorys.setAdapter(courseDownloadListAdapter);

                mDirList.get(position).setAdapterHasInstance(true);
                mDirList.get(position).setCourseDownloadListAdapter(courseDownloadListAdapter);
            } else {
                CourseDownloadListAdapter courseDownloadListAdapter = mDirList.get(position).getCourseDownloadListAdapter();
                courseDownloadListAdapter.setDownloadOnItemClick(new OnItemClick());
                itemHolder.rvCourseDownloadDriectorys.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) itemHolder.rvCourseDownloadDriectorys.getItemAnimator()).setSupportsChangeAnimations(false);
                itemHolder.rvCourseDownloadDriectorys.setAdapter(courseDownloadListAdapter);
            }
        }

        // Leaf rows (no children and no units) show the download icon and progress. Branch rows
        // hide the icon and show the expand button instead.
        if (children == null || children.size() == 0) {
            if (units == null || units.size() == 0) {
                itemHolder.ivCourseDownloadBuyPoint.setVisibility(View.VISIBLE);
                // java.io.File drops the trailing slash, so getPath() ends in "courseRes" and the
                // appended "/" gives a single separator, for example ".../courseRes/42.zip".
                File file = new File(Constant.APP_DATA_PATH + "/courseRes/");
                // 压缩包完整路径地址（格式：实际文件夹路径 + "/" + 文件ID + ".zip"）
                String fileName = file.getPath() + "/" + mDirList.get(position).getID()+".zip";

                // 文件完整路径地址（格式：实际文件夹路径 + "/" + 文件ID）
                String folderName = file.getPath() + "/" + mDirList.get(position).getID();
                // A folder with no zip counts as downloaded and unpacked. A zip still present, or
                // no folder at all, shows the not-downloaded icon.
                if (FileIoUtils.fileIsExists(folderName)) {
                    if (!FileIoUtils.fileIsExists(fileName)) {
                        itemHolder.ivCourseDownloadBuyPoint.setImageResource(R.mipmap.download_icon);
                    } else {
                        itemHolder.ivCourseDownloadBuyPoint.setImageResource(R.mipmap.undownload_icon);
                    }
                } else {
                    itemHolder.ivCourseDownloadBuyPoint.setImageResource(R.mipmap.undownload_icon);
                }
                // Applies the saved progress for this row once, then removes the entry so later
                // binds use only the bean's own value.
                Iterator<Map.Entry<String, String>> iterator = initProgressMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next().getKey();
                    if (key.equals(mDirList.get(position).getID())) {
                        mDirList.get(position).setProgress(initProgressMap.get(key));
                        iterator.remove();
                    }
                }
                // Empty progress hides the text. "100%" hides it and shows the downloaded icon,
                // overriding the file check above. Any other value, such as "37%", is shown along
                // with the pause icon.
                if (StringUtil.isEmpty(mDirList.get(position).getProgress())) {
                    itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
                } else {
                    if ("100%".equals(mDirList.get(position).getProgress())) {
                        itemHolder.ivCourseDownloadBuyPoint.setImageResource(R.mipmap.download_icon);
                        itemHolder.tvDownloadProgress.setVisibility(View.INVISIBLE);
                    } else {
                        itemHolder.tvDownloadProgress.setVisibility(View.VISIBLE);
                        itemHolder.tvDownloadProgress.setText(mDirList.get(position).getProgress());
                        itemHolder.ivCourseDownloadBuyPoint.setImageResource(R.mipmap.ic_download_pause);
                    }
                }
                itemHolder.ivCourseDownloadBuyButton.setVisibility(View.GONE);
                itemHolder.rvCourseDownloadDriectorys.setVisibility(View.GONE);
                itemHolder.rvCourseDownloadDriectorysUnits.setVisibility(View.GONE);
            } else {
                itemHolder.ivCourseDownloadBuyPoint.setVisibility(View.GONE);
                // This can only set the bean to expanded. Collapsing depends on the click handler
                // clearing the flag and removing the key.
                for (String key : mExpMap.keySet()) {
                    if (key.equals(mDirList.get(position).getID())) {
                        mDirList.get(position).setEx(true);
                    }
                }
                itemHolder.ivCourseDownloadBuyButton.setVisibility(View.VISIBLE);
                if (mDirList.get(position).isEx()) {
                    itemHolder.rvCourseDownloadDriectorys.setVisibility(View.VISIBLE);
                    itemHolder.rvCourseDownloadDriectorysUnits.setVisibility(View.VISIBLE);
                    itemHolder.ivCourseDownloadBuyButton.setImageResource(R.mipmap.open);
                } else {
                    itemHolder.ivCourseDownloadBuyButton.setImageResource(R.mipmap.add);
                    itemHolder.rvCourseDownloadDriectorys.setVisibility(View.GONE);
                    itemHolder.rvCourseDownloadDriectorysUnits.setVisibility(View.GONE);
                }
            }

        } else {
            itemHolder.ivCourseDownloadBuyPoint.setVisibility(View.GONE);
            for (String key : mExpMap.keySet()) {
                if (key.equals(mDirList.get(position).getID())) {
                    mDirList.get(position).setEx(true);
                }
            }
            itemHolder.ivCourseDownloadBuyButton.setVisibility(View.VISIBLE);
            if (mDirList.get(position).isEx()) {
                itemHolder.rvCourseDownloadDriectorys.setVisibility(View.VISIBLE);
                itemHolder.rvCourseDownloadDriectorysUnits.setVisibility(View.VISIBLE);
                itemHolder.ivCourseDownloadBuyButton.setImageResource(R.mipmap.open);
            } else {
                itemHolder.ivCourseDownloadBuyButton.setImageResource(R.mipmap.add);
                itemHolder.rvCourseDownloadDriectorys.setVisibility(View.GONE);
                itemHolder.rvCourseDownloadDriectorysUnits.setVisibility(View.GONE);
            }
        }


        List<DirectorysBean> itemUnits = mDirList.get(position).getUnits();
        List<DirectorysBean> itemChildren = mDirList.get(position).getChildren();
        // The long-click delete exists only for leaves. Other rows get a null listener because a
        // recycled holder may still carry one from a leaf.
        if ((itemUnits == null || itemUnits.size() == 0) && (itemChildren == null || itemChildren.size() == 0)) {
            itemHolder.tvCourseDownloadBuyName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is read again at long-click time because the row may have moved
                    // since it was bound; -1 means it is no longer in the adapter.
                    int pos = itemHolder.getAdapterPosition();
                    if (pos < 0) return false;
                    File file = new File(Constant.APP_DATA_PATH + "/courseRes/");
                    // 压缩包完整路径地址（格式：实际文件夹路径 + "/" + 文件ID + ".zip"）
                    String fileName = file.getPath() + "/" + mDirList.get(pos).getID() + ".zip";

                    // 文件完整路径地址（格式：实际文件夹路径 + "/" + 文件ID）
                    String folderName = file.getPath() + "/" + mDirList.get(pos).getID();
                    // Delete is offered only for an unpacked download, that is, a folder with no
                    // zip beside it.
                    if (FileIoUtils.fileIsExists(folderName) && !FileIoUtils.fileIsExists(fileName)) {
                        String msg = "是否要删除下载的课件";
                        DialogUtils.showTwoButtonDialog(mContext, msg, "取消", "确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int which) {
                                // The folder is removed only when the dialog reports 10012. On
                                // success the icon resets to not-downloaded; on failure a toast is
                                // shown.
                                if (10012 == which) {
                                    if (FileIoUtils.deleteDirectory(folderName)) {
                                        itemHolder.ivCourseDownloadBuyPoint.setImageResource(R.mipmap.undownload_icon);
                                    } else {
                                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }, 0);
                    }

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } else {
            itemHolder.tvCourseDownloadBuyName.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        if (null != mDirList) {
            return mDirList.size();
        } else {
            return 0;
        }
    }


    /**
     * Holds one row's views and sends clicks on the expand button, the name and the download icon
     * to a single handler.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_course_download_buy_point)
        ImageView ivCourseDownloadBuyPoint;
        @BindView(R.id.tv_course_download_buy_name)
        TextView tvCourseDownloadBuyName;
        @BindView(R.id.tv_download_progress)
        TextView tvDownloadProgress;
        @BindView(R.id.iv_course_download_buy_button)
        ImageView ivCourseDownloadBuyButton;
        @BindView(R.id.rv_course_download_driectorys)
        RecyclerView rvCourseDownloadDriectorys;
        @BindView(R.id.rv_course_download_driectorys_units)
        RecyclerView rvCourseDownloadDriectorysUnits;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to run before the listeners are set, because the view fields are null
            // until then.
            ButterKnife.bind(this, itemView);
            ivCourseDownloadBuyButton.setOnClickListener(this);
            ivCourseDownloadBuyPoint.setOnClickListener(this);
            tvCourseDownloadBuyName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while the row has no adapter position (-1).
            if (getAdapterPosition() < 0) return;
            // The old state is captured before toggling. If the row was expanded, its key is
            // removed from mExpMap; otherwise the key is added.
            boolean isEx = mDirList.get(getAdapterPosition()).isEx();
            List<DirectorysBean> units = mDirList.get(getAdapterPosition()).getUnits();
            List<DirectorysBean> children = mDirList.get(getAdapterPosition()).getChildren();

            switch (v.getId()) {
                case R.id.iv_course_download_buy_button:
                    //点击章节目录下拉
                    mDirList.get(getAdapterPosition()).setEx(!isEx);

                    if (isEx) {

                        mExpMap.remove(mDirList.get(getAdapterPosition()).getID());
                    } else {

                        mExpMap.put(mDirList.get(getAdapterPosition()).getID(), true);
                    }
                    // Rebinding the row lets onBindViewHolder apply the new visibility and icon.
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.tv_course_download_buy_name:

                    // On a branch row, tapping the name toggles expansion just like the button.
                    if ((units != null && units.size() != 0) || (children != null && children.size() != 0)) {

                        mDirList.get(getAdapterPosition()).setEx(!isEx);
                        if (isEx) {
                            mExpMap.remove(mDirList.get(getAdapterPosition()).getID());
                        } else {
                            mExpMap.put(mDirList.get(getAdapterPosition()).getID(), true);
                        }
                        notifyItemChanged(getAdapterPosition());


                    } else { //最后一级
                        // A leaf with no parentID but a directoryID reaches the listener only when
                        // its unpacked folder exists and no zip remains; otherwise a toast is
                        // shown. Every other leaf goes straight to the listener.
                        if (TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getParentID()) && !TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getDirectoryID())) { //课程
                            if (!TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getParentID()) && TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getDirectoryID())) {
                            } else {

                                if (downloadOnItemClick != null) {
                                    File file = new File(Constant.APP_DATA_PATH + "/courseRes/");
                                    // 压缩包完整路径地址（格式：实际文件夹路径 + "/" + 文件ID + ".zip"）
                                    String fileName = file.getPath() + "/" + mDirList.get(getAdapterPosition()).getID()+".zip";

                                    // 文件完整路径地址（格式：实际文件夹路径 + "/" + 文件ID）
                                    String folderName = file.getPath() + "/" + mDirList.get(getAdapterPosition()).getID();
                                    if (FileIoUtils.fileIsExists(folderName)) {
                                        if (FileIoUtils.fileIsExists(fileName)) {
                                            Toast.makeText(mContext, "此课件还未下载", Toast.LENGTH_SHORT).show();
                                        } else {
                                            downloadOnItemClick.unitOnItemClickDownload(mDirList.get(getAdapterPosition()), getAdapterPosition());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "此课件还未下载", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {

                            if (downloadOnItemClick != null) {
                                downloadOnItemClick.unitOnItemClickDownload(mDirList.get(getAdapterPosition()), getAdapterPosition());
                            }
                        }
                    }

                    break;
                // The download icon does nothing on branch rows.
                case R.id.iv_course_download_buy_point:

                    if ((units != null && units.size() != 0) || (children != null && children.size() != 0)) {

                    } else { //最后一级 课程


                        String downloadUrl = mDirList.get(getAdapterPosition()).getDownloadUrl();
                        File file = new File(Constant.APP_DATA_PATH + "/courseRes/");
                        // 压缩包完整路径地址（格式：实际文件夹路径 + "/" + 文件ID + ".zip"）
                        String fileName = file.getPath() + "/" + mDirList.get(getAdapterPosition()).getID()+".zip";

                        // Progress that is non-empty and not "100%" marks a download in progress,
                        // so the tap toggles pause. A running task is paused and the handler
                        // returns. A paused one only flips its icon and flag, then falls through
                        // to start the download again below.
                        if (!StringUtil.isEmpty(mDirList.get(getAdapterPosition()).getProgress()) && !mDirList.get(getAdapterPosition()).getProgress().equals("100%")) {
                            if (!mDirList.get(getAdapterPosition()).isPause()) {
                                // The library derives this id from the url and target path, so it
                                // matches a task only if that task was started with the same url
                                // and zip path.
                                int id = FileDownloadUtils.generateId(downloadUrl, fileName);
                                FileDownloader.getImpl().pause(id);
                                ivCourseDownloadBuyPoint.setImageResource(R.mipmap.undownload_icon);
                                mDirList.get(getAdapterPosition()).setPause(true);
                                return;
                            } else {
                                ivCourseDownloadBuyPoint.setImageResource(R.mipmap.ic_download_pause);
                                mDirList.get(getAdapterPosition()).setPause(false);

                            }
                        }


                        // With a null url the tap does nothing further.
                        if (mDirList.get(getAdapterPosition()).getDownloadUrl() != null) {
                            //开始下载
                            // 文件完整路径地址（格式：实际文件夹路径 + "/" + 文件ID）
                            String folderName = file.getPath() + "/" + mDirList.get(getAdapterPosition()).getID();
                            if (FileIoUtils.fileIsExists(folderName)) {
                                // The archive is still there after a download. It is unpacked and
                                // then deleted, and the icon changes to downloaded only if the
                                // delete succeeds. An unzip failure is logged and the archive is kept.
                                if (FileIoUtils.fileIsExists(fileName)) {

                                    try {
                                        ZipUtil.unzip(fileName, file.getPath() + "/" + mDirList.get(getAdapterPosition()).getID());
                                    } catch ( Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    if (FileIoUtils.deleteSingleFile(fileName)) {
                                        ivCourseDownloadBuyPoint.setImageResource(R.mipmap.download_icon);
                                        tvDownloadProgress.setVisibility(View.INVISIBLE);
                                        ivCourseDownloadBuyPoint.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A folder with no zip means the archive was already unpacked
                                    // and removed.
                                    Toast.makeText(mContext, "已经下载过了", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // With "Y" any network except none (type 0) downloads at once.
                                // Otherwise Wi-Fi (type 1) downloads at once and every other type
                                // asks first.
                                if ("Y".equals(isAllowDownload)) {
                                    //该用户的2G/3G/4G网络允许下载数据
                                    if (NetworkUtil.getNetworkType(mContext) == 0) { //无网络
                                        Toast.makeText(mContext, "没有网络", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // An empty url string shows a toast instead of starting a
                                        // download.
                                        if ("".equals(mDirList.get(getAdapterPosition()).getDownloadUrl())) {
                                            Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The download starts under this adapter's updaterId
                                            // with the row ID as its task id, and then the
                                            // listener is told.
                                            fileDownload(updaterId, mDirList.get(getAdapterPosition()).getID(), getAdapterPosition(), downloadUrl, fileName, folderName);
                                            downloadOnItemClick.videoListPreloadListener(mDirList.get(getAdapterPosition()), getAdapterPosition());
                                        }
                                    }
                                } else {
                                    //该用户的2G/3G/4G网络不允许下载数据
                                    if (NetworkUtil.getNetworkType(mContext) == 0) { //无网络
                                        Toast.makeText(mContext, "没有网络", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (NetworkUtil.getNetworkType(mContext) == 1) { //wifi网络
                                            //直接下载
                                            if ("".equals(mDirList.get(getAdapterPosition()).getDownloadUrl())) {
                                                Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                            } else {
                                                fileDownload(updaterId, mDirList.get(getAdapterPosition()).getID(), getAdapterPosition(), downloadUrl, fileName, folderName);
                                                downloadOnItemClick.videoListPreloadListener(mDirList.get(getAdapterPosition()), getAdapterPosition());
                                            }

                                        } else { //其他网络（2G/3G/4G）
                                            //询问用户，弹出提示框，是否开始下载？
                                            String msg = "您当前正在使用移动网络，继续下载将消耗流量";
                                            // The dialog answers asynchronously, so the download
                                            // starts only in the callback.
                                            DialogUtils.showTwoButtonDialog(mContext, msg, "停止下载", "继续下载", new OnDialogClickListener() {
                                                @Override
                                                public void onDialogClick(int which) {
                                                    if (10012 == which) {

                                                        // The position is checked again because the row may
                                                        // have gone while the dialog was open.
                                                        if (getAdapterPosition() < 0) return;
                                                        if ("".equals(mDirList.get(getAdapterPosition()).getDownloadUrl())) {
                                                            Toast.makeText(mContext, "暂无下载数据", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            fileDownload(updaterId, mDirList.get(getAdapterPosition()).getID(), getAdapterPosition(), downloadUrl, fileName, folderName);
                                                            downloadOnItemClick.videoListPreloadListener(mDirList.get(getAdapterPosition()), getAdapterPosition());
                                                        }
                                                    }
                                                }
                                            }, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Copies the progress snapshot, builds an updater that turns manager callbacks into row
     * updates, registers it with the manager under updaterId and records it in the shared list.
     * Each call adds another entry to that list.
     */
    public void initFileDownloadManager() {
        initProgressMap.putAll(FileDownloadManager.getImpl().getInitProgressMap());
        aActivityUpdater = new FileDownloadManager.DownloadStatusUpdater() {
            @Override
            public void pending(String taskId) {
                // "0%" is set only when no progress exists yet, so a resumed task keeps its last
                // percentage until the next progress callback.
                for (int i = 0; i < mDirList.size(); i++) {
                    if (taskId.equals(mDirList.get(i).getID())) {
                        if (StringUtil.isEmpty(mDirList.get(i).getProgress())) {
                            mDirList.get(i).setProgress("0%");
                        }
                        notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void progress(String taskId, int curbytes, int totalbytes) {
                for (int i = 0; i < mDirList.size(); i++) {
                    if (taskId.equals(mDirList.get(i).getID())) {
                        // Truncates to a whole percent; 3,500,000 of 10,000,000 bytes gives 0.35 ×
                        // 100 = 35, so "35%". With totalbytes 0 the float result is NaN (cast to
                        // 0) when curbytes is 0, or Infinity (cast to Integer.MAX_VALUE) when it
                        // is positive.
                        String s = (int) ((curbytes * 1.0f / totalbytes) * 100) + "%";
                         mDirList.get(i).setProgress(s);
                        notifyItemChanged(i);
                    }
                }

            }

            @Override
            public void completed(String taskId) {
                for (int i = 0; i < mDirList.size(); i++) {
                    if (taskId.equals(mDirList.get(i).getID())) {
                        // Binding treats "100%" as downloaded, whatever files exist on disk.
                        mDirList.get(i).setProgress("100%");
                        notifyItemChanged(i);
                    }
                }

            }

        };

        BindDownloadUpdater bindDownloadUpdater = new BindDownloadUpdater();
        bindDownloadUpdater.setUpdaterId(updaterId);
        bindDownloadUpdater.setUpdater(aActivityUpdater);
        FileDownloadManager.getImpl().addBindUpdater(bindDownloadUpdater);
        bindUpdaterList.add(bindDownloadUpdater);
    }

    /**
     * 开始下载
     */
    private void fileDownload(String updaterId, String videoId, final int position, String videoUrl, String fileName, String folderName) {
        FileDownloadManager.getImpl().startDownload(updaterId, videoId, videoUrl, fileName, folderName, true);

    }

    /**
     * Because the list is shared, calling this on the root removes the updaters of every nested
     * adapter as well. The list itself is not cleared.
     */
    public void destroy() {
        for (int i = 0; i < bindUpdaterList.size(); i++) {
            FileDownloadManager.getImpl().removeUpdater(bindUpdaterList.get(i));
        }
    }

    /**
     * Given to each nested adapter so that its events reach this adapter's listener and so climb
     * to the root. A unit click first refreshes every row at this level.
     */
    class OnItemClick implements DownloadOnItemClick {

        @Override
        public void unitOnItemClickDownload(DirectorysBean unit, int parentPosition) {
            notifyDataSetChanged();
            if (downloadOnItemClick != null) {
                downloadOnItemClick.unitOnItemClickDownload(unit, parentPosition);
            }
        }

        @Override
        public void videoListPreloadListener(DirectorysBean unit, int parentPosition) {
            if (downloadOnItemClick != null) {
                downloadOnItemClick.videoListPreloadListener(unit, parentPosition);
            }
        }
    }

    /**
     * Receives leaf clicks and download starts; parentPosition is the row position in the adapter
     * that raised the event.
     */
    public interface DownloadOnItemClick {
        void unitOnItemClickDownload(DirectorysBean unit, int parentPosition);

        void videoListPreloadListener(DirectorysBean unit, int parentPosition);
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
