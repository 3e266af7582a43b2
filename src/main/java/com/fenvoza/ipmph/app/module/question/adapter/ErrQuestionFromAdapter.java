/*
 * ListView adapter that shows one row per answer record: a name, the answer given and the time it
 * was added. The row layout is passed in, and getView looks up three TextViews by fixed ids in it,
 * so any layout used must contain those ids. Rows are recycled through a ViewHolder kept in the
 * view's tag. setDataAndNotify swaps in a new list and redraws.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ErrorQuestionAnswersBean;

import java.util.List;

/**
 * 错题来源
 */
public class ErrQuestionFromAdapter extends BaseAdapter {

    private Context mContext;


    private LayoutInflater mLayoutInflate;
    /**
     * 布局文件的资源id
     */
    private int mLayoutResId;
    /**
     * Read directly by getCount and getView, so it must not be null when the list asks for rows.
     */
    private List<ErrorQuestionAnswersBean> dataTable;

    public ErrQuestionFromAdapter(Activity context, List<ErrorQuestionAnswersBean> dataTable, int layoutResId) {
        this.mContext= context;
        this.dataTable = dataTable;
        this.mLayoutResId = layoutResId;
        mLayoutInflate = LayoutInflater.from(context);

    }

    /**
     * Replaces the list reference rather than copying it, then asks the ListView to redraw.
     */
    public void setDataAndNotify(List<ErrorQuestionAnswersBean> dataTable) {
        this.dataTable = dataTable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No null check here: a null dataTable throws as soon as the list asks for its count.
        return dataTable.size();
    }

    @Override
    public Object getItem(int position) {
        return dataTable.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the bean's hashCode, so two equal beans give the same id.
        return dataTable.get(position).hashCode();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // 获得一个 ViewHolder 对象
        ViewHolder viewHolder = null;
        // 检测 contentView 是否是空
        if (contentView == null) {
            // 得到布局文件对应的View
            viewHolder = new ViewHolder();
            // The row is inflated without a parent, so the root's layout parameters from the XML
            // are not applied.
            contentView = mLayoutInflate.inflate(mLayoutResId, null);
            viewHolder.title = (TextView) contentView.findViewById(R.id.tv_title_item_err_que_from);
            viewHolder.result = (TextView) contentView.findViewById(R.id.tv_result_item_err_que_from);
            viewHolder.time = (TextView) contentView.findViewById(R.id.tv_answeredtime_item_err_que_from);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        ErrorQuestionAnswersBean errorBean =dataTable.get( position);
        viewHolder.title.setText(errorBean.getPname());
        viewHolder.result.setText(errorBean.getAnswer());
        viewHolder.time.setText(errorBean.getAddtime());
        return contentView;
    }

    class ViewHolder {              //提升listview的加载速度
        TextView title;    // 标题
        TextView result;       // 答案
        TextView time;
        TextView guessFlag;  // 猜异标志

    }

}
