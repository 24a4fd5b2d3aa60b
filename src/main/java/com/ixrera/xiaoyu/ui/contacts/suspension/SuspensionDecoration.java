/*
 * Draws group header bands and a pinned top header for a RecyclerView whose rows implement
 * ISuspensionInterface. getItemOffsets reserves mTitleHeight pixels above each row that starts a
 * group, onDraw paints a band with the tag into that gap, and onDrawOver paints the current
 * group's header over the top of the list, pushing it up as the next group's band arrives. All
 * three subtract mHeaderViewCount from layout positions to index mData, so header rows outside the
 * list are skipped. setSourceData separately prepares pinyin source data through the index-bar
 * helper, and it must be called after setSourceDataAlreadySorted.
 */
package com.ixrera.xiaoyu.ui.contacts.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ixrera.xiaoyu.common.bean.contacts.BaseIndexPinyinBean;
import com.ixrera.xiaoyu.ui.contacts.helper.IIndexBarDataHelper;
import com.ixrera.xiaoyu.ui.contacts.helper.IndexBarDataHelperImpl;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SizeUtils;

import java.util.List;

/**
 * 悬停 Decoration
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Static, so every instance shares these band and text colors.
     */
    private static int COLOR_TITLE_BG = Color.parseColor("#efeff4");//item group背景颜色
    private static int COLOR_TITLE_FONT = Color.parseColor("#333333");//item group字体颜色
    /**
     * Static: each constructor recomputes it from its own Context before applying it to that
     * instance's paint.
     */
    private static int mTitleFontSize;//item group字体size 默认12sp
    /**
     * Indexed by layout position minus mHeaderViewCount; its order must match the adapter rows,
     * since group starts are found by comparing a row's tag with the previous row's tag.
     */
    private List<? extends ISuspensionInterface> mData;
    private Paint mPaint;
    /**
     * Pixel height of both the reserved gap and the pinned band, e.g. 30dp at density 3 gives
     * 90px.
     */
    private int mTitleHeight;//title的高度 默认30dp
    /**
     * Reused for every text measurement instead of allocating during drawing.
     */
    private Rect mBounds;
    private IIndexBarDataHelper mDataHelper;//数据处理
    private List<? extends BaseIndexPinyinBean> mSourceData;
    /** 是否原数据应该已经排序好了的 */
    private boolean isSourceDataAlreadySorted;
    /**
     * Rows placed before the data; with 1 header, layout position 3 maps to mData index 2.
     */
    private int mHeaderViewCount;//头部View的数量


    /**
     * 指定数据源（会先对数据进行处理）
     *
     * @param mSourceData
     */
    public void setSourceData(List<? extends BaseIndexPinyinBean> mSourceData) {
        // Processing happens at once, so the sorted flag must already be set.
        this.mSourceData = mSourceData;
        initSourceData();
    }

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> data) {
        mHeaderViewCount = 0;
        mData = data;
        mPaint = new Paint();
        mBounds = new Rect();
        //默认title高度30dp
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        //默认title字体大小12sp
        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
        // Used only by initSourceData.
        mDataHelper = new IndexBarDataHelperImpl();
    }

    public void setData(List<? extends ISuspensionInterface> data) {
        // Only stores the list; offsets and bands follow it on the next layout and draw pass.
        mData = data;
    }

    private int getHeaderViewCount() {
        return mHeaderViewCount;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * Read only inside initSourceData, so it affects only later calls to setSourceData.
     */
    public void setSourceDataAlreadySorted(boolean sourceDataAlreadySorted) {
        isSourceDataAlreadySorted = sourceDataAlreadySorted;
    }

    /**
     * 处理原数据
     */
    private void initSourceData() {
        // Null or empty source data is left untouched.
        if (mSourceData == null || mSourceData.isEmpty()) {
            return;
        }
        // Unsorted data goes through sortSourceDatas; already sorted data is run through convert
        // and then fillInexTag.
        if (!isSourceDataAlreadySorted) { //如果已经排序好了就不再进行排序了
            mDataHelper.sortSourceDatas(mSourceData);
        } else {
            mDataHelper.convert(mSourceData);
            mDataHelper.fillInexTag(mSourceData);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();//左边距
        final int right = parent.getWidth() - parent.getPaddingRight();//右边距

        // Only attached, on-screen children are visited, so bands are drawn just for visible rows.
        final int childCount = parent.getChildCount();//获取RecyclerView下屏幕可见的view个数
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int itemPosition = params.getViewLayoutPosition() - getHeaderViewCount();//当前index
            // Negative indices belong to header rows and larger ones to rows past the data; both
            // get no band.
            if (mData == null || mData.isEmpty() || itemPosition > mData.size() - 1 || itemPosition < 0) {//越界判断，不需要处理
                continue;
            }
            // Same rule as getItemOffsets, so a band lands only where space was reserved; tags A,
            // A, B give bands above rows 0 and 2.
            if (mData.get(itemPosition).isShowSuspension()) {
                if (itemPosition == 0) {//第一个必须绘制
                    drawTitleArea(c, left, right, view, params, itemPosition);
                } else {
                    //当前position的tag和上一个position的tag不一样的时候，需要绘制
                    if (mData.get(itemPosition).getSuspensionTag() != null && !mData.get(itemPosition).getSuspensionTag().equals(mData.get(itemPosition - 1).getSuspensionTag())) {
                        drawTitleArea(c, left, right, view, params, itemPosition);
                    }
                }
            }
        }
    }

    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(COLOR_TITLE_BG);
        // Fills the gap from getItemOffsets: from mTitleHeight above the row's top margin edge
        // down to that edge.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        // A null tag, possible only on the always-drawn first row, leaves the band empty.
        if (mData.get(position).getSuspensionTag() == null) {
            return;
        }
        // Measuring the tag gives its pixel height for vertical centering.
        mPaint.getTextBounds(mData.get(position).getSuspensionTag(), 0, mData.get(position).getSuspensionTag().length(), mBounds);
        // Baseline is raised by half the band minus half the text; band 90px and text 30px put it
        // 30px above the row, centering the text in the band.
        c.drawText(mData.get(position).getSuspensionTag(),
                child.getPaddingLeft() + SizeUtils.dp2px(15),
                child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2),
                mPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //这里是为了绘制悬停在RecyclerView最上边的View
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Layout positions count header rows, so a visible header gives a negative index and
        // nothing is pinned.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition() - getHeaderViewCount();//当前第一个可见的position

        // Also returns when the first visible row opts out of headers.
        if (mData == null || mData.isEmpty() || firstVisibleItemPosition > mData.size() - 1 || firstVisibleItemPosition < 0 || !mData.get(firstVisibleItemPosition).isShowSuspension()) {//越界判断不需要处理
            return;
        }
        String tag = mData.get(firstVisibleItemPosition).getSuspensionTag();//悬停View显示内容

        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(getHeaderViewCount() + firstVisibleItemPosition);//第一个显示的View的ViewHolder
        View firstView = holder.itemView;//获取第一个显示的View，即不是title，就是正常的View

        // True when the next row starts a different group, meaning the pinned header may have to
        // be pushed up.
        boolean isNeedMove = firstVisibleItemPosition + 1 < mData.size() && tag != null && !tag.equals(mData.get(firstVisibleItemPosition + 1).getSuspensionTag());

        boolean isShowTitleState = false;
        //判断是否需要移动title
        if (isNeedMove) {
            LogUtils.d("", "onDrawOver() called with: c = [" + firstView.getTop());
            // The first row's bottom edge is its height plus its negative top; with band 90,
            // height 150 and top -80 the bottom is 70, so the clip ends at 70 and the band shifts
            // up by 20.
            if (firstView.getHeight() + firstView.getTop() < mTitleHeight) {
                isShowTitleState = true;
                // The save is matched by the restore at the end only when isShowTitleState is set.
                c.save();
                //关键是利用canvas的裁剪功能实现悬停title 小于title高度实时更新裁剪区域就ok了
                //first的View随着移动会划到列表头部之上，getTop()为负数
                c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + firstView.getHeight() + firstView.getTop());
                c.translate(0, firstView.getHeight() + firstView.getTop() - mTitleHeight);
            }
        }
        mPaint.setColor(COLOR_TITLE_BG);
        // The pinned band sits at the list's top padding; when translated it slides up with the
        // departing group.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        // A null tag is measured as empty text and only the band is drawn.
        mPaint.getTextBounds(tag == null ? "" : tag, 0, tag == null ? 0 : tag.length(), mBounds);
        if (tag != null) {
            // Same centering formula as drawTitleArea, measured from the bottom of the pinned
            // band.
            c.drawText(tag, firstView.getPaddingLeft() + SizeUtils.dp2px(15), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2),
                    mPaint);
        }
        if (isShowTitleState) {
            c.restore();//恢复画布到之前保存的状态
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Same position-to-index mapping as onDraw.
        int itemPosition = params.getViewLayoutPosition() - getHeaderViewCount();
        if (mData == null || mData.isEmpty() || itemPosition > mData.size() - 1 || itemPosition < 0) {
            return;
        }
        ISuspensionInterface data = mData.get(itemPosition);
        if (data.isShowSuspension()) { //如果组悬浮要显示才需要跟着偏移
            if (itemPosition == 0) {//第一个item要偏移一个title的高度
                // Reserves band height as top offset; rows not matching keep the zero offset set
                // by super.
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                // Later rows get space only when their tag is non-null and differs from the
                // previous row's tag.
                if (data.getSuspensionTag() != null && !data.getSuspensionTag().equals(mData.get(itemPosition - 1).getSuspensionTag())) {
                    outRect.set(0, mTitleHeight, 0, 0);
                }
            }
        }

    }

}
