-- Datenbank katalog fuer model2.DbZugriff; als PostgreSQL-Superuser ausfuehren
CREATE ROLE katalog_user LOGIN PASSWORD '<DB_PASSWORD>';
CREATE DATABASE katalog OWNER katalog_user;
\c katalog
CREATE TABLE produkt (
    art_nr text,
    produktname text,
    beschreibung text,
    hersteller text,
    preis integer,
    img_name text,
    img_pfad text,
    bestand integer
);
ALTER TABLE produkt OWNER TO katalog_user;
