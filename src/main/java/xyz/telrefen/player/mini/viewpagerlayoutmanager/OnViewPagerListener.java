package xyz.telrefen.player.mini.viewpagerlayoutmanager;

/**
 * Callbacks from ViewPagerLayoutManager; isBottom is true only for the adapter's last item.
 */
public interface OnViewPagerListener {

    void onFirstPageAttached();

    /**
     * 选中
     *
     * @param position
     * @param isBottom
     */
    void onPageSelected(int position, boolean isBottom);

    /**
     * 释放
     *
     * @param isNext   是否是下一页
     * @param position
     */
    void onPageReleased(boolean isNext, int position);

}
