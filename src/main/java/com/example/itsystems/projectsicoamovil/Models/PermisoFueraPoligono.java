/*
 * Holds a permit's type, reference, period and a flag, all fixed by the constructor since no
 * setter exists; the two Date objects are stored and returned as given, so a caller that mutates
 * one also changes this permit.
 */
package com.example.itsystems.projectsicoamovil.Models;

import java.util.Date;

// A permit to document outside the orchard polygon, for a period (type, reference, start and end date), valid or
// closed.
public class PermisoFueraPoligono {
    private int type;
    private int reference;
    private Date fechaInicio;
    private Date fechaFin;
    private boolean vigente;

    public PermisoFueraPoligono(int type, int reference, Date fechaInicio, Date fechaFin, boolean vigente) {
        this.type = type;
        this.reference = reference;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
        this.vigente = vigente;
    }

    public int getType() { return type; }
    public int getReference() { return reference; }
    public Date getFechaInicio() { return fechaInicio; }
    public Date getFechaFin() { return fechaFin; }
    /**
     * English-named aliases: getStartDate and getEndDate read the same fields as the Spanish
     * getters, isActive equals isVigente, and isCerrado is its negation.
     */
    public Date getStartDate() { return fechaInicio; }
    public Date getEndDate() { return fechaFin; }
    public boolean isVigente() { return vigente; }
    public boolean isActive() { return vigente; }
    public boolean isCerrado() { return !vigente; }
}
