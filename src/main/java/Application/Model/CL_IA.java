/*
 * Reads every XML entry file in the PATH_IAXML folder into a CL_BeanIA and returns the list in the
 * bean's own sort order. Nothing is cached, so each call reads the disk again.
 */
package Application.Model;

import Bean.CL_BeanIA;

import Constants.CL_Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * The entries: one XML file each in PATH_IAXML, as
 * &lt;IA&gt;&lt;TITLE/&gt;&lt;DATA/&gt;&lt;DESCRIPTION/&gt;&lt;/IA&gt;
 */
public class CL_IA implements CL_Constants
{
	/**
	 * Read every entry
	 * @return the entries, sorted by title
	 */
	public static ArrayList<CL_BeanIA> selectAll()
	{
		ArrayList<CL_BeanIA> arlIA = new ArrayList<CL_BeanIA>();
		// The suffix test upper-cases the name, so "a.xml" and "b.XML" both pass. listFiles gives
		// null when the folder is missing or cannot be listed, and the method then returns an
		// empty list.
		File[] files = new File(PATH_IAXML).listFiles((dir, name) -> name.toUpperCase().endsWith(".XML"));
		if (files == null)
			return arlIA;
		for (File file : files)
		{
			try
			{
				// If a file lacks any of the three tags, item(0) gives null and the next call
				// throws. That file is skipped with its trace printed, and the other files are
				// still read.
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
				CL_BeanIA ia = new CL_BeanIA();
				ia.setTitle(doc.getElementsByTagName("TITLE").item(0).getTextContent().trim());
				ia.setData(doc.getElementsByTagName("DATA").item(0).getTextContent().trim());
				ia.setDescription(doc.getElementsByTagName("DESCRIPTION").item(0).getTextContent().trim());
				arlIA.add(ia);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		Collections.sort(arlIA);
		return arlIA;
	}
}
