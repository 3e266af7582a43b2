/*
 * Shows a full-width drop-down list of exam types and broadcasts the one the user taps. The
 * constructor builds the view and adapter while the list is still null. setPopupData must
 * therefore be called afterwards to give both the adapter and the click handler their data. A tap
 * looks up the item in the list held here at that moment and posts a HomeExamTypeEvent on the
 * OttoBus singleton, rather than returning it to the caller.
 */
package com.fenvoza.ipmph.app.module.home.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.event.HomeExamTypeEvent;
import com.fenvoza.ipmph.app.module.main.adapter.ExamTypeAdapter;
import com.fenvoza.ipmph.app.utils.OttoBus;

import java.util.List;

public class HomeExamTypePopupWindow extends PopupWindow {

    private Context mContext;
    private View rootView;
    private ExamTypeAdapter adapter;
    /**
     * Set only by setPopupData; the click listener reads this field at click time, so it sees the
     * most recently set list.
     */
    private List<ExamTypeBean.DataBean> mList;
    private RecyclerView lvExamType;
    private String examTypeKey;

    public HomeExamTypePopupWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_home_examtype_popup, null);
        lvExamType = rootView.findViewById(R.id.lv_exam_type_popop);
        lvExamType.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created while mList is still null; real data reaches it later through
        // setExamTypeData.
        adapter = new ExamTypeAdapter(mContext, mList);

        lvExamType.setAdapter(adapter);

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Ignores clicks made before setPopupData, or after an empty list was given; a
                // null entry at the position is skipped the same way.
                if (mList == null || mList.isEmpty()) return;
                ExamTypeBean.DataBean bean = mList.get(position);
                if (bean == null)
                    return;
                // Carries the name, alias, news link and course catalog id of the tapped entry to
                // bus subscribers; the popup is not dismissed here.
                OttoBus.getInstance().myPost(new HomeExamTypeEvent(bean.getName(), bean.getAlias(), bean.getNewsLink(), bean.getCourseCatalogID()));
            }
        });

        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent background, so only the inflated layout's own drawing is visible.
        ColorDrawable drawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(drawable);
        update();
    }


    /**
     * Stores the caller's list reference rather than a copy, so the click handler sees later
     * changes to that list; the key is only forwarded to the adapter.
     */
    public void setPopupData(List<ExamTypeBean.DataBean> list, String examTypeKey) {
        this.examTypeKey = examTypeKey;
        mList = list;
        if (adapter != null)
            adapter.setExamTypeData(mList, examTypeKey);
    }


}
