/*
 * An immutable display record for one stored harvest document, built from database rows. Its
 * general-purpose text fields carry the receipt data the list shows. It is Serializable so it can
 * travel as an Intent extra, which works only while every field type stays serializable; int,
 * String and Date are.
 */
package com.example.itsystems.projectsicoamovil.Models;

import java.io.Serializable;
import java.util.Date;

// A stored harvest document as the record list shows it (DatabaseHelper.getHuertos): its receipt id, BICO, orchard,
// municipality, plates, card, state, date and status; sent whole to its evidence list as an Intent extra.
public class Huerto implements Serializable {
    private int id;
    private String title;
    private String subtitle;
    private String summary;
    private String detail;
    private String note;
    private String requestType;
    /**
     * getDate returns this same Date object, not a copy, so a caller who changes it changes the
     * record.
     */
    private Date date;
    private String status;

    public Huerto(int id, String title, String subtitle, String summary, String detail, String note,
                  String requestType, Date date, String status) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.detail = detail;
        this.note = note;
        this.requestType = requestType;
        this.date = date;
        this.status = status;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getSummary() { return summary; }
    public String getDetail() { return detail; }
    public String getNote() { return note; }
    public String getRequestType() { return requestType; }
    public Date getDate() { return date; }
    public String getStatus() { return status; }
}
