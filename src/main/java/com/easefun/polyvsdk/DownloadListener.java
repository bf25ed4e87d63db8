/*
 * Queues a video for offline download: it loads the video's metadata on a background thread, picks
 * its highest bitrate and records a download row unless one already exists, then starts the
 * downloader. Control runs from download through LoadVideoInfoTask, whose result comes back on the
 * main thread to the anonymous callback that inserts the row and starts the transfer.
 * MyDownloadListener then writes the finished size and actual bitrate back through the static
 * database helper shared by every instance.
 */
package com.easefun.polyvsdk;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.lang.ref.WeakReference;

public class DownloadListener {
    private final String vid, title;
    private final Context context;

    private final static String TAG = "DownloadListener";

    public DownloadListener(Context context, String vid, String title) {
        this.vid = vid;
        this.title = title;
        this.context = context;
        // Reassigned on each construction; MyDownloadListener reads this static field, so a
        // DownloadListener must have been built before a download can succeed.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
    }

    public interface ILoadVideoInfoListener {
        void onloaded(PolyvVideoVO polyvVideoVO);
    }

    public interface IDownLoadListener {
        void onSuccess();
    }

    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    public void download(final IDownLoadListener listener) {
        new LoadVideoInfoTask(new ILoadVideoInfoListener() {
            @Override public void onloaded(PolyvVideoVO polyvVideoVO) {
                // A null result means doInBackground caught an exception while loading the
                // metadata.
                if (polyvVideoVO == null) {
                    Toast.makeText(context, "获取下载信息失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                PolyvBitRate.getBitRateNameArray(polyvVideoVO.getDfNum());
                // The same bitrate number picks the file size, is stored in the record and selects
                // the downloader, so all three stay consistent.
                int num = PolyvBitRate.getMaxBitRate(polyvVideoVO.getDfNum()).getNum();
                PolyvDownloadInfo info = new PolyvDownloadInfo(vid, polyvVideoVO.getDuration(),
                        polyvVideoVO.getFileSizeMatchVideoType(num, 0), num, title, 0);
                info.setFileType(0);//文件类型
                Log.i("videoAdapter", info.toString());
                // isAdd stops a second row for a video already queued; in that case no new
                // download starts, but the caller is still told it succeeded.
                if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(info)) {
                    downloadSQLiteHelper.insert(info);
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, num, info.getFileType());
                    polyvDownloader.setPolyvDownloadProressListener2(new MyDownloadListener(context, info));
                    polyvDownloader.start(context);
                    listener.onSuccess();
                } else {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override public void run() {
                            listener.onSuccess();
                        }
                    });
                }
            }
        }).execute(vid);
    }

    public static class MyDownloadListener implements IPolyvDownloaderProgressListener2 {
        /**
         * Weak, so the context can be collected while the downloader still holds this listener.
         */
        private WeakReference<Context> contextWeakReference;
        private PolyvDownloadInfo downloadInfo;
        private long total;

        public MyDownloadListener(Context context, PolyvDownloadInfo downloadInfo) {
            this.contextWeakReference = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
        }

        @Override public void onDownload(long current, long total) {
            // Only the latest total is kept; it becomes the stored size when the download
            // finishes.
            this.total = total;
        }

        @Override public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
            String errorMessage = "" + PolyvErrorMessageUtils
                    .getDownloaderErrorMessage(error.getType(), downloadInfo.getFileType())
                    + "(error code " + error.getType().getCode() + ")";
            Log.e(TAG, errorMessage);
            // If the context has been collected, the error is only logged.
            if (contextWeakReference.get() != null) {
                Toast
                        .makeText(contextWeakReference.get(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override public void onDownloadSuccess(int i) {
            //下载任务下载完成
            if (total == 0) {
                // With no progress callback, total stays 0; using 1 stores current 1 of total 1,
                // so the row still reads as complete.
                total = 1;
            }
            // Stores the bitrate the downloader reports, which replaces the one chosen when the
            // row was inserted.
            downloadInfo.setBitrate(i);
            downloadSQLiteHelper.update(downloadInfo, total, total);
        }
    }

    public static class LoadVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
        private final ILoadVideoInfoListener listener;

        public LoadVideoInfoTask(ILoadVideoInfoListener listener) {
            this.listener = listener;
        }

        /**
         * Runs off the main thread and uses only the first argument, the vid; any failure is
         * logged and becomes null.
         */
        @Override public PolyvVideoVO doInBackground(String... strings) {
            try {
                return PolyvSDKUtil.loadVideoJSON2Video(strings[0]);
            } catch (Exception e) {
                Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                return null;
            }
        }

        @Override public void onPostExecute(PolyvVideoVO polyvVideoVO) {
            super.onPostExecute(polyvVideoVO);
            // Runs on the main thread, so the callback may show toasts and start the downloader
            // directly.
            listener.onloaded(polyvVideoVO);
        }
    }
}
