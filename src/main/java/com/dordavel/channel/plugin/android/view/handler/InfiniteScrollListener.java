/*
 * Calls subclass hooks on scroll events when the list cannot move further down or up.
 */
package com.dordavel.channel.plugin.android.view.handler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports when a scrolled list reaches its top or its bottom.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(1)) {
            scrollAttachedToBottom();
        }
        // Both checks run on every event, so a list too short to scroll fires both hooks at once.
        if (!recyclerView.canScrollVertically(-1)) {
            scrollAttachedToTop();
        }
    }

    public abstract void scrollAttachedToTop();

    public abstract void scrollAttachedToBottom();
}
