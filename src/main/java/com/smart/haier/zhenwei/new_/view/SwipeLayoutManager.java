package com.smart.haier.zhenwei.new_.view;

/**
 * 记录当前打开的 SwipeLayout, 保证同时只打开一个
 */
public class SwipeLayoutManager {

    private static final SwipeLayoutManager sInstance = new SwipeLayoutManager();

    private SwipeLayout mCurrentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return sInstance;
    }

    void setCurrentLayout(SwipeLayout layout) {
        mCurrentLayout = layout;
    }

    boolean isCurrentLayout(SwipeLayout layout) {
        return mCurrentLayout == layout;
    }

    /**
     * 关闭当前打开的条目
     */
    public void closeCurrentLayout() {
        if (mCurrentLayout != null) {
            mCurrentLayout.close();
        }
    }

    /**
     * 忘掉当前条目 (列表数据换了)
     */
    public void clearCurrentLayout() {
        mCurrentLayout = null;
    }
}
