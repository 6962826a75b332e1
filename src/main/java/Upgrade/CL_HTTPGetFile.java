package Upgrade;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CL_HTTPGetFile {

	/**
	 * Get remote file then save it to local file, silently
	 * 
	 * @param address remote file address
	 * @param localFileName local file, its folder made when missing
	 * @return true if OK
	 */
	public static boolean getFile(String address, String localFileName) {
		try {
			File file = new File(localFileName);
			file.getParentFile().mkdirs();
			URLConnection conn = new URL(address).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try (InputStream in = conn.getInputStream()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return true;
		} catch (Exception e) {
			System.err.println("Upgrade: " + address + ": " + e);
			return false;
		}
	}
}
