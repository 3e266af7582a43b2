/*
 * Shows a RecyclerView list of downloadable files. Each row gives the file's name, download count
 * and size, plus a round progress indicator with a label. setDataAndNotify swaps in a list and
 * redraws every row, onCreateViewHolder inflates item_profile into a ButterKnife-bound ItemHolder,
 * and onBindViewHolder fills that holder from the bean at its position. Row taps go to the
 * listener set through setOnItemClickListener, which receives the adapter position.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.widget.RoundProgressBar;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.bean.ProFileDownLoadBean;
import com.fenvoza.ipmph.app.utils.FileIoUtils;

import java.io.File;
import java.util.List;

public class ProFileDownloadAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports zero rows and no bind runs.
     */
    private List<ProFileDownLoadBean> mList;
    private Context mContext;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public ProFileDownloadAdapter(Context context, List<ProFileDownLoadBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list appear
     * after the next notify.
     */
    public void setDataAndNotify(List<ProFileDownLoadBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_profile, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;


        // Prefixing an empty string shows a null name as the text "null" instead of failing.
        itemHolder.profileName.setText("" + mList.get(position).getName());
        itemHolder.profileCount.setText("下载:" + mList.get(position).getDownloadTimes() + "次");
        itemHolder.profileSize.setText("资料大小:" + mList.get(position).getFileSize());

        // Only a progress string of exactly "100%" gives the c_69 color and the 已下载 label; any
        // other value, null included, gives main_green and a two-line download prompt.
        if ("100%".equals(mList.get(position).getProgress())) {
            itemHolder.pbProgress.setCricleColor(ContextCompat.getColor(mContext, R.color.c_69));
            itemHolder.progressName.setTextColor(ContextCompat.getColor(mContext, R.color.c_69));
            itemHolder.progressName.setText("已下载");
        } else {
            itemHolder.pbProgress.setCricleColor(ContextCompat.getColor(mContext, R.color.main_green));
            itemHolder.progressName.setTextColor(ContextCompat.getColor(mContext, R.color.main_green));
            itemHolder.progressName.setText("点击\n下载");
        }

        // File.getPath drops the trailing slash, so one separator is added back. For ID 12 and
        // suffix pdf, the path becomes APP_DATA_PATH/fileRes/12.pdf. This check runs after the
        // progress check, so whether that file exists decides the final color and label.
        File file = new File(Constant.APP_DATA_PATH + "/fileRes/");
        String filePath = file.getPath() + "/" + mList.get(position).getID() +
                "." + mList.get(position).getSuffix();

        Log.e("proFileDownload: ", "===" + filePath);

        if (FileIoUtils.fileIsExists(filePath)) {
            itemHolder.pbProgress.setCricleColor(ContextCompat.getColor(mContext, R.color.c_69));
            itemHolder.progressName.setTextColor(ContextCompat.getColor(mContext, R.color.c_69));
            itemHolder.progressName.setText("已下载");
        } else {
            itemHolder.pbProgress.setCricleColor(ContextCompat.getColor(mContext, R.color.main_green));
            itemHolder.progressName.setTextColor(ContextCompat.getColor(mContext, R.color.main_green));
            itemHolder.progressName.setText("点击\n下载");
        }

    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }


    /**
     * As an inner class, the holder reads the adapter's current onItemClickListener at click time,
     * so a listener set after rows were created still receives taps.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.pbProgress)
        RoundProgressBar pbProgress;
        @BindView(R.id.progressName)
        TextView progressName;
        @BindView(R.id.profileName)
        TextView profileName;
        @BindView(R.id.profileSize)
        TextView profileSize;
        @BindView(R.id.profileCount)
        TextView profileCount;

        public ItemHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            inflate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed, and the listener receives that value unchanged.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
