package com.cc.suzhufang.home.fragment

import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Paged grid: each page holds rows x columns items, filled row by row, and the pages lie side by
 * side (HORIZONTAL) or one under another (VERTICAL). One page is as large as the RecyclerView
 * without its padding. Used with PagerGridSnapHelper so a scroll always ends on a whole page.
 */
class PagerGridLayoutManager(
    private val mRows: Int,
    private val mColumns: Int,
    private val mOrientation: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    companion object {
        /**
         * Any orientation other than HORIZONTAL is treated as vertical, because isHorizontal
         * compares with HORIZONTAL only.
         */
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }

    /**
     * onPageSizeChanged gets the number of pages whenever it changes, onPageSelect the index of
     * the page shown once the list has settled on it.
     */
    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)

        fun onPageSelect(pageIndex: Int)
    }

    /**
     * Example: 2 rows by 4 columns give 8 items per page. The floor of 1 keeps divisions by the
     * page size off zero.
     */
    private val mOnePageSize = max(1, mRows * mColumns)
    private var mPageListener: PageListener? = null

    // Scrolled distance from the start of the first page, in pixels.
    private var mOffsetX = 0
    /**
     * The offset across the paging direction is always kept at 0 by onLayoutChildren.
     */
    private var mOffsetY = 0

    /**
     * Cell size, set again in every layout from the page size.
     */
    private var mItemWidth = 0
    private var mItemHeight = 0

    /**
     * Starts at -1, so the first notifyPageState always reports, even when there are 0 pages.
     */
    private var mLastPageCount = -1
    private var mLastPageIndex = -1
    /**
     * Set by scrollToPosition and used once in the next onLayoutChildren.
     */
    private var mPendingPosition = RecyclerView.NO_POSITION

    fun setPageListener(pageListener: PageListener?) {
        mPageListener = pageListener
    }

    /**
     * Pages needed for the adapter's items; the last page may be partly filled.
     */
    val totalPageCount: Int
        get() = pageCount(itemCount)

    private fun pageCount(count: Int): Int {
        // Rounds up. Example: at 8 per page, 16 items give 2 pages and 17 give 3, while 0 items
        // give 0.
        return if (count <= 0) 0 else (count + mOnePageSize - 1) / mOnePageSize
    }

    private val isHorizontal: Boolean
        get() = mOrientation == HORIZONTAL

    private val pageWidth: Int
        get() = width - paddingLeft - paddingRight

    private val pageHeight: Int
        get() = height - paddingTop - paddingBottom

    private val pageLength: Int
        get() = if (isHorizontal) pageWidth else pageHeight

    private val offset: Int
        get() = if (isHorizontal) mOffsetX else mOffsetY

    private fun pageStart(pageIndex: Int): Int = pageIndex * pageLength

    /**
     * The page that covers most of the view at the current offset.
     */
    private fun currentPageIndex(): Int {
        val length = pageLength
        // Before the first layout the page has no size, so this avoids a division by zero.
        if (length <= 0) return 0
        // Rounds to the nearest page start. Example: with a length of 1000, offset 499 gives page
        // 0 and offset 500 gives page 1.
        return (offset + length / 2) / length
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollHorizontally(): Boolean = isHorizontal

    override fun canScrollVertically(): Boolean = !isHorizontal

    /**
     * With an exact height the pages take it; otherwise (wrap_content) the height is rows times
     * the height the first item wants at its column width.
     */
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        // An exact height, an unspecified width or no items go to the default measuring. A cell
        // width needs a bounded width, and the height needs item 0.
        if (heightMode == View.MeasureSpec.EXACTLY || widthMode == View.MeasureSpec.UNSPECIFIED
            || itemCount == 0
        ) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        // Example: a width of 1080 with no padding and 4 columns gives 270 per cell.
        val itemWidth = (widthSize - paddingLeft - paddingRight) / mColumns
        // Position 0 exists here, because itemCount == 0 returned above.
        val view = recycler.getViewForPosition(0)
        val insets = Rect()
        calculateItemDecorationsForChild(view, insets)
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val childWidth = itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin
        view.measure(
            View.MeasureSpec.makeMeasureSpec(max(childWidth, 0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val itemHeight = view.measuredHeight + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
        // The probe view goes back to the pool straight away, so it is not left detached.
        recycler.recycleView(view)
        var measuredHeight = itemHeight * mRows + paddingTop + paddingBottom
        if (heightMode == View.MeasureSpec.AT_MOST) {
            // Under AT_MOST the rows' height is capped at the size the parent offers.
            measuredHeight = min(measuredHeight, View.MeasureSpec.getSize(heightSpec))
        }
        setMeasuredDimension(widthSize, measuredHeight)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Pre-layout is skipped; offsets and views change only in the real layout pass.
        if (state.isPreLayout) return
        val count = state.itemCount
        if (count == 0) {
            // With no items, all views go back, the offsets reset and the listener hears 0 pages.
            removeAndRecycleAllViews(recycler)
            mOffsetX = 0
            mOffsetY = 0
            notifyPageState(0)
            return
        }
        // Integer division: leftover pixels stay empty at the far edge. Example: a page width of
        // 1000 with 3 columns gives 333, leaving 1 pixel.
        mItemWidth = pageWidth / mColumns
        mItemHeight = pageHeight / mRows

        if (mPendingPosition != RecyclerView.NO_POSITION) {
            // Example: at 8 per page, position 13 is on page 1, so the offset becomes one page
            // length. Positions past the end fall on the last item's page.
            val start = pageStart(min(mPendingPosition, count - 1) / mOnePageSize)
            if (isHorizontal) mOffsetX = start else mOffsetY = start
            mPendingPosition = RecyclerView.NO_POSITION
        }
        // Items may have been removed, so the offset must not point past the last page.
        val maxOffset = maxOffset(count)
        if (isHorizontal) {
            mOffsetX = min(max(mOffsetX, 0), maxOffset)
            // Only the paging axis keeps an offset.
            mOffsetY = 0
        } else {
            mOffsetY = min(max(mOffsetY, 0), maxOffset)
            mOffsetX = 0
        }

        // Views are scrapped first, so fill can take back the ones still shown without inflating
        // again.
        detachAndScrapAttachedViews(recycler)
        fill(recycler, count)
        notifyPageState(count)
    }

    private fun maxOffset(count: Int): Int {
        // This is the start of the last page. Example: 3 pages of length 1000 give 2000.
        return max(0, (pageCount(count) - 1) * pageLength)
    }

    /**
     * Area of the item at position, measured from the start of the first page.
     */
    private fun itemRect(position: Int): Rect {
        val page = position / mOnePageSize
        // Example: 2 rows by 4 columns, position 13 is page 1, index 5, row 1, column 1.
        val indexInPage = position % mOnePageSize
        val row = indexInPage / mColumns
        val column = indexInPage % mColumns
        var left = column * mItemWidth
        var top = row * mItemHeight
        if (isHorizontal) left += pageStart(page) else top += pageStart(page)
        return Rect(left, top, left + mItemWidth, top + mItemHeight)
    }

    /**
     * Adds the items that can be seen at the current offset (at most two pages while scrolling).
     * Callers scrap the attached views first, so views still visible come back from the scrap.
     */
    private fun fill(recycler: RecyclerView.Recycler, count: Int) {
        val length = pageLength
        // Until the size is known, nothing is laid out.
        if (mItemWidth <= 0 || mItemHeight <= 0 || length <= 0) return
        val firstPage = offset / length
        // Example: length 1000 and offset 1500 cover pages 1 and 2, while offset 1000 covers page
        // 1 only. The result is clamped to the last page.
        val lastPage = min((offset + length - 1) / length, pageCount(count) - 1)
        // The visible area is in content coordinates, the same space itemRect uses.
        val visible = Rect(mOffsetX, mOffsetY, mOffsetX + pageWidth, mOffsetY + pageHeight)
        for (page in firstPage..lastPage) {
            val end = min((page + 1) * mOnePageSize, count)
            for (position in page * mOnePageSize until end) {
                val rect = itemRect(position)
                // Items wholly off screen are skipped, and partly visible ones are still added.
                if (!Rect.intersects(rect, visible)) continue
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureItem(view)
                // Moves from content coordinates into the RecyclerView by subtracting the offset
                // and adding the padding.
                val left = rect.left - mOffsetX + paddingLeft
                val top = rect.top - mOffsetY + paddingTop
                layoutDecoratedWithMargins(view, left, top, left + mItemWidth, top + mItemHeight)
            }
        }
    }

    private fun measureItem(view: View) {
        val insets = Rect()
        calculateItemDecorationsForChild(view, insets)
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // Decorations and margins come out of the cell, and a negative remainder measures as 0.
        val width = mItemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin
        val height = mItemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin
        view.measure(
            View.MeasureSpec.makeMeasureSpec(max(width, 0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(max(height, 0), View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * Views left in the scrap after a scroll are out of sight and go back to the pool.
     */
    private fun recycleScrap(recycler: RecyclerView.Recycler) {
        // The list is copied because recycling removes holders from the scrap while the loop runs.
        for (holder in recycler.scrapList.toList()) {
            recycler.recycleView(holder.itemView)
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // With no children there is no layout yet, so nothing scrolls.
        if (!isHorizontal || childCount == 0) return 0
        // Clamped to the first and last page. Returning less than dx tells RecyclerView that the
        // edge was reached.
        val newOffset = min(max(mOffsetX + dx, 0), maxOffset(state.itemCount))
        val consumed = newOffset - mOffsetX
        if (consumed == 0) return 0
        mOffsetX = newOffset
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state.itemCount)
        // Must run after fill, because only what fill did not take back is out of sight.
        recycleScrap(recycler)
        return consumed
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // With no children there is no layout yet, so nothing scrolls.
        if (isHorizontal || childCount == 0) return 0
        // Clamped to the first and last page. Returning less than dy tells RecyclerView that the
        // edge was reached.
        val newOffset = min(max(mOffsetY + dy, 0), maxOffset(state.itemCount))
        val consumed = newOffset - mOffsetY
        if (consumed == 0) return 0
        mOffsetY = newOffset
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state.itemCount)
        // Must run after fill, because only what fill did not take back is out of sight.
        recycleScrap(recycler)
        return consumed
    }

    /**
     * Jumps to the page that holds position.
     */
    override fun scrollToPosition(position: Int) {
        // Positions out of range are ignored and nothing moves.
        if (position < 0 || position >= itemCount) return
        mPendingPosition = position
        // The offset changes in the next onLayoutChildren, not here.
        requestLayout()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val scroller = PagerGridSnapHelper.createPageScroller(recyclerView, this)
        // The target is an item position; this manager turns it into the start of that item's
        // page.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        // Only the sign is returned, 1, -1 or 0, giving the direction toward the target page.
        val distance = pageStart(targetPosition / mOnePageSize) - offset
        val direction = if (distance > 0) 1f else if (distance < 0) -1f else 0f
        return if (isHorizontal) PointF(direction, 0f) else PointF(0f, direction)
    }

    override fun onScrollStateChanged(state: Int) {
        // The page is reported only once scrolling stops, so pages passed during a fling are not
        // reported.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPageState(itemCount)
        }
    }

    private fun notifyPageState(count: Int) {
        val pages = pageCount(count)
        // Listeners hear only changes, not repeats of the same count or index.
        if (pages != mLastPageCount) {
            mLastPageCount = pages
            mPageListener?.onPageSizeChanged(pages)
        }
        if (pages == 0) {
            mLastPageIndex = -1
            return
        }
        // Clamped so the reported index always names an existing page.
        val pageIndex = min(currentPageIndex(), pages - 1)
        if (pageIndex != mLastPageIndex) {
            mLastPageIndex = pageIndex
            mPageListener?.onPageSelect(pageIndex)
        }
    }

    /**
     * Distance from the current offset to the start of the page holding position, as {dx, dy}.
     */
    fun getSnapOffset(position: Int): IntArray {
        // Example: 2 rows by 4 columns, a length of 1000 and offset 400 give 600 for position 13
        // (page 1).
        val distance = pageStart(position / mOnePageSize) - offset
        return if (isHorizontal) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    /**
     * A shown item of the page that covers most of the view, or null when nothing is shown.
     */
    fun findSnapView(): View? {
        val pageIndex = currentPageIndex()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // fill adds views by page and then position, so this is the first shown item of that
            // page.
            if (getPosition(child) / mOnePageSize == pageIndex) return child
        }
        return null
    }

    /**
     * First position of the page a fling should end on: the next page for a fling forwards, the
     * page whose start was passed for a fling backwards.
     */
    fun findTargetSnapPosition(velocity: Int): Int {
        val length = pageLength
        val pages = totalPageCount
        // NO_POSITION before the first layout or with no items.
        if (length <= 0 || pages == 0) return RecyclerView.NO_POSITION
        // Rounds down. Example: a length of 1000 and offset 1300 give page 2 on a forward fling
        // and page 1 otherwise.
        var pageIndex = offset / length
        if (velocity > 0) pageIndex++
        pageIndex = min(max(pageIndex, 0), pages - 1)
        // This is the page's first position. Example: page 1 at 8 per page is position 8.
        return pageIndex * mOnePageSize
    }

    /**
     * Fling velocity along the paging direction.
     */
    fun pagingVelocity(velocityX: Int, velocityY: Int): Int = if (isHorizontal) velocityX else velocityY
}
