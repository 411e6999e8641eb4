/*
 * A read-only pair filled by deserialization; a missing key leaves id 0 or name null.
 */
package com.example.itsystems.projectsicoamovil.Models;

// Name of a file (orchard polygons, scripts) kept for a municipality: GET catalogo/archivoXMunicipio.
public class NombreArchivoXMunicipio {
    private int idMunicipio;
    private String nombreArchivo;

    public int getIdMunicipio() { return idMunicipio; }
    public String getNombreArchivo() { return nombreArchivo; }
}
