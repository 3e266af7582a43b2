/*
 * Adapter for a multi-select chapter list with a leading "全部" row and a checkbox image on each
 * row. Rows are the chapter list shifted down by one, with position 0 as "全部". Check state comes
 * from a boolean array indexed by row position, including 0, so the array needs at least
 * dataTable.size()+1 entries. The adapter only reads the array; callers change it and call one of
 * the setDataAndNotify overloads to redraw.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ChapterErrorQuestionsBean;

import java.util.List;

public class MyErrQuestionUnitAlertViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * 表格的数据
     */
    private List<ChapterErrorQuestionsBean> dataTable;   
    /**
     * 当前所有的checkbox的选择状态
     */
    private boolean[] selectCols;

    private LayoutInflater mLayoutInflate;
    /**
     * 布局文件的资源id
     */
    private int mLayoutResId;

    public MyErrQuestionUnitAlertViewAdapter(Activity context, List<ChapterErrorQuestionsBean> dataTable, boolean[] selectCols, int layoutResId) {
        mLayoutResId = layoutResId;
        mLayoutInflate = LayoutInflater.from(context);
        this.mContext = context;
        this.dataTable = dataTable;
        this.selectCols = selectCols;

    }
    /**
     * The flag is not read; this only redraws with the current array, which is enough when the
     * caller has changed that same array in place.
     */
    public void setDataAndNotify(boolean bol) {
        this.notifyDataSetChanged();
    }
    /**
     * Swaps in a new selection array; it must be indexed the same way, with slot 0 for "全部".
     */
    public void setDataAndNotify(boolean[] selectCols) {
        this.selectCols = selectCols;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for "全部"; for example, four chapters give five rows and need five
        // selection flags.
        return dataTable.size()+1;

    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the boxed Integer 0 rather than a bean, so callers must check the
        // position before casting.
        if(position==0){
            return 0;
        }else{
            return  dataTable.get(position-1);
        }
    }

    @Override
    public long getItemId(int position) {
        if(position==0){
            return 0;
        }else{
            // Ids come from the bean's hashCode, offset like the rows.
            return  dataTable.get(position-1).hashCode();
        }
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // 获得一个 ViewHolder 对象
        ViewHolder viewHolder = null;
        // 检测 contentView 是否是空
        if (contentView == null) {
            // 得到布局文件对应的View
            viewHolder = new ViewHolder();
            contentView = mLayoutInflate.inflate(mLayoutResId, null);
            viewHolder.title = (TextView)contentView.findViewById(R.id.tv_item_my_errquestion_title);
            viewHolder.right = (ImageView)  contentView.findViewById(R.id.iv_item_my_errquestion_checkbox);
            viewHolder.right.setTag("update");

            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        ChapterErrorQuestionsBean subErrBean;
        if(position==0){
            viewHolder.title.setText("全部");
        }else{
            subErrBean=dataTable.get( position-1);
            viewHolder.title.setText(subErrBean.getValue());
        }

        // Indexed by row position, not by chapter index: row 3 reads selectCols[3] and shows
        // chapter dataTable.get(2).
        if (selectCols[position]) {
            viewHolder.right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.checkboxyes));
        } else {
            viewHolder.right.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.checkboxno));
        }

        return contentView;
    }

    class ViewHolder {              //提升listview的加载速度
        TextView title;    // 标题
        ImageView right;    // 选择状态图标
    }
}
