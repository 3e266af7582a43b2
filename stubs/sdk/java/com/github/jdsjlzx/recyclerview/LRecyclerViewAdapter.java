// Stand-in for the LRecyclerView 2.x API: LRecyclerViewAdapter wraps the app's own adapter with
// a refresh-header row before its items and a load-more footer row after them, forwards the inner
// adapter's change notifications, and reports item clicks and long clicks by inner position.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = 10000001;
    private static final int TYPE_LOAD_MORE_FOOTER = 10000002;
    // rows before the inner adapter's first item: the refresh header
    private static final int HEADER_COUNT = 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    // Unlike the library's LRecyclerViewAdapter, which also takes extra header and footer views
    // through addHeaderView and addFooterView, this stub has only the refresh-header row and the
    // load-more footer row, so inner positions always shift by exactly one.
    public LRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + HEADER_COUNT, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + HEADER_COUNT, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + HEADER_COUNT, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + HEADER_COUNT, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + HEADER_COUNT + i, toPosition + HEADER_COUNT + i);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Set by LRecyclerView.setAdapter: the row that holds the refresh header. */
    void setRefreshHeaderView(View view) {
        mRefreshHeaderView = view;
    }

    /** Set by LRecyclerView.setAdapter: the row that shows the load-more state. */
    void setLoadMoreFooterView(View view) {
        mLoadMoreFooterView = view;
    }

    @Override
    public int getItemCount() {
        return HEADER_COUNT + mInnerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < HEADER_COUNT) {
            return TYPE_REFRESH_HEADER;
        }
        if (position >= HEADER_COUNT + mInnerAdapter.getItemCount()) {
            return TYPE_LOAD_MORE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position - HEADER_COUNT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return fixedRow(mRefreshHeaderView, parent);
        }
        if (viewType == TYPE_LOAD_MORE_FOOTER) {
            return fixedRow(mLoadMoreFooterView, parent);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    private RecyclerView.ViewHolder fixedRow(View view, ViewGroup parent) {
        if (view == null) {
            // used outside an LRecyclerView: an empty row
            view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // the same view instance always stands for this row
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFixedRow(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - HEADER_COUNT);
        bindListeners(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isFixedRow(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - HEADER_COUNT, payloads);
        bindListeners(holder);
    }

    private boolean isFixedRow(int position) {
        return position < HEADER_COUNT || position >= HEADER_COUNT + mInnerAdapter.getItemCount();
    }

    private void bindListeners(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, position - HEADER_COUNT);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(holder.itemView, position - HEADER_COUNT);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        if (type != TYPE_REFRESH_HEADER && type != TYPE_LOAD_MORE_FOOTER) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }
}
