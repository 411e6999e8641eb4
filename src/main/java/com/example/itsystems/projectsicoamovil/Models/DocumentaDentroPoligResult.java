/*
 * One municipality's answer, filled only by deserialization: a flag and a list of permits. With no
 * setters or constructor, a missing list stays null, so check it before iterating; a missing flag
 * reads as false.
 */
package com.example.itsystems.projectsicoamovil.Models;

import java.util.List;

// Whether a municipality documents harvests only inside the orchard polygon: GET catalogo/fueraDelPoligono.
public class DocumentaDentroPoligResult {
    private int idMunicipio;
    private boolean documentaDentroPoligono;
    // Permits to document outside the polygon: type = id of a municipality, or 0 with reference = id of an orchard.
    private List<PermisoFueraPoligono> solicitudes;

    public int getIdMunicipio() { return idMunicipio; }
    public boolean isDocumentaDentroPoligono() { return documentaDentroPoligono; }
    public List<PermisoFueraPoligono> getSolicitudes() { return solicitudes; }
}
