/*
 * With no constructor or setters, the fields are filled from outside; id is an Integer, so
 * comparing it with 0 throws NullPointerException when it is null.
 */
package com.example.itsystems.projectsicoamovil.Models;

// Answer of POST iniciarSesion: id > 0 is the logged-in inspector, id 0 carries the error text in nombre.
public class User {
    private Integer id;
    private String nombre;
    private Integer idMunicipio;
    private String usuario;
    private String password;

    public Integer GetId() { return id; }
    public String GetNombre() { return nombre; }
    public Integer GetIdMunicipio() { return idMunicipio; }
    public String GetUsuario() { return usuario; }
    public String GetPassword() { return password; }
}
