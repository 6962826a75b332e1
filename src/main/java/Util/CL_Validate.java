package Util;

/**
 * Checks of the entered values
 */
public class CL_Validate
{
	/**
	 * @return true for name@host.tld
	 */
	public static boolean isEmailValid(String _sEmail)
	{
		return _sEmail.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
	}
}
