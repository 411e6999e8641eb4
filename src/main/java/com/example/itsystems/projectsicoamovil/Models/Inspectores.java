/*
 * A read-only catalog row with no constructor or setters, so it is filled only by deserialization.
 * Each row carries an inspector's user name and password. idTipoInspector is an Integer and may be
 * null.
 */
package com.example.itsystems.projectsicoamovil.Models;

// An inspector of the catalog: GET catalogo/inspectores.
public class Inspectores {
    private int idInspector;
    private String nombre;
    private int idMunicipio;
    private String usuario;
    private String password;
    private Integer idTipoInspector;

    public int GetIdInspector() { return idInspector; }
    public String GetNombre() { return nombre; }
    /**
     * The getter is spelled GetidMunicipio, unlike its siblings.
     */
    public int GetidMunicipio() { return idMunicipio; }
    public String GetUsuario() { return usuario; }
    public String GetPassword() { return password; }
    public Integer GetIdTipoInspector() { return idTipoInspector; }
}
