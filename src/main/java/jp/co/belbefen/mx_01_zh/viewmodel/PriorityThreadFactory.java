/*
 * Creates threads for an executor, giving each new thread the priority passed to the constructor;
 * the runnable is wrapped unchanged in a plain Thread.
 */
package jp.co.belbefen.mx_01_zh.viewmodel;

import java.util.concurrent.ThreadFactory;

class PriorityThreadFactory implements ThreadFactory {

    /**
     * スレッドの優先度
     */
    private final int priority;

    /**
     * ImageProcessingViewModelへの参照
     */
    private final ImageProcessingViewModel viewModel;

    /**
     * コンストラクタ
     *
     * @param viewModel ImageProcessingViewModelのインスタンス
     * @param priority スレッドの優先度
     */
    PriorityThreadFactory(ImageProcessingViewModel viewModel, int priority) {
        this.viewModel = viewModel;
        this.priority = priority;
    }

    /**
     * 指定した優先度のスレッドを生成する
     */
    @Override
    public Thread newThread(Runnable runnable) {
        Thread t = new Thread(runnable);
        // setPriority throws IllegalArgumentException when the priority lies outside
        // Thread.MIN_PRIORITY to Thread.MAX_PRIORITY (1 to 10).
        t.setPriority(priority);
        return t;
    }
}
