package com.example.itsystems.projectsicoamovil.Models;

// A receipt (RELECO) issued before; BicoRecord3 is its row.
public class RecoEmitido {
}
