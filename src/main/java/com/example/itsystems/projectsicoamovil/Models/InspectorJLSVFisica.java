/*
 * Links one inspector to one JLSV by id and carries the JLSV name for display. The empty
 * constructor leaves 0 and null for a deserializer to fill; the other builds a row directly. There
 * are no setters.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A JLSV (local plant health board) assigned to an inspector: GET catalogo/jLSVAsignadaTecnico.
public class InspectorJLSVFisica {
    private int idInspector;
    private int idJLSVFisica;
    private String nombreJLSVFisica;

    public InspectorJLSVFisica() {
    }

    public InspectorJLSVFisica(int idInspector, int idJLSVFisica, String nombreJLSVFisica) {
        this.idInspector = idInspector;
        this.idJLSVFisica = idJLSVFisica;
        this.nombreJLSVFisica = nombreJLSVFisica;
    }

    public int GetIdInspector() { return idInspector; }
    public int GetIdJLSVFisica() { return idJLSVFisica; }
    public String GetNombreJLSVFisica() { return nombreJLSVFisica; }
}
