// Stand-in for ExpandableRecyclerView 2.x's ParentListItem (com.bignerdranch, support-based; rebuilt on androidx).
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
