/*
 * The app settings, built either by a deserializer through the empty constructor or by the full
 * constructor when read back from the database, and read-only after that. Every flag but
 * contenedorJSConSeguridad is a Boolean and may be null, so test it with Boolean.TRUE.equals
 * rather than unboxing. contenedorJSConSeguridad is a primitive and reads as false when absent.
 * Every getter starts with is, even those that return a String.
 */
package com.example.itsystems.projectsicoamovil.Models;

// The app settings: GET catalogo/settings (also read back from the database).
public class Parametros {
    private Boolean cinchoObligatorio;
    private String qrSeparadorEntreNombreCampoYValor;
    private String qrSeparadorEntreCadaConcepto;
    private String nombreTicket;
    private String letraBico;
    private Boolean onlyWIFI;
    private Boolean permiteCambiarNombreTecnico;
    /**
     * The only primitive flag: when the key is missing it is false, never null.
     */
    private boolean contenedorJSConSeguridad;
    private Boolean tarjetaFisicaActiva;
    private Boolean tarjetaDigitalActiva;

    /**
     * Used by a deserializer, which fills the fields afterwards.
     */
    public Parametros() {
    }

    /**
     * The arguments follow the field order. Passing a null Boolean as contenedorJSConSeguridad
     * throws NullPointerException, because it is unboxed into a boolean.
     */
    public Parametros(Boolean cinchoObligatorio, String qrSeparadorEntreNombreCampoYValor,
                      String qrSeparadorEntreCadaConcepto, String nombreTicket, String letraBico, Boolean onlyWIFI,
                      Boolean permiteCambiarNombreTecnico, boolean contenedorJSConSeguridad,
                      Boolean tarjetaFisicaActiva, Boolean tarjetaDigitalActiva) {
        this.cinchoObligatorio = cinchoObligatorio;
        this.qrSeparadorEntreNombreCampoYValor = qrSeparadorEntreNombreCampoYValor;
        this.qrSeparadorEntreCadaConcepto = qrSeparadorEntreCadaConcepto;
        this.nombreTicket = nombreTicket;
        this.letraBico = letraBico;
        this.onlyWIFI = onlyWIFI;
        this.permiteCambiarNombreTecnico = permiteCambiarNombreTecnico;
        this.contenedorJSConSeguridad = contenedorJSConSeguridad;
        this.tarjetaFisicaActiva = tarjetaFisicaActiva;
        this.tarjetaDigitalActiva = tarjetaDigitalActiva;
    }

    public Boolean isCinchoObligatorio() { return cinchoObligatorio; }
    /**
     * Despite the is prefix, these four return the stored Strings unchanged.
     */
    public String isQRSeparadorEntreNombreCampoYValor() { return qrSeparadorEntreNombreCampoYValor; }
    public String isQRSeparadorEntreCadaConcepto() { return qrSeparadorEntreCadaConcepto; }
    public String isNombreTicket() { return nombreTicket; }
    public String isLetraBico() { return letraBico; }
    public Boolean isOnlyWIFI() { return onlyWIFI; }
    public Boolean isPermiteCambiarNombreTecnico() { return permiteCambiarNombreTecnico; }
    public boolean isContenedorJSConSeguridad() { return contenedorJSConSeguridad; }
    public Boolean isTarjetaFisicaActiva() { return tarjetaFisicaActiva; }
    public Boolean isTarjetaDigitalActiva() { return tarjetaDigitalActiva; }
}
