/*
 * Only data has a getter here; success and message are private with no accessor.
 */
package com.example.itsystems.projectsicoamovil.Models;

// Envelope of the server's answers to POST bico and POST checkEvidencias.
public class Response<T> {
    private Boolean success;
    private String message;
    private T data;

    public T getData() { return data; }
}
