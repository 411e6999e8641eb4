package com.example.itsystems.projectsicoamovil.Models;

// Whether a municipality documents harvests only inside the orchard polygon: GET catalogo/fueraDelPoligono.
public class DocumentaDentroPoligResult {
    private int idMunicipio;
    private boolean documentaDentroPoligono;
}
