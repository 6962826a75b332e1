package Util;

import java.io.File;

/**
 * Paths of the program
 */
public class CL_Path
{
	/**
	 * The program's folder: the working directory, ending with a separator
	 * @return the folder
	 */
	public static String getDefault()
	{
		return System.getProperty("user.dir") + File.separator;
	}
}
