/*
 * A read-only catalog row; estado is a Boolean, so an absent value reads as null rather than
 * false.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A packer: GET catalogo/empaques.
public class Empaques {
    private int idEmpaque;
    private String empaque;
    private Boolean estado;

    public int GetIdEmpaque() { return idEmpaque; }
    public String GetEmpaque() { return empaque; }
    public Boolean GetEstado() { return estado; }
}
