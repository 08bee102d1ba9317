package com.dalvonia.slowreversefastblurvideo.custom.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The layer over the effect screen's player holding the stickers. Each sticker is one child view,
 * dragged by touch (as a translation, which the captured frame keeps). A touched sticker gets a
 * border and is reported through the callback; a touch on empty space reports none.
 */
public class StickerHolderView extends FrameLayout {

    /**
     * Told which sticker the user touched.
     */
    public interface OnStickerSelectionCallback {
        void onTextStickerSelected(TextStickerConfig stickerConfig, boolean selected);

        void onImageStickerSelected(ImageStickerConfig imageStickerConfig, boolean selected);

        void onNoneStickerSelected();
    }

    public ArrayList<View> stickerViews = new ArrayList<>();
    public OnStickerSelectionCallback callback;
    public View selectedView;
    private float lastX, lastY;

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStickerSelectionCallback(OnStickerSelectionCallback callback) {
        this.callback = callback;
    }

    public void addStickerView(StickerConfigInterface config) {
        int padding = dp(6);
        View view;
        LayoutParams params;
        if (config.getType() == StickerConfigInterface.STICKER_TYPE.TEXT) {
            TextView textView = new TextView(getContext());
            textView.setText(((TextStickerConfig) config).getText());
            textView.setTextColor(((TextStickerConfig) config).getColor());
            textView.setTextSize(24);
            view = textView;
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(((ImageStickerConfig) config).bitmap);
            imageView.setId(((ImageStickerConfig) config).id);
            view = imageView;
            // Server images can be any size, so each sticker starts at a fixed size.
            params = new LayoutParams(dp(100), dp(100), Gravity.CENTER);
        }
        view.setPadding(padding, padding, padding, padding);
        view.setTag(config);
        view.setOnTouchListener(this::onStickerTouch);
        addView(view, params);
        stickerViews.add(view);
    }

    /**
     * Clears the selection border, so a captured frame shows the stickers without it.
     */
    public void leaveSticker() {
        if (selectedView != null) {
            selectedView.setBackground(null);
        }
        selectedView = null;
    }

    private boolean onStickerTouch(View view, MotionEvent event) {
        // Raw coordinates, since the view's own frame moves with it while dragged.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            select(view);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches missing every sticker reach here. Returning false lets the views below the layer
        // still get them.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            select(null);
        }
        return false;
    }

    private void select(View view) {
        leaveSticker();
        selectedView = view;
        if (view == null) {
            if (callback != null) callback.onNoneStickerSelected();
            return;
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(2), Color.WHITE);
        view.setBackground(border);
        view.bringToFront();
        if (callback == null) return;
        if (view.getTag() instanceof TextStickerConfig) {
            callback.onTextStickerSelected((TextStickerConfig) view.getTag(), true);
        } else {
            callback.onImageStickerSelected((ImageStickerConfig) view.getTag(), true);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
