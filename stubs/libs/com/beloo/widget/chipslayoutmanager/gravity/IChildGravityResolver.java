package com.beloo.widget.chipslayoutmanager.gravity;

/**
 * Stand-in for ChipsLayoutManager's per-item gravity hook: the Gravity of the item at a position
 * inside its row.
 */
public interface IChildGravityResolver {

    int getItemGravity(int position);
}
