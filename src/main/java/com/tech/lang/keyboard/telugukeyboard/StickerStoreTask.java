package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled "category" and "sticker" asset folders into TeluguUtils.storePath, then
 * starts one UnZipTask per sticker asset.
 */
public class StickerStoreTask extends AsyncTask<Void, String, Void> {
	
	Context context;
	String stickername[];
	
	public StickerStoreTask(Context c){
		this.context=c;
	}
	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Order matters: stickername ends up holding the sticker listing, which onPostExecute
			// unzips, so the sticker folder must be copied last.
			stickername=getImage("category");
			File category=new File(TeluguUtils.storePath+"/category");
			if(!category.exists())
				category.mkdirs();
			copyAssetsSticker(stickername,"category","category");
			
			
			stickername=getImage("sticker");
			File gifpath=new File(TeluguUtils.storePath+"/sticker");
			if(!gifpath.exists())
				gifpath.mkdirs();
			copyAssetsSticker(stickername,"sticker","sticker");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		try {
			unzip(stickername,TeluguUtils.storePath+"/sticker/");
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}
	
	/**
	 * store is the target subfolder and access is the asset subfolder. A failure on one file is
	 * logged and copying moves on to the next file.
	 */
	private void copyAssetsSticker(String[] files,String store,String access) {
		 AssetManager assetManager = context.getAssets();
		 

		 int k=0;
		 for(String filename : files) {
			
			 
		        InputStream in = null;
		        OutputStream out = null;
		        try {
		        	 in = assetManager.open(access+"/"+filename);
		        	
		            String newFileName = TeluguUtils.storePath+"/"+store+"/"+ filename;
		           
		            
		            out = new FileOutputStream(newFileName);
		            
		            copyFile(in, out);
		           

		            in.close();
		            in = null;
		            out.flush();
		            out.close();
		            out = null;
		        }
		        catch(Exception e) {
		            Log.e("tag", e.getMessage());
		        }
		        k++;
		   
		 }
	}
	
	private String[] getImage(String folderName)
			throws IOException {
		 AssetManager assetManager = context.getAssets();
		 String files[];
		 files = assetManager.list(folderName);
		 return files;
	}
	

	 /**
	  * Copies in 1024-byte chunks until read() returns -1 at end of stream.
	  */
	 private void copyFile(InputStream in, OutputStream out) throws IOException {
	        byte[] buffer = new byte[1024];
	        int read;
	        while((read = in.read(buffer)) != -1){
	          out.write(buffer, 0, read);
	        }
	}
	 /**
	  * Starts one task per entry, and an empty array starts nothing. From Honeycomb on, plain
	  * execute() runs tasks one after another, so the thread pool executor is used to run them in
	  * parallel.
	  */
	 @SuppressLint("NewApi")
		public void unzip(String[] source,String Destination) throws IOException{
		 		 if(source.length>=1){
			    	for(String path:source){
			    		
			    		if(TeluguUtils.isUpHoneycomb)
			    			new UnZipTask(Destination+"/"+path,Destination).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {});
			    		else
			    			new UnZipTask(Destination+"/"+path,Destination).execute(new String[] {});
			    	}

		 		 }
	    }
}
