package Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File utilities
 */
public class CL_File
{
	/**
	 * Writes the stream into the file, then closes the stream
	 */
	public static void copy(InputStream _in, File _file)
	{
		try (InputStream in = _in)
		{
			Files.copy(in, _file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
