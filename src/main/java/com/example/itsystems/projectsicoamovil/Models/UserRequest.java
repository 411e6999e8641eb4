/*
 * Four values are fixed at construction, with no getters or setters; idRegistroInspector is boxed,
 * so null may be passed.
 */
package com.example.itsystems.projectsicoamovil.Models;

// Body of POST iniciarSesion.
public class UserRequest {
    private String usuario;
    private String password;
    private String sessionKey;
    private Integer idRegistroInspector;

    public UserRequest(String usuario, String password, String sessionKey, Integer idRegistroInspector) {
        this.usuario = usuario;
        this.password = password;
        this.sessionKey = sessionKey;
        this.idRegistroInspector = idRegistroInspector;
    }
}
