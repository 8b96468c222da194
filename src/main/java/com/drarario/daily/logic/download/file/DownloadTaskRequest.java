/*
 * Plain holder of a download's fields; getFilePath joins savePath and saveName with the platform
 * separator, e.g. /sdcard/apk and a.apk give /sdcard/apk/a.apk.
 */
package com.drarario.daily.logic.download.file;

import java.io.File;

public class DownloadTaskRequest {

	public int uid;
	public String title;
	public int index;
	public String ukey;
	public String url;
	public String saveName;
	public String savePath;
	public boolean fromUser;

	public String getFilePath() {
		return savePath + File.separator + saveName;
	}
}
