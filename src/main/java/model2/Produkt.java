/*
 * Holds one product row's eight column values; package-private setters let only model2 code fill
 * it, and toString prints every field in a fixed order that the tests compare against.
 */
package model2;

// Ein Produkt aus der Tabelle produkt, wie DbZugriff es fuellt
public class Produkt {
private String art_nr;
private String produktname;
private String beschreibung;
private String hersteller;
private int preis;
private String img_name;
private String img_pfad;
private int bestand;

	void setArt_nr(String art_nr) { this.art_nr = art_nr; }
	void setProduktname(String produktname) { this.produktname = produktname; }
	void setBeschreibung(String beschreibung) { this.beschreibung = beschreibung; }
	void setHersteller(String hersteller) { this.hersteller = hersteller; }
	void setPreis(int preis) { this.preis = preis; }
	void setImg_name(String img_name) { this.img_name = img_name; }
	void setImg_pfad(String img_pfad) { this.img_pfad = img_pfad; }
	void setBestand(int bestand) { this.bestand = bestand; }

	@Override
	public String toString() {
		// Unset fields print as null for the strings and 0 for preis and bestand, as a freshly
		// constructed Produkt shows.
		return "Produkt [art_nr=" + art_nr + ", produktname=" + produktname
				+ ", beschreibung=" + beschreibung + ", hersteller=" + hersteller
				+ ", preis=" + preis + ", img_name=" + img_name
				+ ", img_pfad=" + img_pfad + ", bestand=" + bestand + "]";
	}
}//Produkt
