// Stand-in for ExpandableRecyclerView 2.x's ExpandableRecyclerAdapter (com.bignerdranch, support-based;
// rebuilt on androidx). Rows are the parents plus, under each expanded parent, its child items; tapping
// a parent row inserts or removes its child rows. onBindParentViewHolder gets the parent's index in the
// list given to the constructor; onBindChildViewHolder gets the adapter position.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<? extends ParentListItem> parents;
    private final List<Object> rows = new ArrayList<>();
    private final List<ParentListItem> expanded = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        parents = parentItemList;
        for (ParentListItem parent : parents) {
            rows.add(parent);
            if (parent.isInitiallyExpanded()) {
                expanded.add(parent);
                rows.addAll(children(parent));
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isParentRow(position) ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        }
        final PVH holder = onCreateParentViewHolder(viewGroup);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                toggle(holder, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (isParentRow(position)) {
            ((PVH) holder).setExpanded(expanded.contains(row));
            // This stub passes the parent's index in the constructor's list, where the library
            // passes the adapter position; the two differ once a parent above this one is
            // expanded.
            onBindParentViewHolder((PVH) holder, parents.indexOf(row), (ParentListItem) row);
        } else {
            onBindChildViewHolder((CVH) holder, position, row);
        }
    }

    private void toggle(PVH holder, int position) {
        ParentListItem parent = (ParentListItem) rows.get(position);
        List<?> children = children(parent);
        boolean expand = !expanded.contains(parent);
        if (expand) {
            expanded.add(parent);
            rows.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        } else {
            expanded.remove(parent);
            rows.subList(position + 1, position + 1 + children.size()).clear();
            notifyItemRangeRemoved(position + 1, children.size());
        }
        holder.setExpanded(expand);
        holder.onExpansionToggled(expand);
    }

    private boolean isParentRow(int position) {
        Object row = rows.get(position);
        return row instanceof ParentListItem && parents.contains(row);
    }

    private static List<?> children(ParentListItem parent) {
        List<?> children = parent.getChildItemList();
        return children == null ? new ArrayList<>() : children;
    }
}
