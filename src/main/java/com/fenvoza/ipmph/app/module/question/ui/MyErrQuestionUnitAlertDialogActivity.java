/*
 * Shows a selectable list of chapter error-question units, taken from the launching Intent, and
 * lets the user tick units to total their question counts. A boolean array holds one flag per unit
 * plus a leading flag at index 0 for the select-all/clear row, and the list adapter is built with
 * the same array. Row clicks toggle flags, repaint the visible checkbox image and recompute the
 * total shown in the header. The OK button returns the flags and the total to the caller, while
 * Cancel closes without setting a result.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ChapterErrorQuestionsBean;
import com.fenvoza.ipmph.app.module.question.adapter.MyErrQuestionUnitAlertViewAdapter;

import java.util.List;

public class MyErrQuestionUnitAlertDialogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_layout_my_errquestion_header)
    TextView tvQuestionCount;
    @BindView(R.id.btn_layout_my_errquestion_ok)
    Button okBtn;
    @BindView(R.id.btn_layout_my_errquestion_cancel)
    Button cancelBtn;
    @BindView(R.id.lv_layout_my_errquestion)
    ListView listView;

    /**
     * Index 0 belongs to the select-all row and index i+1 to dataTable element i, so the length is
     * dataTable.size() + 1.
     */
    private boolean[] state;
    private List<ChapterErrorQuestionsBean> dataTable;
    private MyErrQuestionUnitAlertViewAdapter adapter;
    /**
     * Sum of the count values of the ticked units; it is shown in the header and returned on OK.
     */
    private int questionCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_errquestion_unit_alertdialog;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reset here because initDate recomputes it from the incoming flags.
        questionCount = 0;
        // initListener runs before initDate fills state and the adapter, which is fine because the
        // listeners read them only when a click happens.
        initListener();
        initDate();
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //添加单击事件
                if (position == 0) {//全选 or 清空
                    if (!state[position]) {//全选
                        adapter.setDataAndNotify(getBoolArrTrue(dataTable));
                        questionCount = getQuestionCount(dataTable);
                        tvQuestionCount.setText("实际数量:" + questionCount);
                    } else {//清空操作
                        adapter.setDataAndNotify(getBoolArr(dataTable));
                        questionCount = 0;
                        tvQuestionCount.setText("实际数量:" + questionCount);
                    }
                    return;
                }
                state[position] = !state[position];
                // Only a row that is on screen has a child view, so an off-screen row gets -1 and
                // its image is not repainted here.
                int wantPosition = getWantedPosition(listView, position);
                if (wantPosition == -1)
                    return;
                ImageView ivStatus = (ImageView) listView.getChildAt(wantPosition).findViewWithTag("update");
                if (state[position]) {
                    ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.checkboxyes));
                } else {
                    ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.checkboxno));
                }
                questionCount = getQuestionCount(dataTable);
                tvQuestionCount.setText("实际数量:" + questionCount);
                // Any single-row toggle while the select-all flag is set clears that flag and
                // repaints row 0's checkbox as unticked.
                if (state[0]) {//当选中所有，在点击某个组去掉时，全选设置未选中
                    state[0] = false;
                    int wantP = getWantedPosition(listView, 0);
                    if (wantP == -1)
                        return;

                    ImageView ivStatus2 = (ImageView) parent.getChildAt(wantP).findViewWithTag("update");
                    ivStatus2.setImageDrawable(getResources().getDrawable(R.mipmap.checkboxno));
                }
            }
        });
        cancelBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    private void initDate() {
        Bundle bundle = getIntent().getExtras();
        // Holds the flags from an earlier selection if the caller passed them back; otherwise
        // every unit starts unticked.
        state = bundle.getBooleanArray("unitStatus");
        dataTable = (List<ChapterErrorQuestionsBean>) getIntent().getSerializableExtra("dtUnit");
        if (state == null || state.length == 0)
            state = getBoolArr(dataTable);
        questionCount = getQuestionCount(dataTable);
        tvQuestionCount.setText("实际数量:" + questionCount);
        adapter = new MyErrQuestionUnitAlertViewAdapter(this, dataTable, state,
                R.layout.item_my_errquestion_unit_alertview);
        listView.setAdapter(adapter);
    }

    /**
     * Converts an adapter position to a ListView child index. For example, with first visible
     * position 5, no headers and position 7, it returns child 2. It returns -1 when the row is
     * scrolled out of view.
     */
    private int getWantedPosition(ListView listView, int position) {
        int firstPosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        int wantPosition = position - firstPosition;

        if (wantPosition < 0 || wantPosition >= listView.getChildCount()) {
            return -1;
        }
        return wantPosition;
    }

    /**
     * Builds an all-false array one longer than the data and also stores it in the state field, so
     * the field and the array passed to the adapter are the same object.
     */
    private boolean[] getBoolArr(List<ChapterErrorQuestionsBean> data) {
        state = new boolean[data.size() + 1];
        for (int i = 0; i < data.size() + 1; i++) {
            state[i] = false;
        }
        return state;
    }

    /**
     * Works like getBoolArr but sets every flag to true, and it also replaces the state field.
     */
    private boolean[] getBoolArrTrue(List<ChapterErrorQuestionsBean> data) {
        state = new boolean[data.size() + 1];
        for (int i = 0; i < data.size() + 1; i++) {
            state[i] = true;
        }
        return state;
    }

    /**
     * Parses each unit's count string and adds it where the unit's flag at i+1 is set, so counts
     * "3" and "5" both ticked give 8. If a value fails to parse, the error is printed and the sum
     * gathered so far is returned.
     */
    private int getQuestionCount(List<ChapterErrorQuestionsBean> data) {
        int count = 0;
        try {
            for (int i = 0; i < data.size(); i++) {
                if (state[i + 1])
                    count += Integer.parseInt(data.get(i).getCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_layout_my_errquestion_ok:
                Intent intent = new Intent();
                // The caller gets the whole flag array, index 0 included, under "stateArr" with
                // result code 999.
                intent.putExtra("stateArr", state);
                intent.putExtra("questionCount", questionCount);
                setResult(999, intent);
                finish();
                break;
            case R.id.btn_layout_my_errquestion_cancel:
                finish();
                break;
        }
    }
}
