/*
 * Packs one regular file into a new zip archive at the destination path, holding a single entry
 * named after the source file, with a fixed archive comment. The method returns true only when the
 * whole copy and the final close succeed. Every rejected argument and every I/O error gives false.
 */
package com.zalnolio.cchelper.b2b.compress;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFileCompressor extends FileCompressor {

	@Override
	public boolean compress(String srcPath, String destPath) {
		
		if(TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)){
			return false;
		}
		
		File srcFile = new File(srcPath);
		// Directories and missing sources are rejected before the destination is touched.
		if(srcFile.isDirectory() || !srcFile.exists()){
			return false;
		}
		
		File destFile = new File(destPath);
		if(destFile.isDirectory() ){
			return false;
		}else if(!destFile.exists()){
			// A missing destination is created here. An existing file is kept, and
			// FileOutputStream then truncates it when it is opened.
			try {
				if(!destFile.createNewFile()){
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		// compress file by zip algorithm.
		InputStream is = null;
		ZipOutputStream zos = null;
		try {
			is = new FileInputStream(srcFile);
			zos = new ZipOutputStream(new FileOutputStream(destFile));
			ZipEntry entry = new ZipEntry(srcFile.getName());
			zos.putNextEntry(entry);
			zos.setComment("zalnolio");
			
			// Data is copied in 10 KiB chunks. read returns -1 only at end of file, and a short
			// read writes only len bytes.
			byte[] buffer = new byte[10 * 1024];
			int len = -1;
			while((len = is.read(buffer)) != -1){
				zos.write(buffer, 0, len);
			}
			// Closing zos finishes the entry and writes the archive's directory, so a failure
			// there is reported. The finally block still runs before this returns.
			zos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Both streams are closed on every path. On success this repeats the close of zos done
			// above.
			try {
				if(is !=null){
					is.close();
				}
				
				if(zos != null){
					zos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only after an exception. Any destination file created above is left in place.
		return false;
	}

}
