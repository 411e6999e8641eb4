package com.example.itsystems.projectsicoamovil.Models;

// A harvest document row: its own id and the id of its receipt.
public class BicoRecord2 {
    private int id;
    private int idrecibo;

    public BicoRecord2(int id, int idrecibo) {
        this.id = id;
        this.idrecibo = idrecibo;
    }

    public int getId() { return id; }
    public int getIdrecibo() { return idrecibo; }
}
