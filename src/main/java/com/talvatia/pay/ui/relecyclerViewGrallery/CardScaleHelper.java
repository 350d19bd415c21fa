/*
 * Tracks how far an attached RecyclerView has scrolled sideways and scales the current card and
 * its two neighbours vertically while the user swipes. attachToRecyclerView registers a scroll
 * listener that adds each dx to mCurrentItemOffset, recomputes the page index and rescales the
 * views. It then posts the width measurement and attaches a CardLinearSnapHelper, whose
 * mNoNeedToScroll flag the listener sets when scrolling stops on the first or last page.
 * setPagePadding and setShowLeftCardWidth must be called before the posted measurement runs, while
 * mScale is read again on every scroll.
 */
package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.ui.utils.DisplayUtil;

/**
 * 缩放辅助类
 */
public class CardScaleHelper {

    private RecyclerView mRecyclerView;
    /**
     * 卡片的缩放比例
     */
    private float mScale = 1f;
    /**
     * 卡片的左右预留的距离, 默认15D
     */
    private int mPagePadding = 15;

    /**
     * 左右边露出的宽度, 默认 15D
     */
    private int mShowLeftCardWidth = 15;

    /**
     * 卡片宽度
     */
    private int mCardWidth;
    /**
     * 滚动一页距离
     */
    private int mOnePageWidth;
    /**
     * RecyclerView宽度
     */
    private int mCardGalleryWidth;

    // 当前滚动的偏移量
    private int mCurrentItemOffset = 0;

    private int mCurrentItemPos = 0;

    /**
     * Snap helper that receives mNoNeedToScroll from the scroll listener below.
     */
    private CardLinearSnapHelper mLinearSnapHelper = new CardLinearSnapHelper();

    private Context mContext;

    public void attachToRecyclerView(final RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        mContext = this.mRecyclerView.getContext();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // On idle the flag is true only when the offset sits exactly at page 0 or at
                    // the last page's offset. This needs an adapter to be set.
                    mLinearSnapHelper.mNoNeedToScroll = mCurrentItemOffset == 0 ||
                            mCurrentItemOffset == getDestItemOffset(mRecyclerView.getAdapter().getItemCount() - 1);
                } else {
                    mLinearSnapHelper.mNoNeedToScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only horizontal movement is counted. The offset is a running sum of dx, so it
                // stays correct only if every scroll is reported here.
                if (dx != 0) {
                    mCurrentItemOffset += dx;
                    computeCurrentItemPos();
                    onScrolledChangedCallback();
                }
            }
        });
        initWidth();
        mLinearSnapHelper.attachToRecyclerView(this.mRecyclerView);
    }

    /**
     * 初始化一些值
     */
    private void initWidth() {
        // Posted so getWidth is read after layout. Read earlier, the width would still be 0.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mCardGalleryWidth = mRecyclerView.getWidth();
                // The card width is the gallery width minus DisplayUtil.dp2px of twice (padding +
                // peek width). For example, a 1080px gallery with dp2px(60) returning 180 gives a
                // 900px card, and one page scroll is that same width.
                mCardWidth = mCardGalleryWidth - DisplayUtil.dp2px((mPagePadding + mShowLeftCardWidth) * 2, mContext.getResources());
                mOnePageWidth = mCardWidth;
                // Restores the page set through setCurrentItemPos and aligns the offset to it, so
                // later dx values accumulate from that page's start.
                mRecyclerView.scrollToPosition(mCurrentItemPos);
                mCurrentItemOffset = getDestItemOffset(mCurrentItemPos);
                onScrolledChangedCallback();
            }
        });
    }

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }

    private int getDestItemOffset(int destPos) {
        // Offset of a page's left edge, for example 900 * 2 = 1800 for page 2.
        return mOnePageWidth * destPos;
    }

    /**
     * 计算mCurrentItemPos
     */
    private void computeCurrentItemPos() {
        // Skips the calculation until the widths are measured, which avoids dividing by zero.
        if (mOnePageWidth <= 0) return;
        boolean pageChanged = false;
        // 滑动超过一页说明已翻页
        if (Math.abs(mCurrentItemOffset - mCurrentItemPos * mOnePageWidth) >= mOnePageWidth) {
            pageChanged = true;
        }
        if (pageChanged) {
            mCurrentItemPos = mCurrentItemOffset / mOnePageWidth;
        }
    }

    /**
     * RecyclerView位移事件监听, view大小随位移事件变化
     */
    private void onScrolledChangedCallback() {
        // Offset within the current page. The fraction below is its absolute share of a page, with
        // a floor of 0.0001. For example, 450 of 900 gives 0.5.
        int offset = mCurrentItemOffset - mCurrentItemPos * mOnePageWidth;

        float scale = (float) Math.max(Math.abs(offset) * 1.0 / mOnePageWidth, 0.0001);


        View leftView = null;
        View currentView = null;
        View rightView = null;
        // Neighbours are looked up only when they exist in the adapter. findViewByPosition can
        // still return null for views not laid out, hence the null checks.
        if (mCurrentItemPos > 0) {
            leftView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 1);
        }
        currentView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos);
        if (mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 1) {
            rightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 1);
        }

        // Neighbours grow from mScale at fraction 0 to 1 at fraction 1, and the current card
        // shrinks the other way. With mScale 0.8 and fraction 0.5, all three come out at 0.9.
        if (leftView != null) {
            // y = (1 - mScale)x + mScale
            leftView.setScaleY((1 - mScale) * scale + mScale);//缩放

        }
        if (currentView != null) {
            // y = (mScale - 1)x + 1
            currentView.setScaleY((mScale - 1) * scale + 1);
        }
        if (rightView != null) {
            // y = (1 - mScale)x + mScale
            rightView.setScaleY((1 - mScale) * scale + mScale);

        }
    }


    public void setScale(float mScale) {
        this.mScale = mScale;
    }

    public void setPagePadding(int mPagePadding) {
        this.mPagePadding = mPagePadding;
    }

    public void setShowLeftCardWidth(int mShowLeftCardWidth) {
        this.mShowLeftCardWidth = mShowLeftCardWidth;
    }

}
