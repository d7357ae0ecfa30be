/*
 * Builds a focusable text view that shows a VideoItem's name and sends click and long press to the
 * listener given at construction.
 */
package com.fongmi.android.tv.ui.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import bean.Style;
import bean.VideoItem;

/**
 * Shows a video or folder by its name; click and long press go to the listener.
 */
public class VodPresenter extends Presenter {
    private final OnClickListener listener;

    public VodPresenter(OnClickListener listener, Style style) {
        this.listener = listener;
    }

    @Override
    public View view(ViewGroup parent, Object item) {
        VideoItem video = (VideoItem) item;
        TextView view = new TextView(parent.getContext());
        view.setText(video.getName());
        view.setFocusable(true);
        view.setOnClickListener(v -> listener.onItemClick(video));
        // The long press returns what onItemLongClick returns. A true result marks the press as
        // handled, so no click follows it.
        view.setOnLongClickListener(v -> listener.onItemLongClick(video));
        return view;
    }

    /**
     * Both callbacks receive the VideoItem bound to the pressed view.
     */
    public interface OnClickListener {
        void onItemClick(VideoItem item);

        boolean onItemLongClick(VideoItem item);
    }
}
