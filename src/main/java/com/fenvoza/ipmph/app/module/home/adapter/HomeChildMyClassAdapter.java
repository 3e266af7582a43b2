/*
 * Shows ClassBean.DataBean entries as fixed-size tiles in a RecyclerView. Each tile shows a logo
 * loaded with Glide, the class name, the total activity text, and a new-activity count that is
 * hidden when it is "0". Tile size is computed once from the screen width in the constructor and
 * applied in each ClassHodler constructor, after ButterKnife has filled the view fields. Tapping a
 * tile reads its list entry again. An entry whose isSigned is "N" opens a dialog that can lead to
 * ProtocolListActivity. Otherwise orgFlag chooses ClassListActivity or ClassActActivity, and both
 * are given classID and orgFlag.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ClassBean;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassActActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassListActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeChildMyClassAdapter extends RecyclerView.Adapter<HomeChildMyClassAdapter.ClassHodler> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ClassBean.DataBean> mList;
    /**
     * Tile edge length in pixels, two fifths of the default display width; a 1080-pixel-wide
     * display gives 1080 * 2 / 5 = 432.
     */
    private int itemWidth;

    public void setmList(List<ClassBean.DataBean> mList) {
        // The constructor may have stored null or the caller's own list, so a list is created then.
        if (this.mList == null || this.mList == mList) {
            this.mList = new ArrayList<>();
        }
        // When neither case applies, the list given to the constructor is cleared and refilled in
        // place, so that caller's list changes too; a null argument makes addAll throw.
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public HomeChildMyClassAdapter(Context context, List<ClassBean.DataBean> mList) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.mList = mList;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        itemWidth = wm.getDefaultDisplay().getWidth();
        itemWidth = itemWidth * 2 / 5;
    }

    @Override
    public ClassHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.adapter_home_child_my_class, parent, false);
        return new ClassHodler(mView);
    }

    @Override
    public void onBindViewHolder(ClassHodler hodler, int position) {
        String logoFile = mList.get(position).getLogoFile();
        String className = mList.get(position).getClassName();
        String totalActivity = mList.get(position).getTotalActivity();
        // A missing new-activity count is shown as "0", which the check at the end of this method
        // then hides.
        String newActivity = StringUtil.isNull(mList.get(position).getNewActivity()) ? "0" : mList.get(position).getNewActivity();
        // Visibility is reset on every bind because a recycled holder may still be GONE from an
        // earlier item whose count was "0".
        hodler.tvLvHomeChildMyClassViews.setVisibility(View.VISIBLE);
        hodler.tvLvHomeChildMyClassViews.setText(newActivity);
        Glide.with(mContext).load(logoFile).fitCenter().error(R.mipmap.default_class_icon).into(hodler.ivLvHomeChildMyClass);
        hodler.tvLvHomeChildMyClassTitle.setText(className);
        hodler.tvLvHomeChildMyClassMsg.setText(totalActivity);
        if ("0".equals(newActivity)) {
            hodler.tvLvHomeChildMyClassViews.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor can store, counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public class ClassHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_lv_home_child_my_class)
        ImageView ivLvHomeChildMyClass;
        @BindView(R.id.tv_lv_home_child_my_class_title)
        TextView tvLvHomeChildMyClassTitle;
        @BindView(R.id.tv_lv_home_child_my_class_msg)
        TextView tvLvHomeChildMyClassMsg;
        @BindView(R.id.tv_lv_home_child_my_class_views)
        TextView tvLvHomeChildMyClassViews;
        @BindView(R.id.lin_lv_home_child_my_class)
        LinearLayout linLvHomeChildMyClass;

        public ClassHodler(View itemView) {
            super(itemView);
            // Binding must come first, since the lines below use the bound fields.
            ButterKnife.bind(this, itemView);
            // The outer layout becomes a square of itemWidth, and the image spans the full width
            // at three fifths of that height; for example, 432 gives an image of 432 by 259 (1296
            // / 5, truncated).
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemWidth);
            linLvHomeChildMyClass.setLayoutParams(layoutParams);
            int ht = itemWidth * 3 / 5;
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(itemWidth, ht);
            ivLvHomeChildMyClass.setLayoutParams(layoutParams1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            // Only an isSigned of exactly "N" stops navigation; values StringUtil.isNotNull
            // rejects, and any other value, fall through to the orgFlag check.
            String isSigned = mList.get(getAdapterPosition()).getIsSigned();
            if (StringUtil.isNotNull(isSigned)) {
                if ("N".equals(isSigned)) {
                    String toSignHint = mList.get(getAdapterPosition()).getToSignHint();
                    DialogUtils.showTwoButtonDialog(mContext, toSignHint, "去签署", "取消", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(int i) {
                            // Only result code 10011 starts ProtocolListActivity; any other code
                            // passed back does nothing here.
                            switch (i) {
                                case 10011:
                                    mContext.startActivity(new Intent(mContext, ProtocolListActivity.class));
                                    break;
                            }
                        }
                    }, 1);
                    return;
                }
            }
            // An orgFlag of "1" opens ClassListActivity, and every other value, null included,
            // opens ClassActActivity; both receive the same classID and orgFlag extras.
            if ("1".equals(mList.get(getAdapterPosition()).getOrgFlag())) {
                mContext.startActivity(new Intent(mContext, ClassListActivity.class).putExtra("classID", mList.get(getAdapterPosition()).getClassID())
                        .putExtra("orgFlag", mList.get(getAdapterPosition()).getOrgFlag()));
            } else {
                mContext.startActivity(new Intent(mContext, ClassActActivity.class).putExtra("classID", mList.get(getAdapterPosition()).getClassID())
                        .putExtra("orgFlag", mList.get(getAdapterPosition()).getOrgFlag()));
            }
        }


    }

}
