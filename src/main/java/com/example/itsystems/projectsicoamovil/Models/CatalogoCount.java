/*
 * Thirteen int counts with no constructor or setter, so values arrive only through reflective
 * deserialization. A key missing from the response leaves its count at 0, not null. The object is
 * read-only once it has been parsed.
 */
package com.example.itsystems.projectsicoamovil.Models;

// Row counts of the server's catalogs for a municipality: GET catalogo/count.
public class CatalogoCount {
    /**
     * Each field name must match its key in the response, or the count stays 0.
     */
    private int inspectores;
    private int huertos;
    private int tipoFruta;
    private int cosechadoras;
    private int empaques;
    private int municipios;
    private int archivosCookies;
    private int catEvidencias;
    private int settings;
    private int solicitudesDFP;
    private int municipiosDFP;
    private int huertasDFP;
    private int configReco;

    public int getInspectores() { return inspectores; }
    public int getHuertos() { return huertos; }
    public int getTipoFruta() { return tipoFruta; }
    public int getCosechadoras() { return cosechadoras; }
    public int getEmpaques() { return empaques; }
    public int getMunicipios() { return municipios; }
    public int getArchivosCookies() { return archivosCookies; }
    public int getCatEvidencias() { return catEvidencias; }
    public int getSettings() { return settings; }
    public int getSolicitudesDFP() { return solicitudesDFP; }
    public int getMunicipiosDFP() { return municipiosDFP; }
    public int getHuertasDFP() { return huertasDFP; }
    public int getConfigReco() { return configReco; }
}
