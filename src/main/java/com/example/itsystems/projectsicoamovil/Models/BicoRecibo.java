/*
 * An immutable pair of ints, set once in the constructor and read through getters only.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A harvest document row: its own id and the id of its receipt.
public class BicoRecibo {
    private int id;
    private int idrecibo;

    public BicoRecibo(int id, int idrecibo) {
        this.id = id;
        this.idrecibo = idrecibo;
    }

    public int getId() { return id; }
    public int getIdrecibo() { return idrecibo; }
}
