/*
 * Spinner-style adapter that lists chapter names. When type is "0", the rows are exactly the list
 * items. For any other type, including null, an extra "全部" row sits at position 0 and the items
 * shift down by one. getCount and getView apply the same offset, so they must stay in step.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ChapterErrorQuestionsBean;

import java.util.List;

public class MyArrayAdapter extends BaseAdapter {

    private Activity context;

    private List<ChapterErrorQuestionsBean> mDataTable;		

    private LayoutInflater mLayoutInflate;
    /**
     * 布局文件的id
     */
    private int mLayoutResId;
    
    /**
     * Compared with "0".equals, so a null type counts as not "0" and gets the "全部" row.
     */
    private String type;

    public MyArrayAdapter(Activity context, List<ChapterErrorQuestionsBean> dataTable, int layoutResId,String type) {
        mLayoutResId = layoutResId;
        mLayoutInflate = LayoutInflater.from(context);
        this.mDataTable = dataTable;
        this.type=type;
        this.context = context;
    }

    /**
     * Replaces only the list; type stays as set in the constructor.
     */
    public void setDataAndNotify(List<ChapterErrorQuestionsBean> dataTable) {
        this.mDataTable = dataTable;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(mDataTable==null)
            return 0;
        if("0".equals(type)){
        	return mDataTable.size();
        }else{
        	// One extra row for "全部"; for example, three items with type "1" give four rows.
        	return mDataTable.size()+1;
        }

    }

    class ViewHolder {              //提升listview的加载速度
        TextView tvName;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null for every position, so callers map a selected position back to the list
        // themselves, subtracting one when the "全部" row is present.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * 组装spinner的条目，type 不为 "0" 时首项为“全部”
     */
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // 获得一个 ViewHolder 对象
    	ViewHolder holder = null;
        // 检测 contentView 是否是空
        if (contentView == null) {
            // 得到布局文件对应的View
            holder = new ViewHolder();
            contentView = mLayoutInflate.inflate(mLayoutResId, null);
            holder.tvName = (TextView)contentView.findViewById(R.id.item_myspinner2_tv);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        

		// Same branch as in getCount, so positions line up with the row count.
		if("0".equals(type)){
            ChapterErrorQuestionsBean subErrBean = mDataTable.get(position);
            holder.tvName.setText(subErrBean.getValue());
        }else{
        	if (position == 0) {
                holder.tvName.setText("全部");
               
            }else{
            	// Shifted by one; for example, position 2 reads mDataTable.get(1).
            	ChapterErrorQuestionsBean subErrBean = mDataTable.get(position-1);
                holder.tvName.setText(subErrBean.getValue());
            }
        }
        
        return contentView;
    }
}
