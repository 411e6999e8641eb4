/*
 * A read-only catalog row filled by deserialization. idEstado is an Integer, so it is null when
 * absent, while a missing idCosechadora reads as 0.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A harvester company: GET catalogo/cosechadora.
public class Cosechadora {
    private int idCosechadora;
    private String razonSocial;
    private Integer idEstado;

    public int GetIdCosechadora() { return idCosechadora; }
    public String GetRazonSocial() { return razonSocial; }
    public Integer GetIdEstado() { return idEstado; }
}
