/*
 * An orchard catalog row filled by deserialization, with no setters. poligono holds the vertices
 * in the order the server sends them and is null if absent. hectareas is a Double and may be null
 * too.
 */
package com.example.itsystems.projectsicoamovil.Models;

import java.util.List;

// An orchard of the inspector's municipality with its polygon: GET catalogo/huerta.
// The getters are for DatabaseHelper.insertHuertas, which stores the list whole.
public class Huertas {
    private int idHuerta;
    private String nombre;
    private int idMunicipio;
    private int idPredio;
    private String codigo;
    private Double hectareas;
    private List<Coordinate> poligono;

    public int GetIdHuerta() { return idHuerta; }
    public String GetNombre() { return nombre; }
    public int GetIdMunicipio() { return idMunicipio; }
    public int GetIdPredio() { return idPredio; }
    public String GetCodigo() { return codigo; }
    public Double GetHectareas() { return hectareas; }
    public List<Coordinate> GetPoligono() { return poligono; }
}
