package com.dalvonia.slowreversefastblurvideo.custom;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Reports when a grid shows the last item of its list, once per reach of the end: the same last
 * item does not report again, only a list that has grown (or changed length) does.
 */
public abstract class EndlessOnScrollListener extends RecyclerView.OnScrollListener {

    public GridLayoutManager layoutManager;
    public ArrayList list;
    private int reportedLast = -1;

    public EndlessOnScrollListener(GridLayoutManager layoutManager, ArrayList list) {
        this.layoutManager = layoutManager;
        this.list = list;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = list.size() - 1;
        if (last >= 0 && last != reportedLast && layoutManager.findLastVisibleItemPosition() == last) {
            reportedLast = last;
            onScrolledToEnd();
        }
    }

    public abstract void onScrolledToEnd();
}
