/*
 * Exercises DbZugriff against a live database through its dbVerbindung connection. Each test
 * inserts rows whose art_nr starts with test-, calls one query method and compares the results as
 * text built by erwartet. After each test, aufraeumen deletes those rows and closes the
 * connection, and JUnit creates a new instance for the next test.
 */
package model2;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

public class DbZugriffTest {
	DbZugriff dbz = new DbZugriff();

	// Legt ein Testprodukt an; alle Testprodukte haben art_nr "test-..."
	void einfuegen(String artNr, String hersteller) throws Exception {
		PreparedStatement ps = dbz.dbVerbindung.prepareStatement(
				"INSERT INTO produkt VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// Values are positional, so their order must match the table's column order; preis is
		// always 1999 and bestand 7, which erwartet hardcodes.
		Object[] werte = { artNr, "Name " + artNr, "Text " + artNr, hersteller, 1999, artNr + ".jpg", "bilder/", 7 };
		// JDBC parameter indexes start at 1.
		for (int i = 0; i < werte.length; i++) ps.setObject(i + 1, werte[i]);
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * Must mirror Produkt.toString exactly, separators included, for the values einfuegen writes.
	 */
	static String erwartet(String artNr, String hersteller) {
		return "Produkt [art_nr=" + artNr + ", produktname=Name " + artNr + ", beschreibung=Text " + artNr
				+ ", hersteller=" + hersteller + ", preis=1999, img_name=" + artNr
				+ ".jpg, img_pfad=bilder/, bestand=7]";
	}

	@After
	public void aufraeumen() throws Exception {
		PreparedStatement ps = dbz.dbVerbindung.prepareStatement("DELETE FROM produkt WHERE art_nr LIKE ?");
		ps.setString(1, "test-%");
		ps.executeUpdate();
		dbz.dbVerbindung.close();
	}

	@Test
	public void mainGibtJedesProduktAus() throws Exception {
		einfuegen("test-1", "TestFirma");
		einfuegen("test-2", "Andere");
		einfuegen("test-3", null);
		// Counted before main runs so the number of printed lines can be checked against all rows
		// with a manufacturer, not just the test rows.
		ResultSet rs = dbz.dbVerbindung.createStatement().executeQuery(
				"SELECT count(*) FROM produkt WHERE hersteller IS NOT NULL");
		rs.next();
		PrintStream alt = System.out;
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		// Autoflush and UTF-8 here match the decoding done below.
		System.setOut(new PrintStream(aus, true, "UTF-8"));
		try {
			DbZugriff.main(new String[0]);
		} finally {
			// Restored in finally so a failing main cannot leave System.out captured for later
			// tests.
			System.setOut(alt);
		}
		String text = aus.toString("UTF-8");
		assertTrue(text.contains(erwartet("test-1", "TestFirma") + System.lineSeparator()));
		assertTrue(text.contains(erwartet("test-2", "Andere") + System.lineSeparator()));
		// "%" passt auf keinen NULL-Hersteller
		assertFalse(text.contains("test-3"));
		// Expects one output line per product with a manufacturer; split drops a trailing empty
		// string, so the last line separator adds no entry.
		assertEquals(rs.getInt(1), text.split(System.lineSeparator()).length);
	}

	@Test
	public void herstellerListeHatEinenEintragJeProdukt() throws Exception {
		einfuegen("test-1", "TestFirma");
		einfuegen("test-2", "TestFirma");
		ArrayList<String> liste = dbz.getHerstellerListe();
		// Two rows with the same manufacturer must give two entries, so the list is not
		// deduplicated.
		assertEquals(2, Collections.frequency(liste, "TestFirma"));
	}

	@Test
	public void produktListeNachHerstellerMuster() throws Exception {
		einfuegen("test-1", "TestFirma");
		einfuegen("test-2", "testfirma Nord");
		einfuegen("test-3", "Andere");
		// The uppercase pattern must match both TestFirma and testfirma Nord, so matching is
		// expected to ignore case.
		ArrayList<Produkt> liste = dbz.getProduktListe("TESTFIRMA%");
		ArrayList<String> texte = new ArrayList<String>();
		for (Produkt p : liste) texte.add(p.toString());
		// Sorted because the result order is not asserted.
		Collections.sort(texte);
		assertEquals(Arrays.asList(erwartet("test-1", "TestFirma"), erwartet("test-2", "testfirma Nord")), texte);
		assertTrue(dbz.getProduktListe("keine-firma-%").isEmpty());
	}

	@Test
	public void produktNachArtikelnummer() throws Exception {
		einfuegen("test-1", "TestFirma");
		einfuegen("test-2", "TestFirma");
		assertEquals(erwartet("test-2", "TestFirma"), dbz.getProdukt("test-2").toString());
		// An unknown art_nr still yields a Produkt, one with no fields set.
		assertEquals(new Produkt().toString(), dbz.getProdukt("test-9").toString());
	}
}
