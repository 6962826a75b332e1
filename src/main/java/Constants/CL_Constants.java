/*
 * Gathers the program's shared values: name and version strings, prebuilt fonts, date formatters,
 * web addresses, local folder paths and a browser identification string. Classes implement this
 * interface to read the values by their simple names, as the about dialog does with VERSION, the
 * fonts and the link addresses. Every field is implicitly public, static and final, and is set
 * once when the interface is initialized.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Fields that call a method or build an object, such as the fonts, formatters and PATH values, are
 * not compile-time constants, so the first read of any of them initializes the interface and
 * evaluates all of them, including CL_Path.getDefault().
 */
public interface CL_Constants
{
	////////////////////////////////
	////  IAAssistant Constants  ///
	////////////////////////////////

	public static final String	  VERSION 	= "2026.0.0";			// Software Version
	public static final String	  SOFTWARE 	= "IAAssistant";		// Software Name
	/**
	 * PREFIX1 is also concatenated into URL_ADVERTISING, so changing it changes that address's
	 * query string as well.
	 */
	public static final String	  PREFIX1 	= "IA0"; 				// Software Prefix
	
	////////////////////
	/////  FONT	  ///
	////////////////////
	
	public static final Font FONT_ARIAL_PLAIN_11 			= new Font( "Arial Unicode MS", Font.PLAIN, 11);
	/**
	 * Each Font is created once and shared. If the named family is not installed, AWT falls back
	 * to its default logical font and keeps the style and point size.
	 */
	public static final Font FONT_ARIAL_PLAIN_12 			= new Font( "Arial Unicode MS", Font.PLAIN, 12);
	public static final Font FONT_ARIAL_PLAIN_13 			= new Font( "Arial Unicode MS", Font.PLAIN, 13);
	public static final Font FONT_ARIAL_PLAIN_14 			= new Font( "Arial Unicode MS", Font.PLAIN, 14);
	public static final Font FONT_ARIAL_PLAIN_16 			= new Font( "Arial Unicode MS", Font.PLAIN, 16);
	public static final Font FONT_ARIAL_PLAIN_62 			= new Font( "Arial Unicode MS", Font.PLAIN, 62);

	public static final Font FONT_ARIAL_BOLD_8 			= new Font( "Arial Unicode MS", Font.BOLD, 8);
	public static final Font FONT_ARIAL_BOLD_10 			= new Font( "Arial Unicode MS", Font.BOLD, 10);
	public static final Font FONT_ARIAL_BOLD_11 			= new Font( "Arial Unicode MS", Font.BOLD, 11);
	public static final Font FONT_ARIAL_BOLD_12 			= new Font( "Arial Unicode MS", Font.BOLD, 12);
	public static final Font FONT_ARIAL_BOLD_13 			= new Font( "Arial Unicode MS", Font.BOLD, 13);
	public static final Font FONT_ARIAL_BOLD_14 			= new Font( "Arial Unicode MS", Font.BOLD, 14);
	public static final Font FONT_ARIAL_BOLD_16 			= new Font( "Arial Unicode MS", Font.BOLD, 16);
	public static final Font FONT_ARIAL_BOLD_18 			= new Font( "Arial Unicode MS", Font.BOLD, 18);
	public static final Font FONT_ARIAL_BOLD_20 			= new Font( "Arial Unicode MS", Font.BOLD, 20);
	public static final Font FONT_ARIAL_BOLD_24 			= new Font( "Arial Unicode MS", Font.BOLD, 24);
	public static final Font FONT_ARIAL_BOLD_32 			= new Font( "Arial Unicode MS", Font.BOLD, 32);
	public static final Font FONT_ARIAL_BOLD_48 			= new Font( "Arial Unicode MS", Font.BOLD, 48);

	public static final Font FONT_COURIER_PLAIN_12 			= new Font( "Courier", Font.PLAIN, 12);
	
	////////////////////
	/////  DATES	  ///
	////////////////////

	public static final DateFormat DATEFORMATHHmm						= new SimpleDateFormat( "HH:mm" );
	/**
	 * Each formatter is a single shared SimpleDateFormat, which keeps mutable state while
	 * formatting or parsing, so use from more than one thread at a time needs outside
	 * synchronization. In these patterns MM is month, mm is minutes and HH is the 0 to 23 hour.
	 */
	public static final DateFormat DATEFORMATHHmmss						= new SimpleDateFormat( "HH:mm:ss" );
	public static final DateFormat DATEFORMATMMyyyy						= new SimpleDateFormat( "MMyyyy" );
	public static final DateFormat DATEFORMATyyyyMMdd					= new SimpleDateFormat( "yyyyMMdd" );
	/**
	 * The yyyyddMM patterns put the day before the month. Parsing a yyyyMMdd string with them
	 * swaps the two fields, or fails when the day is above 12.
	 */
	public static final DateFormat DATEFORMATyyyyddMM					= new SimpleDateFormat( "yyyyddMM" );
	/**
	 * MM/dd/yyyy and dd/MM/yyyy read the same text differently whenever the day is 12 or less, so
	 * the parser must match the writer.
	 */
	public static final DateFormat DATEFORMATMMddyyyy					= new SimpleDateFormat( "MM/dd/yyyy" );
	public static final DateFormat DATEFORMATddMMyyyy					= new SimpleDateFormat( "dd/MM/yyyy" );
	public static final DateFormat DATEFORMATMMddyyyyHHmm				= new SimpleDateFormat( "MM/dd/yyyy HH:mm" );
	public static final DateFormat DATEFORMATddMMyyyyHHmm				= new SimpleDateFormat( "dd/MM/yyyy HH:mm" );
	public static final DateFormat DATEFORMATMMddyyyyHHmmss				= new SimpleDateFormat( "MM/dd/yyyy HH:mm:ss" );
	public static final DateFormat DATEFORMATddMMyyyyHHmmss				= new SimpleDateFormat( "dd/MM/yyyy HH:mm:ss" );
	public static final DateFormat DATEFORMATyyyyMMddHHmm				= new SimpleDateFormat( "yyyyMMddHHmm" );
	public static final DateFormat DATEFORMATyyyyddMMHHmm				= new SimpleDateFormat( "yyyyddMMHHmm" );
	public static final DateFormat DATEFORMATyyyyMMddHHmmss				= new SimpleDateFormat( "yyyyMMddHHmmss" );
	public static final DateFormat DATEFORMATyyyyddMMHHmmss				= new SimpleDateFormat( "yyyyddMMHHmmss" );
 
	////////////////////
	////  URL/Path  ////
	////////////////////

	public static final String   URL_DOWNLOADS 	  	= "https://www.vendor.example/downloads.aspx?LANGUAGE=";
	/**
	 * The addresses ending in LANGUAGE= expect the caller to append a language code, as the about
	 * dialog does with CL_Application.m_sLang.
	 */
	public static final String   URL_EUROPESOFTWARES = "https://www.vendor.example/default.aspx?LANGUAGE=";
	public static final String   URL_SOFTWARE 	  	= "https://www.vendor.example/free-software-windows-macintosh-linux-solaris-iaassistant/iaassistant.aspx?LANGUAGE=";
	/**
	 * Ends with a bare question mark, so callers append the whole query string themselves.
	 */
	public static final String   URL_INSTALL 	  	= "https://activ.vendor.example/install.aspx?";
	public static final String   URL_SUPPORT 	  	= "https://e-commerce-support.vendor.example/default.aspx?LANGUAGE=";
	public static final String   URL_ADVERTISING  	= "https://redirections.vendor.example/redirections.aspx?SOFTWARE=" + PREFIX1 + "&LANGUAGE=";
	public static final String   URL_UPGRADE	  	= "https://www.vendor.example/UPGRADE/iaassistant.txt";
	public static final String   URL_TRANSLATE	  	= "https://www.vendor.example/translation-international-artificial-intelligence/ia_translation.aspx?LANGUAGE=";

	/**
	 * The base from CL_Path.getDefault() is joined with no separator added, so it must end with
	 * one for these folder and file paths to form correctly.
	 */
	public static final String   PATH_UPGRADE 	  	= CL_Path.getDefault() + "Upgrade/iaassistant.txt";
	public static final String   PATH_IAXML 	  	= CL_Path.getDefault() + "XMLIAVISIO/";
	public static final String   PATH_TEMP 		  	= CL_Path.getDefault() + "TEMP/";
	public static final String   URL_OPENAI			= "https://platform.openai.com/";
	public static final String   URL_DEEPSEEK		= "https://platform.deepseek.com/";
	
	/**
	 * A fixed browser identification string that is returned verbatim wherever it is read.
	 */
	public static final String   USER_AGENT			= "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/17.17134";
	
}
