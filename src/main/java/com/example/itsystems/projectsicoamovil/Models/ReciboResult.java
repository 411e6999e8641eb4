/*
 * Has only one private boxed field, which stays null when the answer carries no id.
 */
package com.example.itsystems.projectsicoamovil.Models;

// Payload of the answer to POST bico: the server's id of the stored receipt.
public class ReciboResult {
    private Integer idRecibo;
}
