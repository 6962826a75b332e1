/*
 * Downloads a URL to a local file while a small progress dialog shows the percentage received. On
 * any failure it returns false and, where the desktop allows browsing, opens the downloads page
 * for the current language instead. Streams are closed and the dialog is disposed in every case.
 */
package Upgrade;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class CL_HTTPGetFileWithProgress implements CL_Constants {

	/**
	 * Get remote file then save it to local file
	 * 
	 * @param address remote file address
	 * @param localFileName local file
	 * @return true if OK
	 */
	public static boolean getFile(String address, String localFileName) {
		boolean bOK = true;
		URLConnection conn = null;
		InputStream in = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		
		/* progress bar */
		JDialog jd = new JDialog();
		jd.setTitle(SOFTWARE);
		JProgressBar pb = new JProgressBar(0, 100);
		pb.setPreferredSize(new Dimension(200, 30));
		jd.add(pb);
		jd.pack();
		jd.setLocationRelativeTo(null);
		jd.setResizable(false);
		jd.setVisible(true);

		try {
			URL url = new URL(address);
			conn = url.openConnection();
			in = conn.getInputStream();
			fos = new FileOutputStream(localFileName);
			bos = new BufferedOutputStream(fos);
			// The length comes from the response. The percentage is bytes read over this length,
			// e.g. 2048 of 8192 bytes gives 25.
			double dLength = conn.getContentLength();
			double dRead = 0;
			byte[] buffer = new byte[1024];
			int numRead;
			pb.setValue(0);
			// Copies chunks of up to 1024 bytes until read returns -1 at the end of the stream.
			while ((numRead = in.read(buffer)) != -1) {
				bos.write(buffer, 0, numRead);
				dRead += numRead;
				pb.setValue((int) ((dRead / dLength) * 100));
			}
		} catch (Exception e) {
			// Any exception, such as a malformed URL or an unwritable local path, makes the result
			// false.
			bOK = false;
			/* exception, open download page */
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				try {
					Desktop.getDesktop().browse(new URI(URL_DOWNLOADS + CL_Application.m_sLang));
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (Exception e) {
					;
				}
			in = null;
			 // Closing the buffered stream flushes its remaining bytes into fos, so it must close
			 // before fos does.
			 if (bos != null)
				try {
					bos.close();
				} catch (Exception e) {
					;
				}
			bos = null;
			if (fos != null)
				try {
					fos.close();
				} catch (Exception e) {
					;
				}
			fos = null;
			// Runs after success and failure alike, so the progress dialog never outlives the
			// call.
			jd.dispose();
		}
		return bOK;
	}
}
