/*
 * Corrects one page in the background and reports the result through the view model's status
 * LiveData. It uses postValue, so it can run off the main thread.
 */
package jp.co.belbefen.mx_01_zh.viewmodel;

import android.content.Context;

import jp.co.belbefen.mx_01_zh.util.StorageUtils;

import java.io.File;

class CorrectionTask implements Runnable {

    /**
     * 処理中のページインデックス
     */
    private final int pageIndex;

    /**
     * コンテキスト
     */
    private final Context context;

    /**
     * ViewModelへの参照
     */
    private final ImageProcessingViewModel viewModel;

    /**
     * コンストラクタ
     *
     * @param viewModel ImageProcessingViewModelのインスタンス
     * @param context コンテキスト
     * @param pageIndex 処理中のページインデックス
     */
    CorrectionTask(ImageProcessingViewModel viewModel, Context context, int pageIndex) {
        this.viewModel = viewModel;
        this.context = context;
        this.pageIndex = pageIndex;
    }

    /**
     * バックグラウンドで実行する処理
     */
    @Override
    public void run() {
        // The output path is the storage directory plus corrected_<pageIndex>.jpg; for example,
        // page 3 gives corrected_3.jpg.
        final File corrected = new File(StorageUtils.getDirectory(context), String.format("corrected_%d.jpg", pageIndex));
        // An existing corrected file counts as done, so SUCCESS is posted without calling correct
        // again.
        if (corrected.exists()) {
            viewModel.statusLiveData.postValue(CorrectionStatus.SUCCESS);
            return;
        }

        // The boolean returned by correct alone picks the status, and each run posts exactly one
        // status.
        if (viewModel.correct(context, pageIndex)) {
            viewModel.statusLiveData.postValue(CorrectionStatus.SUCCESS);
        } else {
            viewModel.statusLiveData.postValue(CorrectionStatus.ERROR_CORRECTING);
        }
    }
}
