/*
 * Checks three queued corrections on one view model and reads each posted status, in order, from a
 * blocking queue.
 */
package jp.co.belbefen.mx_01_zh.viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class ImageProcessingViewModelTest {

    /**
     * 補正・省略・失敗を通知する
     */
    @Test(timeout = 30000)
    public void correctsSkipsAndFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File page = new File(context.getFilesDir(), "page_3.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            // A blank 4x4 bitmap gives page 3 a source image that can be decoded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LinkedBlockingQueue<CorrectionStatus> statuses = new LinkedBlockingQueue<>();
        ImageProcessingViewModel viewModel = new ImageProcessingViewModel();
        // Each posted status is added to the queue from the worker thread.
        viewModel.statusLiveData = statuses::add;
        viewModel.startCorrection(context, 3);
        // take blocks until the worker posts a status; the 30-second timeout fails the test
        // instead of letting it hang.
        assertEquals(CorrectionStatus.SUCCESS, statuses.take());
        page.delete();
        // With page_3.jpg now deleted, a repeat request for page 3 is still expected to report
        // SUCCESS.
        viewModel.startCorrection(context, 3);
        assertEquals(CorrectionStatus.SUCCESS, statuses.take());
        // No page_4.jpg is ever written, so this request must report ERROR_CORRECTING.
        viewModel.startCorrection(context, 4);
        assertEquals(CorrectionStatus.ERROR_CORRECTING, statuses.take());
    }
}
