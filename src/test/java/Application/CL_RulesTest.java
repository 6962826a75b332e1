package Application;

import static org.junit.jupiter.api.Assertions.*;

import Application.Model.CL_IA;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanIA;

import Constants.CL_Constants;

import Upgrade.CL_HTTPGetFile;
import Upgrade.CL_UpgradeSoftwares;

import Util.CL_Validate;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on
 */
public class CL_RulesTest implements CL_Constants
{
	@Test
	void entriesAreReadFromEachXMLFileAndSortedByTitle() throws Exception
	{
		File folder = new File(PATH_IAXML);
		// Kept so that the folder is removed afterwards only if this test created it.
		boolean existed = folder.exists();
		folder.mkdirs();
		// File order is the reverse of title order, so the sort check means something; the
		// lowercase .xml must still be read and notes.txt skipped despite valid content.
		File zeta = new File(folder, "IA00000.XML"), alpha = new File(folder, "IA99999.xml"), other = new File(folder, "notes.txt");
		try
		{
			// The title's spaces are expected to be trimmed, and the CDATA description to come
			// back as raw markup.
			Files.writeString(zeta.toPath(), "<IA><TITLE> Zeta </TITLE><DATA>Z1</DATA><DESCRIPTION><![CDATA[<b>z</b>]]></DESCRIPTION></IA>");
			Files.writeString(alpha.toPath(), "<IA><TITLE>Alpha</TITLE><DATA>A1</DATA><DESCRIPTION>a</DESCRIPTION></IA>");
			Files.writeString(other.toPath(), "<IA><TITLE>Other</TITLE><DATA/><DESCRIPTION/></IA>");
			List<String> titles = new ArrayList<String>();
			CL_BeanIA zetaIA = null;
			for (CL_BeanIA ia : CL_IA.selectAll())
			{
				titles.add(ia.getTitle());
				if (ia.getTitle().equals("Zeta"))
					zetaIA = ia;
			}
			List<String> sorted = new ArrayList<String>(titles);
			java.util.Collections.sort(sorted);
			// Matching a sorted copy shows that selectAll returns titles in ascending order,
			// including any entries already in the folder.
			assertEquals(sorted, titles);
			assertTrue(titles.contains("Alpha"));
			assertFalse(titles.contains("Other"));
			assertEquals("Z1", zetaIA.getData());
			assertEquals("<b>z</b>", zetaIA.getDescription());
		}
		finally
		{
			zeta.delete();
			alpha.delete();
			other.delete();
			if (!existed)
				folder.delete();
		}
	}

	@Test
	void versionIsComparedPartByPartAsNumbers() throws Exception
	{
		Path file = Files.createTempFile("version", ".txt");
		// Each case holds the file content, the compared version and the expected result:
		// 2026.10.0 beats 2026.9.0 because 10 > 9 as numbers, equal versions give false, and the
		// trailing newline is ignored.
		String[][] cases = {{"2026.10.0\n", "2026.9.0", "true"}, {"2026.9.0", "2026.10.0", "false"},
			{"2026.0.0", "2026.0.0", "false"}, {"2026.0.1", "2026.0.0", "true"}, {"2025.12.9", "2026.0.0", "false"}};
		for (String[] c : cases)
		{
			Files.writeString(file, c[0]);
			assertEquals(Boolean.parseBoolean(c[2]), CL_UpgradeSoftwares.versionIsHigher(file.toString(), c[1]), c[0] + " > " + c[1]);
			// After each call, VERSIONUPGRADE holds the trimmed file content.
			assertEquals(c[0].trim(), CL_UpgradeSoftwares.VERSIONUPGRADE);
		}
		Files.delete(file);
	}

	@Test
	void downloadMakesItsFolderAndFailsOnAMissingFile() throws Exception
	{
		CL_UI.startStub();
		File target = new File("download/sub/version.txt");
		assertFalse(CL_HTTPGetFile.getFile("https://www.vendor.example/UPGRADE/missing.txt", target.getPath()));
		assertTrue(CL_HTTPGetFile.getFile("https://www.vendor.example/UPGRADE/iaassistant.txt", target.getPath()));
		assertTrue(Files.readString(target.toPath()).startsWith("2026."));
		// Same file from another host, which is expected to fail.
		assertFalse(CL_HTTPGetFile.getFile("https://download3.vendor.example/UPGRADE/iaassistant.txt", target.getPath()));
	}

	@Test
	void emailNeedsNameHostAndDomain()
	{
		assertTrue(CL_Validate.isEmailValid("someone@vendor.example"));
		assertTrue(CL_Validate.isEmailValid("first.last+tag@mail.vendor.fr"));
		// Each wrong address lacks one part: name, host or domain, or it holds a space or a
		// trailing dot.
		for (String wrong : new String[] {"", "@", "someone@", "@vendor.example", "someone@vendor", "some one@vendor.example", "someone@vendor."})
			assertFalse(CL_Validate.isEmailValid(wrong), wrong);
	}

	@Test
	void everyTextExistsInEachLanguage()
	{
		for (int id : new int[] {3, 12, 15, 18, 19, 22, 23, 24, 25, 46, 65, 66, 71, 72, 73, 74, 75, 183, 197, 198})
			for (String lang : new String[] {"FRA", "ENG"})
				assertNotNull(CL_Translations.translateByID(id, lang), id + " " + lang);
		assertEquals("Browse", CL_Translations.translateByID(72, "ENG"));
		assertEquals("Parcourir", CL_Translations.translateByID(72, "FRA"));
		assertEquals("Test", CL_Translations.translateByID(73, "ENG"));
	}

	@Test
	void settingsStartFromDefaultsAndLastInTheFile() throws Exception
	{
		File file = new File("parameters.properties");
		// With the file gone, get falls back to defaults.
		file.delete();
		assertEquals("FRA", CL_Parameters.get("LANG"));
		assertEquals("true", CL_Parameters.get("FIRSTSTART"));
		CL_Parameters.set("LANG", "ENG");
		CL_Parameters.set("STYLE", "Metal");
		// set writes to the file at once.
		assertTrue(Files.readString(file.toPath()).contains("STYLE=Metal"));
		assertEquals("ENG", CL_Parameters.get("LANG"));
		assertEquals("Metal", CL_Parameters.get("STYLE"));
		assertEquals("true", CL_Parameters.get("FIRSTSTART"));
		file.delete();
		// The default returns after the file is deleted, so get does not keep the earlier value.
		assertEquals("Java", CL_Parameters.get("STYLE"));
	}
}
