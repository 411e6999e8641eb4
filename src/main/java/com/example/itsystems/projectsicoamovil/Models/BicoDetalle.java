package com.example.itsystems.projectsicoamovil.Models;

// The harvest document row of a receipt (DatabaseHelper.findBicoRecord), as PrintStatusCallback takes it.
public class BicoDetalle extends BicoRecibo {
    public BicoDetalle(int id, int idrecibo) {
        super(id, idrecibo);
    }
}
