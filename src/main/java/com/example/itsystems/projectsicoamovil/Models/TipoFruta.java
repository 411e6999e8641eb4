/*
 * With no constructor or setter, both boxed fields stay null unless filled from outside; note the
 * getters start with a capital Get.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A fruit type: GET catalogo/tipoFruta.
public class TipoFruta {
    private Integer idTipoFruta;
    private String descripcion;

    public Integer GetIdTipoFruta() { return idTipoFruta; }
    public String GetDescripcion() { return descripcion; }
}
