/*
 * A read-only catalog row; numero is kept as a String, so it compares as text, not by number.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A municipality: GET catalogo/municipio.
public class Municipios {
    private int idMunicipio;
    private String municipio;
    private String numero;

    public int GetIdMunicipio() { return idMunicipio; }
    public String GetMunicipio() { return municipio; }
    public String GetNumero() { return numero; }
}
