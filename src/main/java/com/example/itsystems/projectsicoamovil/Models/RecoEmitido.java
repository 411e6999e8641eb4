package com.example.itsystems.projectsicoamovil.Models;

// A receipt (RELECO) issued before; RecoEmitidoPrevio is its row.
public class RecoEmitido {
}
