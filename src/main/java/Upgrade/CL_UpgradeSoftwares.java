package Upgrade;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CL_UpgradeSoftwares {

	/* the version on offer, read by the last versionIsHigher */
	public static String VERSIONUPGRADE = null;

	/**
	 * Read the version on offer from the downloaded file and compare it, part by part as numbers
	 * 
	 * @param file downloaded file, the version on its first line
	 * @param current the running version
	 * @return true if the version on offer is higher
	 */
	public static boolean versionIsHigher(String file, String current) {
		try {
			VERSIONUPGRADE = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim().split("\\s+")[0];
			String[] offered = VERSIONUPGRADE.split("\\.");
			String[] running = current.split("\\.");
			for (int i = 0; i < Math.max(offered.length, running.length); i++) {
				int diff = Integer.compare(i < offered.length ? Integer.parseInt(offered[i]) : 0, i < running.length ? Integer.parseInt(running[i]) : 0);
				if (diff != 0)
					return diff > 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
