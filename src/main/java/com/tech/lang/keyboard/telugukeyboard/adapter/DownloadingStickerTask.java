/*
 * Downloads a named sticker pack as a zip, plus its category icon as a png, into the sticker and
 * category folders under TeluguUtils.storePath, then starts extraction of the zip. doInBackground
 * first checks that both target paths stay inside their folders. It then fetches the zip while
 * reporting percent progress, fetches the icon, and hands the zip to an UnZipTask. onPostExecute
 * turns the Boolean result into one of the two listener callbacks on the UI thread.
 */
package com.tech.lang.keyboard.telugukeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;
import com.tech.lang.keyboard.telugukeyboard.UnZipTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Params are unused, progress values are percentages from 0 to 100, and the Boolean result picks
 * the listener callback.
 */
public class DownloadingStickerTask extends AsyncTask<Void, Integer, Boolean> {
	String fileName;
    Context mContext;
    /**
     * Read once at construction; unzip reads TeluguUtils.storePath again instead of using this
     * field.
     */
    String targetParent = TeluguUtils.storePath;
    DownloadStickerListener mListener;
    public DownloadingStickerTask(Context c ,String fileName, DownloadStickerListener mListener) {
        this.mContext = c;
        this.fileName = fileName;
        this.mListener = mListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL mUrl;
            File stickerFile = new File(targetParent +"/sticker/" + fileName+".zip");
            File categoryFile = new File(targetParent +"/category/" + fileName+".png");
            // Canonical paths catch names that climb out of the folder: fileName "../x" resolves
            // to targetParent/x.zip, which is outside sticker/, so the task returns false before
            // any network access.
            if (!isInsideFolder(new File(targetParent +"/sticker/"), stickerFile)
                    || !isInsideFolder(new File(targetParent +"/category/"), categoryFile)) {
                return false;
            }
         
            	 mUrl = new URL(mContext.getResources().getString(R.string.downloadPath) +mContext.getPackageName()+"/"+fileName+".zip");
                 connection = (HttpURLConnection) mUrl.openConnection();
                 // Asking for the unencoded body keeps the reported content length equal to the
                 // bytes read, so the percentage below stays meaningful.
                 connection.setRequestProperty("Accept-Encoding", "identity");
                 connection.connect();
                 // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
                 if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                     return false;
                 }
                 // this will be useful to display download percentage
                 // might be -1: server did not report the length
                 int fileLength = connection.getContentLength();
                 // download the file
                 input = connection.getInputStream();
                 output = new FileOutputStream(stickerFile);
                 byte data[] = new byte[4096];
                 long total = 0;
                 int count;
                 // Example: with fileLength 200000, after 50000 bytes the published progress is
                 // 50000*100/200000 = 25.
                 while ((count = input.read(data)) != -1) {
                     // allow canceling with back button
                     if (isCancelled()) {
                         // When the task is cancelled, AsyncTask calls onCancelled instead of
                         // onPostExecute, so neither listener callback runs.
                         input.close();
                         return false;
                     }
                     total += count;
                     // publishing the progress....
                     if (fileLength > 0) // only if total length is known
                         publishProgress((int) (total * 100 / fileLength));
                     output.write(data, 0, count);
                 }
                // The zip stream and connection are closed here because the variables are reused
                // for the icon download; the finally block only closes whatever they hold last.
                output.close();
                input.close();
                connection.disconnect();
                // category icon for the downloaded sticker pack
                mUrl = new URL(mContext.getResources().getString(R.string.downloadPath) +mContext.getPackageName()+"/"+fileName+"/"+fileName+".png");
                connection = (HttpURLConnection) mUrl.openConnection();
                connection.getContentLength();
                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(categoryFile);
                byte data2[] = new byte[4096];
                long total1 = 0;
                int count1;
                while ((count1 = input.read(data2)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return false;
                    }
                    total1 += count1;
                    output.write(data2, 0, count1);
                }               
          
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs before every return above, and an IOException while closing
            // returns false, which replaces the try block's result.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
                return false;
            }
            if (connection != null)
                connection.disconnect();
        } 
        // Reached only when both downloads finished without an exception. Extraction runs as a
        // separate task, so true means the extraction was started, not that it completed.
        try {
			unzip(fileName, TeluguUtils.storePath + "/sticker/");
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
    	// onPostExecute runs on the UI thread, so listener callbacks may update views.
    	if(result){
            mListener.onDownloadCompleted();
        }else{
            mListener.onErrorDownloading();
        }
        super.onPostExecute(result);
    }

	/**
	 * Adding a trailing separator prevents a sibling prefix match; for example, base /a/sticker
	 * would otherwise accept /a/stickers/x.zip.
	 */
	private static boolean isInsideFolder(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	public interface DownloadStickerListener {
		public void onDownloadCompleted();
		public void onErrorDownloading();
	}

	@SuppressLint("NewApi")
	public void unzip(String source, String Destination) throws IOException {
		// Names of one character or fewer skip extraction, yet the caller still returns true.
		if (source.length() > 1) {
			// From Honeycomb on, plain execute() runs tasks one after another on a shared serial
			// queue, so the thread pool lets extraction run in parallel with other tasks.
			if (TeluguUtils.isUpHoneycomb) {
				new UnZipTask(Destination + source + ".zip", Destination)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new UnZipTask(Destination + source + ".zip", Destination).execute();
			}
		}
	}
}
