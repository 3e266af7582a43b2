package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;

/**
 * Wraps another spinner adapter and puts an extra "nothing selected" row at position 0. Every
 * other position maps to position - EXTRA in the wrapped adapter.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter,
        ListAdapter {
    // This provides the View for the first line of the spinner
    protected View noSelectView;
    protected TextView noSelectViewtv;
    protected SpinnerAdapter adapter;
    protected int nothingSelectedLayout, nothingSelectedDropdownLayout;
    protected Context context;
    protected LayoutInflater layoutInflater;

    // One extra for nothing selected
    protected static final int EXTRA = 1;

    /**
     * Use this constructor to define your own layouts for the nothing selected first line
     * and its dropdown entry.
     *
     * @param spinnerAdapter          the wrapped Adapter.
     * @param nothingSelectedLayout   the layout for the first line for the nothing selected presentation.
     * @param nothingSelectedDropdown the layout for the dropdown for the nothing selected first line.
     * @param context
     */
    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter,
                                         int nothingSelectedLayout,
                                         int nothingSelectedDropdown, Context context) {

        adapter = spinnerAdapter;
        this.context = context;

        this.nothingSelectedLayout = nothingSelectedLayout;
        this.nothingSelectedDropdownLayout = nothingSelectedDropdown;

        // Noselectview是选项框的内容及标题

        layoutInflater = LayoutInflater.from(context);
        // The hint view is inflated once with no parent and reused for every position 0 request,
        // so setHint changes what the closed spinner shows.
        noSelectView = layoutInflater.inflate(nothingSelectedLayout, null);


        // The nothing-selected layout must contain item_noselect_spinner_tv, because setHint
        // writes to it.
        noSelectViewtv = (TextView) noSelectView.findViewById(R.id.item_noselect_spinner_tv);
    }


    /**
     * Use this constructor to have a nothing selected first line without a dropdown entry for it
     */
    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter,
                                         int nothingSelectedLaypout,
                                         Context context) {
        // -1 marks that there is no dropdown layout. Position 0 in the dropdown then becomes an
        // empty placeholder view.
        this(spinnerAdapter, nothingSelectedLaypout, -1, context);
    }


    // Implement SpinnerAdapter (which is the AdapterView for the Spinner, both the button, and dropdown components)
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return (nothingSelectedDropdownLayout == -1) ?
                    new View(context) :
                    getNothingSelectedDropdownView(parent);
        }
        // convertView is not passed on, because a recycled view might be the hint row and not
        // belong to the wrapped adapter.
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    // Implement SpinnerAdapter (which is the AdapterView for the Spinner, both the button, and dropdown components)
    // This manages the View for the "select an item" 选择项
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return getNothingSelectedView(parent);
        }
        return adapter.getView(position - EXTRA, null, parent);
    }

    protected View getNothingSelectedDropdownView(ViewGroup parent) {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false);
    }

    protected View getNothingSelectedView(ViewGroup parent) {
        return noSelectView;
    }


    /**
     * 设置选项框默认的标题
     *
     * @param hintNew
     */
    public void setHint(String hintNew) {
        noSelectViewtv.setText(hintNew);
    }


    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter gives 0 rather than 1, so the hint row is not shown on its own.
        return count == 0 ? 0 : count + EXTRA;
    }

    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    public long getItemId(int position) {
        // Position 0 passes -1 to the wrapped adapter, so that adapter decides the ID of the hint
        // row.
        return adapter.getItemId(position - EXTRA);
    }

    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    public boolean isEmpty() {
        // Reports empty from the wrapped adapter, ignoring the hint row, which matches getCount
        // returning 0 then.
        return adapter.isEmpty();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    // Implement ListAdapter
    public boolean areAllItemsEnabled() {
        return false;
    }

    public boolean isEnabled(int position) {
        // The hint row cannot be picked from the dropdown.
        return position != 0;
    }

    public int getItemViewType(int position) {
        // One view type for all rows, including the hint row.
        return 1;
    }

    public int getViewTypeCount() {
        return 1;
    }
}
