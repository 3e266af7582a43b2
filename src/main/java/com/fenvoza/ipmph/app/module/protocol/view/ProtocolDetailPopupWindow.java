/*
 * Shows a full-screen popup with a right-aligned list of district entries and reports which entry
 * the user tapped. The constructor inflates the layout, sizes the window to the display, and makes
 * a tap on the surrounding background view dismiss the popup. Callers fill the list with
 * setListData and pass a type tag with it. When a row is tapped, that tag and the row position go
 * to OnSearchItemClickListener, and the popup then closes. The list view and the inner adapter
 * share listData, which setListData refills in place.
 */
package com.fenvoza.ipmph.app.module.protocol.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

import java.util.ArrayList;
import java.util.List;

public class ProtocolDetailPopupWindow extends PopupWindow {

    /**
     * Static, so every instance shares it: the adapter inflates rows with the context of the most
     * recently constructed popup.
     */
    private static  Context mContext;
    private View rootView; // 浮动窗口布局
    private View groundView;
    private ListView mListView;
    private List<ProtocolDistrictBean.DataBean> listData;
    private ListAdaper listAdaper;

    /**
     * Tag passed to setListData and handed back unchanged in onSelected, so one popup can serve
     * several kinds of list and the caller can tell which one was picked from.
     */
    private int type;

    public ProtocolDetailPopupWindow(Context context) {
        super(context);
        mContext=context;
        // Width and height come from the default display, so the window covers the whole screen
        // and the background view around the list can catch taps outside it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(R.layout.module_layout_protocol_detail_popupwindow, null);
        groundView = rootView.findViewById(R.id.view_popupwindow);
        mListView = (ListView) rootView.findViewById(R.id.rv_protocol_detail_address);
        // WRAP_CONTENT with ALIGN_PARENT_RIGHT makes the list only as wide as its rows and pins it
        // to the right edge; the rule takes effect inside a RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mListView.setLayoutParams(params);

        listAdaper=new ListAdaper();
        mListView.setAdapter(listAdaper);
        groundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDetailPopupWindow.this.dismiss();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss; with no listener set, a tap only closes the
                // popup.
                if (listener != null) {
                    listAdaper.notifyDataSetInvalidated();
                    listener.onSelected(type,position);
                }
                ProtocolDetailPopupWindow.this.dismiss();
            }
        });


        setContentView(rootView);
        setWidth(width);
        setHeight(height);
        // Focusable and outside-touchable together let touches outside the content and the back
        // key close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Fully transparent (alpha 0), so the window adds no colour of its own behind the inflated
        // layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }


    /**
     * Copies the elements of list into its own listData, so later changes to the caller's list do
     * not show until this is called again. For example, setListData(2, five beans) shows five
     * rows, and tapping the third row calls onSelected(2, 2).
     */
    public void setListData(int type, List<ProtocolDistrictBean.DataBean> list) {
        this.type=type;
        if (listData == null) listData = new ArrayList<>();
        listData.clear();
        listData.addAll(list);

        if (listAdaper != null) {
            listAdaper.notifyDataSetChanged();
        }
    }
    private OnSearchItemClickListener listener ;
    public void setListener(OnSearchItemClickListener listener ){
        this.listener=listener;
    }

    public interface OnSearchItemClickListener {
        void onSelected(int type,int position);
    }

    public class ListAdaper extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero until setListData has been called once, because listData is created lazily
            // there.
            return listData==null?0:listData.size();
        }

        @Override
        public ProtocolDistrictBean.DataBean getItem(int i) {
            return listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View contentView, ViewGroup viewGroup) {
            // 获得一个 ViewHolder 对象
            ViewHodler viewHodler = null;
            if (contentView == null) {
                // The ViewHodler is stored in the row's tag so that recycled rows skip
                // findViewById.
                contentView = LayoutInflater.from(mContext).inflate(
                        R.layout.module_item_protocol_detail_address, null);
                viewHodler = new ViewHodler(contentView);

                contentView.setTag(viewHodler); // 保存效果，待用
            } else {
                viewHodler = (ViewHodler) contentView.getTag(); // 取出，待用
            }


            String address=getItem(i).getValue();
            viewHodler.tvAddress .setText(""+address);
            viewHodler.tvAddress.setGravity(Gravity.CENTER);
            return contentView;
        }
        class ViewHodler {
            private TextView tvAddress;
            public ViewHodler(View rootLayout) {
                tvAddress = (TextView) rootLayout .findViewById(R.id.tv_item_protocol_detail_address);

            }
        }
    }

}
