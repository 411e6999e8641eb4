/*
 * Describes one element of the receipt's print layout: its order, text, font, size, angle, bold
 * and italic flags, catObjetoRpt, two coordinate pairs, and the ids of the users who inserted and
 * modified it. The full constructor fixes all values. The empty constructor leaves numbers at 0,
 * flags false and strings null, and no setter exists.
 */
package com.example.itsystems.projectsicoamovil.Models;

// One line of the RELECO receipt's print layout: GET catalogo/relecoDetalles.
public class Releco {
    private int idRptRELECODetalle;
    private int idCatImpresoras;
    private int orden;
    private String texto;
    private String fuente;
    private int tamanio;
    private int angulo;
    private boolean negrita;
    private boolean cursiva;
    private String catObjetoRpt;
    private int x;
    private int y;
    private int otra_x;
    private int otra_y;
    private int idUsuarioInserto;
    /**
     * Boxed, unlike idUsuarioInserto, so it can be null and getIdUsuarioModifico may return null.
     */
    private Integer idUsuarioModifico;

    public Releco() {
    }

    /**
     * Sixteen positional parameters with long runs of int (tamanio and angulo, then x, y, otra_x,
     * otra_y and idUsuarioInserto), so a swap compiles and misplaces the element silently.
     */
    public Releco(int idRptRELECODetalle, int idCatImpresoras, int orden, String texto, String fuente, int tamanio,
                  int angulo, boolean negrita, boolean cursiva, String catObjetoRpt, int x, int y, int otra_x,
                  int otra_y, int idUsuarioInserto, Integer idUsuarioModifico) {
        this.idRptRELECODetalle = idRptRELECODetalle;
        this.idCatImpresoras = idCatImpresoras;
        this.orden = orden;
        this.texto = texto;
        this.fuente = fuente;
        this.tamanio = tamanio;
        this.angulo = angulo;
        this.negrita = negrita;
        this.cursiva = cursiva;
        this.catObjetoRpt = catObjetoRpt;
        this.x = x;
        this.y = y;
        this.otra_x = otra_x;
        this.otra_y = otra_y;
        this.idUsuarioInserto = idUsuarioInserto;
        this.idUsuarioModifico = idUsuarioModifico;
    }

    public int getIdRptRELECODetalle() { return idRptRELECODetalle; }
    public int getIdCatImpresoras() { return idCatImpresoras; }
    public int getOrden() { return orden; }
    public String getTexto() { return texto; }
    public String getFuente() { return fuente; }
    public int getTamanio() { return tamanio; }
    public int getAngulo() { return angulo; }
    public boolean getNegrita() { return negrita; }
    public boolean getCursiva() { return cursiva; }
    public String getCatObjetoRpt() { return catObjetoRpt; }
    /**
     * getx and gety use a lower-case letter after get, so the usual getX spelling does not exist
     * here.
     */
    public int getx() { return x; }
    public int gety() { return y; }
    public int getOtra_x() { return otra_x; }
    public int getOtra_y() { return otra_y; }
    public int getIdUsuarioInserto() { return idUsuarioInserto; }
    public Integer getIdUsuarioModifico() { return idUsuarioModifico; }
}
