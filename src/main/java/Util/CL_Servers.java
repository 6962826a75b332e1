package Util;

import java.util.Random;

/**
 * The vendor's download servers
 */
public class CL_Servers
{
	private static final String[] SERVERS = {"download1.vendor.example", "download2.vendor.example"};

	/**
	 * @return one host of the download servers, picked at random
	 */
	public static String getRandomServer()
	{
		return SERVERS[new Random().nextInt(SERVERS.length)];
	}
}
