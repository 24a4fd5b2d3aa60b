/*
 * Moves binary data between byte arrays, in-memory streams and JDBC Blobs; reading a Blob returns
 * null if the read fails.
 */
package com.ralbedex.tools;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Blob;

public class BlobRefactor {
	
	/** 从byte[]中获取InputStream */
	public static InputStream getInputStreamFromByteArray(byte[]blobAsBytes)
	{
		InputStream out= null;
		out = new ByteArrayInputStream(blobAsBytes);
		return out;
	}
	  /**
	   * 以byte[]的方式读取Blob字段
	   *    
	   * 
	   */
	  public static byte[] readByteArrayFromBlob(Blob input) {
		
		  byte[]blobAsBytes = null;
		  try {
			
			  int blobLength = (int) input.length();
			  // Blob positions start at 1, so this copies the whole value.
			  blobAsBytes = input.getBytes(1, blobLength);
		  } catch (Exception e) {
			  e.printStackTrace();
		  }

		  return blobAsBytes;
	  }

}
