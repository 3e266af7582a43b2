/*
 * Lists exam types in a RecyclerView, highlights the one whose alias matches the current key, and
 * reports taps by position to an optional listener. Callers swap both the list and the selected
 * key through setExamTypeData, which triggers a full rebind.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;

import java.util.List;

public class ExamTypeAdapter extends RecyclerView.Adapter<ExamTypeAdapter.ViewHodler> {

    private LayoutInflater inflater;
    private List<ExamTypeBean.DataBean> mList;
    private Context mContext;
    /**
     * Alias of the selected exam type; stays null until setExamTypeData is called.
     */
    private String examTypeKey;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ExamTypeAdapter(Context context, List<ExamTypeBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setExamTypeData(List<ExamTypeBean.DataBean> list, String examTypeKey) {
        this.mList = list;
        this.examTypeKey = examTypeKey;
        // The whole list is redrawn, because both the data and the highlighted row may have
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_exam_type, viewGroup, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ViewHodler viewHodler, int position) {
        ExamTypeBean.DataBean examTypeBean = mList.get(position);
        viewHodler.tvLvExamType.setText(examTypeBean.getName());
        // TextUtils.equals treats two nulls as equal. So while examTypeKey is null, any item with
        // a null alias gets the highlight colour c_eee, and all others get white.
        if (!TextUtils.equals(examTypeBean.getAlias(), examTypeKey)) {
            viewHodler.tvLvExamType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            viewHodler.tvLvExamType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_eee));
        }
        // A new listener is attached on every bind. It captures the position passed to this bind,
        // so the index it reports is the one from the most recent bind of this holder.
        viewHodler.tvLvExamType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before data arrives.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lv_exam_type)
        TextView tvLvExamType;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
