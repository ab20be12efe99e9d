package model2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class DbZugriff {
Connection dbVerbindung;
Statement sqlStatement;

private String filterHersteller = "%";

    public DbZugriff() {

        try {
            // If loading the driver or connecting fails, the constructor throws, so no
            // DbZugriff without a connection is handed out.
            Class.forName("org.postgresql.Driver");
            this.dbVerbindung = DriverManager.getConnection(
            		"jdbc:postgresql:katalog", "katalog_user", "<DB_PASSWORD>");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        filterHersteller = "%";
    }

    // Erzeugt mit einer SELECT-Anweisung eine Liste aller Hersteller in
    // der Datenbank (ein Eintrag je Produkt, Doppelte inklusive)
	ArrayList<String> getHerstellerListe() throws Exception {
		ArrayList<String> herstellerListe = new ArrayList<String>();

		// Returns one entry per product row, so duplicates and nulls stay in the list. The order
		// is whatever the database returns, since there is no ORDER BY.
		PreparedStatement ps = this.dbVerbindung.prepareStatement
				("SELECT hersteller FROM produkt; ");

        // Es soll nur ein Feld ausgelesen werden - HERSTELLER
		ResultSet rs = ps.executeQuery();
		try {
		while (rs.next()) {
			herstellerListe.add(rs.getString("hersteller"));
		} // ** while
		} finally {
		// The ResultSet is closed before its statement, also when the loop throws.
		rs.close();
		ps.close();
		}
		// Datenbankverbindung noch nicht beenden, wird noch gebraucht

		return herstellerListe;
	} // ** HerstellerListe()
	
	
	// Erzeugt mit einer SELECT-Anweisung eine Liste der Produkte,
	// deren Hersteller dem uebergebenen ILIKE-Muster entspricht
	
	ArrayList<Produkt> getProduktListe(String hersteller) throws Exception{
		ArrayList<Produkt> produktListe = new ArrayList<Produkt>();
				
		PreparedStatement ps = this.dbVerbindung.prepareStatement
				("SELECT * FROM produkt WHERE hersteller ILIKE ?; ");
		// The pattern is bound as a parameter, so % and _ work as ILIKE wildcards while the value
		// can never change the SQL. "%" matches every non-null hersteller, case-insensitively.
		ps.setString(1, hersteller);

        // Es soll ein Produktset ausgelesen werden - HERSTELLER
		ResultSet rs = ps.executeQuery();
		try {
		while (rs.next()) {
					Produkt produkt = new Produkt();
					produkt.setArt_nr(rs.getString("art_nr"));
					produkt.setProduktname(rs.getString("produktname"));
					produkt.setBeschreibung(rs.getString("beschreibung"));
					produkt.setHersteller(rs.getString("hersteller"));
					// getInt returns 0 for SQL NULL, so a missing preis or bestand cannot be told
					// apart from a real 0.
					produkt.setPreis(rs.getInt("preis"));
					produkt.setImg_name(rs.getString("img_name"));
					produkt.setImg_pfad(rs.getString("img_pfad"));
					produkt.setBestand(rs.getInt("bestand"));
					// Produkt nun in die Liste einfügen
					produktListe.add(produkt);
		            }
		} finally {
		            rs.close();
		            ps.close();
		}
		            
			return produktListe;
					} // ProduktListe
	
	// Liest mit einer SELECT-Anweisung ein Produkt anhand der
	// Artikelnummer aus der Datenbank. Wird keines gefunden,
	// kommt ein leeres Produkt zurueck.
	
	Produkt getProdukt (String artNr) throws Exception{
		// Starts out as an empty Produkt, so when no row matches the caller gets an object with
		// unset fields rather than null.
		Produkt produkt = new Produkt();
		
		// Only one row is expected per art_nr. If several match, each one replaces the previous
		// object, so the last row returned wins.
		PreparedStatement ps = this.dbVerbindung.prepareStatement("SELECT * FROM produkt WHERE art_nr = ?; ");
		ps.setString(1, artNr);
		ResultSet rs = ps.executeQuery();
		try {
		while (rs.next()) {
			produkt = new Produkt();
			produkt.setArt_nr(rs.getString("art_nr"));
			produkt.setProduktname(rs.getString("produktname"));
			produkt.setBeschreibung(rs.getString("beschreibung"));
			produkt.setHersteller(rs.getString("hersteller"));
			produkt.setPreis(rs.getInt("preis"));
			produkt.setImg_name(rs.getString("img_name"));
			produkt.setImg_pfad(rs.getString("img_pfad"));
			produkt.setBestand(rs.getInt("bestand"));
		}
		} finally {
		rs.close();
		ps.close();
		}
		return produkt;
	}//getProdukt

	// Test
	
	public static void main (String[] args)  {
		DbZugriff dbz = new DbZugriff();
		
		try {
			ArrayList<Produkt> testliste = dbz.getProduktListe("%");
			for (Produkt element : testliste) {
				System.out.println(element.toString());
				
			}//for prod element
		}catch (Exception ex) {
			ex.printStackTrace();
		}//try
	}//main
}//DbZugriff
