/*
 * Lists wrongly answered questions. Each row is numbered from 1 and shows the title rendered from
 * HTML, the date, a name and the wrong count, all read from ErrorQuestionBean. The list is kept by
 * reference and may be null, which gives no rows. The rows have no tap handling.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ErrorQuestionBean;

import java.util.List;

public class WrongQuestionAdapter extends RecyclerView.Adapter<WrongQuestionAdapter.ViewHodler> {

    private Context mContext;
    private List<ErrorQuestionBean> mList;
    private LayoutInflater inflater;

    public WrongQuestionAdapter(Context context, List<ErrorQuestionBean> list) {
        mContext=context;
        mList=list;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public WrongQuestionAdapter.ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_my_wrong_question, parent, false);
        ViewHodler viewHodler = new ViewHodler(view);
        return  viewHodler;
    }

    @Override
    public void onBindViewHolder(final WrongQuestionAdapter.ViewHodler holder, final int position) {
            ErrorQuestionBean errorQuestionBean = mList.get(position);
        if (position==0){
            // Shows the top divider for the first row only.
            holder.topLine.setVisibility(View.VISIBLE);
        }
        // The addition runs before the string concatenation, so position 0 shows "1" rather than
        // "01".
        holder.number.setText(position+1+"");
        // The title holds HTML markup, which Html.fromHtml turns into styled text before display.
        holder.title.setText(Html.fromHtml(errorQuestionBean.getTitle()));
        holder.date.setText(errorQuestionBean.getAddtime());
        holder.fatherName.setText(errorQuestionBean.getName());
        holder.wrongNumber.setText(errorQuestionBean.getWrongcounts());


}

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, using this holder's binding
     * class.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.item_my_wrong_question_nubmer)
        TextView number;
        @BindView(R.id.item_my_wrong_question_wrong_title)
        TextView title;
        @BindView(R.id.item_my_wrong_question_wrong_number)
        TextView wrongNumber;
        @BindView(R.id.item_my_wrong_question_fathername)
        TextView fatherName;
        @BindView(R.id.item_my_wrong_question_date)
        TextView date;
        @BindView(R.id.top_line)
        View topLine;



        public ViewHodler(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
