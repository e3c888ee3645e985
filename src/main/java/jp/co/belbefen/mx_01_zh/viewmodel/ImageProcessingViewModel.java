/*
 * Corrects page images off the calling thread. startCorrection queues a CorrectionTask on a
 * single-thread executor, built with a PriorityThreadFactory given Thread.MIN_PRIORITY, so
 * requests run one at a time in the order they were made. correct decodes page_<n>.jpg from the
 * app files directory and writes it back out as a JPEG named corrected_<n>.jpg. Callers receive
 * CorrectionStatus values through the public statusLiveData callback.
 */
package jp.co.belbefen.mx_01_zh.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.belbefen.mx_01_zh.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImageProcessingViewModel {

    /**
     * 補正状態の通知先
     */
    public interface StatusLiveData {
        /** 補正状態を通知する */
        void postValue(CorrectionStatus status);
    }

    /**
     * 補正状態の通知先
     */
    public StatusLiveData statusLiveData;

    /**
     * 補正用の単一スレッド
     */
    private final Executor executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory(this, Thread.MIN_PRIORITY));

    /**
     * ページの補正を開始する
     */
    public void startCorrection(Context context, int pageIndex) {
        // Returns at once; the task runs later on the executor's single thread, after any requests
        // queued before it.
        executor.execute(new CorrectionTask(this, context, pageIndex));
    }

    /**
     * ページ画像を補正して保存する
     */
    boolean correct(Context context, int pageIndex) {
        File dir = StorageUtils.getDirectory(context);
        // decodeFile yields null for a missing or undecodable file; for example, index 4 reads
        // page_4.jpg.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(dir, String.format("page_%d.jpg", pageIndex)).getPath());
        if (bitmap == null) {
            return false;
        }
        // Opening the stream truncates any earlier corrected file, and try-with-resources closes
        // it even when compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("corrected_%d.jpg", pageIndex)))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failure to open or close the output file is reported as false instead of being
            // thrown.
            return false;
        }
    }
}
